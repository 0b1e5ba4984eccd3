package unnamed

import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A button's text from ActionButtonsLambda's label slots. */
@Suppress("UNCHECKED_CAST")
fun buttonLabel(key: Int) = ActionButtonsLambda(key.toByte()) as @Composable RowScope.() -> Unit

/** A field's label (or an icon) from ActionBarLambda's label slots. */
@Suppress("UNCHECKED_CAST")
fun slotLabel(kind: Int) = ActionBarLambda(kind.toByte()) as @Composable () -> Unit

/** A label or icon from ButtonLabelRenderer's slots. */
@Suppress("UNCHECKED_CAST")
fun renderedLabel(kind: Int) = ButtonLabelRenderer(kind.toByte()) as @Composable () -> Unit

/** A text, heading or icon from ScreenContentLambda's slots, in the scope (row, list item or box) its slot draws in. */
@Suppress("UNCHECKED_CAST")
fun <S> screenContent(kind: Int) = ScreenContentLambda(kind.toByte()) as @Composable S.() -> Unit

/** The app's top bar; a null onBack shows no back button. */
@Composable
fun TopBar(title: String, onBack: (() -> Unit)?, actions: (@Composable RowScope.() -> Unit)? = null) {
    // A composable RowScope lambda is a Function3 of (scope, composer, changed) on the JVM. It is
    // also a Function2, which a Kotlin cast to a function type would take for its arity.
    VaultComposablesKt.ActionButton(title, onBack, Function3::class.java.cast(actions), currentComposer, 0, if (actions == null) 4 else 0)
}

/** A master password field: masked, with a button to show it. */
@Composable
fun PasswordField(value: String, onChange: (String) -> Unit, label: String) {
    VaultComposablesKt.TextInputField(value, onChange, label, Modifier, currentComposer, 0)
}

@Composable
fun ErrorText(error: String?) {
    if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
}

/**
 * The welcome screens' state. It lives above them, so a request outlives the screen that started
 * it (signing in already switches the root to the signed-in screens) and its error stays shown.
 */
class AccountFlow(private val scope: CoroutineScope) {
    val nav = Nav(WelcomeRoute)
    val busy = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    /** Set once the vault is created: the recovery kit screen shows it before home. */
    val kitCode = mutableStateOf<String?>(null)

    /** Runs [request] off the main thread; a failure's message is shown as the code words it. */
    fun run(request: suspend () -> Unit) {
        error.value = null
        busy.value = true
        scope.launch {
            runCatching { withContext(Dispatchers.IO) { request() } }
                .onSuccess { nav.backStack.retainAll(listOf(WelcomeRoute)) }
                .onFailure { error.value = errorMessage(it) }
            busy.value = false
        }
    }

    fun push(route: Any) {
        error.value = null
        nav.backStack.add(route)
    }
}

/** The screens of a phone with no account: the welcome choices and the forms they open. */
@Composable
fun WelcomeFlow(app: VaultApp, flow: AccountFlow) {
    BackHandler(enabled = flow.nav.backStack.size > 1 && !flow.busy.value) {
        flow.error.value = null
        flow.nav.back()
    }
    val back = { flow.error.value = null; flow.nav.back() }
    when (flow.nav.backStack.last()) {
        CreateVaultRoute -> CreateVaultScreen(app, flow, back)
        SignInRoute -> SignInScreen(app, flow, back)
        RecoverRoute -> RecoverScreen(app, flow, back)
        is JoinInviteRoute -> JoinInviteScreen(app, flow, back, (flow.nav.backStack.last() as JoinInviteRoute).scanned)
        else -> WelcomeScreen(flow)
    }
}

