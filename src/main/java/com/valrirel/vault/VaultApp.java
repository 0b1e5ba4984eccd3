/*
 * Builds the process-wide services once, in a fixed order, when the application starts. First the
 * templates asset is read and decoded. Next the database key is obtained, unwrapped or newly
 * created, and the encrypted Room database is opened with it. Then the account, session, API
 * client, notifier (with its notification channels), repository, sync engine, reminder scheduler
 * and updater are built. A session listener and a process foreground observer are registered last,
 * and reminders start only for a logged-in account. The getters throw if their field is read
 * before onCreate has assigned it, and any failure in onCreate propagates as thrown.
 */
package com.valrirel.vault;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.valrirel.vault.data.VaultDatabase;
import com.valrirel.vault.model.Templates;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import unnamed.ApiClient;
import unnamed.ApiHook;
import unnamed.ForegroundObserver;
import unnamed.Hex;
import unnamed.Notifier;
import unnamed.PassphraseCrypto;
import unnamed.AppStatics;
import unnamed.ReminderBootstrap;
import unnamed.ReminderScheduler;
import unnamed.Session;
import unnamed.SyncEngine;
import unnamed.TaggedHolder;
import unnamed.Updater;
import unnamed.VaultAppCompanion;
import unnamed.VaultRepository;

public final class VaultApp extends Application {
   public static final VaultAppCompanion Companion = new VaultAppCompanion();
   /**
    * Created in the constructor, so it exists before onCreate and can be passed to Session. The
    * SupervisorJob keeps one failed child coroutine from cancelling the others, and work runs on
    * the Default dispatcher.
    */
   public final CoroutineScope scope;
   public VaultDatabase database;
   public TaggedHolder account;
   public Session session;
   public ApiClient api;
   public VaultRepository repo;
   public SyncEngine sync;
   public Notifier notifier;
   public ReminderScheduler reminderScheduler;
   public Updater updater;
   public Templates templates;

   public VaultApp() {
      this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
   }

   /**
    * This getter and the ones below return their field, or throw
    * UninitializedPropertyAccessException naming the property ("db" here). That happens if a
    * getter is called before onCreate sets the field, or after onCreate failed before reaching it.
    */
   public final VaultDatabase getDatabase() {
      VaultDatabase database = this.database;
      if (database != null) {
         return database;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("db");
         throw null;
      }
   }

   public final TaggedHolder getAccount() {
      TaggedHolder account = this.account;
      if (account != null) {
         return account;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("account");
         throw null;
      }
   }

   public final Session getSession() {
      Session session = this.session;
      if (session != null) {
         return session;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("session");
         throw null;
      }
   }

   public final ApiClient getApi() {
      ApiClient api = this.api;
      if (api != null) {
         return api;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("api");
         throw null;
      }
   }

   public final VaultRepository getRepo() {
      VaultRepository repo = this.repo;
      if (repo != null) {
         return repo;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("repo");
         throw null;
      }
   }

   public final SyncEngine getSync() {
      SyncEngine sync = this.sync;
      if (sync != null) {
         return sync;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sync");
         throw null;
      }
   }

   public final Templates getTemplates() {
      Templates templates = this.templates;
      if (templates != null) {
         return templates;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("templates");
         throw null;
      }
   }

   public final Updater getUpdater() {
      Updater updater = this.updater;
      if (updater != null) {
         return updater;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("updater");
         throw null;
      }
   }

