package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

/** Runs emitOnChange's block through its [manager], which watches what the block reads. */
class ChangeObserver {
    @JvmField
    var manager: ObserverRegistry? = null

    fun <T> observe(channel: SendChannel<Unit>, block: () -> T): T = manager!!.runAndWatch(channel, block)
}

/** Signals a channel when snapshot state read by its last run changes. */
class ObserverRegistry {
    private val watched = HashMap<SendChannel<Unit>, Set<Any>>()

    private val registration = Snapshot.registerApplyObserver { changed, _ ->
        val toNotify = synchronized(watched) { watched.filterValues { reads -> reads.any { it in changed } }.keys.toList() }
        toNotify.forEach { it.trySend(Unit) }
    }

    /** Runs block in a read-only snapshot; its reads replace what channel watched before. */
    fun <T> runAndWatch(channel: SendChannel<Unit>, block: () -> T): T {
        val reads = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { reads.add(it) }
        val result = try {
            snapshot.enter(block)
        } finally {
            snapshot.dispose()
        }
        synchronized(watched) { watched[channel] = reads }
        return result
    }

    fun remove(channel: SendChannel<Unit>) {
        synchronized(watched) { watched.remove(channel) }
    }

    fun dispose() {
        registration.dispose()
        synchronized(watched) { watched.clear() }
    }
}
