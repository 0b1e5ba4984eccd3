/*
 * Serializable reminder options: an enable flag, month and day offset lists, and a weekly overdue
 * flag.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys left out of the input decode as null.
 */
@Serializable
data class ReminderSettings(
    val enabled: Boolean? = null,
    val monthsBefore: List<Int>? = null,
    val daysBefore: List<Int>? = null,
    val overdueWeekly: Boolean? = null,
)
