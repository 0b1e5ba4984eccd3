/*
 * Describes one stored entry as an immutable, serializable record. Only title is required and
 * every other property has a default, so partial JSON still decodes. Dates, status and type are
 * plain strings that are not parsed or checked here.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding JSON that lacks a title fails. The fields and reminders properties keep raw JSON
 * elements, so data of any shape passes through them unchanged.
 */
@Serializable
data class Readable(
    val title: String,
    val owners: List<String> = listOf(),
    val type: String = "other",
    val provider: String = "",
    val reference: String = "",
    val start: String? = null,
    val end: String? = null,
    val renewal: String? = null,
    val cancelBy: String? = null,
    val autoRenews: Boolean? = null,
    val cost: Cost? = null,
    val paymentMethod: String = "",
    val paymentDue: String? = null,
    val phone: String = "",
    val website: String = "",
    val notes: String = "",
    val custom: Map<String, String> = mapOf(),
    val fields: Map<String, JsonElement> = mapOf(),
    val reminders: JsonElement? = null,
    val recurring: Recurring? = null,
    val manualStatus: String? = null,
    val keepVisible: Boolean = false,
    val emergency: Boolean = false,
    val tags: List<String> = listOf(),
    val links: List<String> = listOf(),
    val paperOriginal: String = "",
    val howToClaim: String = "",
    val howToCancel: String = ""
)
