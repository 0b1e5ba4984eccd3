package com.valrirel.vault.data;

import androidx.room.RoomDatabase;
import unnamed.VaultDao;
import unnamed.VaultDatabaseCompanion;

/**
 * The local vault database, exposing its DAO.
 */
public abstract class VaultDatabase extends RoomDatabase {
   public static final VaultDatabaseCompanion Companion = new VaultDatabaseCompanion();

   /**
    * Implemented by the generated subclass, which builds the DAO lazily.
    */
   public abstract VaultDao dao();
}
