/*
 * Builds default argon2id key-derivation settings with a fresh random 16-byte salt,
 * Base64-encoded, and hands out the Kdf serializer.
 */
package com.valrirel.vault.crypto;

import java.util.Base64;

import kotlinx.serialization.KSerializer;

import unnamed.PassphraseCrypto;

public final class KdfCompanion {
   // Default parameters with a fresh random 16-byte salt
   public static Kdf withRandomSalt() {
      byte[] salt = PassphraseCrypto.randomBytes(16);
      String saltB64 = Base64.getEncoder().encodeToString(salt);
      return new Kdf("argon2id", 1, saltB64, 65536, 3, 1);
   }

   public final KSerializer serializer() {
      return Kdf.Companion.serializer();
   }
}
