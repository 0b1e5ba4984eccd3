// Stand-in for the device's Android keystore (the "AndroidKeyStore" JCA provider), which a JVM doesn't
// have. It keeps real RSA key pairs and AES keys in memory under their alias, so the app's own key code
// (VaultRepository.createBiometricKey, BiometricKey.delete, VaultApp.databaseKeyCipher) runs; the
// user-authentication and enrollment rules of a KeyGenParameterSpec are not enforced. KeyStoreAtStart
// (src/test, AppHost.kt) installs it with install() before the application is created, as the device
// has it built in.
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStandIn extends Provider {
   static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();
   static final Map<String, SecretKey> SECRET_KEYS = new ConcurrentHashMap<>();

   public AndroidKeyStoreStandIn() {
      super("AndroidKeyStore", "1.0", "stand-in for the device keystore");
      put("KeyStore.AndroidKeyStore", Store.class.getName());
      put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
      put("KeyGenerator.AES", AesGenerator.class.getName());
   }

   public static void install() {
      if (Security.getProvider("AndroidKeyStore") == null) {
         Security.addProvider(new AndroidKeyStoreStandIn());
      }
   }

   public static final class RsaGenerator extends KeyPairGeneratorSpi {
      private String alias;
      private int bits = 2048;

      @Override
      public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
         KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
         alias = spec.getKeystoreAlias();
         if (spec.getKeySize() > 0) {
            bits = spec.getKeySize();
         }
      }

      @Override
      public void initialize(int keysize, SecureRandom random) {
         bits = keysize;
      }

      @Override
      public KeyPair generateKeyPair() {
         try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            generator.initialize(bits);
            KeyPair pair = generator.generateKeyPair();
            KEYS.put(alias, pair);
            return pair;
         } catch (Exception e) {
            throw new IllegalStateException(e);
         }
      }
   }

   public static final class AesGenerator extends KeyGeneratorSpi {
      private String alias;
      private int bits = 128;

      @Override
      protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
         KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
         alias = spec.getKeystoreAlias();
         if (spec.getKeySize() > 0) {
            bits = spec.getKeySize();
         }
      }

      @Override
      protected void engineInit(SecureRandom random) {
         throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
      }

      @Override
      protected void engineInit(int keysize, SecureRandom random) {
         throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
      }

      @Override
      protected SecretKey engineGenerateKey() {
         byte[] bytes = new byte[bits / 8];
         new SecureRandom().nextBytes(bytes);
         SecretKey key = new SecretKeySpec(bytes, "AES");
         SECRET_KEYS.put(alias, key);
         return key;
      }
   }

   public static final class Store extends KeyStoreSpi {
      @Override
      public Key engineGetKey(String alias, char[] password) {
         KeyPair pair = KEYS.get(alias);
         return pair == null ? SECRET_KEYS.get(alias) : pair.getPrivate();
      }

      @Override
      public Certificate[] engineGetCertificateChain(String alias) {
         return null;
      }

      /**
       * Gives null, as does the creation date below, while the device's keystore returns a
       * certificate for each generated key pair and a creation date for each entry.
       */
      @Override
      public Certificate engineGetCertificate(String alias) {
         return null;
      }

      @Override
      public Date engineGetCreationDate(String alias) {
         return null;
      }

      /**
       * Refuses imports, while the device's keystore accepts a key given here with its certificate
       * chain.
       */
      @Override
      public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
         throw new UnsupportedOperationException("keys are made by the AndroidKeyStore KeyPairGenerator");
      }

      @Override
      public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
         throw new UnsupportedOperationException("keys are made by the AndroidKeyStore KeyPairGenerator");
      }

      @Override
      public void engineSetCertificateEntry(String alias, Certificate cert) {
         throw new UnsupportedOperationException();
      }

      @Override
      public void engineDeleteEntry(String alias) {
         KEYS.remove(alias);
         SECRET_KEYS.remove(alias);
      }

      /**
       * Aliases, size, contains and key-entry checks count only RSA key pairs, so an AES key's
       * alias is missing from them, though the device's keystore lists both.
       */
      @Override
      public Enumeration<String> engineAliases() {
         return Collections.enumeration(KEYS.keySet());
      }

      @Override
      public boolean engineContainsAlias(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public int engineSize() {
         return KEYS.size();
      }

      @Override
      public boolean engineIsKeyEntry(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public boolean engineIsCertificateEntry(String alias) {
         return false;
      }

      @Override
      public String engineGetCertificateAlias(Certificate cert) {
         return null;
      }

      @Override
      public void engineStore(OutputStream stream, char[] password) {
      }

      @Override
      public void engineLoad(InputStream stream, char[] password) {
      }
   }
}
