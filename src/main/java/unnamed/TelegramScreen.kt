package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.launch

/** Telegram reminders (the first commit's DetailPanels kind 0): the server's status and a link code for the bot. */
@Composable
fun TelegramScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val status = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val code = remember { mutableStateOf<String?>(null) }
    val link = remember { mutableStateOf<String?>(null) }
    val codeError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit, block = loadTelegramStatus(app, status, error))
    Column {
        TopBar("Telegram reminders", { nav.back() })
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            label("The phones remind you at 9am. If a phone hasn't shown a reminder by 6pm (for example it was off), the vault server sends it to Telegram instead. Telegram never gets passwords or other locked details.")
            if (status.value.isNotEmpty()) Text(status.value, style = MaterialTheme.typography.bodyMedium)
            (codeError.value ?: error.value.takeIf { it.isNotEmpty() })?.let { label(it) }
            Button({ scope.launch { vaultSuspendTask(4, null, app, code, link, codeError) } }, Modifier.fillMaxWidth()) {
                Text("Get my link code")
            }
            code.value?.let { value ->
                Text("Send this to the bot in Telegram:", style = MaterialTheme.typography.bodyMedium)
                Text("/start $value", fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
                label("The code works for 15 minutes.")
                link.value?.let { url ->
                    OutlinedButton({ VaultComposablesKt.openUrl(context, url) }, Modifier.fillMaxWidth()) { Text("Open Telegram") }
                }
            }
        }
    }
}

@Composable
private fun label(text: String) = VaultComposablesKt.ColoredLabel(text, 0L, currentComposer, 0, 2)
