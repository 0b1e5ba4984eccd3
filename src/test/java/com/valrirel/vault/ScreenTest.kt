package com.valrirel.vault

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.robolectric.Shadows.shadowOf

/** The steps a person takes on the app's screens, shared by the screen tests. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
abstract class ScreenTest {
    /** The screens' coroutine context: they resume on the main thread, as on a phone (the rule's default would resume them where they ended). */
    val dispatcher = StandardTestDispatcher()
    val rule = createAndroidComposeRule<MainActivity>(dispatcher)

    val password = "teapot river Pippa 47"

    /** Waits as a phone does: its main looper runs on (what other threads post there, as WorkManager's start of a worker). */
    fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) =
        rule.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    fun click(text: String) {
        waitUntil { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    fun type(label: String, value: String) {
        rule.onNode(hasText(label).and(hasSetTextAction())).performTextReplacement(value)
        rule.waitForIdle()
    }

    fun waitFor(text: String, present: Boolean = true, substring: Boolean = false) {
        waitUntil(60_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() == present }
        rule.waitForIdle()
    }

    fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Presses an icon button, known by its content description. */
    fun icon(description: String) {
        waitUntil { rule.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(description).performClick()
        rule.waitForIdle()
    }

    fun menu(item: String) {
        icon("More")
        click(item)
    }

    /** Opens one of Settings' entries, from home. */
    fun settings(entry: String) {
        icon("Settings")
        click(entry)
    }

    /** Fills in and sends the create-vault form from the welcome screen. */
    fun createVault(setupCode: String = AppHost.SETUP_CODE) {
        click("Create the vault (first time, Jordan)")
        type("Setup code", setupCode)
        type("Your name", "Jordan")
        type("Master password", password)
        type("Master password again", password)
        click("Create the vault (first time, Jordan)")
    }
}