/** The first screen of a phone with no account. */
@Composable
fun WelcomeScreen(flow: AccountFlow) {
    val scan = rememberInviteScan(flow)
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Button({ flow.push(CreateVaultRoute) }, Modifier.fillMaxWidth(), content = buttonLabel(11))
        OutlinedButton({ flow.push(SignInRoute) }, Modifier.fillMaxWidth(), content = buttonLabel(19))
        OutlinedButton({ flow.push(RecoverRoute) }, Modifier.fillMaxWidth(), content = buttonLabel(12))
        OutlinedButton({ scan.launch(inviteScanOptions()) }, Modifier.fillMaxWidth(), content = buttonLabel(18))
        OutlinedButton({ flow.push(JoinInviteRoute(null)) }, Modifier.fillMaxWidth(), content = buttonLabel(17))
    }
}

/** A form under a top bar, scrolling, with the request's error under the fields. */
@Composable
fun AccountForm(title: String, onBack: () -> Unit, flow: AccountFlow, fields: @Composable ColumnScope.() -> Unit) {
    TopBar(title, onBack)
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        fields()
        ErrorText(flow.error.value)
    }
}

@Composable
fun FormField(value: MutableState<String>, label: @Composable () -> Unit) {
    OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), label = label, singleLine = true)
}

