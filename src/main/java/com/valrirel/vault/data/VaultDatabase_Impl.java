package com.valrirel.vault.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConverterDefaults;
import unnamed.DaoInitializer;
import unnamed.KClassRef;
import unnamed.LazyValue;
import unnamed.OpenHelper;
import unnamed.Reflections;
import unnamed.TableTracker;
import unnamed.VaultDao;
import unnamed.VaultOpenHelper;

@SuppressWarnings("all")
public final class VaultDatabase_Impl extends VaultDatabase {
  public final LazyValue lazyDao;

  public VaultDatabase_Impl() {
    DaoInitializer initializer = new DaoInitializer(this, (byte) 22);
    // The DAO is built on the first dao() call, not during construction.
    lazyDao = new LazyValue(initializer);
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // There are no auto-migrations, so the list is always empty.
    return new ArrayList<>();
  }

  @Override
  public final TableTracker createInvalidationTracker() {
    LinkedHashMap shadowTables = new LinkedHashMap<>();
    LinkedHashMap viewTables = new LinkedHashMap<>();
    // Only these tables are tracked. Writes to a table left out of this list would not notify
    // observers.
    return new TableTracker(VaultDatabase_Impl.this, shadowTables, viewTables, "categories","records","attachments","acks","changes","meta");
  }

  @Override
  public final OpenHelper createOpenHelper() {
    return new VaultOpenHelper(VaultDatabase_Impl.this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    LinkedHashMap typeConverters = new LinkedHashMap<>();
    KClassRef daoClass = Reflections.classOf(VaultDao.class);
    // The DAO class is registered with no required type converters.
    typeConverters.put(daoClass, ConverterDefaults.NONE);
    return typeConverters;
  }

  @Override
  public final VaultDao dao() {
    // Every call returns the same lazily created instance.
    return (VaultDao) lazyDao.getValue();
  }
}
