/*
 * Serializable reminder definition made of two plain strings, a kind and a schedule.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class ReminderDef(val kind: String, val schedule: String)