/** A new master password twice (checkPasswordError's rule), then the form's button, which runs [action] with it. */
@Composable
fun NewPasswordFields(flow: AccountFlow, label: String, enabled: Boolean, button: @Composable RowScope.() -> Unit, action: suspend (CharArray) -> Unit) {
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    PasswordField(password, { password = it }, label)
    PasswordField(confirm, { confirm = it }, "$label again")
    Button(
        onClick = {
            val problem = VaultComposablesKt.checkPasswordError(password, confirm)
            if (problem != null) flow.error.value = problem else flow.run { action(password.toCharArray()) }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !flow.busy.value && enabled,
        content = button,
    )
}

/** Creating the vault on the first phone: the master password, then the recovery kit. */
@Composable
fun CreateVaultScreen(app: VaultApp, flow: AccountFlow, onBack: () -> Unit) {
    val server = remember { mutableStateOf(app.getAccount().getServerUrl()) }
    val setupCode = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    AccountForm("Create the vault", onBack, flow) {
        FormField(server, slotLabel(16))
        FormField(setupCode, slotLabel(17))
        FormField(name, slotLabel(18))
        NewPasswordFields(flow, "Master password", server.value.isNotBlank() && setupCode.value.isNotBlank() && name.value.isNotBlank(), buttonLabel(11)) {
            flow.kitCode.value = app.getRepo().register(server.value, setupCode.value, name.value, it)
        }
    }
}

/** Signing in on another phone with the name and master password. */
@Composable
fun SignInScreen(app: VaultApp, flow: AccountFlow, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val server = remember { mutableStateOf(app.getAccount().getServerUrl()) }
    val name = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    AccountForm("Sign in", onBack, flow) {
        FormField(server, slotLabel(16))
        FormField(name, renderedLabel(15))
        PasswordField(password.value, { password.value = it }, "Master password")
        Button(
            onClick = {
                app.getRepo().setServer(server.value)
                flow.error.value = null
                flow.busy.value = true
                scope.launch {
                    VaultOperation.signIn(app, name, password, { flow.nav.backStack.retainAll(listOf(WelcomeRoute)) }, flow.error, flow.busy)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !flow.busy.value && server.value.isNotBlank() && name.value.isNotBlank() && password.value.isNotEmpty(),
            content = buttonLabel(19),
        )
    }
}

/** Setting a new master password with the recovery kit's code. */
@Composable
fun RecoverScreen(app: VaultApp, flow: AccountFlow, onBack: () -> Unit) {
    val server = remember { mutableStateOf(app.getAccount().getServerUrl()) }
    val name = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    AccountForm("Recovery", onBack, flow) {
        FormField(server, slotLabel(16))
        FormField(name, renderedLabel(15))
        FormField(code, slotLabel(23))
        NewPasswordFields(flow, "New master password", server.value.isNotBlank() && name.value.isNotBlank() && code.value.isNotBlank(), buttonLabel(12)) {
            app.getRepo().recover(server.value, name.value, code.value, it)
        }
    }
}

/**
 * The recovery code of the new vault, shown once: saved as a PDF to a place the user picks, or
 * opened in another app to print. Continue leads home.
 */
@Composable
fun RecoveryKitScreen(app: VaultApp, flow: AccountFlow) {
    val code = flow.kitCode.value ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set once the kit is saved or handed to another app.
    val done = remember { mutableStateOf(false) }
    // Writing or sharing the PDF can fail; the user is told.
    val export = { block: suspend CoroutineScope.() -> Unit ->
        scope.launch(Dispatchers.IO) {
            runCatching { block() }.onFailure { withContext(Dispatchers.Main) { VaultComposablesKt.showToast(context, errorMessage(it)) } }
        }
    }
    val saveAs = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        if (uri != null) export { vaultSuspendTask(6, context, uri, code, app, done) }
    }
    // No screenshots while the code is on screen.
    VaultComposablesKt.ActivityEffect(0, currentComposer)
    TopBar("Recovery kit", null)
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("If you forget the master password, this code lets you set a new one. It is shown only now: print it and keep it somewhere safe.")
        slotLabel(23)()
        Text(code, fontFamily = FontFamily.Monospace, fontSize = 20.sp)
        Button({ saveAs.launch("Acme-Locker-recovery-kit.pdf") }, Modifier.fillMaxWidth(), content = buttonLabel(14))
        OutlinedButton({ export(exportRecoveryKit(context, code, app, done)) }, Modifier.fillMaxWidth(), content = buttonLabel(15))
        Button({ flow.kitCode.value = null }, Modifier.fillMaxWidth(), content = buttonLabel(16))
    }
}

/** Why the master password is asked for: first use here, or fingerprint unlock off. */
fun unlockReason(app: VaultApp): UnlockReason {
    val prefs = app.getAccount().state as SharedPreferences
    return when {
        !prefs.getBoolean("passwordUsedHere", false) -> UnlockReason.FIRST_LOGIN
        !prefs.getBoolean("fingerprint", false) -> UnlockReason.FINGERPRINT_OFF
        else -> UnlockReason.USER_CHOSE
    }
}

/** Signed in but locked: the master password unlocks. */
@Composable
fun UnlockScreen(app: VaultApp) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val password = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // With fingerprint unlock on, the prompt is offered first; the password is the fallback.
    val biometric = remember { mutableStateOf(biometricState(app)) }
    var reason by remember { mutableStateOf(if (biometric.value.enabled && biometric.value.keyState == KeyState.INVALIDATED) UnlockReason.KEY_INVALIDATED else unlockReason(app)) }
    val usePasswordState = remember { mutableStateOf(!biometric.value.ready()) }
    var usePassword by usePasswordState
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (!usePassword) {
            Button({
                error.value = null
                promptFingerprint(context as FragmentActivity, app, "Unlock with fingerprint", error, usePasswordState,
                    { reason = UnlockReason.KEY_INVALIDATED }, {}, {})
            }, Modifier.fillMaxWidth(), content = buttonLabel(20))
            OutlinedButton({ usePassword = true }, Modifier.fillMaxWidth(), content = buttonLabel(21))
            ErrorText(error.value)
        } else {
            Text(reason.message)
            PasswordField(password.value, { password.value = it }, "Master password")
            ErrorText(error.value)
            Button(
                onClick = {
                    busy.value = true
                    error.value = null
                    scope.launch { VaultOperation.confirmMasterPassword(app, password, busy, error, biometric, context) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy.value && password.value.isNotEmpty(),
                content = buttonLabel(22),
            )
            if (biometric.value.ready()) OutlinedButton({ usePassword = false }, Modifier.fillMaxWidth(), content = buttonLabel(23))
        }
    }
}

/** Change the master password: its card body (ChangePasswordCardContent) under a top bar; it goes back when done. */
@Composable
fun ChangePasswordScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val current = remember { mutableStateOf("") }
    val fresh = remember { mutableStateOf("") }
    val repeated = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    Column {
        TopBar("Master password", { nav.back() })
        (ChangePasswordCardContent(scope, app, context, nav, current, fresh, repeated, error, busy)
            as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
    }
}
