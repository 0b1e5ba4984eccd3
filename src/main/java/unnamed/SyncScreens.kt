/*
 * Compose screens around sync. The first lists changes made on another phone. The second lists one
 * record's server versions and can restore an older one. The third lists the server's deleted
 * records and can restore one. The last shows sync status and a manual sync button. ChangesScreen
 * and SyncScreen collect repository flows. VersionsScreen and HistoryScreen load once in a
 * LaunchedEffect into remembered state, then show a loading label, an error line or the list.
 * syncTime takes the first ten characters as the date and characters 12 to 16 as the time.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.launch

/** ActionRowHandler's fixed labels as a list item. */
@Suppress("UNCHECKED_CAST")
private fun itemLabel(kind: Int) = ActionRowHandler(kind.toByte()) as @Composable LazyItemScope.() -> Unit

/** An ISO instant as the settings panel shows it: the date, the time, " (UTC)". */
fun syncTime(value: String?): String =
    if (value.isNullOrBlank()) "not yet" else DateFormats.formatDate(value.take(10)) + " " + value.drop(11).take(5) + " (UTC)"

/**
 * The composer is passed straight through to the Java-side ColoredLabel.
 */
@Composable
private fun Label(text: String) = VaultComposablesKt.ColoredLabel(text, 0L, currentComposer, 0, 2)

/** What the other phone changed, newest first ("screen:changes"); "Mark read" clears the unread marks. */
@Composable
fun ChangesScreen(app: VaultApp, nav: Nav) {
    val repo = app.getRepo()
    // remember keeps the same flow instance, so recomposition does not start a new collection.
    val changes by remember { repo.changes }.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    TopBar("Changes by the other person", nav::back) {
        // Marking read runs in the screen's scope. The list then changes only through the changes
        // flow.
        TextButton({ scope.launch { repo.dao().markChangesRead() } }) { Text("Mark read") }
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // With no changes, a single placeholder item is shown; items then adds nothing.
        if (changes.isEmpty()) item(content = itemLabel(6))
        // Keying by seq keeps each card's identity when new changes arrive at the top.
        items(changes, key = { it.seq }) { change ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    // Unread changes are bold until "Mark read" is pressed.
                    Text(change.text, fontWeight = if (change.read) FontWeight.Normal else FontWeight.Bold)
                    if (change.conflict) Text("Conflict", color = MaterialTheme.colorScheme.error)
                    if (change.detail.isNotEmpty()) Text(change.detail, style = MaterialTheme.typography.bodySmall)
                    Text(syncTime(change.at), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/** A record's versions on the server; an older one can be made the current version on both phones. */
@Composable
fun VersionsScreen(app: VaultApp, nav: Nav, recordId: String) {
    val repo = app.getRepo()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // null means still loading. A failure sets error and leaves versions null.
    val versions = remember { mutableStateOf<List<RecordVersion>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on recordId, so the load runs again if the screen is reused for another record.
    LaunchedEffect(recordId) {
        runCatching { repo.versions(recordId) }.fold({ versions.value = it }, { error.value = errorMessage(it) })
    }
    TopBar("All versions (online)", nav::back)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        error.value?.let { item { ErrorText(it) } }
        // The loading label shows only while neither a list nor an error has arrived.
        if (versions.value == null && error.value == null) item(content = itemLabel(12))
        val list = versions.value.orEmpty()
        items(list, key = { it.id }) { version ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text("Version ${version.version}: ${version.readable?.title ?: "(unreadable)"}", style = MaterialTheme.typography.titleSmall)
                    Text(version.summary, style = MaterialTheme.typography.bodySmall)
                    Text("${version.changedBy}, ${syncTime(version.changedAt)}", style = MaterialTheme.typography.labelSmall)
                    // The list's first entry is treated as the current version and gets no restore
                    // button.
                    if (version != list.first()) {
                        Button({
                            scope.launch {
                                // On success the screen closes; a failure is shown as a toast, and
                                // the list stays.
                                runCatching { repo.restoreVersion(recordId, version.id) }.fold(
                                    { nav.back() }, { VaultComposablesKt.showToast(context, errorMessage(it)) })
                            }
                        }, content = rowLabel(10))
                    }
                }
            }
        }
    }
}

/** Deleted records the server keeps; "Restore to the phones" brings one back on both. */
@Composable
fun HistoryScreen(app: VaultApp, nav: Nav) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This counter is the LaunchedEffect key. Incrementing it fetches the history again.
    val reload = remember { mutableIntStateOf(0) }
    val records = remember { mutableStateOf<List<RecordView>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(reload.intValue) {
        runCatching { app.getRepo().archivedRecords(null) }.fold({ records.value = it }, { error.value = errorMessage(it) })
    }
    TopBar("History", nav::back)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        error.value?.let { item { ErrorText(it) } }
        val list = records.value
        // null with no error means loading; an empty list gets its own label.
        if (list == null && error.value == null) item(content = itemLabel(8))
        if (list != null && list.isEmpty()) item(content = itemLabel(9))
        // Keyed by the record id so cards keep their identity across reloads.
        items(list.orEmpty(), key = { it.entity.id }) { view ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(view.readable.title, style = MaterialTheme.typography.titleSmall)
                    Button({
                        // After a restore, the reload bump drops the restored record from the
                        // fetched list.
                        val onRestored = { reload.intValue++ }
                        // The restore runs through vaultSuspendTask, with this view, the context
                        // and the reload callback.
                        scope.launch { vaultSuspendTask(3, null, app, view, context, onRestored) }
                    }, content = rowLabel(7))
                }
            }
        }
    }
}

/** Sync: when this phone last synced, the last sync problem, and "Sync now" (syncNow; the button is off while it runs). */
@Composable
fun SyncScreen(app: VaultApp, nav: Nav) {
    val repo = app.getRepo()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both flows start as null, which syncTime shows as "not yet" and which hides the problem
    // line.
    val lastSync by remember { repo.lastSync }.collectAsState(null)
    val problem by remember { repo.syncProblem }.collectAsState(null)
    // busy turns true before the launch and disables the button. It is handed to the block that
    // syncNow builds, and the button stays off until busy is false again.
    val busy = remember { mutableStateOf(false) }
    TopBar("Sync", nav::back)
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Label("Last synced: " + syncTime(lastSync))
        problem?.let { Text("Sync problem: $it", color = MaterialTheme.colorScheme.error) }
        TextButton({ busy.value = true; scope.launch(block = syncNow(context, app, busy)) }, enabled = !busy.value, content = rowLabel(11))
    }
}
