// WorkManager's own getWorkSpec body (readWorkSpec) reaches two of its internal members:
// WorkTypeConverters.toNetworkRequest and the NetworkRequestCompat constructor of Constraints.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters

// Runs one of several lookups, updates or copies selected by queryType, with argument as the bound value.
class WorkSpecQuery(
    val argument: String,
    val queryType: Byte
) : (Any?) -> Any? {
    /**
     * Each call runs one branch of the when below, chosen by queryType, and binds argument where
     * the branch needs a value. The branch first casts connection to the type it needs: a
     * SemanticsPropertyReceiver, a CategoryEntity, a RecordEntity or a SQLiteConnection. A
     * mismatched type throws ClassCastException before any work is done. Every SQL branch prepares
     * one statement, binds argument as text to its only placeholder, and closes the statement in a
     * finally block, so the statement is released even when step or a column read throws.
     */
    override fun invoke(connection: Any?): Any? {
        // The Byte is widened to Int before matching. Any value without its own branch falls
        // through to the final else, which resets run_attempt_count. That includes 29 and above
        // and negative bytes such as -1.
        return when (queryType.toInt()) {
            // A semantics block: it sets the pane title and returns Unit, so this branch acts only
            // through its effect on the receiver.
            0 -> { (connection as SemanticsPropertyReceiver).set(SemanticsProperties.PaneTitle, argument); Unit }
            // Returns the result of copy with parentId replaced and runs no statement. Because
            // argument is a non-null String, this branch cannot set parentId to null, although the
            // category reader in branch 16 treats that column as nullable.
            1 -> (connection as CategoryEntity).copy(parentId = argument)
            // Returns the result of copy with only name replaced. The entity passed in as
            // connection is not itself changed by this line.
            2 -> (connection as CategoryEntity).copy(name = argument)
            // Returns true when at least one dependency row names argument as its prerequisite.
            // COUNT(*) always yields exactly one row, so the false after a failed step is only a
            // fallback. For example, two rows with prerequisite_id "a" give COUNT 2, so 2>0 yields
            // 1 and the result is true.
            3 -> { val sql = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    if (stmt.step()) (stmt.getLong(0).toInt() != 0) else false } finally { stmt.close() } }
            // Collects the work_spec_id of every dependency row whose prerequisite is argument.
            // The result is an empty list when none match, and the order is whatever SQLite
            // returns, since the query has no ORDER BY.
            4 -> { val sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    ArrayList<String>().apply { while (stmt.step()) add(stmt.getText(0)) } } finally { stmt.close() } }
            // Returns true when work argument has no prerequisite whose workspec state is anything
            // other than 2. Work with no dependency rows counts 0 and gives true. Prerequisites in
            // states 2 and 1 count 1 and give false. A prerequisite id with no workspec row is not
            // counted, because the IN subquery only yields existing ids.
            5 -> { val sql = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    if (stmt.step()) (stmt.getLong(0).toInt() != 0) else false } finally { stmt.close() } }
            6 -> { val builder = connection as SemanticsPropertyReceiver
                // The description is set as a one-element list, not argument as given.
                builder.set(SemanticsProperties.ContentDescription, listOf(argument))
                // Then the role is set to 5 (Image). The branch returns Unit, so the caller sees
                // only the receiver's changed state.
                builder.role = Role.Image; Unit }
            // Branch 7 does the same as branch 6: it sets a one-element description list and the
            // Image role, then returns Unit.
            7 -> { val builder = connection as SemanticsPropertyReceiver
                builder.set(SemanticsProperties.ContentDescription, listOf(argument))
                builder.role = Role.Image; Unit }
            // Returns the long_value stored under key argument as a Long. It returns null both
            // when no row matches and when the column is NULL. The backticks quote key as a column
            // identifier.
            8 -> { val sql = "SELECT long_value FROM Preference where `key`=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    if (stmt.step() && !stmt.isNull(0)) stmt.getLong(0) else null } finally { stmt.close() } }
            // This sets the same description as branch 6, but no role.
            9 -> { (connection as SemanticsPropertyReceiver).set(SemanticsProperties.ContentDescription, listOf(argument)); Unit }
            // Removes every SystemIdInfo row for this work id. The branch returns Unit rather than
            // a count, so the caller cannot tell whether any row existed, and an unknown id is
            // simply a no-op.
            10 -> { val sql = "DELETE FROM SystemIdInfo where work_spec_id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit }
            // Deletes the record row with this id and returns Unit. No count of changed rows is
            // read, unlike branches 28 and else.
            11 -> { val sql = "DELETE FROM records WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit }
            // Deletes the category row with this id. As with the other delete branches, the caller
            // sees no sign of whether a row was present.
            12 -> { val sql = "DELETE FROM categories WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit }
            // Looks up one attachment by id, returning an AttachmentEntity or null when no row
            // matches. The column indexes are resolved by name before stepping, so the order of
            // columns in the table does not matter. A missing column makes getColumnIndexOrThrow
            // throw before any row is read.
            13 -> { val sql = "SELECT * FROM attachments WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val recordIdIndex = getColumnIndexOrThrow(stmt, "recordId")
                    val metaIndex = getColumnIndexOrThrow(stmt, "meta")
                    val sizeIndex = getColumnIndexOrThrow(stmt, "size")
                    val sha256Index = getColumnIndexOrThrow(stmt, "sha256")
                    val uploadedIndex = getColumnIndexOrThrow(stmt, "uploaded")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val needsUploadIndex = getColumnIndexOrThrow(stmt, "needsUpload")
                    val hasLocalIndex = getColumnIndexOrThrow(stmt, "hasLocal")
                    // Only the first row is read. The five flag columns are stored as integers and
                    // any nonzero value becomes true, so uploaded = 2 reads as true, and version
                    // is narrowed from Long to Int.
                    if (stmt.step()) {
                        AttachmentEntity(id = stmt.getText(idIndex), recordId = stmt.getText(recordIdIndex),
                            meta = stmt.getText(metaIndex), size = stmt.getLong(sizeIndex),
                            sha256 = stmt.getText(sha256Index), uploaded = (stmt.getLong(uploadedIndex).toInt() != 0),
                            version = stmt.getLong(versionIndex).toInt(), dirty = (stmt.getLong(dirtyIndex).toInt() != 0),
                            deleted = (stmt.getLong(deletedIndex).toInt() != 0), needsUpload = (stmt.getLong(needsUploadIndex).toInt() != 0),
                            hasLocal = (stmt.getLong(hasLocalIndex).toInt() != 0))
                    } else null } finally { stmt.close() } }
            // Returns the text value stored under key argument in meta. It returns null when the
            // key is absent or when the stored value is NULL.
            14 -> { val sql = "SELECT value FROM meta WHERE key = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    if (stmt.step() && !stmt.isNull(0)) stmt.getText(0) else null } finally { stmt.close() } }
            // Reads one record by id. The locked, updatedAt, updatedBy, editedAt and syncError
            // columns are checked with isNull and become null. Every other column is read
            // directly, and the flag columns dirty, deleted and conflict are true for any nonzero
            // value.
            15 -> { val sql = "SELECT * FROM records WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val slotIdIndex = getColumnIndexOrThrow(stmt, "slotId")
                    val readableJsonIndex = getColumnIndexOrThrow(stmt, "readableJson")
                    val lockedIndex = getColumnIndexOrThrow(stmt, "locked")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val updatedAtIndex = getColumnIndexOrThrow(stmt, "updatedAt")
                    val updatedByIndex = getColumnIndexOrThrow(stmt, "updatedBy")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val editedAtIndex = getColumnIndexOrThrow(stmt, "editedAt")
                    val conflictIndex = getColumnIndexOrThrow(stmt, "conflict")
                    val syncErrorIndex = getColumnIndexOrThrow(stmt, "syncError")
                    // The function returns null when no record has this id. Otherwise a
                    // RecordEntity is built from the first matching row only.
                    if (stmt.step()) {
                        RecordEntity(id = stmt.getText(idIndex), slotId = stmt.getText(slotIdIndex),
                            readableJson = stmt.getText(readableJsonIndex), locked = if (stmt.isNull(lockedIndex)) null else stmt.getText(lockedIndex),
                            version = stmt.getLong(versionIndex).toInt(), updatedAt = if (stmt.isNull(updatedAtIndex)) null else stmt.getText(updatedAtIndex),
                            updatedBy = if (stmt.isNull(updatedByIndex)) null else stmt.getText(updatedByIndex),
                            dirty = (stmt.getLong(dirtyIndex).toInt() != 0), deleted = (stmt.getLong(deletedIndex).toInt() != 0),
                            editedAt = if (stmt.isNull(editedAtIndex)) null else stmt.getText(editedAtIndex),
                            conflict = (stmt.getLong(conflictIndex).toInt() != 0),
                            syncError = if (stmt.isNull(syncErrorIndex)) null else stmt.getText(syncErrorIndex))
                    } else null } finally { stmt.close() } }
            // Reads one category by id into a CategoryEntity, or null when absent. parentId,
            // updatedAt, updatedBy and editedAt may be NULL, while name, note and ownersJson are
            // read as text without a null check.
            16 -> { val sql = "SELECT * FROM categories WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val parentIdIndex = getColumnIndexOrThrow(stmt, "parentId")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val noteIndex = getColumnIndexOrThrow(stmt, "note")
                    val ownersJsonIndex = getColumnIndexOrThrow(stmt, "ownersJson")
                    val sortIndex = getColumnIndexOrThrow(stmt, "sort")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val updatedAtIndex = getColumnIndexOrThrow(stmt, "updatedAt")
                    val updatedByIndex = getColumnIndexOrThrow(stmt, "updatedBy")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val editedAtIndex = getColumnIndexOrThrow(stmt, "editedAt")
                    if (stmt.step()) {
                        // The constructor arguments are positional. Their order must be id,
                        // parentId, name, note, ownersJson, sort, version, updatedAt, updatedBy,
                        // dirty, deleted, editedAt. Several neighbours are Strings, so a swap
                        // would still compile but would put values in the wrong fields.
                        CategoryEntity(stmt.getText(idIndex),
                            if (stmt.isNull(parentIdIndex)) null else stmt.getText(parentIdIndex),
                            stmt.getText(nameIndex), stmt.getText(noteIndex),
                            stmt.getText(ownersJsonIndex), stmt.getLong(sortIndex).toInt(),
                            stmt.getLong(versionIndex).toInt(),
                            if (stmt.isNull(updatedAtIndex)) null else stmt.getText(updatedAtIndex),
                            if (stmt.isNull(updatedByIndex)) null else stmt.getText(updatedByIndex),
                            (stmt.getLong(dirtyIndex).toInt() != 0), (stmt.getLong(deletedIndex).toInt() != 0),
                            if (stmt.isNull(editedAtIndex)) null else stmt.getText(editedAtIndex))
                    } else null } finally { stmt.close() } }
            // Lists every attachment of record argument whose deleted column is exactly 0. Because
            // of that filter, every returned entity has deleted set to false. The result is an
            // empty list when the record has no live attachments.
            17 -> { val sql = "SELECT * FROM attachments WHERE recordId = ? AND deleted = 0"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val recordIdIndex = getColumnIndexOrThrow(stmt, "recordId")
                    val metaIndex = getColumnIndexOrThrow(stmt, "meta")
                    val sizeIndex = getColumnIndexOrThrow(stmt, "size")
                    val sha256Index = getColumnIndexOrThrow(stmt, "sha256")
                    val uploadedIndex = getColumnIndexOrThrow(stmt, "uploaded")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val needsUploadIndex = getColumnIndexOrThrow(stmt, "needsUpload")
                    val hasLocalIndex = getColumnIndexOrThrow(stmt, "hasLocal")
                    ArrayList<AttachmentEntity>().apply {
                        // One AttachmentEntity is added per row, in the order SQLite yields them.
                        // The column mapping is the same as in branch 13.
                        while (stmt.step()) add(AttachmentEntity(
                            id = stmt.getText(idIndex), recordId = stmt.getText(recordIdIndex),
                            meta = stmt.getText(metaIndex), size = stmt.getLong(sizeIndex),
                            sha256 = stmt.getText(sha256Index), uploaded = (stmt.getLong(uploadedIndex).toInt() != 0),
                            version = stmt.getLong(versionIndex).toInt(), dirty = (stmt.getLong(dirtyIndex).toInt() != 0),
                            deleted = (stmt.getLong(deletedIndex).toInt() != 0), needsUpload = (stmt.getLong(needsUploadIndex).toInt() != 0),
                            hasLocal = (stmt.getLong(hasLocalIndex).toInt() != 0)))
                    } } finally { stmt.close() } }
            // Branch 18 runs the same query and builds the same RecordEntity as branch 15,
            // returning null when the id is unknown.
            18 -> { val sql = "SELECT * FROM records WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val slotIdIndex = getColumnIndexOrThrow(stmt, "slotId")
                    val readableJsonIndex = getColumnIndexOrThrow(stmt, "readableJson")
                    val lockedIndex = getColumnIndexOrThrow(stmt, "locked")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val updatedAtIndex = getColumnIndexOrThrow(stmt, "updatedAt")
                    val updatedByIndex = getColumnIndexOrThrow(stmt, "updatedBy")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val editedAtIndex = getColumnIndexOrThrow(stmt, "editedAt")
                    val conflictIndex = getColumnIndexOrThrow(stmt, "conflict")
                    val syncErrorIndex = getColumnIndexOrThrow(stmt, "syncError")
                    if (stmt.step()) {
                        RecordEntity(id = stmt.getText(idIndex), slotId = stmt.getText(slotIdIndex),
                            readableJson = stmt.getText(readableJsonIndex), locked = if (stmt.isNull(lockedIndex)) null else stmt.getText(lockedIndex),
                            version = stmt.getLong(versionIndex).toInt(), updatedAt = if (stmt.isNull(updatedAtIndex)) null else stmt.getText(updatedAtIndex),
                            updatedBy = if (stmt.isNull(updatedByIndex)) null else stmt.getText(updatedByIndex),
                            dirty = (stmt.getLong(dirtyIndex).toInt() != 0), deleted = (stmt.getLong(deletedIndex).toInt() != 0),
                            editedAt = if (stmt.isNull(editedAtIndex)) null else stmt.getText(editedAtIndex),
                            conflict = (stmt.getLong(conflictIndex).toInt() != 0),
                            syncError = if (stmt.isNull(syncErrorIndex)) null else stmt.getText(syncErrorIndex))
                    } else null } finally { stmt.close() } }
            // Lists every record in slot argument whose deleted column is 0. The nullable columns
            // are mapped as in branch 15, and the result is an empty list when the slot has no
            // live records.
            19 -> { val sql = "SELECT * FROM records WHERE slotId = ? AND deleted = 0"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val slotIdIndex = getColumnIndexOrThrow(stmt, "slotId")
                    val readableJsonIndex = getColumnIndexOrThrow(stmt, "readableJson")
                    val lockedIndex = getColumnIndexOrThrow(stmt, "locked")
                    val versionIndex = getColumnIndexOrThrow(stmt, "version")
                    val updatedAtIndex = getColumnIndexOrThrow(stmt, "updatedAt")
                    val updatedByIndex = getColumnIndexOrThrow(stmt, "updatedBy")
                    val dirtyIndex = getColumnIndexOrThrow(stmt, "dirty")
                    val deletedIndex = getColumnIndexOrThrow(stmt, "deleted")
                    val editedAtIndex = getColumnIndexOrThrow(stmt, "editedAt")
                    val conflictIndex = getColumnIndexOrThrow(stmt, "conflict")
                    val syncErrorIndex = getColumnIndexOrThrow(stmt, "syncError")
                    ArrayList<RecordEntity>().apply {
                        // Each step adds one RecordEntity. The loop ends when step returns false,
                        // so a slot with three live rows yields a list of three.
                        while (stmt.step()) add(RecordEntity(
                            id = stmt.getText(idIndex), slotId = stmt.getText(slotIdIndex),
                            readableJson = stmt.getText(readableJsonIndex), locked = if (stmt.isNull(lockedIndex)) null else stmt.getText(lockedIndex),
                            version = stmt.getLong(versionIndex).toInt(), updatedAt = if (stmt.isNull(updatedAtIndex)) null else stmt.getText(updatedAtIndex),
                            updatedBy = if (stmt.isNull(updatedByIndex)) null else stmt.getText(updatedByIndex),
                            dirty = (stmt.getLong(dirtyIndex).toInt() != 0), deleted = (stmt.getLong(deletedIndex).toInt() != 0),
                            editedAt = if (stmt.isNull(editedAtIndex)) null else stmt.getText(editedAtIndex),
                            conflict = (stmt.getLong(conflictIndex).toInt() != 0),
                            syncError = if (stmt.isNull(syncErrorIndex)) null else stmt.getText(syncErrorIndex)))
                    } } finally { stmt.close() } }
            // Deletes one attachment row by id and returns Unit. Any changed-row count is ignored.
            20 -> { val sql = "DELETE FROM attachments WHERE id = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit }
            // Branch 21 runs the same meta lookup as branch 14: it returns the text value, or null
            // for a missing key or a NULL value.
            21 -> { val sql = "SELECT value FROM meta WHERE key = ?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    if (stmt.step() && !stmt.isNull(0)) stmt.getText(0) else null } finally { stmt.close() } }
            // This returns the result of copy on a RecordEntity with slotId set to argument. No
            // statement is run.
            22 -> (connection as RecordEntity).copy(slotId = argument)
            // Collects every name attached to work argument in workname. The result is empty when
            // the work has no names, and the order is unspecified because there is no ORDER BY.
            23 -> { val sql = "SELECT name FROM workname WHERE work_spec_id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    ArrayList<String>().apply { while (stmt.step()) add(stmt.getText(0)) } } finally { stmt.close() } }
            // Removes the progress rows for this work id. It returns Unit and does not report how
            // many rows were removed.
            24 -> { val sql = "DELETE from WorkProgress where work_spec_id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step() } finally { stmt.close() }
                Unit }
            // This returns a WorkSpec, or null when the id is unknown.
            25 -> readWorkSpec(connection)
            // Reads the state column for one workspec id and converts the integer into a state
            // value.
            26 -> { val sql = "SELECT state FROM workspec WHERE id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument)
                    // This returns null both when no row matches and when state is NULL, so a
                    // caller cannot tell the two apart. Otherwise the integer is passed through
                    // WorkTypeConverters.intToState.
                    if (stmt.step()) ((if (stmt.isNull(0)) null else stmt.getLong(0).toInt())?.let(WorkTypeConverters::intToState)) else null } finally { stmt.close() } }
            // Returns the ids of work under name argument whose state is not 2, 3 or 5.
            27 -> findIdsByName(connection)
            // In SQL, each SET expression sees the row's values from before the update. The CASE
            // therefore tests the old state even though state is set to 5 in the same statement. A
            // row in state 1 gets stop_reason 1, while a row in state 0 gets -256, and both end in
            // state 5.
            28 -> { val sql = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?"
                val stmt = (connection as SQLiteConnection).prepare(sql)
                // getTotalChangedRows(connection) is read after step() and before close. It gives the number
                // of rows this UPDATE touched: 1 for a matching id, or 0 when the id is absent.
                try { stmt.bindText(1, argument); stmt.step(); getTotalChangedRows(connection) } finally { stmt.close() } }
            else -> { val sql = "UPDATE workspec SET run_attempt_count=0 WHERE id=?"
                // Resets run_attempt_count to 0 for work argument and returns the changed-row
                // count as the result. The count is 1 when the id exists and 0 when it does not.
                val stmt = (connection as SQLiteConnection).prepare(sql)
                try { stmt.bindText(1, argument); stmt.step(); getTotalChangedRows(connection) } finally { stmt.close() } }
        }
    }


    /**
     * Reads one workspec row and rebuilds a WorkSpec from it. All column indexes are resolved
     * first, then at most one row is stepped and each column is converted through
     * WorkTypeConverters, Data or Constraints. The return type is Any?, but the value is either a
     * WorkSpec or null.
     */
    private fun readWorkSpec(connection: Any?): Any? {
        val sql = "SELECT * FROM workspec WHERE id=?"
        val stmt = (connection as SQLiteConnection).prepare(sql)
        // The result starts as null and is assigned only when step finds a row, so an unknown id
        // returns null without throwing.
        var _result: WorkSpec? = null
        try {
            stmt.bindText(1, argument)
            // _cursor is the same statement object as stmt, not a copy. Reads through it advance
            // the same statement that the finally block closes.
            val _cursor = stmt
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfState = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfWorkerClassName = getColumnIndexOrThrow(_cursor, "worker_class_name")
            val _cursorIndexOfInputMergerClassName =
                    getColumnIndexOrThrow(_cursor, "input_merger_class_name")
            val _cursorIndexOfInput = getColumnIndexOrThrow(_cursor, "input")
            val _cursorIndexOfOutput = getColumnIndexOrThrow(_cursor, "output")
            val _cursorIndexOfInitialDelay = getColumnIndexOrThrow(_cursor, "initial_delay")
            val _cursorIndexOfIntervalDuration = getColumnIndexOrThrow(_cursor, "interval_duration")
            val _cursorIndexOfFlexDuration = getColumnIndexOrThrow(_cursor, "flex_duration")
            val _cursorIndexOfRunAttemptCount = getColumnIndexOrThrow(_cursor, "run_attempt_count")
            val _cursorIndexOfBackoffPolicy = getColumnIndexOrThrow(_cursor, "backoff_policy")
            val _cursorIndexOfBackoffDelayDuration =
                    getColumnIndexOrThrow(_cursor, "backoff_delay_duration")
            val _cursorIndexOfLastEnqueueTime = getColumnIndexOrThrow(_cursor, "last_enqueue_time")
            val _cursorIndexOfMinimumRetentionDuration =
                    getColumnIndexOrThrow(_cursor, "minimum_retention_duration")
            val _cursorIndexOfScheduleRequestedAt = getColumnIndexOrThrow(_cursor, "schedule_requested_at")
            val _cursorIndexOfRunInForeground = getColumnIndexOrThrow(_cursor, "run_in_foreground")
            val _cursorIndexOfOutOfQuotaPolicy = getColumnIndexOrThrow(_cursor, "out_of_quota_policy")
            val _cursorIndexOfPeriodCount = getColumnIndexOrThrow(_cursor, "period_count")
            val _cursorIndexOfGeneration = getColumnIndexOrThrow(_cursor, "generation")
            val _cursorIndexOfNextScheduleTimeOverride =
                    getColumnIndexOrThrow(_cursor, "next_schedule_time_override")
            val _cursorIndexOfNextScheduleTimeOverrideGeneration =
                    getColumnIndexOrThrow(_cursor, "next_schedule_time_override_generation")
            val _cursorIndexOfStopReason = getColumnIndexOrThrow(_cursor, "stop_reason")
            val _cursorIndexOfTraceTag = getColumnIndexOrThrow(_cursor, "trace_tag")
            val _cursorIndexOfBackoffOnSystemInterruptions =
                    getColumnIndexOrThrow(_cursor, "backoff_on_system_interruptions")
            val _cursorIndexOfRequiredNetworkType =
                    getColumnIndexOrThrow(_cursor, "required_network_type")
            val _cursorIndexOfRequiredNetworkRequest =
                    getColumnIndexOrThrow(_cursor, "required_network_request")
            val _cursorIndexOfRequiresCharging = getColumnIndexOrThrow(_cursor, "requires_charging")
            val _cursorIndexOfRequiresDeviceIdle = getColumnIndexOrThrow(_cursor, "requires_device_idle")
            val _cursorIndexOfRequiresBatteryNotLow =
                    getColumnIndexOrThrow(_cursor, "requires_battery_not_low")
            val _cursorIndexOfRequiresStorageNotLow =
                    getColumnIndexOrThrow(_cursor, "requires_storage_not_low")
            val _cursorIndexOfTriggerContentUpdateDelay =
                    getColumnIndexOrThrow(_cursor, "trigger_content_update_delay")
            val _cursorIndexOfTriggerMaxContentDelay =
                    getColumnIndexOrThrow(_cursor, "trigger_max_content_delay")
            val _cursorIndexOfContentUriTriggers =
                    getColumnIndexOrThrow(_cursor, "content_uri_triggers")
            // Only the first matching row is used, and no further step is taken.
            if (_cursor.step()) {
                val _tmpId: String
                _tmpId = _cursor.getText(_cursorIndexOfId)
                // The stored integer is mapped to a state through intToState. This happens before
                // any blob is decoded.
                val _tmpState = WorkTypeConverters.intToState(_cursor.getLong(_cursorIndexOfState).toInt())
                val _tmpWorkerClassName: String
                _tmpWorkerClassName = _cursor.getText(_cursorIndexOfWorkerClassName)
                val _tmpInputMergerClassName: String
                _tmpInputMergerClassName = _cursor.getText(_cursorIndexOfInputMergerClassName)
                // input and output are stored as blobs and decoded through Data.fromByteArray.
                val `_tmp` = _cursor.getBlob(_cursorIndexOfInput)
                val `_tmpInput` = Data.fromByteArray(`_tmp`)
                val `_tmp_1` = _cursor.getBlob(_cursorIndexOfOutput)
                val `_tmpOutput` = Data.fromByteArray(`_tmp_1`)
                val _tmpInitialDelay: Long
                _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = _cursor.getLong(_cursorIndexOfIntervalDuration)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = _cursor.getLong(_cursorIndexOfFlexDuration)
                // Network type and network request are stored as separate columns and only come
                // together in Constraints below.
                val _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_cursor.getLong(_cursorIndexOfRequiredNetworkType)
                        .toInt())
                // The network request is decoded from a blob by toNetworkRequest, apart from the
                // network type read just above.
                val `_tmpRequiredNetworkRequest` = WorkTypeConverters.toNetworkRequest(_cursor.getBlob(_cursorIndexOfRequiredNetworkRequest))
                val _tmpRequiresCharging: Boolean
                // Each of the four requirement flags is true for any nonzero stored integer and
                // false for 0.
                _tmpRequiresCharging = _cursor.getLong(_cursorIndexOfRequiresCharging).toInt() != 0
                val _tmpRequiresDeviceIdle: Boolean
                _tmpRequiresDeviceIdle = _cursor.getLong(_cursorIndexOfRequiresDeviceIdle).toInt() != 0
                val _tmpRequiresBatteryNotLow: Boolean
                _tmpRequiresBatteryNotLow = _cursor.getLong(_cursorIndexOfRequiresBatteryNotLow).toInt() != 0
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow = _cursor.getLong(_cursorIndexOfRequiresStorageNotLow).toInt() != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay = _cursor.getLong(_cursorIndexOfTriggerContentUpdateDelay)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay = _cursor.getLong(_cursorIndexOfTriggerMaxContentDelay)
                val `_tmp_2` = _cursor.getBlob(_cursorIndexOfContentUriTriggers)
                // The trigger set is decoded from its blob by byteArrayToSetOfTriggers. It is then
                // the last argument passed into Constraints.
                val `_tmpContentUriTriggers` = WorkTypeConverters.byteArrayToSetOfTriggers(`_tmp_2`)
                // Constraints receives its values positionally: the network request first, then
                // the network type, the four flags, the two content delays and the triggers.
                // Several of these are Booleans or Longs, so the order must match that constructor
                // or values would land in the wrong fields.
                val `_tmpConstraints` = Constraints(`_tmpRequiredNetworkRequest`, `_tmpRequiredNetworkType`,
                        _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow,
                        _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay,
                        `_tmpContentUriTriggers`)
                val _tmpRunAttemptCount: Int
                // The run attempt count is stored as a Long and narrowed to Int here.
                _tmpRunAttemptCount = _cursor.getLong(_cursorIndexOfRunAttemptCount).toInt()
                // The backoff policy integer is converted through intToBackoffPolicy. The
                // following backoff delay is read as a raw Long.
                val _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_cursor.getLong(_cursorIndexOfBackoffPolicy).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration = _cursor.getLong(_cursorIndexOfBackoffDelayDuration)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = _cursor.getLong(_cursorIndexOfLastEnqueueTime)
                val _tmpMinimumRetentionDuration: Long
                _tmpMinimumRetentionDuration = _cursor.getLong(_cursorIndexOfMinimumRetentionDuration)
                val _tmpScheduleRequestedAt: Long
                _tmpScheduleRequestedAt = _cursor.getLong(_cursorIndexOfScheduleRequestedAt)
                val _tmpRunInForeground: Boolean
                _tmpRunInForeground = _cursor.getLong(_cursorIndexOfRunInForeground).toInt() != 0
                // The out-of-quota policy integer is converted through intToOutOfQuotaPolicy, in
                // the same way as the other enum-like columns.
                val _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_cursor.getLong(_cursorIndexOfOutOfQuotaPolicy)
                        .toInt())
                val _tmpPeriodCount: Int
                _tmpPeriodCount = _cursor.getLong(_cursorIndexOfPeriodCount).toInt()
                val _tmpGeneration: Int
                // The generation value and the override generation below are both narrowed from
                // Long to Int.
                _tmpGeneration = _cursor.getLong(_cursorIndexOfGeneration).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride = _cursor.getLong(_cursorIndexOfNextScheduleTimeOverride)
                val _tmpNextScheduleTimeOverrideGeneration: Int
                _tmpNextScheduleTimeOverrideGeneration =
                        _cursor.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration).toInt()
                val _tmpStopReason: Int
                _tmpStopReason = _cursor.getLong(_cursorIndexOfStopReason).toInt()
                // A NULL trace_tag column gives a null tag instead of reading the column as text.
                val _tmpTraceTag: String?
                if (_cursor.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null
                } else {
                    _tmpTraceTag = _cursor.getText(_cursorIndexOfTraceTag)
                }
                // The flag is read in two steps, so that a stored 0 gives false, a stored 1 gives
                // true, and a NULL gives null.
                val _tmpBackoffOnSystemInterruptions: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfBackoffOnSystemInterruptions).toInt()
                }
                // A null column stays null rather than becoming false
                _tmpBackoffOnSystemInterruptions = if (_tmp_3 == null) null else _tmp_3 != 0
                // The arguments are positional and must follow WorkSpec's parameter order.
                // Several neighbours are plain Longs (initial delay, interval, flex, backoff
                // delay), so swapping two of them still compiles but reads the row wrongly.
                `_result` = WorkSpec(
                        `_tmpId`,
                        `_tmpState`,
                        `_tmpWorkerClassName`,
                        `_tmpInputMergerClassName`,
                        `_tmpInput`,
                        `_tmpOutput`,
                        `_tmpInitialDelay`,
                        `_tmpIntervalDuration`,
                        `_tmpFlexDuration`,
                        `_tmpConstraints`,
                        `_tmpRunAttemptCount`,
                        `_tmpBackoffPolicy`,
                        `_tmpBackoffDelayDuration`,
                        `_tmpLastEnqueueTime`,
                        `_tmpMinimumRetentionDuration`,
                        `_tmpScheduleRequestedAt`,
                        `_tmpRunInForeground`,
                        `_tmpOutOfQuotaPolicy`,
                        `_tmpPeriodCount`,
                        `_tmpGeneration`,
                        `_tmpNextScheduleTimeOverride`,
                        `_tmpNextScheduleTimeOverrideGeneration`,
                        `_tmpStopReason`,
                        `_tmpTraceTag`,
                        // work-runtime 2.10's WorkSpec takes no backoffOnSystemInterruptions (read above).
                )
            }
        } finally {
            // The statement is closed whether the row was found or missing, or whether a converter
            // threw. A thrown exception still propagates after the close.
            stmt.close()
        }
        // The value returned is null when no row matched, and otherwise the WorkSpec built above.
        return `_result`
    }

    /**
     * Returns the ids of work tied to name argument through workname, leaving out work whose state
     * is 2, 3 or 5. For example, if name n links work a in state 0 and work b in state 2, the
     * result is a list holding only a.
     */
    private fun findIdsByName(connection: Any?): Any? {
        val sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
        val stmt = (connection as SQLiteConnection).prepare(sql)
        // The list is created before the try block, so an unmatched name returns an empty list
        // rather than null.
        val _result_0 = java.util.ArrayList<kotlin.String>()
        try {
            stmt.bindText(1, argument)
            val _cursor = stmt
            // Each row adds its single id column to the list, in the order SQLite returns them,
            // since the query has no ORDER BY.
            while (_cursor.step()) {
                val _item: kotlin.String
                _item = _cursor.getText(0)
                _result_0.add(_item)
            }
        } finally {
            stmt.close()
        }
        return _result_0
    }
}
