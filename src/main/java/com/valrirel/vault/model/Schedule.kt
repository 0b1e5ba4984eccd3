/*
 * Month and day offset lists plus an overdueWeekly flag, all defaulted so omitted fields still
 * deserialize.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class Schedule(
    val monthsBefore: List<Int> = emptyList(),
    val daysBefore: List<Int> = emptyList(),
    val overdueWeekly: Boolean = true
)
