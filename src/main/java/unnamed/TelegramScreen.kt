package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav

/** Telegram reminders: DetailPanels kind 0 (the server's status and a link code for the bot) under a top bar. */
@Composable
fun TelegramScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val status = remember { mutableStateOf("") }
    // The status request's error and the link code's error share the panel's one error line.
    val error = remember { mutableStateOf("") }
    val code = remember { mutableStateOf<String?>(null) }
    val link = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit, block = loadTelegramStatus(app, status, error))
    Column {
        TopBar("Telegram reminders", { nav.back() })
        remember { DetailPanels(scope, app, status, error, code, link, context) }.invoke(PaddingValues(0.dp), currentComposer, 0)
    }
}
