package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** Runs the queued sync (SyncEngine.requestSync); without a connection it is tried again later. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = try {
        VaultAppCompanion.from(applicationContext).getSync().syncNow()
        Result.success()
    } catch (e: VaultConnectionException) {
        Result.retry()
    } catch (e: ServerException) {
        Result.failure()
    }
}
