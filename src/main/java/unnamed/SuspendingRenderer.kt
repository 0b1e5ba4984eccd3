package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The imageLoader acts as the context Room's performSuspending runs under.
 */
internal suspend fun CoroutineScope.renderSuspending(
  imageLoader: CoroutineContext,
  request: RoomDatabase,
  animated: Boolean,
  startAnimation: Boolean,
  callback: (SQLiteConnection) -> Any?,
): Any? = withContext(imageLoader) { performSuspending(request, animated, startAnimation, callback) }
