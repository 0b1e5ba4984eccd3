/*
 * Serializable cost: an amount, plus currency and frequency that fall back to their defaults when
 * omitted.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class Cost(
    val amount: Double,
    val currency: String = "GBP",
    val frequency: String = "one-off",
)
