package com.valrirel.vault.crypto

import kotlinx.serialization.Serializable

/** Key-derivation parameters: alg, v, salt, mem, iter, par. */
@Serializable
data class Kdf(
    val alg: String = "argon2id",
    val v: Int = 1,
    val salt: String,
    val mem: Int,
    val iter: Int,      // time cost
    val par: Int,       // parallelism
)
