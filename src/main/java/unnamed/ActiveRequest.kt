package unnamed

import kotlinx.coroutines.Job

/** The request running in runReplacingPrevious: its job and the value made for it. */
class ActiveRequest(val job: Job, val value: Any?)
