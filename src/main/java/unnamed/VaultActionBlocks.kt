/*
 * Each function returns a suspend block for the caller to launch, so none of them does anything
 * until it runs in a coroutine scope. The block does one vault action through the app's
 * repository, sync, API or account. It then reports back by a toast or by writing the MutableState
 * holders the caller passed in. The reminder block must finish its broadcast result, and the
 * export block writes its file before handing off to the main thread.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Readable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonPrimitive

/**
 * onDone runs only when deleteCategoryIfEmpty found the folder empty and deleted it.
 */
fun deleteFolderIfEmpty(app: VaultApp, folderId: String, onDone: () -> Unit, context: Context): suspend CoroutineScope.() -> Unit = {
    val empty = app.getRepo().deleteCategoryIfEmpty(folderId)
    if (empty) onDone() else VaultComposablesKt.showToast(context, "It isn't empty: move or delete what's inside first.")
}

/**
 * The new subsection takes its owners from the parent node and starts with an empty note.
 */
fun addSubsection(app: VaultApp, parentId: String, name: String, parent: CategoryNode): suspend CoroutineScope.() -> Unit =
    { app.getRepo().createCategory(parentId, name, parent.owners, "") }

/**
 * The whole owner list is replaced by a JSON string array encoded with appJson, and the note is
 * overwritten in the same update.
 */
fun setSectionOwnersAndNote(app: VaultApp, sectionId: String, owners: List<String>, note: String): suspend CoroutineScope.() -> Unit =
    { app.getRepo().updateCategory(sectionId) { it.copy(ownersJson = appJson.encodeToString(ListSerializer(String.serializer()), owners), note = note) } }

/**
 * The name is trimmed before saving, and each run shows exactly one toast, either "Saved" or the
 * error message.
 */
fun saveDisplayName(app: VaultApp, name: MutableState<String>, context: Context): suspend CoroutineScope.() -> Unit = {
    val result = runCatching { app.getRepo().updateDisplayName(name.value.trim()) }
    if (result.isSuccess) VaultComposablesKt.showToast(context, "Saved")
    result.exceptionOrNull()?.let { VaultComposablesKt.showToast(context, errorMessage(it)) }
}

/**
 * runCatching turns any failure into a toast message, and busy is cleared after the toast in both
 * cases.
 */
fun syncNow(context: Context, app: VaultApp, busy: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val message = runCatching { app.getSync().syncNow() }.fold({ "Synced" }, { errorMessage(it) })
    VaultComposablesKt.showToast(context, message)
    busy.value = false
}

/**
 * A failed request reaches error with its message; an answer that is not a JSON object reads as {}
 * (switched off).
 */
fun loadTelegramStatus(app: VaultApp, status: MutableState<String>, error: MutableState<String>): suspend CoroutineScope.() -> Unit = {
    val result = runCatching { app.getApi().request("GET", "/api/v1/telegram", null) }
    result.onSuccess { answer ->
        val on = answer["enabled"]?.jsonPrimitive?.content == "true"
        val linked = answer["linked"]?.jsonPrimitive?.content == "true"
        // Order matters: "switched off" is checked first, so enabled false with linked true still
        // shows the not-switched-on hint, and a missing key never equals "true".
        val hint = when {
            !on -> "Telegram isn't switched on on the server yet."
            linked -> "Linked: you get backup reminders and new sign-in alerts on Telegram."
            else -> "Not linked yet."
        }
        status.value = hint
    }
    result.exceptionOrNull()?.let { error.value = errorMessage(it) }
}

@Suppress("UNCHECKED_CAST")
fun updateMeterReading(app: VaultApp, recordId: String, name: String, reading: MeterReading): suspend CoroutineScope.() -> Unit =
    { app.getRepo().updateReadable(recordId, DispatchLambda(name, reading, 1) as (Readable) -> Readable) }

/**
 * The finally block restarts the reminder bootstrap and finishes the broadcast even if runDue
 * throws.
 */
fun handleReminderResult(app: VaultApp, context: Context, result: BroadcastReceiver.PendingResult): suspend CoroutineScope.() -> Unit = {
    try {
        app.reminderScheduler.runDue()
    } finally {
        ReminderBootstrap.start(context)
        result.finish()
    }
}

/**
 * Each export rewrites the same PDF under cache/share, and its URI needs a FileProvider registered
 * under packageName plus ".files".
 */
fun exportRecoveryKit(context: Context, text: String, app: VaultApp, done: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val dir = File(context.cacheDir, "share").apply { mkdirs() }
    val pdf = File(dir, "Acme-Locker-recovery-kit.pdf")
    pdf.outputStream().use { writeRecoveryKit(it, text, app.getAccount().getDisplayName(), recoveryKitDetail(app.getAccount())) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".files", pdf)
    withContext(Dispatchers.Main, shareRecoveryKit(context, uri, done))
}
