package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valrirel.vault.ui.Nav

/**
 * MainActivity's content: the theme and the first screen for the account's state. With no
 * account that is the welcome screen, while signed in but locked the unlock screen, and once
 * unlocked the Nav back stack, which starts at home.
 */
class ContentFactory(private val context: Context) : (Composer, Int) -> Unit {
    // Compiled as a composable lambda, so it takes the composer as Java's ComposableLambdaImpl hands it on.
    private val root: @Composable () -> Unit = { Root() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (root as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Root() {
        val app = VaultAppCompanion.from(context)
        val unlocked by app.getSession().unlocked
        val nav = remember { Nav(HomeRoute) }
        MaterialTheme {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.safeDrawingPadding()) {
                    // Signing in or out also unlocks or locks, so this is read again then.
                    when {
                        !app.getAccount().isLoggedIn() -> WelcomeScreen()
                        !unlocked -> UnlockScreenPlaceholder()
                        else -> NavScreens(nav)
                    }
                }
            }
        }
    }
}

@Composable
private fun NavScreens(nav: Nav) {
    BackHandler(enabled = nav.backStack.size > 1) { nav.back() }
    when (nav.backStack.last()) {
        HomeRoute -> HomeScreenPlaceholder()
    }
}

/** The first screen of a phone with no account. The actions come with the account screens. */
@Composable
private fun WelcomeScreen() {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Button({}, Modifier.fillMaxWidth()) { Text("Create the vault (first time, Jordan)") }
        OutlinedButton({}, Modifier.fillMaxWidth()) { Text("Sign in on a new phone") }
        OutlinedButton({}, Modifier.fillMaxWidth()) { Text("Use the recovery kit") }
        OutlinedButton({}, Modifier.fillMaxWidth()) { Text("Join with an invite QR code (Morgan)") }
        OutlinedButton({}, Modifier.fillMaxWidth()) { Text("No camera? Paste the invite text") }
    }
}

/** Placeholder until the account issue writes the unlock screen. */
@Composable
private fun UnlockScreenPlaceholder() {
    Text("The vault is locked.", Modifier.padding(24.dp))
}

/** Placeholder until the records issue writes the home screen. */
@Composable
private fun HomeScreenPlaceholder() {
    Text("Home", Modifier.padding(24.dp))
}
