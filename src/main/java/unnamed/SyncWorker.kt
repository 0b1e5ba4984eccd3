package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** Runs the queued sync (SyncEngine.requestSync). */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        VaultAppCompanion.from(applicationContext).getSync().syncNow()
        return Result.success()
    }
}
