package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Room's performSuspending, run under the given context.
 */
internal suspend fun CoroutineScope.performSuspendingIn(
  context: CoroutineContext,
  db: RoomDatabase,
  isReadOnly: Boolean,
  inTransaction: Boolean,
  block: (SQLiteConnection) -> Any?,
): Any? = withContext(context) { performSuspending(db, isReadOnly, inTransaction, block) }
