/*
 * Shows the release the updater has ready and lets the user start its install. A one-time effect
 * loads the release. The loaded flag separates "still loading", when nothing is drawn, from
 * "nothing ready", when a message appears.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import com.valrirel.vault.update.Release

/** InstallUpdateRoute: the downloaded, verified release, handed to the system installer on a tap. */
@Composable
fun InstallUpdateScreen(app: VaultApp, nav: Nav) {
    val context = LocalContext.current
    var loaded by remember { mutableStateOf(false) }
    var release by remember { mutableStateOf<Release?>(null) }
    // Keyed on Unit, the effect runs once each time the screen enters composition, so coming back
    // to the screen reads the ready release again.
    LaunchedEffect(Unit) {
        release = app.getUpdater().readyRelease()
        loaded = true
    }
    TopBar("Install update", { nav.back() })
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val ready = release
        if (ready != null) {
            Text("Version ${ready.versionName} is downloaded and verified.")
            // A blank release date is skipped rather than shown as an empty "Released" line.
            if (ready.releasedOn.isNotBlank()) Text("Released ${ready.releasedOn}")
            ready.notes.forEach { Text("• $it") }
            // install receives the context from LocalContext together with the same release that
            // is shown on screen.
            Button({ app.getUpdater().install(context, ready) }, Modifier.fillMaxWidth()) {
                Text("Install version ${ready.versionName}")
            }
        } else if (loaded) {
            Text("No update is ready to install.")
        }
    }
}
