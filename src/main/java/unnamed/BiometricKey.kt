package unnamed

import java.security.KeyStore
import java.security.spec.MGF1ParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/** The AndroidKeyStore RSA key that wraps the vault key for fingerprint unlock. */
object BiometricKey {
    const val ALIAS = "samplecorp_biometric_v1"

    /** OAEP with SHA-256, MGF1 with SHA-1: the keystore key's digests. */
    val oaepSpec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)

    fun delete() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(ALIAS)
    }
}
