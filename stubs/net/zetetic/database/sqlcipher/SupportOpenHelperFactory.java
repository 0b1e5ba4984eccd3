// Stand-in for SQLCipher for Android's SupportOpenHelperFactory (net.zetetic:sqlcipher-android), whose
// native library can't load on this JVM. It hands on to androidx.sqlite's framework helper, so Room
// stores and reads for real, but the database file is NOT encrypted. The key is accepted and unused.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
   private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

   public SupportOpenHelperFactory(byte[] password) {
   }

   @Override
   public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
      return framework.create(configuration);
   }
}
