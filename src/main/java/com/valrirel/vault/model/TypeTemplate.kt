/*
 * Serializable record-type template whose alias and field lists default to empty when absent from
 * input.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeTemplate(
    val id: String,
    val label: String,
    val importAliases: List<String> = emptyList(),
    val fields: List<FieldDef> = emptyList(),
)
