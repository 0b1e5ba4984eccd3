package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.valrirel.vault.VaultApp

/**
 * Keeps the local vault in step with the server. Local writes call [requestSync]; the work runs
 * [syncNow] once the phone is online.
 */
class SyncEngine(@JvmField val app: VaultApp) {
    /** Queues one sync; a request made while one is waiting joins it. */
    fun requestSync() {
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(app).enqueueUniqueWork("sync", ExistingWorkPolicy.KEEP, request)
    }

    /** Pushes local changes and pulls the server's. */
    suspend fun syncNow() {
        // Filled in by the sync job (push, pull, meta lastSync/syncProblem).
    }
}
