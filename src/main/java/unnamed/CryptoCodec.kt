package unnamed

import java.util.Base64

/** Base64 and SHA-256 hex forms of bytes kept in prefs or checked after a download. */
object CryptoCodec {
    @JvmStatic
    fun decode(base64: String): ByteArray = PassphraseCrypto.base64Decode(base64)

    @JvmStatic
    fun sha256Hex(bytes: ByteArray): String = PassphraseCrypto.fingerprint(bytes)
}

/** The session token as kept in prefs: Base64 of its bytes (CryptoCodec.decode gives them back). */
fun encodeToken(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
