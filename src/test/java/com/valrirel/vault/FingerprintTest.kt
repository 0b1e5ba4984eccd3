/*
 * Checks fingerprint unlock and the confirmation asked for before a locked field is revealed, with
 * FingerprintSensorStandIn answering the prompt. The chain runs the host, then the sensor rule,
 * then the activity rule, so the sensor is installed before the activity starts and removed after
 * it ends. Each test makes a vault and accepts the fingerprint offer, which must leave the
 * "fingerprint" flag and a "bioVk" entry in the account's SharedPreferences before any locking.
 */
package com.valrirel.vault

import android.content.SharedPreferences
import androidx.compose.ui.test.ExperimentalTestApi
import biometricsensor.FingerprintSensorStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UnlockReason

/** Fingerprint unlock and "Confirm it's you", with the sensor stand-in answering the prompt. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FingerprintTest : ScreenTest() {
    private val host = AppHost()
    private lateinit var sensor: FingerprintSensorStandIn
    /**
     * Sets the lateinit sensor in before, so it is ready for the activity that the next rule in
     * the chain starts.
     */
    private val sensorRule = object : ExternalResource() {
        override fun before() { sensor = FingerprintSensorStandIn.install() }
        override fun after() = FingerprintSensorStandIn.uninstall()
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(sensorRule).around(rule)

    /**
     * A getter, so host.app is only read once the host rule has run.
     */
    private val prefs get() = host.app.getAccount().state as SharedPreferences

    private fun answer(block: FingerprintSensorStandIn.() -> Unit) {
        // Sensor answers are given on the UI thread, then the test waits for idle so the screen
        // has reacted before any assertion.
        rule.runOnUiThread { sensor.block() }
        rule.waitForIdle()
    }

    /** A new vault, and "Use fingerprint" on the offer that follows the master password. */
    private fun vaultWithFingerprint() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Unlock with your fingerprint?")
        click("Use fingerprint")
        // Polls for up to 20 s rather than asserting at once, because the flag is not yet set when
        // the click returns.
        rule.waitUntil(20_000) { prefs.getBoolean("fingerprint", false) }
        rule.waitForIdle()
        assertTrue(prefs.getString("bioVk", null) != null)
    }

    private fun lock() {
        icon("Lock")
        waitFor("Unlock with fingerprint")
    }

    @Test
    fun offeredAfterThePasswordThenLockAndUnlockWithTheFingerprint() {
        vaultWithFingerprint()
        lock()
        click("Unlock with fingerprint")
        assertTrue(sensor.showing())
        answer { succeed() }
        waitFor("Home")
        assertTrue(host.app.getSession().unlocked.value)
    }

    @Test
    fun aFailedPromptStaysLockedAndErrors13And7And9FallBackToThePassword() {
        vaultWithFingerprint()
        lock()
        // Each code is tried in turn. A failed read leaves the prompt up and the session locked,
        // and the error then switches to the password form with USER_CHOSE's message and no
        // fingerprint button.
        for (code in listOf(13, 7, 9)) {
            click("Unlock with fingerprint")
            answer { fail() }
            assertTrue(sensor.showing())
            assertFalse(host.app.getSession().unlocked.value)
            answer { error(code) }
            waitFor(UnlockReason.USER_CHOSE.message)
            assertFalse(shown("Unlock with fingerprint"))
            // After 13 and 7, this button brings back the fingerprint option for the next round.
            // After 9, the last code, it isn't clicked, so the test stays on the password form.
            if (code != 9) click("Use fingerprint instead")
        }
        type("Master password", password)
        click("Unlock")
        waitFor("Home")
    }

    @Test
    fun revealingALockedFieldAMinuteAfterUnlockAsksToConfirm() {
        vaultWithFingerprint()
        click("Add record")
        click("Type: Other")
        click("Bank account")
        type("Title", "Joint account")
        type("\uD83D\uDD12 Account number", "12345678")
        click("Save")
        rule.waitUntil(20_000) { !shown("New entry") }
        waitFor("Joint account")
        click("Joint account")
        waitFor("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022  tap to show")

        // Moves the unlock time back 61 seconds, past a minute, so revealing the field needs
        // confirming.
        host.app.getSession().lastUnlockAt -= 61_000
        click("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022  tap to show")
        assertTrue(sensor.showing())
        // The number stays hidden until the prompt succeeds.
        assertFalse(shown("12345678"))
        answer { succeed() }
        waitFor("12345678")
    }
}
