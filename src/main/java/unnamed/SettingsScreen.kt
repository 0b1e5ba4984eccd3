/*
 * Builds the Settings screen, its password generator and its sign-out dialog. SettingsScreen keeps
 * its state in remembered MutableState holders and fills lastSync, versionText and release from
 * three collectors that run while the screen is composed. It hands those same holders to a single
 * remembered DetailPanels. The other rows either push a route on nav.backStack or set a flag that
 * opens a dialog, and each dialog clears its flag through its close callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import com.valrirel.vault.update.Release
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ActionRowHandler's fixed labels as a button's content. */
@Suppress("UNCHECKED_CAST")
fun rowLabel(kind: Int) = ActionRowHandler(kind.toByte()) as @Composable RowScope.() -> Unit

/**
 * Settings (home's "Settings"): the name shown to the other person, the sync and
 * updates panel (DetailPanels kind 1), the entries to the other panels and the password generator.
 */
@Composable
fun SettingsScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val dao = app.getDatabase().dao()
    // Read from the account only on the first composition; edits stay in this state until
    // saveDisplayName runs.
    val name = remember { mutableStateOf(app.getAccount().getDisplayName()) }
    val lastSync = remember { mutableStateOf<String?>(null) }
    val versionText = remember { mutableStateOf<String?>(null) }
    val release = remember { mutableStateOf<Release?>(null) }
    val checkingUpdates = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { app.getRepo().lastSync.collect { lastSync.value = it } }
    LaunchedEffect(Unit) { dao.observeMeta("updateResult").collect { versionText.value = it } }
    // The emitted value is ignored: each change to the updateReady entry just makes the screen
    // read readyRelease again.
    LaunchedEffect(Unit) { dao.observeMeta("updateReady").collect { release.value = app.getUpdater().readyRelease() } }
    var askSignOut by remember { mutableStateOf(false) }
    var generating by remember { mutableStateOf(false) }
    Column {
        TopBar("Settings", nav::back)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            FormField(name, renderedLabel(8))
            Button({ scope.launch(block = saveDisplayName(app, name, context)) }, content = rowLabel(13))
            HorizontalDivider()

            // remember builds DetailPanels once, holding these same state holders. It is then
            // called directly as a composable, with a null receiver, the current composer and no
            // change flags.
            remember { DetailPanels(scope, app, context, lastSync, versionText, release, checkingUpdates) }.invoke(null, currentComposer, 0)
            HorizontalDivider()

            TextButton({ nav.backStack.add(SyncRoute) }) { Text("Sync") }
            TextButton({ nav.backStack.add(TelegramRoute) }, content = rowLabel(17))
            TextButton({ nav.backStack.add(InviteRoute) }, content = rowLabel(16))
            TextButton({ nav.backStack.add(HistoryRoute) }, content = rowLabel(19))
            TextButton({ nav.backStack.add(ChangePasswordRoute) }, content = rowLabel(14))
            // Locks at once: Session.clear zeroes the key, sets unlocked to false and runs the
            // listeners.
            TextButton({ app.getSession().clear() }, content = rowLabel(15))
            TextButton({ askSignOut = true }, content = rowLabel(21))
            TextButton({ generating = true }, content = rowLabel(5))
        }
    }
    if (askSignOut) SignOutDialog(app, nav, scope) { askSignOut = false }
    if (generating) PasswordGeneratorDialog(app) { generating = false }
}

/** The password generator: a strong password, a new one, or a copy of it on the clipboard. */
@Composable
private fun PasswordGeneratorDialog(app: VaultApp, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // A password is generated when the dialog opens, and the confirm button replaces it with a new
    // one.
    var password by remember { mutableStateOf(generatePassword()) }
    @Suppress("UNCHECKED_CAST")
    val copy = LabeledValueAction(app, "Password", password, context, 0) as () -> Unit
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ password = generatePassword() }, content = rowLabel(3)) },
        dismissButton = { TextButton(copy, content = rowLabel(4)) },
        icon = renderedLabel(22),
        text = { Text(password, fontFamily = FontFamily.Monospace) },
    )
}

/** "Sign out of this phone?": signs out in [scope] (the caller's: the dialog closes first) and leaves home as the only screen. */
@Composable
fun SignOutDialog(app: VaultApp, nav: Nav, scope: CoroutineScope, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = {
            TextButton({
                // The dialog closes first. The coroutine runs in the caller's scope, which
                // outlives the dialog.
                onClose()
                scope.launch {
                    app.getRepo().logout()
                    // Keeps only the HomeRoute entries already on the stack and drops every other
                    // screen.
                    nav.backStack.retainAll(listOf(HomeRoute))
                }
            }, content = rowLabel(22))
        },
        dismissButton = { TextButton({ onClose() }, content = buttonLabel(0)) },
        title = renderedLabel(13),
        text = renderedLabel(14),
    )
}
