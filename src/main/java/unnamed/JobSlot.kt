package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/** Holds at most one running job; a new one takes the slot only while it is empty. */
class JobSlot {
    @JvmField
    val current = AtomicReference<Job?>(null)
}
