/*
 * Serializable user identity holding an id, a name and a separate display name.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val id: String,
    val name: String,
    val displayName: String,
)
