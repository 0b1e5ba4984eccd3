package unnamed;

import com.valrirel.vault.crypto.Kdf;

/**
 * The vault's crypto as the repository and tasks call it; each member hands on to
 * PassphraseCrypto.
 */
public final class VaultCrypto {
    private VaultCrypto() {
    }

    // XChaCha20-Poly1305: nonce(24) | ciphertext | tag(16)
    public static byte[] encrypt(byte[] key, byte[] plaintext, byte[] aad) {
        return PassphraseCrypto.encryptData(key, plaintext, aad);
    }

    // A wrong key, wrong aad or damaged data throws DecryptionException.
    public static byte[] decrypt(byte[] key, byte[] sealed, byte[] aad) {
        return PassphraseCrypto.decryptData(key, sealed, aad);
    }

    public static byte[] decode(String base64) {
        return PassphraseCrypto.base64Decode(base64);
    }

    // A record's locked JSON: Base64 sealed text under the vault key, with the record id as aad.
    public static String decryptLocked(String recordId, String sealedB64, byte[] key) {
        return PassphraseCrypto.decryptString(recordId, sealedB64, key);
    }

    // Argon2id, 32 bytes
    public static byte[] deriveKey(byte[] secret, Kdf kdf) {
        return PassphraseCrypto.deriveKey(PassphraseCrypto.INSTANCE, secret, kdf);
    }

    public static DerivedKeys deriveKeys(char[] password, Kdf kdf) {
        return PassphraseCrypto.INSTANCE.deriveCredentials(password, kdf);
    }

    // HKDF-SHA256 of key under the label, 32 bytes
    public static byte[] subkey(byte[] key, String label) {
        return PassphraseCrypto.hkdfExpand(PassphraseCrypto.INSTANCE, key, label);
    }

    public static String wrapVaultKey(byte[] vaultKey, byte[] wrappingKey) {
        return PassphraseCrypto.wrapKey(vaultKey, wrappingKey);
    }

    public static byte[] unwrapVaultKey(String wrapped, byte[] wrappingKey) {
        return PassphraseCrypto.unwrapKey(wrapped, wrappingKey);
    }
}
