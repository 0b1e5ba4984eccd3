package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import com.valrirel.vault.VaultApp
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The fingerprint prompt: androidx.biometric's BiometricPrompt over the keystore key's cipher. */
object FingerprintPrompt {
    /** What the prompt reports: the CryptoObject's cipher, an error code, or a finger that didn't match. */
    interface Listener {
        fun succeeded(cipher: Cipher?)
        fun error(code: Int)
        fun failed()
    }

    /** A sensor that answers in place of the phone's (stubs/biometricsensor). */
    interface Sensor {
        fun available(): Boolean
        fun authenticate(crypto: BiometricPrompt.CryptoObject, listener: Listener)
    }

    /** Null on a phone, where the real BiometricPrompt runs. */
    @JvmField
    var standIn: Sensor? = null

    fun available(context: Context): Boolean = standIn?.available()
        ?: (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS)

    fun show(activity: FragmentActivity, title: String, cipher: Cipher, listener: Listener) {
        val crypto = BiometricPrompt.CryptoObject(cipher)
        standIn?.let {
            it.authenticate(crypto, listener)
            return
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText("Use password")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                listener.succeeded(result.cryptoObject?.cipher)

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = listener.error(errorCode)

            override fun onAuthenticationFailed() = listener.failed()
        }).authenticate(info, crypto)
    }
}

/** The cipher that decrypts bioVk, under the keystore key; it throws KeyPermanentlyInvalidatedException after a new enrollment. */
fun bioVkCipher(): Cipher {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)
    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
    cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(BiometricKey.ALIAS, null) as PrivateKey, BiometricKey.oaepSpec)
    return cipher
}

/** What the screens know about fingerprint unlock now; configured once the offer was answered either way. */
fun biometricState(app: VaultApp): BiometricUiState {
    val prefs = app.getAccount().state as SharedPreferences
    val keyState = try {
        if (app.getAccount().getBioKey() == null) KeyState.MISSING else bioVkCipher().let { KeyState.READY }
    } catch (e: KeyPermanentlyInvalidatedException) {
        KeyState.INVALIDATED
    } catch (e: Exception) {
        KeyState.MISSING
    }
    return BiometricUiState(
        if (FingerprintPrompt.available(app)) Availability.AVAILABLE else Availability.UNAVAILABLE,
        keyState,
        prefs.getBoolean("fingerprint", false),
        prefs.contains("fingerprint"),
    )
}

fun BiometricUiState.ready() = availability == Availability.AVAILABLE && enabled && keyState == KeyState.READY

/**
 * Asks for the fingerprint. The prompt's cipher unlocks the vault, or [message] says why it didn't
 * (DispatchLambda kind 15); codes 13 (the "Use password" button), 7 and 9 (too many tries) set
 * [usePassword], other codes end the prompt with no result, onCancel (kind 0). A key that a new
 * enrollment invalidated goes to the password at once (onInvalidated).
 */
fun promptFingerprint(
    activity: FragmentActivity,
    app: VaultApp,
    title: String,
    message: MutableState<String?>,
    usePassword: MutableState<Boolean>,
    onInvalidated: () -> Unit,
    onUnlocked: () -> Unit,
    onCancel: () -> Unit,
) {
    val cipher = try {
        bioVkCipher()
    } catch (e: KeyPermanentlyInvalidatedException) {
        onInvalidated()
        usePassword.value = true
        return
    }
    FingerprintPrompt.show(activity, title, cipher, object : FingerprintPrompt.Listener {
        override fun succeeded(cipher: Cipher?) {
            message.value = null
            DispatchLambda(app, message, 15)(cipher)
            if (message.value == null) onUnlocked() else onCancel()
        }

        override fun error(code: Int) {
            DispatchLambda(Consumer<Any?> { onCancel() }, usePassword, 0)(code)
        }

        // The prompt stays up for another try.
        override fun failed() = Unit
    })
}

/** "Unlock with your fingerprint?" once the vault is open, until it is answered (NoteDialogLambda 8 and 9). */
@Composable
fun FingerprintOffer(app: VaultApp) {
    val scope = rememberCoroutineScope()
    var state by remember { mutableStateOf(biometricState(app)) }
    if (state.availability != Availability.AVAILABLE || state.configured) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton({
                scope.launch {
                    withContext(Dispatchers.Default) { runCatching { app.getRepo().createBiometricKey() } }
                    state = biometricState(app)
                }
            }, content = screenContent(5))
        },
        dismissButton = {
            TextButton({
                (app.getAccount().state as SharedPreferences).edit().putBoolean("fingerprint", false).apply()
                state = biometricState(app)
            }, content = screenContent(6))
        },
        title = sectionLabel(8),
        text = sectionLabel(9),
    )
}

/**
 * "Confirm it's you" before a sensitive action (requireRecentUnlock): the fingerprint when it is on,
 * else, or after falling back, the master password dialog.
 */
@Composable
fun ConfirmItsYou(app: VaultApp, action: RecentUnlockAction, onClose: () -> Unit, passwordDialog: @Composable () -> Unit) {
    val activity = LocalContext.current as FragmentActivity
    val usePassword = remember(action) { mutableStateOf(!biometricState(app).ready()) }
    if (usePassword.value) {
        passwordDialog()
        return
    }
    LaunchedEffect(action) {
        promptFingerprint(activity, app, "Confirm it's you", mutableStateOf(null), usePassword, {}, {
            onClose()
            action.action.invoke()
        }, onClose)
    }
}
