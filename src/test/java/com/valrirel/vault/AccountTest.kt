/*
 * Drives the account flows through the real UI against a local server run by AppHost: creating the
 * vault, saving and sharing the recovery kit, refused input, sign-out and sign-in, locking,
 * recovery with the code, and changing the master password. Each test types and clicks by visible
 * label using ScreenTest's helpers, waits for a screen's text, then checks the account, session or
 * stored preferences directly.
 */
package com.valrirel.vault

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The account jobs through the app from its start, against the vault server stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountTest : ScreenTest() {
    private val host = AppHost()

    /**
     * host is the outer rule, so its server and server preference exist before rule starts the
     * activity, and the server stops only after the activity ends.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    private fun signOut() {
        settings("Sign out of this phone")
        click("Sign out")
        waitFor("Sign in on a new phone")
    }

    /**
     * The account keeps its state in SharedPreferences, read here to see which keys survive
     * sign-out.
     */
    private val prefs get() = host.app.getAccount().state as SharedPreferences

    @Test
    fun createTheVaultShowsTheRecoveryKitThenHome() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        assertTrue(host.app.getAccount().isLoggedIn())
        assertTrue(host.app.getSession().unlocked.value)
    }

    @Test
    fun recoveryKitIsSavedAsAOnePagePdfAndOpenedToPrint() {
        createVault()
        click("Save the PDF (then print it)")
        val picker = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        val saved = File(host.app.filesDir, "kit.pdf")
        // The picker's result is delivered on the UI thread, as a real result would be.
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved))) }
        // The kit is written off the main thread, then its toast (and below, its chooser) is posted to the main looper.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Recovery kit saved. Print it, then delete the file.", ShadowToast.getTextOfLatestToast())
        val page = Loader.loadPDF(saved).use { assertEquals(1, it.numberOfPages); PDFRenderer(it).renderImage(0) }
        val pixels = page.getRGB(0, 0, page.width, page.height, null, 0, page.width)
        // -1 is opaque white, so the page corner is blank paper, while over 500 non-white pixels
        // show that text was drawn.
        assertEquals(-1, pixels.first())
        assertTrue(pixels.count { it != -1 } > 500)
        click("Open it to print now")
        waitUntil { shadowOf(rule.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must come from the app's FileProvider authority, not a file URI.
        assertEquals("content://com.valrirel.vault.files", "${uri.scheme}://${uri.authority}")
        val shared = Loader.loadPDF(host.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }).use { PDFRenderer(it).renderImage(0) }
        // The shared copy must render pixel for pixel like the saved file.
        assertArrayEquals(pixels, shared.getRGB(0, 0, shared.width, shared.height, null, 0, shared.width))
    }

    @Test
    fun wrongSetupCodeAndShortPasswordAreRefused() {
        // The first click opens the form; the second submits the short password, which must leave
        // the account signed out.
        click("Create the vault (first time, Jordan)")
        type("Master password", "short")
        type("Master password again", "short")
        click("Create the vault (first time, Jordan)")
        assertFalse(host.app.getAccount().isLoggedIn())
        createVault(setupCode = "WRONG")
        waitFor("That setup code isn't right.")
        assertFalse(host.app.getAccount().isLoggedIn())
    }

    @Test
    fun signOutKeepsOnlyServerAndDeviceIdThenSignInOnANewPhone() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        signOut()
        // The intersection equals the whole key set only when no key other than server and
        // deviceId is left.
        assertEquals(setOf("server", "deviceId").intersect(prefs.all.keys), prefs.all.keys)
        assertEquals(host.server.url(), prefs.getString("server", null))
        click("Sign in on a new phone")
        type("Name (login)", "Jordan")
        type("Master password", "not the password")
        click("Sign in on a new phone")
        waitFor("That master password isn't right.")
        type("Master password", password)
        click("Sign in on a new phone")
        waitFor("Home")
        assertTrue(host.app.getSession().unlocked.value)
    }

    @Test
    fun lockThenUnlockWithTheMasterPassword() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        icon("Lock")
        waitFor("Unlock")
        type("Master password", "wrong password here")
        click("Unlock")
        waitFor("That master password isn't right.")
        type("Master password", password)
        click("Unlock")
        waitFor("Home")
    }

    @Test
    fun recoveryCodeSignsInAndSetsANewMasterPassword() {
        createVault()
        waitFor("Recovery kit")
        // Picks the first text shaped like groups of four letters or digits joined by dashes, for
        // example ABCD-12EF-GH34.
        val code = rule.onAllNodes(hasText("-", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].map { t -> t.text } }
            .first { it.matches(Regex("[A-Z0-9]{4}(-[A-Z0-9]{4})+")) }
        click("Continue")
        waitFor("Home")
        signOut()
        click("Use the recovery kit")
        type("Name (login)", "Jordan")
        // Typed in lower case, so the code must be accepted regardless of case.
        type("Recovery code", code.lowercase())
        type("New master password", "another long password 9")
        type("New master password again", "another long password 9")
        click("Use the recovery kit")
        waitFor("Home")
        // The session is cleared first, so the new password is checked against stored data only.
        host.app.getSession().clear()
        assertTrue(host.app.getRepo().checkMasterPassword("another long password 9".toCharArray()))
    }

    @Test
    fun changeMasterPasswordThenUnlockWithTheNewOne() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        settings("Change master password")
        type("Current master password", password)
        type("New master password", "a brand new password 1")
        type("New master password again", "a brand new password 1")
        click("Change master password")
        // Lock now shows the settings screen is back after the change.
        waitFor("Lock now")
        icon("Back")
        waitFor("Home")
        icon("Lock")
        waitFor("Unlock")
        type("Master password", password)
        click("Unlock")
        // The old password must now be refused.
        waitFor("That master password isn't right.")
        type("Master password", "a brand new password 1")
        click("Unlock")
        waitFor("Home")
    }
}
