/*
 * Tests the invite in two ways. Through the screens, a registered vault makes an invite; the test
 * reads the ten-character code off the screen and the invite text from the clipboard, signs out
 * and joins with both. It then checks that the joined session holds the same vault key, receives
 * the record synced earlier and accepts the new master password. The second test calls
 * createInvite and acceptInvite directly to check that a wrong code is refused, a lower-case copy
 * of the right code works, and a second use is refused by the server.
 */
package com.valrirel.vault

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import kotlinx.coroutines.Dispatchers
import kotlin.concurrent.thread
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServerException
import unnamed.VaultOperation
import unnamed.acceptInvite

/**
 * Inviting the other person and joining with the invite. Robolectric runs one app per process, so
 * the same app invites, signs out and joins as the invited person.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class InviteTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    private val joinerPassword = "second phone password 8"

    /** Off the main thread, which the app's own coroutines need meanwhile. */
    private fun offMain(block: suspend () -> Unit) {
        // The block runs on its own thread while waitUntil keeps the test thread polling, for up
        // to 30 s, until that thread has ended.
        val worker = thread { runBlocking { block() } }
        rule.waitUntil(30_000) { !worker.isAlive }
    }

    @Test
    fun inviteThenJoinWithThePastedTextAndTheCodeReadOut() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        // Kept so the key can be compared after joining.
        val vaultKey = host.app.getSession().vaultKey()

        // Saved and synced before the invite, so the joining side has a record to receive.
        offMain { host.app.getRepo().saveRecord(null, "", Readable("Boiler cover"), Locked()); host.app.getSync().syncNow() }
        settings("Add Alex (QR code)")
        type("Name (login)", "Alex")
        type("Name shown in notifications", "Alex")
        click("Make the QR code")
        waitFor("Copy the invite text")
        rule.onNodeWithContentDescription("Invite QR code").assertExists()
        // Scans every text node containing a hyphen for two groups of five characters from A-Z or
        // 2-9. first throws if no node matches.
        val code = rule.onAllNodes(hasText("-", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }
            .first { it.matches(Regex("[A-Z2-9]{5}-[A-Z2-9]{5}")) }
        click("Copy the invite text")
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The invite text is the first item of the primary clip.
        val inviteText = clipboard.primaryClip!!.getItemAt(0).text.toString()

        icon("Back")
        rule.waitForIdle()
        click("Sign out of this phone")
        click("Sign out")
        waitFor("No camera? Paste the invite text")
        click("No camera? Paste the invite text")
        type("Invite text", inviteText)
        type("3. The code Tom reads out", code)
        // The display name entered here is read back later as displayName, while userName holds
        // the login name given in the invite.
        type("Your name (Tom or Anna)", "Sam")
        type("New master password", joinerPassword)
        type("New master password again", joinerPassword)
        click("Continue")
        waitFor("Home")

        // The same vault: the same key, and the first phone's record arrives with a sync.
        assertArrayEquals(vaultKey, host.app.getSession().vaultKey())
        offMain { host.app.getSync().syncNow() }
        waitFor("Boiler cover")
        val prefs = host.app.getAccount().state as SharedPreferences
        assertEquals("Alex", prefs.getString("userName", null))
        assertEquals("Sam", prefs.getString("displayName", null))
        // Clears the session before checking the joiner's password through the repository.
        host.app.getSession().clear()
        assertEquals(true, host.app.getRepo().checkMasterPassword(joinerPassword.toCharArray()))
    }

    @Test
    fun wrongCodeAndUsedInviteAreRefused() = runBlocking(Dispatchers.IO) {
        val repo = host.app.getRepo()
        // Registers directly with the host's setup code instead of going through the screens.
        repo.register(host.server.url(), AppHost.SETUP_CODE, "Jordan", password.toCharArray())
        val invite = VaultOperation.createInvite(repo, "Alex", "Alex")
        repo.logout()
        // assertThrows takes a plain lambda, so each suspend call is wrapped in its own
        // runBlocking.
        val wrong = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { acceptInvite(repo, invite.payload, joinerPassword.toCharArray(), "AAAAA-AAAAA") }
        }
        assertEquals("That code doesn't match the QR code. Check the code Jordan reads out.", wrong.message)
        // The code is normalized, so a lower-case copy of the right one works.
        acceptInvite(repo, invite.payload, joinerPassword.toCharArray(), invite.code.lowercase())
        // Signs out again so the second accept starts like the first; this time the refusal is a
        // ServerException rather than the local code check.
        repo.logout()
        val used = assertThrows(ServerException::class.java) {
            runBlocking { acceptInvite(repo, invite.payload, joinerPassword.toCharArray(), invite.code) }
        }
        assertEquals("That invite has already been used.", used.message)
    }
}
