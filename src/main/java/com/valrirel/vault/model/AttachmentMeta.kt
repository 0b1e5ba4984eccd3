/*
 * Serializable record of one attachment: its name, MIME type, key and when it was added.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentMeta(
    val name: String,
    val mime: String,
    val key: String,
    val addedAt: String = "",
)
