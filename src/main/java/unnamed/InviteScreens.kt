/*
 * Compose screens for sharing the vault with a second person and for joining it. InviteScreen
 * collects two names and creates an invite through VaultOperation.submitInvite. It then shows the
 * invite as a QR code, a code to read out and a copy button. rememberInviteScan and
 * inviteScanOptions set up a camera scan whose text opens JoinInviteScreen. JoinInviteScreen takes
 * that text, or pasted text, plus the code, a name and a new master password, accepts the invite
 * and updates the shown name.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.launch

/**
 * Inviting the other person ("Add Alex (QR code)"): their login name and shown name, then the
 * invite as a QR code (or its text to copy) and the code to read out to them.
 */
@Composable
fun InviteScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val forName = remember { mutableStateOf("") }
    val displayName = remember { mutableStateOf("") }
    val invite = remember { mutableStateOf<CreatedInvite?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // These states are passed whole to submitInvite. The screen switches to the QR view as soon as
    // invite holds a value.
    val loading = remember { mutableStateOf(false) }
    TopBar("Add Alex (QR code)", { nav.back() })
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val created = invite.value
        if (created == null) {
            FormField(forName, renderedLabel(15))
            FormField(displayName, renderedLabel(7))
            // error is cleared and loading is set before the launch. Since enabled requires
            // loading to be false, a repeated tap can't start a second request while the button is
            // disabled.
            Button(
                onClick = {
                    error.value = null
                    loading.value = true
                    scope.launch { VaultOperation.submitInvite(app, forName, displayName, invite, error, loading) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loading.value && forName.value.isNotBlank() && displayName.value.isNotBlank(),
                content = screenContent(27),
            )
        } else {
            // The bitmap is encoded once per created invite at 720 by 720 pixels and drawn scaled
            // down to 280.dp.
            val qr = remember(created) { BarcodeEncoder().encodeBitmap(created.payload, BarcodeFormat.QR_CODE, 720, 720).asImageBitmap() }
            Image(qr, "Invite QR code", Modifier.size(280.dp))
            Text("Read this code out to ${created.forName}:")
            Text(created.code, fontFamily = FontFamily.Monospace, fontSize = 22.sp)
            // The copied text is the payload, the same text the QR code carries, not the code that
            // is read out.
            OutlinedButton(
                onClick = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Invite text", created.payload))
                    VaultComposablesKt.showToast(context, "Copied")
                },
                modifier = Modifier.fillMaxWidth(),
                content = screenContent(28),
            )
        }
        // The error line sits outside the if, so it shows under either the form or the QR view.
        ErrorText(error.value)
    }
}

/** "Join with an invite QR code": the camera scan, then the join form with the QR code's text. */
@Composable
fun rememberInviteScan(flow: AccountFlow): ManagedActivityResultLauncher<ScanOptions, ScanIntentResult> {
    // The scan's contents land here (a cancelled scan changes nothing and stays on the welcome screen).
    val scanned = remember { mutableStateOf<String?>(null) }
    // Clearing scanned means later compositions skip this effect, so each scanned text pushes the
    // join route once.
    scanned.value?.let { LaunchedEffect(it) { scanned.value = null; flow.push(JoinInviteRoute(it)) } }
    @Suppress("UNCHECKED_CAST")
    return rememberLauncherForActivityResult(ScanContract(), StateUpdateAction(scanned, flow.error, 2) as (ScanIntentResult) -> Unit)
}

/**
 * Only QR codes are looked for, and the scanner's beep is off.
 */
fun inviteScanOptions(): ScanOptions = ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false)

/**
 * Joining the vault with an invite: the invite text (pasted, unless scanned), the code read out,
 * your name and a new master password. The name becomes the one shown to the other person.
 */
@Composable
fun JoinInviteScreen(app: VaultApp, flow: AccountFlow, onBack: () -> Unit, scanned: String?) {
    // Remembered without a key, so the text holds whatever scanned was at first composition. When
    // scanned is null, the field below is shown so the text can be pasted.
    val text = remember { mutableStateOf(scanned ?: "") }
    val code = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    AccountForm("Join with an invite", onBack, flow) {
        if (scanned == null) FormField(text, slotLabel(19))
        FormField(code, slotLabel(20))
        FormField(name, slotLabel(21))
        // The button is enabled only when the invite text, code and name are all non-blank. The
        // new password reaches the block as it.
        NewPasswordFields(flow, "New master password", text.value.isNotBlank() && code.value.isNotBlank() && name.value.isNotBlank(), buttonLabel(16)) {
            // The invite is accepted before the display name is updated. The name is trimmed, so
            // one typed with a trailing space is stored without it.
            acceptInvite(app.getRepo(), text.value, it, code.value)
            app.getRepo().updateDisplayName(name.value.trim())
        }
    }
}
