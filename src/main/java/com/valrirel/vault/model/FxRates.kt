/*
 * Serializable map of exchange rates for one day, keyed by string.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class FxRates(val day: String, val rates: Map<String, Double>)
