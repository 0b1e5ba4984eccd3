/*
 * Pairs a date with a reading, both kept as serializable strings.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class MeterReading(val date: String, val reading: String)