   @Override
   public final void onCreate() {
      try {
         super.onCreate();

         Templates.Companion companion = Templates.Companion;
         // A missing or unreadable templates.json throws here, and the whole of onCreate then
         // fails through rethrowUnchecked.
         InputStream stream = this.getAssets().open("templates.json");
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
         String json;
         try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // read returns -1 at end of stream, ending the loop. For example, 20000 chars arrive
            // as chunks of 8192, 8192 and 3616.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
               writer.write(buffer, 0, read);
            }
            json = writer.toString();
         } catch (Throwable e) {
            // On failure, closeFinally closes the reader and keeps any close error as suppressed,
            // then the original error is rethrown. On success, the reader is closed just after the
            // try.
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(reader, e);
            }
         }
         reader.close();

         // Malformed or mismatched JSON throws from decodeFromString and aborts onCreate.
         this.templates = Json.Default.decodeFromString(companion.serializer(), json);

         // SQLCipher database encryption setup
         byte[] key;
         Context context = this;

         // Load SQLCipher native library
         System.loadLibrary("sqlcipher");

         // Get database encryption key from shared preferences
         SharedPreferences prefs = context.getSharedPreferences("local_keys", Context.MODE_PRIVATE);
         // The key is stored as hex under "db_key_v2", wrapped by a key that stays in the
         // AndroidKeyStore, so a copy of the app's files can't open vault.db. Every launch must
         // read back the same bytes, or the existing vault.db cannot be opened. An earlier plain
         // "db_key_v1" is kept as the key and stored wrapped in its place.
         String existingKeyHex = prefs.getString("db_key_v1", null);
         // With db_key_v2 present, it is unwrapped. Otherwise the v1 key, or 32 fresh random
         // bytes, is wrapped and stored. commit writes synchronously, so the wrapped key is saved
         // before vault.db is opened with it.
         String wrappedKeyHex = prefs.getString("db_key_v2", null);

         if (wrappedKeyHex != null) {
            // If unwrapping fails, for example on a GCM tag mismatch, the exception propagates and
            // the database is never opened.
            key = databaseKeyCipher(Cipher.DECRYPT_MODE, Hex.decode(wrappedKeyHex));
         } else {
            // The earlier plain key, else a new random 256-bit key when none is stored
            key = existingKeyHex != null ? Hex.decode(existingKeyHex) : PassphraseCrypto.randomBytes(32);
            prefs.edit().putString("db_key_v2", Hex.encode(databaseKeyCipher(Cipher.ENCRYPT_MODE, key))).remove("db_key_v1").commit();
         }

         // Use SQLCipher's ready-made factory for Room integration
         SupportOpenHelperFactory factory = new SupportOpenHelperFactory(key);

         // The builder gets the SQLCipher open helper carrying the key, so vault.db is opened
         // encrypted with those bytes.
         RoomDatabase.Builder<VaultDatabase> builder = Room.databaseBuilder(context, VaultDatabase.class, "vault.db");
         builder.openHelperFactory(factory);

         this.database = builder.build();
         this.account = new TaggedHolder(this);
         // The session shares the application's supervisor scope.
         this.session = new Session(this, this.scope);
         this.api = new ApiClient(new ApiHook(this, (byte) 2), new ApiHook(this, (byte) 3), (byte) 5);
         Notifier notifier = new Notifier(this);
         NotificationManager nm = this.getSystemService(NotificationManager.class);
         // Reminders and updates get the default importance, changes the low one. Creating a channel
         // that already exists does not reset the user's settings for it.
         NotificationChannel channel = new NotificationChannel("reminders", "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
         channel.setDescription("Renewals, expiry dates, cancel-by dates and things due");
         nm.createNotificationChannel(channel);
         channel = new NotificationChannel("changes", "Changes by the other person", NotificationManager.IMPORTANCE_LOW);
         channel.setDescription("Quiet notes like \"Sam updated Cars \u203a AB12CDE \u203a Insurance\"");
         nm.createNotificationChannel(channel);
         // The updates channel is created without a description, unlike the other two.
         nm.createNotificationChannel(new NotificationChannel("updates", "App updates", NotificationManager.IMPORTANCE_DEFAULT));
         this.notifier = notifier;
         this.repo = new VaultRepository(this);
         this.sync = new SyncEngine(this);
         this.reminderScheduler = new ReminderScheduler(this);
         this.updater = new Updater(this);
         // Registered only after every service field above has been assigned.
         this.getSession().listeners.add(new ApiHook(this, (byte) 4));
         // Observes the whole process lifecycle rather than any one activity.
         ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver(this));
         // Reminder startup and daily scheduling run here only when the account is already logged
         // in at start.
         if (this.getAccount().isLoggedIn()) {
            ReminderBootstrap.start(this);
            AppStatics.scheduleDaily(this);
         }
      } catch (Throwable thrown) {
         // Checked exceptions, such as asset IO or keystore errors, leave onCreate as they are,
         // neither wrapped nor declared.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Wraps (ENCRYPT_MODE) or unwraps the database key with AES-GCM under the AndroidKeyStore key
    * "db_key_wrap", made on first use; a wrapped key is the 12-byte IV, then the ciphertext.
    */
   public static byte[] databaseKeyCipher(int mode, byte[] input) throws Exception {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      // The wrapping key lives only in the AndroidKeyStore under this alias. It is generated on
      // the first call, and every later call reuses it.
      Key wrapKey = keyStore.getKey("db_key_wrap", null);
      if (wrapKey == null) {
         KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
         generator.init(new KeyGenParameterSpec.Builder("db_key_wrap", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
               .setKeySize(256)
               .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
               .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
               .build());
         wrapKey = generator.generateKey();
      }
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      if (mode == Cipher.DECRYPT_MODE) {
         // Decryption takes the first 12 bytes as the IV, uses a 128-bit tag, and decrypts the
         // remaining bytes. A wrong key or altered bytes makes doFinal throw.
         cipher.init(mode, wrapKey, new GCMParameterSpec(128, input, 0, 12));
         return cipher.doFinal(input, 12, input.length - 12);
      }
      // No IV is passed, so the provider generates a fresh one for each wrap, and cipher.getIV
      // reads it back.
      cipher.init(mode, wrapKey);
      byte[] sealed = cipher.doFinal(input);
      // Builds the output as the 12-byte IV followed by the ciphertext. A 32-byte key gives 32 +
      // 16 tag = 48 bytes of ciphertext, for 60 bytes in total.
      byte[] out = Arrays.copyOf(cipher.getIV(), 12 + sealed.length);
      System.arraycopy(sealed, 0, out, 12, sealed.length);
      return out;
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the original throwable is thrown unchanged and the
      // method never returns. The RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
