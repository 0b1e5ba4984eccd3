package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.valrirel.vault.MainActivity
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
        val accountChanges by rememberAccountChanges(app)
        val nav = remember { Nav(HomeRoute) }
        val scope = rememberCoroutineScope()
        val flow = remember { AccountFlow(scope) }
        MaterialTheme {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.safeDrawingPadding()) {
                    // Read again when the account prefs or the lock change. A running welcome
                    // request keeps its screen, and a new vault shows its recovery kit first.
                    accountChanges
                    when {
                        flow.kitCode.value != null -> RecoveryKitScreen(app, flow)
                        flow.busy.value || !app.getAccount().isLoggedIn() -> WelcomeFlow(app, flow)
                        !unlocked -> UnlockScreen(app)
                        else -> {
                            NavScreens(app, nav)
                            FingerprintOffer(app)
                        }
                    }
                }
            }
        }
    }
}

/** Counts changes of the account prefs (sign-in writes them, sign-out clears them). */
@Composable
private fun rememberAccountChanges(app: VaultApp) = remember { mutableIntStateOf(0) }.also { changes ->
    DisposableEffect(app) {
        val prefs = app.getAccount().state as SharedPreferences
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes.intValue++ }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

@Composable
private fun NavScreens(app: VaultApp, nav: Nav) {
    // A link from an "openRecord"/"openScreen" intent pushes its route (VaultActionRunner mode 1).
    val link = MainActivity.navigation.collectAsState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(link.value, block = VaultActionRunner(nav, link, null, 1) as suspend CoroutineScope.() -> Unit)
    // Asks once for the notification permission that reminders need (VaultActionRunner mode 0).
    val askNotifications = remember { mutableStateOf(ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = VaultActionRunner(notificationPermission, askNotifications, null, 0) as suspend CoroutineScope.() -> Unit)
    BackHandler(enabled = nav.backStack.size > 1) { nav.back() }
    when (nav.backStack.last()) {
        HomeRoute -> HomeScreen(app, nav)
        RecordsRoute -> RecordsScreen(app, nav)
        EmergencyRoute -> EmergencyScreen(app, nav)
        is RecordRoute -> RecordScreen(app, nav, (nav.backStack.last() as RecordRoute).id)
        is AttachmentRoute -> AttachmentScreen(app, nav, (nav.backStack.last() as AttachmentRoute).id)
        is EditRecordRoute -> (nav.backStack.last() as EditRecordRoute).let { editEntry(nav, it.recordId, it.type, it.sourceId, it.slotId) }
        InstallUpdateRoute -> InstallUpdateScreen(app, nav)
        ChangePasswordRoute -> ChangePasswordScreen(app, nav)
        InviteRoute -> InviteScreen(app, nav)
        SectionsRoute -> SectionsScreen(app, nav)
        is SectionRoute -> SectionScreen(app, nav, (nav.backStack.last() as SectionRoute).id)
        is MoveToRoute -> MoveToScreen(app, nav, nav.backStack.last() as MoveToRoute)
        TelegramRoute -> TelegramScreen(app, nav)
        ChangesRoute -> ChangesScreen(app, nav)
        is VersionsRoute -> VersionsScreen(app, nav, (nav.backStack.last() as VersionsRoute).recordId)
        HistoryRoute -> HistoryScreen(app, nav)
        SyncRoute -> SyncScreen(app, nav)
        SettingsRoute -> SettingsScreen(app, nav)
    }
}
