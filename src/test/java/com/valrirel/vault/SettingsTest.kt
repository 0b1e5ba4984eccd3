package com.valrirel.vault

import android.content.SharedPreferences
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The settings screen's name shown to the other person, against the vault server stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    private val nameLabel = "Name shown to the other person"

    private fun saveName(name: String) {
        rule.onNodeWithText(nameLabel).performTextReplacement(name)
        rule.waitForIdle()
        // Clearing the last toast makes the wait below end only on the toast that this save shows;
        // without it an earlier toast would end the wait at once.
        ShadowToast.reset()
        click("Save")
        rule.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }
    }

    private fun startVault() {
        // Registering through the repository skips the create-vault form, so the test starts from
        // a registered account.
        runBlocking { host.app.getRepo().register(host.server.url(), AppHost.SETUP_CODE, "Jordan", password.toCharArray()) }
        icon("Settings")
        waitFor(nameLabel)
    }

    /** The display name the server hands to the phones (the sync's users list). */
    private fun serverName() = runBlocking { host.app.getApi().request("GET", "/api/v1/sync?since=0&device=test", null) }
        .getValue("users").jsonArray.single().jsonObject.getValue("displayName").jsonPrimitive.content

    @Test
    fun theNameShownToTheOtherPersonReachesTheServerAndStaysAfterARestart() {
        startVault()
        saveName("Jo")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Jo", serverName())

        // A new MainActivity launched after closing the first shows that the saved name is read
        // back from storage on a fresh start and is not only held by the closed activity.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            icon("Settings")
            waitFor(nameLabel)
            waitFor("Jo")
        }
    }

    @Test
    fun anEmptyNameIsRefused() {
        startVault()
        // Spaces alone count as no name: the refusal toast is shown, and neither the server's name
        // nor the stored displayName changes from Jordan.
        saveName("   ")
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast())
        assertEquals("Jordan", serverName())
        assertEquals("Jordan", (host.app.getAccount().state as SharedPreferences).getString("displayName", null))
    }
}
