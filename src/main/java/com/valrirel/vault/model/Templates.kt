package com.valrirel.vault.model

import kotlinx.serialization.Serializable

/**
 * Only version may be omitted when decoding; type() throws if types lacks an "other" entry.
 */
@Serializable
data class Templates(
    val version: Int = 1,
    val owners: List<String>,
    val currencies: List<String>,
    val frequencies: List<String>,
    val schedules: Map<String, Schedule>,
    val types: List<TypeTemplate>
) {
    /** Finds the template with the given id, falling back to the "other" template. */
    fun type(typeId: String): TypeTemplate =
        types.firstOrNull { it.id == typeId } ?: types.first { it.id == "other" }
}
