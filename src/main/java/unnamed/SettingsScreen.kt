package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import com.valrirel.vault.update.Release
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The first commit's fixed labels (ActionRowHandler) as a button's content. */
@Suppress("UNCHECKED_CAST")
private fun rowLabel(kind: Int) = ActionRowHandler(kind.toByte()) as @Composable RowScope.() -> Unit

@Composable
private fun Label(text: String) = VaultComposablesKt.ColoredLabel(text, 0L, currentComposer, 0, 2)

/**
 * Settings (the account menu's "Settings"): the name shown to the other person, the sync and
 * updates panel (the first commit's DetailPanels kind 1), and the entries to the other panels.
 */
@Composable
fun SettingsScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val dao = app.getDatabase().dao()
    val name = remember { mutableStateOf(app.getAccount().getDisplayName()) }
    val lastSync by remember { app.getRepo().lastSync }.collectAsState(null)
    val versionText by remember { dao.observeMeta("updateResult") }.collectAsState(null)
    val readyJson by remember { dao.observeMeta("updateReady") }.collectAsState(null)
    val release by produceState<Release?>(null, readyJson) { value = app.getUpdater().readyRelease() }
    val checkingUpdates = remember { mutableStateOf(false) }
    var askSignOut by remember { mutableStateOf(false) }
    Column {
        TopBar("Settings", nav::back)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            FormField(name) { Text("Name shown to the other person") }
            Button({ scope.launch(block = saveRecovery(app, name, context)) }, content = rowLabel(13))
            HorizontalDivider()

            Text("Sync and updates", style = MaterialTheme.typography.titleMedium)
            Label("Last synced: " + syncTime(lastSync))
            TextButton(remember(scope, app, context) { AppActions(scope, app, context, 1) }, content = rowLabel(11))
            Label("Version 1.0.1. " + (versionText ?: ""))
            release?.let {
                Button(remember(scope, app, context) { AppActions(scope, app, context, 2) }, Modifier.fillMaxWidth(),
                    content = ReleaseContent(it, 1) as @Composable RowScope.() -> Unit)
            }
            if (checkingUpdates.value) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else {
                TextButton(remember(scope, context, app) { UpdateCheckAction(scope, checkingUpdates, context, app) }, content = rowLabel(20))
            }
            Label("Server: " + app.getAccount().getServerUrl())
            HorizontalDivider()

            TextButton({ nav.backStack.add(SyncRoute) }) { Text("Sync") }
            TextButton({ nav.backStack.add(TelegramRoute) }, content = rowLabel(17))
            TextButton({ nav.backStack.add(ChangePasswordRoute) }, content = rowLabel(14))
            TextButton({ app.getSession().clear() }, content = rowLabel(15))
            TextButton({ askSignOut = true }, content = rowLabel(21))
        }
    }
    if (askSignOut) SignOutDialog(app, nav, scope) { askSignOut = false }
}

/** "Sign out of this phone?": signs out in [scope] (the caller's: the dialog closes first) and leaves home as the only screen. */
@Composable
fun SignOutDialog(app: VaultApp, nav: Nav, scope: CoroutineScope, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = {
            TextButton({
                onClose()
                scope.launch {
                    app.getRepo().logout()
                    nav.backStack.retainAll(listOf(HomeRoute))
                }
            }, content = rowLabel(22))
        },
        dismissButton = { TextButton({ onClose() }, content = buttonLabel(0)) },
        title = { Text("Sign out of this phone?") },
        text = { Text("The vault is removed from this phone (it stays safe on the server). Changes not yet synced are lost.") },
    )
}
