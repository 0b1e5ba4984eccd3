/*
 * Serializable recurrence rule: an interval count, a unit string and a next-due string.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class Recurring(val every: Int, val unit: String, val nextDue: String)
