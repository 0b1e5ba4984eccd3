package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.MeterReading
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun sessionLoop(owner: u3, target: t8, state: j31): suspend (k9) -> Nothing = { session ->
    cv1.s(r8(session, owner, target, state))
}

/**
 * onDone runs only when checkSlotFree reports the folder as free.
 */
fun deleteFolderIfEmpty(app: VaultApp, folderId: String, onDone: () -> Unit, context: Context): suspend CoroutineScope.() -> Unit = {
    val empty = app.repo.checkSlotFree(folderId)
    if (empty) onDone() else toast(context, "It isn't empty: move or delete what's inside first.")
}

fun moveRecordTo(app: VaultApp, recordId: String, newName: String, parent: ParentFolder): suspend CoroutineScope.() -> Unit =
    { app.repo.createRecord(recordId, newName, parent.ids, "") }

fun moveRecordTree(app: VaultApp, recordId: String, parentIds: List<String>, newName: String): suspend CoroutineScope.() -> Unit =
    { app.repo.updateRecordTree(recordId, RecordTreeUpdate(app, parentIds, newName)) }

// Handles drag events until the drag is stopped or cancelled.
fun drainDragEvents(event: Ref.ObjectRef<e90?>, node: t90): suspend (rm0) -> Unit = { processDelta ->
    while (true) {
        val current = event.element
        // Only these two types end the loop; any other non-b90 event is skipped without reaching
        // processDelta.
        if (current is d90 || current is a90) break
        (current as? b90)?.let { processDelta.h(it) }
        event.element = node.z?.v()
    }
}

fun dragWith(block: suspend (rm0) -> Unit, c: ca0, uk: uk1): suspend (f40) -> Unit = { scope ->
    block(gj(scope, c, uk))
}

fun updateOffset(m: ca0, d: d90, uk: uk1): suspend CoroutineScope.() -> Unit = {
    val wm = m.T
    val a1 = d.a
    val f = fv2.f(if (m.U) -1f else 1f, a1)
    val f1 = if (uk == uk1.Vertical) fv2.c(f) else fv2.b(f)
    wm.c(this, f1)
}

fun applyMutableFlowValue(m: ch0, sd: sd2, value: Float?): suspend (t92) -> Unit = { kind ->
    when (kind.ordinal) {
        0 -> m.a(sd)
        // Ordinal 1 does nothing.
        1 -> Unit
        2 -> {
            // Ordinal 2 rejects only the q03.U marker; every other value, null included, is passed
            // to sd.i.
            if (value === q03.U) {
                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
            }
            sd.i(null, value)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

fun saveRecovery(app: VaultApp, pd: MutableState<String>, context: Context): suspend CoroutineScope.() -> Unit = {
    val result = runCatching { app.repo.inviteCode(pd.value.trim()) }
    if (result.isSuccess) toast(context, "Saved")
    result.exceptionOrNull()?.let { toast(context, it.userMessage()) }
}

fun syncNow(context: Context, app: VaultApp, busy: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    toast(context, app.sync.syncAll(true))
    busy.value = false
}

/**
 * A response that is not a JSON object fails the cast inside runCatching and reaches fe2 like a
 * request error.
 */
fun loadTelegramStatus(app: VaultApp, fe: MutableState<String>, fe2: MutableState<String>): suspend CoroutineScope.() -> Unit = {
    val result = runCatching { app.repo.client.api().get("GET", "/api/v1/telegram", null) as JsonObject }
    result.onSuccess { status ->
        val on = status["enabled"]?.jsonPrimitive?.content == "true"
        val linked = status["linked"]?.jsonPrimitive?.content == "true"
        // The server switch wins: when it is off, linked is ignored. Both flags match only the
        // text "true".
        val hint = when {
            !on -> "Telegram isn't switched on on the server yet."
            linked -> "Linked: you get backup reminders and new sign-in alerts on Telegram."
            else -> "Not linked yet."
        }
        fe.value = hint
    }
    result.exceptionOrNull()?.let { fe2.value = it.userMessage() }
}

fun updateMeterReading(app: VaultApp, recordId: String, name: String, reading: MeterReading): suspend CoroutineScope.() -> Unit =
    { app.repo.updateReadable(recordId, ReadingUpdate(name, reading)) }

/**
 * The finally block always reschedules reminders and finishes the broadcast, even when runDue
 * throws, so the broadcast never stays pending.
 */
fun handleReminderResult(app: VaultApp, context: Context, result: BroadcastReceiver.PendingResult): suspend CoroutineScope.() -> Unit = {
    try {
        app.reminders.runDue()
    } finally {
        // Rescheduling runs before finish so it completes while the broadcast is still held.
        scheduleReminders(context)
        result.finish()
    }
}

// Runs the block on the transaction's own context and hands its result to the waiting continuation.
fun runInTransaction(db: h12, continuation: Continuation<Any?>, block: suspend CoroutineScope.() -> Any?): suspend CoroutineScope.() -> Unit = {
    val interceptor = coroutineContext[z4.K]!! as c10
    val transactionContext = interceptor + do2(interceptor)
    val result = withContext(transactionContext + mm2(transactionContext, db.i), block)
    continuation.resume(result)
}

/**
 * The kit always goes to the same cache file, so each export overwrites the previous one.
 */
fun exportRecoveryKit(context: Context, text: String, app: VaultApp, fe: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val dir = File(context.cacheDir, "share").apply { mkdirs() }
    val pdf = File(dir, "Acme-Locker-recovery-kit.pdf")
    pdf.outputStream().use { writeRecoveryKit(it, text, app.account.label(), app.account.detail()) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".files", pdf)
    withContext(Dispatchers.Main, ShareRecoveryKit(context, uri, fe))
}

fun pointerLoop(target: zr1, onEvent: wm0, onEnd: rm0): suspend CoroutineScope.() -> Unit = {
    d60.f(target, di2(this, ft1(target), onEvent, onEnd))
}

// Feeds every sample into the x and y trackers; the position packs x in the high and y in the low 32 bits.
fun trackFling(co: co2, source: Ref.ObjectRef<ao2>): suspend (s52) -> Unit = track@{ scope ->
    val start = co.f.a(source.element.a)
    co.f.a(scope.a(1, co.f.m(start)))
    // A first sample already flagged c ends tracking before any tracker is fed.
    if (source.element.c) return@track
    var next = cv1.s(n(co.h))
    while (true) {
        source.element = next
        val current = source.element
        val position = current.a
        co.e.g.a(Float.fromBits((position shr 32).toInt()), current.b)
        co.e.h.a(Float.fromBits((position and 0xffffffffL).toInt()), current.b)
        val extra = co2.j(co.h)
        if (extra != null) {
            val extraPosition = extra.a
            co.e.g.a(Float.fromBits((extraPosition shr 32).toInt()), extra.b)
            co.e.h.a(Float.fromBits((extraPosition and 0xffffffffL).toInt()), extra.b)
            // The extra sample is merged into source, so the update below and the stop check see
            // the combined sample.
            source.element = source.element.a(extra)
        }
        co.f.a(scope.a(1, co.f.m(co.f.a(source.element.a))))
        if (source.element.c) return@track
        next = cv1.s(n(co.h))
    }
}

fun runGuarded(source: Ref.ObjectRef<yb1?>, vv: vv1, e: e41, a: a03): suspend CoroutineScope.() -> Unit = {
    source.element?.g = cv1.i(vv.x)
    try {
        val task = uv1(vv)
        withContext(vv.a, rl1(vv, task, cc0.v(currentCoroutineContext())))
    } finally {
        // This runs whether the block returns, throws or is cancelled.
        e.h().f(a)
    }
}
