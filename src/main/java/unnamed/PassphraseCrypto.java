/*
 * Turns a password or recovery code into key material and seals data with XChaCha20-Poly1305.
 * deriveKey runs Argon2id to produce a 32-byte key, and hkdfExpand splits that key into an auth
 * key and a wrapping key under distinct labels. wrapKey and unwrapKey then seal or open a vault
 * key under a fixed associated-data label. encryptData assembles the nonce, ciphertext and tag by
 * hand from Tink's lower-level ChaCha and Poly1305 pieces, while decryptData hands that layout to
 * Tink's XChaCha20Poly1305. sneakyThrow lets checked exceptions escape undeclared from every
 * method that catches Throwable.
 */
package unnamed;

import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20;
import com.google.crypto.tink.aead.internal.Poly1305;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.crypto.tink.subtle.SubtleUtil;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import com.valrirel.vault.crypto.Kdf;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.util.Properties;

public final class PassphraseCrypto {
    public final static PassphraseCrypto INSTANCE = new PassphraseCrypto();
    /**
     * Shared by randomBytes and by encryptData, which draws a fresh nonce from it on every call.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     * A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(int size) {
        byte[] buf = new byte[size];
        secureRandom.nextBytes(buf);
        return buf;
    }

    /**
     * Hashes the key with SHA-256 and passes the digest to Hex.encode. Any failure is rethrown
     * unchanged.
     */
    public static String fingerprint(byte[] key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Hex.encode(digest.digest(key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The associated data must be the same string used at encryption time. Otherwise decryptData
     * fails with DecryptionException.
     */
    public static String decryptString(String associatedData, String ciphertextB64, byte[] key) {
        byte[] ciphertext = base64Decode(ciphertextB64);
        Charset charset = Charsets.UTF_8;
        byte[] aad = associatedData.getBytes(charset);
        byte[] result = decryptData(key, ciphertext, aad);
        return new String(result, charset);
    }

    // HKDF-SHA256: extract with an all-zero salt, then expand to 32 bytes
    public static byte[] hkdfExpand(PassphraseCrypto passphraseCrypto, byte[] ikm, String info) {
        try {
            byte[] infoBytes = info.getBytes(Charsets.UTF_8);
            EngineWrapper.TMac factory = new EngineWrapper.TMac();
            Object engine;
            Exception firstError = null;
            // Pick a provider according to the factory's policy
            selection:
            switch (TinkFipsUtil.useOnlyFips() ? 2 : SubtleUtil.isAndroid() ? 0 : 1) {
                // On Android the listed providers are tried in order, and the first that yields an
                // HMAC-SHA256 wins. If none does, the default lookup with a null provider is used.
                case 0: {
                    String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
                    ArrayList<Provider> providers = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        Provider provider = Security.getProvider(names[i]);
                        if (provider != null) {
                            providers.add(provider);
                        }
                    }
                    int size = providers.size();
                    Exception preferredError = null;
                    int index = 0;
                    while (index < size) {
                        Provider provider = providers.get(index);
                        index++;
                        try {
                            engine = factory.getInstance("HMACSHA256", provider);
                            break selection;
                        } catch (Exception e) {
                            if (preferredError == null) {
                                preferredError = e;
                            }
                        }
                    }
                    engine = factory.getInstance("HMACSHA256", null);
                    break;
                }
                case 1:
                    // Outside Android and outside FIPS-only mode, the default lookup is used
                    // directly.
                    engine = factory.getInstance("HMACSHA256", null);
                    break;
                default: {
                    // In FIPS-only mode only these providers are accepted. If none works, the
                    // method throws and carries the first failure as the cause.
                    String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                    ArrayList<Provider> providers = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        Provider provider = Security.getProvider(names[i]);
                        if (provider != null) {
                            providers.add(provider);
                        }
                    }
                    int size = providers.size();
                    int index = 0;
                    while (index < size) {
                        Provider provider = providers.get(index);
                        index++;
                        try {
                            engine = factory.getInstance("HMACSHA256", provider);
                            break selection;
                        } catch (Exception e) {
                            if (firstError == null) {
                                firstError = e;
                            }
                        }
                    }
                    throw new GeneralSecurityException("No good Provider found.", firstError);
                }
            }
            Mac mac = (Mac) engine;
            int outLen = 32;
            // HKDF allows at most 255 output blocks. With HMAC-SHA256's 32-byte blocks that is
            // 8160 bytes, so 32 never trips this check.
            if (outLen > mac.getMacLength() * 255) {
                throw new GeneralSecurityException("size too large");
            }
            byte[] result = new byte[32];
            int pos = 0;
            // Extract step: the salt is a zero key one MAC block long, and HMAC over ikm under it
            // gives the pseudorandom key prk.
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], "HMACSHA256"));
            byte[] prk = mac.doFinal(ikm);
            mac.init(new SecretKeySpec(prk, "HMACSHA256"));
            byte[] t = new byte[0];
            // Expand step: block i is HMAC(prk, previous block || info || i). The first 32-byte
            // block already fills the output: 32 + 0 is not below 32, so the else branch copies 32
            // bytes and the loop runs once.
            for (int i = 1; pos < outLen; i++) {
                mac.update(t);
                mac.update(infoBytes);
                mac.update((byte) i);
                t = mac.doFinal();
                if (t.length + pos < outLen) {
                    System.arraycopy(t, 0, result, pos, t.length);
                    pos += t.length;
                } else {
                    System.arraycopy(t, 0, result, pos, outLen - pos);
                    pos = outLen;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any GeneralSecurityException, whether from a wrong key, altered bytes or mismatched aad,
     * becomes DecryptionException. sneakyThrow then passes it on.
     */
    public static byte[] decryptData(byte[] key, byte[] ciphertext, byte[] aad) {
        try {
            try {
                return new XChaCha20Poly1305(key).decrypt(ciphertext, aad);
            } catch (GeneralSecurityException unused) {
                throw new DecryptionException("Could not unlock (wrong key or damaged data)");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // XChaCha20-Poly1305: output is a random 24-byte nonce, the ciphertext and a 16-byte tag
    public static byte[] encryptData(byte[] key, byte[] plaintext, byte[] aad) {
        try {
            // Throws before any key setup when only FIPS algorithms are allowed.
            if (TinkFipsUtil.useOnlyFips()) {
                throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
            }
            // Built with 1 and 0; the second one only supplies the one-time Poly1305 key: the first
            // 32 bytes of its block 0.
            InsecureNonceXChaCha20 xcipher = new InsecureNonceXChaCha20(key, 1);
            InsecureNonceXChaCha20 tcipher = new InsecureNonceXChaCha20(key, 0);
            // The extra 40 bytes hold the 24-byte nonce and the 16-byte tag. Example: a 32-byte
            // plaintext gives 72 bytes, with the nonce at 0 to 23, the ciphertext at 24 to 55 and
            // the tag at 56 to 71.
            ByteBuffer output = ByteBuffer.allocate(plaintext.length + 40);
            byte[] iv = new byte[24];
            secureRandom.nextBytes(iv);
            output.put(iv);
            // After the nonce, the buffer sized above leaves exactly plaintext length + 16 bytes,
            // so both size checks pass.
            if (output.remaining() < plaintext.length + 16) {
                CryptoErrors.invalidArgument("Given ByteBuffer output is too small");
                return null;
            }
            // Saves the ciphertext start (24) so that, once encrypt advances the position, the
            // buffer can be rewound and the limit trimmed to cover only the ciphertext for the
            // MAC.
            int position = output.position();
            if (output.remaining() < plaintext.length) {
                CryptoErrors.invalidArgument("Given ByteBuffer output is too small");
                return null;
            }
            xcipher.encrypt(output, iv, plaintext);
            ((Buffer) output).position(position);
            ((Buffer) output).limit(output.limit() - 16);
            ByteBuffer b = ByteBuffer.wrap(tcipher.encrypt(iv, new byte[32]));
            byte[] poly1305Key = new byte[32];
            b.get(poly1305Key);
            // macData consumes the ciphertext, leaving the position at the tag offset. Once the
            // limit is widened back, the put below writes the tag into the last 16 bytes.
            byte[] tag = Poly1305.computeMac(poly1305Key, macData(aad, output));
            ((Buffer) output).limit(output.limit() + 16);
            output.put(tag);
            // The whole backing array is returned: nonce, ciphertext, tag.
            return output.array();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final DerivedKeys deriveCredentials(char[] password, Kdf kdf) {
        // The UTF-8 password bytes are zeroed in the finally block even when derivation throws.
        // The 32-byte Argon2 output is zeroed once both HKDF keys exist.
        byte[] pwBytes = new String(password).getBytes(Charsets.UTF_8);
        try {
            byte[] key = deriveKey(this, pwBytes, kdf);
            // Both keys come from the same Argon2 output under different HKDF labels. The first
            // argument uses the auth label and the second the wrap label, so the two keys differ.
            DerivedKeys derivedKeys = new DerivedKeys(hkdfExpand(this, key, "acme-safe:auth:v1"), hkdfExpand(this, key, "acme-safe:wrap:v1"));
            Arrays.fill(key, 0, 32, (byte) 0);
            return derivedKeys;
        } finally {
            Arrays.fill(pwBytes, 0, pwBytes.length, (byte) 0);
        }
    }

    public final DerivedKeys deriveRecoveryCredentials(String code, Kdf kdf) {
        // The code passes through PasswordGenerator.normalizeCode before hashing, so recovery keys
        // depend on the normalized form. The recovery labels keep these keys apart from
        // password-derived ones even for identical input.
        String normalized = PasswordGenerator.normalizeCode(code);
        byte[] passwordBytes = normalized.getBytes(Charsets.UTF_8);
        byte[] key = deriveKey(this, passwordBytes, kdf);
        DerivedKeys derivedKeys = new DerivedKeys(hkdfExpand(this, key, "acme-safe:recovery-auth:v1"), hkdfExpand(this, key, "acme-safe:recovery-wrap:v1"));
        Arrays.fill(key, 0, 32, (byte) 0);
        return derivedKeys;
    }

    /**
     * Runs Argon2id with salt, memory in KiB, iterations and parallelism taken from kdf, producing
     * 32 bytes. kdf.getAlg() must be exactly argon2id; any other value goes to Preconditions.fail.
     */
    public static byte[] deriveKey(PassphraseCrypto passphraseCrypto, byte[] password, Kdf kdf) {
        String alg = kdf.getAlg();
        if (!Intrinsics.areEqual(alg, "argon2id")) {
            Preconditions.fail("Unknown key derivation " + kdf.getAlg());
            return null;
        }
        // The property caps memory at 2 to that power KiB. Unset, it defaults to 24, allowing up
        // to 16777216 KiB. A non-numeric value makes parseInt throw NumberFormatException, and a
        // value outside 3 to 30 is rejected.
        String property = Properties.getPropertyValue("org.bouncycastle.argon2.max_memory_exp");
        int lgMaxMemoryLimit = 24;
        if (property != null) {
            lgMaxMemoryLimit = Integer.parseInt(property);
        }
        if (lgMaxMemoryLimit < 3 || lgMaxMemoryLimit > 30) {
            CryptoErrors.invalidState("org.bouncycastle.argon2.max_memory_exp out of range");
            return null;
        }
        // The salt is stored as base64, and malformed text makes the decoder throw
        // IllegalArgumentException.
        byte[] saltBytes = base64Decode(kdf.getSalt());
        byte[] salt = org.bouncycastle.util.Arrays.clone(saltBytes);
        int memory = kdf.getMem();
        if (1 > memory || memory > (1 << lgMaxMemoryLimit)) {
            CryptoErrors.invalidArgument("memory out of range");
            return null;
        }
        int iterations = kdf.getIter();
        if (1 > iterations) {
            CryptoErrors.invalidArgument("iterations out of range");
            return null;
        }
        int parallelism = kdf.getPar();
        // Parallelism must be 1 to 16777215. It becomes the lane count, which is checked again
        // once the parameters are built.
        if (1 > parallelism || parallelism >= 16777216) {
            CryptoErrors.invalidArgument("parallelism out of range");
            return null;
        }
        Argon2Parameters.Builder builder = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id);
        builder.withSalt(salt);
        builder.withIterations(iterations);
        builder.withMemoryAsKB(memory);
        builder.withParallelism(parallelism);
        Argon2Parameters params = builder.build();
        // The key size is fixed at 32 bytes, matching what hkdfExpand takes as input.
        byte[] out = new byte[32];
        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        int lanes = params.getLanes();
        if (lanes < 1) {
            CryptoErrors.invalidState("lanes must be at least 1");
            return null;
        }
        if (lanes > 16777215) {
            CryptoErrors.invalidState("lanes must be at most 16777215");
            return null;
        }
        if (params.getIterations() < 1) {
            CryptoErrors.invalidState("iterations is less than: 1");
            return null;
        }
        if (lanes < 1) {
            CryptoErrors.invalidArgument("lanes must be at least 1");
            return null;
        }
        generator.init(params);
        // The generator wipes its working memory once the output is written.
        generator.generateBytes(password, out, 0, 32);
        return out;
    }

    /**
     * Returns base64 of the encryptData layout. The nonce is fresh on each call, so wrapping the
     * same key twice gives different strings.
     */
    public static String wrapKey(byte[] vaultKey, byte[] wrappingKey) {
        byte[] aad = "acme-safe:vk:v1".getBytes(Charsets.UTF_8);
        byte[] result = encryptData(wrappingKey, vaultKey, aad);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * Reverses wrapKey using the same label as associated data. A wrong wrapping key or altered
     * text surfaces as DecryptionException.
     */
    public static byte[] unwrapKey(String wrapped, byte[] wrappingKey) {
        byte[] ciphertext = base64Decode(wrapped);
        byte[] aad = "acme-safe:vk:v1".getBytes(Charsets.UTF_8);
        return decryptData(wrappingKey, ciphertext, aad);
    }

    public static byte[] base64Decode(String b64) {
        // The basic decoder rejects characters outside the standard base64 alphabet with
        // IllegalArgumentException.
        return Base64.getDecoder().decode(b64);
    }

    // Poly1305 input per RFC 8439: aad, zero pad to 16, ciphertext (consumed from the buffer), zero
    // pad to 16, then both lengths as 64-bit little-endian.
    private static byte[] macData(byte[] aad, ByteBuffer ciphertext) {
        // Example: the 15-byte vault-key label pads to 16 bytes, and a 32-byte ciphertext stays
        // 32. With 16 bytes of lengths added, the MAC input is 64 bytes.
        int aadPadded = (aad.length + 15) / 16 * 16;
        int ctLength = ciphertext.remaining();
        int ctPadded = (ctLength + 15) / 16 * 16;
        ByteBuffer data = ByteBuffer.allocate(aadPadded + ctPadded + 16).order(ByteOrder.LITTLE_ENDIAN);
        data.put(aad);
        ((Buffer) data).position(aadPadded);
        data.put(ciphertext);
        ((Buffer) data).position(aadPadded + ctPadded);
        data.putLong(aad.length);
        data.putLong(ctLength);
        return data.array();
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked exception is thrown
     * unwrapped without being declared. The return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
