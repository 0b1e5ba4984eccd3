/*
 * Serializable value pairing a numeric amount with a currency code, which defaults to GBP.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class Money(val amount: Double, val currency: String = "GBP")
