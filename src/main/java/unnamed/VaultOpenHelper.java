/*
 * Drives Room's create, drop, open, migrate and validate steps for the vault database from the
 * single TABLES array, so the DDL and the schema check read the same column list. createAllTables
 * turns each entry into a CREATE TABLE statement through createSql, then writes Room's master
 * table holding IDENTITY_HASH. onValidateSchema rebuilds the expected TableInfo of each entry and
 * compares it with what the open connection reports. onOpen hands the connection to the
 * invalidation tracker of the owning database.
 */
package unnamed;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.valrirel.vault.data.VaultDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The open delegate of VaultDatabase_Impl (schema version 1): creates, drops and checks the six
 * tracked tables. Column names and types follow the SELECT mappings in DbOperation and
 * WorkSpecQuery.
 */
public final class VaultOpenHelper extends RoomOpenDelegate {
    // MD5 of the TABLES text below: a new schema needs a new hash (and version).
    public static final String IDENTITY_HASH = "bb593517dd10dd88af51144173e38aa9";

    // Each table: its name, then one "name TYPE notNull primaryKeyPosition" entry per column.
    private static final String[][] TABLES = {
        {"categories", "id TEXT 1 1", "parentId TEXT 0 0", "name TEXT 1 0", "note TEXT 1 0", "ownersJson TEXT 1 0",
            "sort INTEGER 1 0", "version INTEGER 1 0", "updatedAt TEXT 0 0", "updatedBy TEXT 0 0", "dirty INTEGER 1 0",
            "deleted INTEGER 1 0", "editedAt TEXT 0 0"},
        {"records", "id TEXT 1 1", "slotId TEXT 1 0", "readableJson TEXT 1 0", "locked TEXT 0 0", "version INTEGER 1 0",
            "updatedAt TEXT 0 0", "updatedBy TEXT 0 0", "dirty INTEGER 1 0", "deleted INTEGER 1 0", "editedAt TEXT 0 0",
            "conflict INTEGER 1 0", "syncError TEXT 0 0"},
        {"attachments", "id TEXT 1 1", "recordId TEXT 1 0", "meta TEXT 1 0", "size INTEGER 1 0", "sha256 TEXT 1 0",
            "uploaded INTEGER 1 0", "version INTEGER 1 0", "dirty INTEGER 1 0", "deleted INTEGER 1 0",
            "needsUpload INTEGER 1 0", "hasLocal INTEGER 1 0"},
        {"acks", "key TEXT 1 1", "day TEXT 1 2", "state TEXT 1 0", "snoozeUntil TEXT 0 0", "synced INTEGER 1 0"},
        {"changes", "seq INTEGER 1 1", "text TEXT 1 0", "detail TEXT 1 0", "at TEXT 1 0", "conflict INTEGER 1 0",
            "read INTEGER 1 0"},
        {"meta", "key TEXT 1 1", "value TEXT 0 0"},
    };

    /**
     * Only onOpen reads this, to reach the invalidation tracker.
     */
    public final VaultDatabase_Impl database;

    public VaultOpenHelper(VaultDatabase_Impl database) {
        // The same hash is passed as identity hash and legacy hash; Room compares these with the
        // value stored in room_master_table when it opens an existing file.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // No foreign keys are emitted, so the order of creation does not matter.
        for (String[] table : TABLES) {
            SQLite.execSQL(connection, createSql(table));
        }
        // The master table and its hash row are written last, after every data table exists.
        SQLite.execSQL(connection, RoomMasterTable.CREATE_QUERY);
        SQLite.execSQL(connection, RoomMasterTable.createInsertQuery(IDENTITY_HASH));
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            // IF EXISTS lets this succeed on a file where only some of the tables were made;
            // room_master_table is not dropped here.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // What RoomDatabase.internalInitInvalidationTracker does (protected, so not reachable here).
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Room's helper, run before the migration steps.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The first table that differs ends the check, so later tables are not compared.
        for (String[] table : TABLES) {
            Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            for (int i = 1; i < table.length; i++) {
                String[] column = table[i].split(" ");
                // Example: "day TEXT 1 2" gives a NOT NULL TEXT column at primary-key position 2,
                // which together with "key" at position 1 makes the acks key composite; default
                // values are always null.
                columns.put(column[0], new TableInfo.Column(column[0], column[1], column[2].equals("1"),
                        Integer.parseInt(column[3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            // No foreign keys or indices are expected for any table.
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(connection, table[0]);
            if (!expected.equals(found)) {
                return new ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new ValidationResult(true, null);
    }

    /**
     * Builds, for example, CREATE TABLE IF NOT EXISTS `meta` (`key` TEXT NOT NULL, `value` TEXT,
     * PRIMARY KEY(`key`)).
     */
    private static String createSql(String[] table) {
        List<String> parts = new ArrayList<>();
        List<String> key = new ArrayList<>();
        for (int i = 1; i < table.length; i++) {
            String[] column = table[i].split(" ");
            parts.add("`" + column[0] + "` " + column[1] + (column[2].equals("1") ? " NOT NULL" : ""));
            // Any nonzero position marks a key column, but key columns join the PRIMARY KEY in
            // their TABLES order, not by position, so a composite key's columns must be listed in
            // position order.
            if (!column[3].equals("0")) {
                key.add("`" + column[0] + "`");
            }
        }
        // Every TABLES entry has at least one key column, so this clause is never empty.
        parts.add("PRIMARY KEY(" + String.join(", ", key) + ")");
        return "CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + String.join(", ", parts) + ")";
    }
}
