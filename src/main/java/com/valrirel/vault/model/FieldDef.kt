/*
 * Serializable field definition, where the JSON name key_field maps to keyField, and lock state
 * can also come from a "locked." prefix on maps.
 */
package com.valrirel.vault.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldDef(
    val key: String,
    val label: String,
    val kind: String,
    val maps: String? = null,
    val locked: Boolean = false,
    val section: String = "key",
    @SerialName("key_field") val keyField: Boolean = false,
    val options: List<String> = emptyList(),
    val reminder: ReminderDef? = null,
    val emergency: Boolean = false,
    val frequency: String? = null,
) {
    /**
     * "locked.pin" gives "pin", while any other or null maps value gives null.
     */
    val lockedCommon: String? get() = maps?.removePrefix("locked.")?.takeIf { maps.startsWith("locked.") }
    val isLocked: Boolean get() = locked || maps?.startsWith("locked.") == true
}
