/*
 * Runs one of several unrelated operations chosen by a byte opcode fixed at construction:
 * restoring a text-field scroll position, stepping or draining a caller-supplied statement,
 * formatting a byte as hex, and running SQL against a connection. The SQL branches either map rows
 * of the categories, records, attachments, changes or acks tables into entity lists, or run a
 * single delete or update and return Unit. Each connection branch prepares its statement, resolves
 * column indexes by name, steps through the rows and closes the statement in a finally block. The
 * only state is the final opcode, so one instance always runs the same branch. The caller must
 * pass the argument type that branch casts to; any other type ends in a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets an instance stand in wherever a one-argument Kotlin function is
 * expected. Because the result is typed Object, the caller has to cast it to what the chosen
 * branch returns: a scroll position, a Boolean, a Set, a String, an ArrayList of entities, or
 * Unit.
 */
public final class DbOperation implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case. Every other byte,
     * negatives included, reaches the default branch, which runs the sorted category query.
     */
    public final byte opcode;

    /**
     * No range check is done here, so an unknown opcode is only noticed when invoke silently takes
     * the default branch.
     */
    public DbOperation(byte opcode) {
        this.opcode = opcode;
    }

    /**
     * Dispatches on opcode and casts arg to the type that branch needs. A mismatched or null
     * argument fails at the cast or on the first method call, before any SQL is prepared.
     */
    @Override
    public Object invoke(Object arg) {
        // Java matches case labels before default whatever their textual order, so the default
        // block placed first does not shadow the numbered cases. Every branch ends in return, so
        // control never falls from one case into the next.
        switch (opcode) {
            case 0:
                // Restores a saved [offset, isVertical] pair
                List saved = (List) arg;
                Object companion = TextFieldScrollerPosition.Companion;
                Object vertical = saved.get(1);
                // Example: a saved list [12.5f, true] yields Orientation.Vertical here and offset
                // 12.5 below; false yields Horizontal.
                Orientation axis = ((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                Object offset = saved.get(0);
                // Unboxing throws NullPointerException if the saved offset is null.
                float floatValue = (Float) offset;
                return new TextFieldScrollerPosition(axis, floatValue);
            default:
                // Reached for any opcode outside 0 to 28, for example 29 or -1. It reads the
                // non-deleted categories in display order and expects a SQLiteConnection.
                SQLiteConnection _connection = (SQLiteConnection) arg;

                // Rows are ordered by sort first and then by name ignoring case. With equal sort
                // values, "apple" comes before "Banana", whereas a plain binary comparison would
                // put "Banana" first because 'B' sorts below 'a'.
                String sql = "SELECT * FROM categories WHERE deleted = 0 ORDER BY sort, name COLLATE NOCASE";
                // The statement is prepared before the try block, so a failing prepare leaves
                // nothing to close. From here on the finally block owns closing it.
                androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);

                try {
                    // Columns are looked up by name rather than by position, so the mapping does
                    // not depend on the column order of SELECT *. A column missing from the table
                    // makes this lookup throw before any row is read.
                    int col0 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int col1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
                    int col2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int col3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int col4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ownersJson");
                    int col5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
                    int col6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int col7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                    int col8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedBy");
                    int col9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dirty");
                    int col10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
                    int col11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");

                    // A query with no matching rows returns this empty list, never null.
                    ArrayList collection = new ArrayList();

                    // Each step advances to the next result row and returns false after the last
                    // one, so the loop reads every row exactly once.
                    while (statement.step()) {
                        // Columns read without an isNull check are taken to be non-null; only
                        // parentId, updatedAt, updatedBy and editedAt are tested first.
                        String colId = statement.getText(col0);
                        String colParentId;
                        // Checking isNull first keeps a SQL NULL as a Java null instead of
                        // whatever getText would return for it.
                        if (statement.isNull(col1)) {
                            colParentId = null;
                        } else {
                            colParentId = statement.getText(col1);
                        }
                        String colName = statement.getText(col2);
                        String colNote = statement.getText(col3);
                        String colOwners = statement.getText(col4);
                        // sort and version are stored as SQLite integers and narrowed from long to
                        // int. Values outside the int range would wrap.
                        int colSort = (int) statement.getLong(col5);
                        int colVersion = (int) statement.getLong(col6);
                        String colUpdatedAt;
                        if (statement.isNull(col7)) {
                            colUpdatedAt = null;
                        } else {
                            colUpdatedAt = statement.getText(col7);
                        }
                        String colUpdatedBy;
                        if (statement.isNull(col8)) {
                            colUpdatedBy = null;
                        } else {
                            colUpdatedBy = statement.getText(col8);
                        }
                        // Flags are stored as integers and narrowed to int before the test, so a
                        // stored 1 reads as true and 0 as false.
                        boolean colDirty = ((int) statement.getLong(col9) != 0);
                        boolean colDeleted = ((int) statement.getLong(col10) != 0);
                        String colEditedAt;
                        if (statement.isNull(col11)) {
                            colEditedAt = null;
                        } else {
                            colEditedAt = statement.getText(col11);
                        }
                        // The constructor takes the twelve values in the same order the column
                        // indexes were resolved above. Swapping two String arguments would compile
                        // but put the data in the wrong fields.
                        collection.add(new CategoryEntity(colId, colParentId, colName, colNote, colOwners, colSort, colVersion, colUpdatedAt, colUpdatedBy, colDirty, colDeleted, colEditedAt));
                    }

                    // Returning inside the try still runs the finally block, so the statement is
                    // closed after the list is built. It is also closed if any row read throws.
                    return collection;
                } finally {
                    statement.close();
                }
            // Opcodes 1 to 5 ignore their argument entirely and just return Unit, acting as no-op
            // callbacks.
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // The statement belongs to the caller and is neither prepared nor closed here. One
                // step runs it or advances it by a row.
                SQLiteStatement stmt6 = (SQLiteStatement) arg;
                // The boolean result is boxed to Object. It is true when the step produced a row
                // and false when none remained, for example after a write or on an empty result.
                return stmt6.step();
            // Drains a caller-supplied statement, reading only its first column as an integer. As
            // with opcode 6, closing the statement is left to the caller.
            case 7:
                SQLiteStatement stmt7 = (SQLiteStatement) arg;
                // The set builder drops duplicates, so rows returning 3, 5, 3 give the set {3, 5}.
                Set ids = SetsKt.createSetBuilder();
                while (stmt7.step()) {
                    // Column 0 is read by position, not by name, so the caller's query must put
                    // the wanted integer first. Values beyond the int range are truncated by the
                    // cast.
                    ids.add((int) stmt7.getLong(0));
                }
                // build turns the collected elements into the set that is returned; the builder is
                // not touched again afterwards.
                return SetsKt.build(ids);
            // Expects a Byte and returns it as two lowercase hex digits.
            case 8:
                // Masking with 255 turns the signed byte into 0 to 255 before formatting. -1
                // becomes 255 and prints "ff", 10 prints "0a" thanks to the zero-padded width of
                // two, and 127 prints "7f". A null argument throws on unboxing.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) arg).byteValue() & 255)}, 1));
            // Behaves exactly like opcode 8, so the same byte always yields the same two-character
            // string.
            case 9:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) arg).byteValue() & 255)}, 1));
            // Lists every record not soft-deleted, in whatever order SQLite returns them, since
            // the query has no ORDER BY.
            case 10:
                SQLiteConnection con10 = (SQLiteConnection) arg;
                // deleted = 0 keeps live rows only. Opcode 15 instead selects by the dirty flag
                // and can therefore include deleted records.
                String sql10 = "SELECT * FROM records WHERE deleted = 0";
                androidx.sqlite.SQLiteStatement stmt10 = con10.prepare(sql10);

                try {
                    // The twelve indexes resolved here feed the row loop below; each must match a
                    // column of the records table, or the lookup throws.
                    int f10a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "id");
                    int f10b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "slotId");
                    int f10c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "readableJson");
                    int f10d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "locked");
                    int f10e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "version");
                    int f10f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "updatedAt");
                    int f10g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "updatedBy");
                    int f10h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "dirty");
                    int f10i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "deleted");
                    int f10j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "editedAt");
                    int f10k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "conflict");
                    int f10l = SQLiteStatementUtil.getColumnIndexOrThrow(stmt10, "syncError");

                    ArrayList list10 = new ArrayList();
                    while (stmt10.step()) {
                        String id = stmt10.getText(f10a);
                        String slot = stmt10.getText(f10b);
                        String json = stmt10.getText(f10c);

                        String locked;
                        // locked, updatedAt, updatedBy, editedAt and syncError may be NULL and
                        // come back as null. id, slotId and readableJson are read without a check.
                        if (stmt10.isNull(f10d)) locked = null; else locked = stmt10.getText(f10d);

                        int version = (int) stmt10.getLong(f10e);

                        String updatedAt;
                        if (stmt10.isNull(f10f)) updatedAt = null; else updatedAt = stmt10.getText(f10f);

                        String updatedBy;
                        if (stmt10.isNull(f10g)) updatedBy = null; else updatedBy = stmt10.getText(f10g);

                        boolean dirty = ((int) stmt10.getLong(f10h) != 0);
                        boolean deleted = ((int) stmt10.getLong(f10i) != 0);

                        String editedAt;
                        if (stmt10.isNull(f10j)) editedAt = null; else editedAt = stmt10.getText(f10j);

                        // conflict is decoded the same way as dirty and deleted: nonzero means
                        // true.
                        boolean conflict = ((int) stmt10.getLong(f10k) != 0);

                        String syncError;
                        if (stmt10.isNull(f10l)) syncError = null; else syncError = stmt10.getText(f10l);

                        // Argument order follows the column list above, with the four flags and
                        // nullable strings interleaved exactly as the constructor expects.
                        list10.add(new RecordEntity(id, slot, json, locked, version, updatedAt, updatedBy, dirty, deleted, editedAt, conflict, syncError));
                    }

                    return list10;
                } finally {
                    stmt10.close();
                }

            // Lists attachments that are not soft-deleted. Opcode 13 runs the same mapping without
            // the filter.
            case 11:
                SQLiteConnection con11 = (SQLiteConnection) arg;
                // No ORDER BY, so callers must not rely on the order of the returned list.
                String sql11 = "SELECT * FROM attachments WHERE deleted = 0";
                androidx.sqlite.SQLiteStatement stmt11 = con11.prepare(sql11);

                try {
                    int f11a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "id");
                    int f11b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "recordId");
                    int f11c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "meta");
                    int f11d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "size");
                    int f11e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "sha256");
                    int f11f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "uploaded");
                    int f11g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "version");
                    int f11h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "dirty");
                    int f11i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "deleted");
                    int f11j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "needsUpload");
                    int f11k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt11, "hasLocal");

                    ArrayList list11 = new ArrayList();
                    while (stmt11.step()) {
                        String id = stmt11.getText(f11a);
                        String recordId = stmt11.getText(f11b);
                        String meta = stmt11.getText(f11c);
                        // size stays a long and is not narrowed, so values above the int range,
                        // such as 3000000000, survive intact.
                        long size = stmt11.getLong(f11d);
                        String sha256 = stmt11.getText(f11e);
                        boolean uploaded = ((int) stmt11.getLong(f11f) != 0);
                        int version = (int) stmt11.getLong(f11g);
                        boolean dirty = ((int) stmt11.getLong(f11h) != 0);
                        boolean deleted = ((int) stmt11.getLong(f11i) != 0);
                        boolean needsUpload = ((int) stmt11.getLong(f11j) != 0);
                        boolean hasLocal = ((int) stmt11.getLong(f11k) != 0);

                        // The eleven values are passed in column order. Among them, size is the
                        // only long and version the only int.
                        list11.add(new AttachmentEntity(id, recordId, meta, size, sha256, uploaded, version, dirty, deleted, needsUpload, hasLocal));
                    }

                    return list11;
                } finally {
                    stmt11.close();
                }

            // Returns the most recent change entries by sequence number, newest first.
            case 12:
                SQLiteConnection con12 = (SQLiteConnection) arg;
                // DESC with LIMIT 200 keeps only the 200 highest seq values. With 250 rows, seq
                // 251 down to 52 are skipped if seq runs 1 to 250, and list index 0 holds seq 250.
                String sql12 = "SELECT * FROM changes ORDER BY seq DESC LIMIT 200";
                androidx.sqlite.SQLiteStatement stmt12 = con12.prepare(sql12);

                try {
                    // These six indexes cover every field ChangeEntity takes, and each is used
                    // once in the constructor call below.
                    int f12a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "seq");
                    int f12b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "text");
                    int f12c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "detail");
                    int f12d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "at");
                    int f12e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "conflict");
                    int f12f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt12, "read");

                    ArrayList list12 = new ArrayList();
                    while (stmt12.step()) {
                        // Java evaluates the arguments left to right, so the columns are read in
                        // seq, text, detail, at, conflict, read order. None of the text columns is
                        // checked for NULL.
                        list12.add(new ChangeEntity(
                                stmt12.getLong(f12a),
                                stmt12.getText(f12b),
                                stmt12.getText(f12c),
                                stmt12.getText(f12d),
                                ((int) stmt12.getLong(f12e) != 0),
                                ((int) stmt12.getLong(f12f) != 0)
                        ));
                    }

                    return list12;
                } finally {
                    stmt12.close();
                }

            // Reads every attachment, soft-deleted ones included, which sets it apart from opcodes
            // 11, 16 and 17.
            case 13:
                SQLiteConnection con13 = (SQLiteConnection) arg;
                // With no WHERE clause, the list grows with the whole table, deleted rows and all.
                String sql13 = "SELECT * FROM attachments";
                androidx.sqlite.SQLiteStatement stmt13 = con13.prepare(sql13);

                try {
                    int f13a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "id");
                    int f13b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "recordId");
                    int f13c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "meta");
                    int f13d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "size");
                    int f13e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "sha256");
                    int f13f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "uploaded");
                    int f13g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "version");
                    int f13h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "dirty");
                    int f13i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "deleted");
                    int f13j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "needsUpload");
                    int f13k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt13, "hasLocal");

                    ArrayList list13 = new ArrayList();
                    while (stmt13.step()) {
                        String id = stmt13.getText(f13a);
                        String recordId = stmt13.getText(f13b);
                        String meta = stmt13.getText(f13c);
                        long size = stmt13.getLong(f13d);
                        String sha256 = stmt13.getText(f13e);
                        boolean uploaded = ((int) stmt13.getLong(f13f) != 0);
                        int version = (int) stmt13.getLong(f13g);
                        boolean dirty = ((int) stmt13.getLong(f13h) != 0);
                        boolean deleted = ((int) stmt13.getLong(f13i) != 0);
                        boolean needsUpload = ((int) stmt13.getLong(f13j) != 0);
                        boolean hasLocal = ((int) stmt13.getLong(f13k) != 0);

                        list13.add(new AttachmentEntity(id, recordId, meta, size, sha256, uploaded, version, dirty, deleted, needsUpload, hasLocal));
                    }

                    return list13;
                } finally {
                    stmt13.close();
                }

            // Collects the acks not yet marked synced. Opcode 19 reads all acks whatever their
            // sync state.
            case 14:
                SQLiteConnection con = (SQLiteConnection) arg;

                // The query is passed straight to prepare; the finally block below still owns
                // closing the statement.
                androidx.sqlite.SQLiteStatement stmt = con.prepare("SELECT * FROM acks WHERE synced = 0");

                try {
                    int colKey = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "key");
                    int colDay = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "day");
                    int colState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "state");
                    int colSnoozeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "snoozeUntil");
                    int colSynced = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "synced");

                    ArrayList list = new ArrayList();
                    while (stmt.step()) {
                        String key = stmt.getText(colKey);
                        String day = stmt.getText(colDay);
                        String state = stmt.getText(colState);

                        String snoozeUntil;
                        if (stmt.isNull(colSnoozeUntil)) {
                            snoozeUntil = null;
                        } else {
                            snoozeUntil = stmt.getText(colSnoozeUntil);
                        }

                        // The synced column is read as a long and then narrowed; with the WHERE
                        // clause above, every returned entity carries synced false.
                        long _tmp = stmt.getLong(colSynced);
                        boolean synced = ((int) _tmp != 0);

                        // Only snoozeUntil may be null. key, day and state are read as non-null
                        // text.
                        list.add(new AckEntity(key, day, state, snoozeUntil, synced));
                    }

                    return list;
                } finally {
                    stmt.close();
                }

            // Selects records whose dirty flag is set, whether or not they are soft-deleted.
            case 15:
                SQLiteConnection con15 = (SQLiteConnection) arg;
                // Filters on dirty = 1 exactly, so a stored value other than 0 or 1 would be
                // skipped here even though the row loop decodes any nonzero flag as true.
                String sql15 = "SELECT * FROM records WHERE dirty = 1";
                androidx.sqlite.SQLiteStatement stmt15 = con15.prepare(sql15);
                try {
                    int f15a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "id");
                    int f15b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "slotId");
                    int f15c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "readableJson");
                    int f15d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "locked");
                    int f15e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "version");
                    int f15f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "updatedAt");
                    int f15g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "updatedBy");
                    int f15h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "dirty");
                    int f15i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "deleted");
                    int f15j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "editedAt");
                    int f15k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "conflict");
                    int f15l = SQLiteStatementUtil.getColumnIndexOrThrow(stmt15, "syncError");
                    ArrayList list15 = new ArrayList();
                    while (stmt15.step()) {
                        String id = stmt15.getText(f15a);
                        String slot = stmt15.getText(f15b);
                        String json = stmt15.getText(f15c);
                        // The ternaries here are the same NULL handling the other record branches
                        // do with if/else; the order of arguments into RecordEntity matches opcode
                        // 10.
                        String locked = stmt15.isNull(f15d) ? null : stmt15.getText(f15d);
                        int version = (int) stmt15.getLong(f15e);
                        String updatedAt = stmt15.isNull(f15f) ? null : stmt15.getText(f15f);
                        String updatedBy = stmt15.isNull(f15g) ? null : stmt15.getText(f15g);
                        boolean dirty = ((int) stmt15.getLong(f15h) != 0);
                        boolean deleted = ((int) stmt15.getLong(f15i) != 0);
                        String editedAt = stmt15.isNull(f15j) ? null : stmt15.getText(f15j);
                        boolean conflict = ((int) stmt15.getLong(f15k) != 0);
                        String syncError = stmt15.isNull(f15l) ? null : stmt15.getText(f15l);
                        list15.add(new RecordEntity(id, slot, json, locked, version, updatedAt, updatedBy, dirty, deleted, editedAt, conflict, syncError));
                    }
                    return list15;
                } finally {
                    stmt15.close();
                }

            // Returns attachments with the dirty flag set, soft-deleted ones included.
            case 16:
                SQLiteConnection con16 = (SQLiteConnection) arg;
                // Like opcode 15, this matches dirty = 1 exactly rather than any nonzero value.
                String sql16 = "SELECT * FROM attachments WHERE dirty = 1";
                androidx.sqlite.SQLiteStatement stmt16 = con16.prepare(sql16);
                try {
                    int f16a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "id");
                    int f16b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "recordId");
                    int f16c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "meta");
                    int f16d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "size");
                    int f16e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "sha256");
                    int f16f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "uploaded");
                    int f16g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "version");
                    int f16h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "dirty");
                    int f16i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "deleted");
                    int f16j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "needsUpload");
                    int f16k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt16, "hasLocal");
                    ArrayList list16 = new ArrayList();
                    while (stmt16.step()) {
                        String id = stmt16.getText(f16a);
                        String recordId = stmt16.getText(f16b);
                        String meta = stmt16.getText(f16c);
                        long size = stmt16.getLong(f16d);
                        String sha256 = stmt16.getText(f16e);
                        boolean uploaded = ((int) stmt16.getLong(f16f) != 0);
                        int version = (int) stmt16.getLong(f16g);
                        boolean dirty = ((int) stmt16.getLong(f16h) != 0);
                        boolean deleted = ((int) stmt16.getLong(f16i) != 0);
                        boolean needsUpload = ((int) stmt16.getLong(f16j) != 0);
                        boolean hasLocal = ((int) stmt16.getLong(f16k) != 0);
                        list16.add(new AttachmentEntity(id, recordId, meta, size, sha256, uploaded, version, dirty, deleted, needsUpload, hasLocal));
                    }
                    return list16;
                } finally {
                    stmt16.close();
                }

            // Selects attachments waiting for upload that have no pending local edit and are not
            // deleted.
            case 17:
                SQLiteConnection con17 = (SQLiteConnection) arg;
                // All three conditions must hold. A row with needsUpload = 1 but dirty = 1 is left
                // out here, while opcode 16 still picks it up.
                String sql17 = "SELECT * FROM attachments WHERE needsUpload = 1 AND dirty = 0 AND deleted = 0";
                androidx.sqlite.SQLiteStatement stmt17 = con17.prepare(sql17);
                try {
                    int f17a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "id");
                    int f17b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "recordId");
                    int f17c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "meta");
                    int f17d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "size");
                    int f17e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "sha256");
                    int f17f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "uploaded");
                    int f17g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "version");
                    int f17h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "dirty");
                    int f17i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "deleted");
                    int f17j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "needsUpload");
                    int f17k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt17, "hasLocal");
                    ArrayList list17 = new ArrayList();
                    while (stmt17.step()) {
                        String id = stmt17.getText(f17a);
                        String recordId = stmt17.getText(f17b);
                        String meta = stmt17.getText(f17c);
                        long size = stmt17.getLong(f17d);
                        String sha256 = stmt17.getText(f17e);
                        boolean uploaded = ((int) stmt17.getLong(f17f) != 0);
                        int version = (int) stmt17.getLong(f17g);
                        boolean dirty = ((int) stmt17.getLong(f17h) != 0);
                        boolean deleted = ((int) stmt17.getLong(f17i) != 0);
                        boolean needsUpload = ((int) stmt17.getLong(f17j) != 0);
                        boolean hasLocal = ((int) stmt17.getLong(f17k) != 0);
                        list17.add(new AttachmentEntity(id, recordId, meta, size, sha256, uploaded, version, dirty, deleted, needsUpload, hasLocal));
                    }
                    return list17;
                } finally {
                    stmt17.close();
                }

            // Returns categories with the dirty flag set, deleted ones included. Rows are
            // unordered, unlike the default branch.
            case 18:
                SQLiteConnection con18 = (SQLiteConnection) arg;
                // No deleted filter, so soft-deleted categories that are still dirty come back
                // with deleted true.
                String sql18 = "SELECT * FROM categories WHERE dirty = 1";
                androidx.sqlite.SQLiteStatement stmt18 = con18.prepare(sql18);
                try {
                    int f18a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "id");
                    int f18b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "parentId");
                    int f18c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "name");
                    int f18d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "note");
                    int f18e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "ownersJson");
                    int f18f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "sort");
                    int f18g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "version");
                    int f18h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "updatedAt");
                    int f18i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "updatedBy");
                    int f18j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "dirty");
                    int f18k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "deleted");
                    int f18l = SQLiteStatementUtil.getColumnIndexOrThrow(stmt18, "editedAt");
                    ArrayList list18 = new ArrayList();
                    while (stmt18.step()) {
                        String id = stmt18.getText(f18a);
                        // parentId, updatedAt, updatedBy and editedAt go through the NULL check;
                        // name, note and ownersJson are read as non-null.
                        String parentId = stmt18.isNull(f18b) ? null : stmt18.getText(f18b);
                        String name = stmt18.getText(f18c);
                        String note = stmt18.getText(f18d);
                        String ownersJson = stmt18.getText(f18e);
                        int sort = (int) stmt18.getLong(f18f);
                        int version = (int) stmt18.getLong(f18g);
                        String updatedAt = stmt18.isNull(f18h) ? null : stmt18.getText(f18h);
                        String updatedBy = stmt18.isNull(f18i) ? null : stmt18.getText(f18i);
                        boolean dirty = ((int) stmt18.getLong(f18j) != 0);
                        boolean deleted = ((int) stmt18.getLong(f18k) != 0);
                        String editedAt = stmt18.isNull(f18l) ? null : stmt18.getText(f18l);
                        list18.add(new CategoryEntity(id, parentId, name, note, ownersJson, sort, version, updatedAt, updatedBy, dirty, deleted, editedAt));
                    }
                    return list18;
                } finally {
                    stmt18.close();
                }

            // Reads the whole acks table. Entities carry synced true or false as stored.
            case 19:
                SQLiteConnection con19 = (SQLiteConnection) arg;
                // No WHERE or ORDER BY, so the list is every ack row in SQLite's own order.
                String sql19 = "SELECT * FROM acks";
                androidx.sqlite.SQLiteStatement stmt19 = con19.prepare(sql19);
                try {
                    int f19a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "key");
                    int f19b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "day");
                    int f19c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "state");
                    int f19d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "snoozeUntil");
                    int f19e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt19, "synced");
                    ArrayList list19 = new ArrayList();
                    while (stmt19.step()) {
                        String key = stmt19.getText(f19a);
                        String day = stmt19.getText(f19b);
                        String state = stmt19.getText(f19c);
                        String snoozeUntil = stmt19.isNull(f19d) ? null : stmt19.getText(f19d);
                        boolean synced = ((int) stmt19.getLong(f19e) != 0);
                        list19.add(new AckEntity(key, day, state, snoozeUntil, synced));
                    }
                    return list19;
                } finally {
                    stmt19.close();
                }

            // Removes every category row, live and deleted alike, and returns Unit so the action
            // fits the Function1 signature.
            case 20:
                SQLiteConnection con20 = (SQLiteConnection) arg;
                String sql20 = "DELETE FROM categories";
                androidx.sqlite.SQLiteStatement stmt20 = con20.prepare(sql20);
                try {
                    // A single step executes the DELETE. Its boolean result is ignored because a
                    // write statement yields no rows.
                    stmt20.step();
                    // Unit.INSTANCE is returned after the step succeeds; if the step throws, the
                    // exception propagates and the statement is still closed.
                    return Unit.INSTANCE;
                } finally {
                    stmt20.close();
                }

            // Clears the attachments table in one statement, using the same one-step pattern as
            // opcode 20.
            case 21:
                SQLiteConnection con21 = (SQLiteConnection) arg;
                String sql21 = "DELETE FROM attachments";
                androidx.sqlite.SQLiteStatement stmt21 = con21.prepare(sql21);
                try {
                    stmt21.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt21.close();
                }

            // Clears the records table, including soft-deleted rows, since there is no WHERE
            // clause.
            case 22:
                SQLiteConnection con22 = (SQLiteConnection) arg;
                String sql22 = "DELETE FROM records";
                androidx.sqlite.SQLiteStatement stmt22 = con22.prepare(sql22);
                try {
                    stmt22.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt22.close();
                }

            // Clears the acks table regardless of each row's synced state.
            case 23:
                SQLiteConnection con23 = (SQLiteConnection) arg;
                String sql23 = "DELETE FROM acks";
                androidx.sqlite.SQLiteStatement stmt23 = con23.prepare(sql23);
                try {
                    stmt23.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt23.close();
                }

            // Marks every change entry as read in one statement and returns Unit.
            case 24:
                SQLiteConnection con24 = (SQLiteConnection) arg;
                // With no WHERE clause, this updates rows that are already read too; the outcome
                // is the same, with every row's read set to 1.
                String sql24 = "UPDATE changes SET read = 1";
                androidx.sqlite.SQLiteStatement stmt24 = con24.prepare(sql24);
                try {
                    // A single step runs the UPDATE; no rows are read back.
                    stmt24.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt24.close();
                }

            // Returns the non-deleted categories like the default branch but without its ORDER BY,
            // so the order is whatever SQLite produces.
            case 25:
                SQLiteConnection con25 = (SQLiteConnection) arg;
                // Same filter as the default branch. Only the sort by sort and name is missing.
                String sql25 = "SELECT * FROM categories WHERE deleted = 0";
                androidx.sqlite.SQLiteStatement stmt25 = con25.prepare(sql25);
                try {
                    int f25a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "id");
                    int f25b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "parentId");
                    int f25c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "name");
                    int f25d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "note");
                    int f25e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "ownersJson");
                    int f25f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "sort");
                    int f25g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "version");
                    int f25h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "updatedAt");
                    int f25i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "updatedBy");
                    int f25j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "dirty");
                    int f25k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "deleted");
                    int f25l = SQLiteStatementUtil.getColumnIndexOrThrow(stmt25, "editedAt");
                    ArrayList list25 = new ArrayList();
                    while (stmt25.step()) {
                        String id = stmt25.getText(f25a);
                        String parentId = stmt25.isNull(f25b) ? null : stmt25.getText(f25b);
                        String name = stmt25.getText(f25c);
                        String note = stmt25.getText(f25d);
                        String ownersJson = stmt25.getText(f25e);
                        int sort = (int) stmt25.getLong(f25f);
                        int version = (int) stmt25.getLong(f25g);
                        String updatedAt = stmt25.isNull(f25h) ? null : stmt25.getText(f25h);
                        String updatedBy = stmt25.isNull(f25i) ? null : stmt25.getText(f25i);
                        boolean dirty = ((int) stmt25.getLong(f25j) != 0);
                        boolean deleted = ((int) stmt25.getLong(f25k) != 0);
                        String editedAt = stmt25.isNull(f25l) ? null : stmt25.getText(f25l);
                        // The row-to-entity mapping is identical to the default branch and opcode
                        // 18, so all three produce entities the same way.
                        list25.add(new CategoryEntity(id, parentId, name, note, ownersJson, sort, version, updatedAt, updatedBy, dirty, deleted, editedAt));
                    }
                    return list25;
                } finally {
                    stmt25.close();
                }

            // Deletes every row of the meta table and returns Unit; nothing from that table is
            // read anywhere in this class.
            case 26:
                SQLiteConnection con26 = (SQLiteConnection) arg;
                String sql26 = "DELETE FROM meta";
                androidx.sqlite.SQLiteStatement stmt26 = con26.prepare(sql26);
                try {
                    stmt26.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt26.close();
                }

            // Clears the changes table entirely, where opcode 24 only flags its rows as read.
            case 27:
                SQLiteConnection con27 = (SQLiteConnection) arg;
                String sql27 = "DELETE FROM changes";
                androidx.sqlite.SQLiteStatement stmt27 = con27.prepare(sql27);
                try {
                    stmt27.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt27.close();
                }

            // Runs the same query and row mapping as opcode 10 and returns a fresh list of the
            // non-deleted records.
            case 28:
                SQLiteConnection con28 = (SQLiteConnection) arg;
                // deleted = 0 keeps soft-deleted records out, as in opcode 10.
                String sql28 = "SELECT * FROM records WHERE deleted = 0";
                androidx.sqlite.SQLiteStatement stmt28 = con28.prepare(sql28);
                try {
                    int f28a = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "id");
                    int f28b = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "slotId");
                    int f28c = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "readableJson");
                    int f28d = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "locked");
                    int f28e = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "version");
                    int f28f = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "updatedAt");
                    int f28g = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "updatedBy");
                    int f28h = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "dirty");
                    int f28i = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "deleted");
                    int f28j = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "editedAt");
                    int f28k = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "conflict");
                    int f28l = SQLiteStatementUtil.getColumnIndexOrThrow(stmt28, "syncError");
                    ArrayList list28 = new ArrayList();
                    while (stmt28.step()) {
                        String id = stmt28.getText(f28a);
                        String slot = stmt28.getText(f28b);
                        String json = stmt28.getText(f28c);
                        String locked = stmt28.isNull(f28d) ? null : stmt28.getText(f28d);
                        int version = (int) stmt28.getLong(f28e);
                        String updatedAt = stmt28.isNull(f28f) ? null : stmt28.getText(f28f);
                        String updatedBy = stmt28.isNull(f28g) ? null : stmt28.getText(f28g);
                        boolean dirty = ((int) stmt28.getLong(f28h) != 0);
                        boolean deleted = ((int) stmt28.getLong(f28i) != 0);
                        String editedAt = stmt28.isNull(f28j) ? null : stmt28.getText(f28j);
                        boolean conflict = ((int) stmt28.getLong(f28k) != 0);
                        String syncError = stmt28.isNull(f28l) ? null : stmt28.getText(f28l);
                        // Constructor arguments follow the same column order as the other two
                        // record branches.
                        list28.add(new RecordEntity(id, slot, json, locked, version, updatedAt, updatedBy, dirty, deleted, editedAt, conflict, syncError));
                    }
                    return list28;
                } finally {
                    // Closed in finally like every other connection branch, so the statement is
                    // released whether the loop finishes or throws.
                    stmt28.close();
                }
        }
    }
}
