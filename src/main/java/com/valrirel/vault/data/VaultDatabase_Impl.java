/*
 * Implements the Room database: it supplies VaultOpenHelper as the open delegate, tracks six
 * tables for invalidation, and clears the same six tables on request. The DAO is created lazily on
 * the first dao() call. There are no auto-migrations, and VaultDao is registered with no type
 * converters.
 */
package com.valrirel.vault.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import unnamed.DaoInitializer;
import unnamed.VaultDao;
import unnamed.VaultOpenHelper;

@SuppressWarnings("all")
public final class VaultDatabase_Impl extends VaultDatabase {
  public final Lazy lazyDao;

  public VaultDatabase_Impl() {
    // Kotlin's lazy is synchronized by default, so concurrent first calls to dao() share one
    // instance.
    DaoInitializer initializer = new DaoInitializer(this, (byte) 22);
    lazyDao = LazyKt.lazy(initializer);
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap shadowTables = new LinkedHashMap<>();
    LinkedHashMap viewTables = new LinkedHashMap<>();
    // These table names must match those in clearAllTables. A new table has to be added to both
    // lists, or it will not be tracked or cleared.
    return new InvalidationTracker(this, shadowTables, viewTables, "categories","records","attachments","acks","changes","meta");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new VaultOpenHelper(this);
  }

  @Override
  public final void clearAllTables() {
    super.performClear(false, "categories","records","attachments","acks","changes","meta");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    LinkedHashMap typeConverters = new LinkedHashMap<>();
    KClass daoClass = JvmClassMappingKt.getKotlinClass(VaultDao.class);
    // Maps VaultDao to an empty list of required type converters.
    typeConverters.put(daoClass, CollectionsKt.emptyList());
    return typeConverters;
  }

  @Override
  public final VaultDao dao() {
    return (VaultDao) lazyDao.getValue();
  }
}
