/*
 * Exercises the vault's crypto helpers with a small fixed Argon2 setting: wrapping the vault key,
 * sealing with associated data, the login and recovery derivations, the checks on Argon2
 * parameters and hex coding.
 */
package unnamed

import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.crypto.KdfCompanion
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Base64

class CryptoRulesTest {
    /**
     * The salt is Base64 of the bytes 0 to 15, so each derivation here repeats exactly.
     */
    private val smallKdf = Kdf(salt = Base64.getEncoder().encodeToString(ByteArray(16) { it.toByte() }), mem = 64, iter = 1, par = 1)

    @Test
    fun wrappedVaultKeyUnwrapsOnlyWithTheSameWrappingKey() {
        val vaultKey = PassphraseCrypto.randomBytes(32)
        val keys = VaultCrypto.deriveKeys("correct horse battery".toCharArray(), smallKdf)
        val wrapped = VaultCrypto.wrapVaultKey(vaultKey, keys.wrappingKey)
        assertArrayEquals(vaultKey, VaultCrypto.unwrapVaultKey(wrapped, keys.wrappingKey))
        val other = VaultCrypto.deriveKeys("wrong horse battery".toCharArray(), smallKdf)
        assertThrows(DecryptionException::class.java) { VaultCrypto.unwrapVaultKey(wrapped, other.wrappingKey) }
    }

    @Test
    fun aChangedByteOrAnotherAadFailsToDecrypt() {
        val key = PassphraseCrypto.randomBytes(32)
        val sealed = VaultCrypto.encrypt(key, "PIN 1234".toByteArray(), "record-1".toByteArray())
        // Sealing adds 24 + 16 = 40 bytes to the 8 plaintext bytes, 48 in all.
        assertEquals(24 + 8 + 16, sealed.size)
        assertEquals("PIN 1234", String(VaultCrypto.decrypt(key, sealed, "record-1".toByteArray())))
        // One low bit is flipped at bytes 0, 30 and 47 in turn, and each damaged copy must fail
        // rather than decrypt.
        for (i in listOf(0, 30, sealed.size - 1)) {
            val damaged = sealed.copyOf().also { it[i] = (it[i].toInt() xor 1).toByte() }
            assertThrows(DecryptionException::class.java) { VaultCrypto.decrypt(key, damaged, "record-1".toByteArray()) }
        }
        assertThrows(DecryptionException::class.java) { VaultCrypto.decrypt(key, sealed, "record-2".toByteArray()) }
    }

    @Test
    fun passwordAndRecoveryDerivationsDiffer() {
        val login = PassphraseCrypto.INSTANCE.deriveCredentials("ABCD-EFGH".toCharArray(), smallKdf)
        val recovery = PassphraseCrypto.INSTANCE.deriveRecoveryCredentials("abcd efgh", smallKdf)
        assertNotEquals(login.authKey(), recovery.authKey())
        // Case and the space make no difference to the recovery phrase, since abcd efgh and
        // ABCDEFGH give the same wrapping key, yet its auth key differs from the login one.
        assertArrayEquals(recovery.wrappingKey, PassphraseCrypto.INSTANCE.deriveRecoveryCredentials("ABCDEFGH", smallKdf).wrappingKey)
    }

    @Test
    fun argon2ParametersAreChecked() {
        val password = "pw".toByteArray()
        // Any alg other than argon2id fails, as do a mem, iter or par of zero; the bound on mem is
        // 1 shl 24 = 16,777,216, so one more is refused.
        assertThrows(RuntimeException::class.java) { VaultCrypto.deriveKey(password, smallKdf.copy(alg = "argon2i")) }
        assertThrows(IllegalArgumentException::class.java) { VaultCrypto.deriveKey(password, smallKdf.copy(mem = 0)) }
        assertThrows(IllegalArgumentException::class.java) { VaultCrypto.deriveKey(password, smallKdf.copy(mem = (1 shl 24) + 1)) }
        assertThrows(IllegalArgumentException::class.java) { VaultCrypto.deriveKey(password, smallKdf.copy(iter = 0)) }
        assertThrows(IllegalArgumentException::class.java) { VaultCrypto.deriveKey(password, smallKdf.copy(par = 0)) }
        assertEquals(32, VaultCrypto.deriveKey(password, smallKdf).size)
        // A fresh Kdf defaults to argon2id with mem 65536, iter 3 and par 1.
        val fresh = KdfCompanion.withRandomSalt()
        assertEquals(listOf("argon2id", 65536, 3, 1), listOf(fresh.alg, fresh.mem, fresh.iter, fresh.par))
    }

    @Test
    fun hexRoundTripIsExact() {
        // The bytes -128 and -1 encode as 80 and ff, so bytes are read as unsigned.
        val bytes = byteArrayOf(0, 1, 0x7f, -128, -1)
        assertEquals("00017f80ff", Hex.encode(bytes))
        assertArrayEquals(bytes, Hex.decode("00017f80ff"))
    }
}
