package com.valrirel.vault.repo

import com.valrirel.vault.crypto.Kdf
import kotlinx.serialization.Serializable

/**
 * The invite's QR code / text: who invites whom, the vault server, the token, and the vault key sealed
 * under the key derived (with [kdf]) from the code read out.
 */
@Serializable
data class InvitePayload(
    val owner: String,
    val server: String,
    val token: String,
    val forName: String,
    val displayName: String,
    val kdf: Kdf,
    val wrappedKey: String,
)
