/*
 * Exercises the record jobs through the screens, with the server run by AppHost. Most tests start
 * from addBankAccount, which creates the vault and saves one bank account whose account number is
 * typed into a locked field. Others add more records straight through the repository and check
 * what Home, the emergency screen and the record card show. Checks mix the UI with database reads
 * through records(), which in these tests no longer lists a record once it is deleted.
 */
package com.valrirel.vault

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.valrirel.vault.model.Cost
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import com.valrirel.vault.model.ReminderSettings
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import unnamed.DateFormats
import unnamed.VaultOperation
import unnamed.VaultRepository

/** The record jobs through the screens: add with a locked field, search, open (its card and panels), reveal, edit, delete, undelete. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RecordsTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    /**
     * Blocks the calling thread and returns the stored rows, including their readableJson and
     * locked text.
     */
    private fun records() = runBlocking { host.app.getDatabase().dao().allRecords() }

    /** A new vault, then a bank account with its account number locked. */
    private fun addBankAccount() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        click("Add record")
        click("Type: Other")
        click("Bank account")
        type("Title", "Joint account")
        type("Bank", "Northbank")
        type("\uD83D\uDD12 Account number", "12345678")
        click("Save")
        // Waits up to 20 s for the editor's title to go before checking the list.
        rule.waitUntil(20_000) { !shown("New entry") }
        waitFor("Everything")
        waitFor("Joint account")
    }

    @Test
    fun addRecordFindItByLockedTextOpenAndReveal() {
        addBankAccount()
        val stored = records().single()
        // The account number appears in neither stored column, so it is not kept as plain text,
        // and the readable JSON does not carry it.
        assertTrue(stored.locked != null && "12345678" !in stored.locked!! && "12345678" !in stored.readableJson)

        icon("Search everything")
        // The query mixes part of the locked number with the bank name, and the record is still
        // found.
        type("Search everything", "1234 northbank")
        waitFor("Joint account")
        click("Joint account")
        waitFor("Northbank")
        assertTrue(!shown("12345678"))
        // Over a minute since the unlock: the master password is asked for first.
        host.app.getSession().lastUnlockAt -= 61_000
        click("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022  tap to show")
        // A wrong password first keeps the value hidden and shows the error.
        type("Master password", "not it at all")
        click("Confirm")
        waitFor("Wrong password.")
        type("Master password", password)
        click("Confirm")
        waitFor("12345678")

        // Clearing the session on the UI thread goes back to Unlock, and the revealed number is no
        // longer shown.
        rule.runOnUiThread { host.app.getSession().clear() }
        waitFor("Unlock")
        assertTrue(!shown("12345678"))
    }

    @Test
    fun homeListsWhatNeedsAttentionAndTheEmergencyScreenItsNumbers() {
        addBankAccount()
        // Ten days ago, so the insurance has already expired when Home is drawn.
        val lapsed = LocalDate.now().minusDays(10).toString()
        runBlocking {
            host.app.getRepo().saveRecord(null, "", Readable("Car insurance", type = "insurance", end = lapsed), Locked())
            host.app.getRepo().saveRecord(null, "", Readable("Gas supplier", phone = "0800 111 999", emergency = true), Locked())
        }
        waitFor("Car insurance")
        // The expired insurance appears in two lists on Home, the bank account in one.
        assertEquals(2, rule.onAllNodes(hasText("Car insurance")).fetchSemanticsNodes().size)
        assertEquals(1, rule.onAllNodes(hasText("Joint account")).fetchSemanticsNodes().size)
        // Its status pill (VaultComposablesKt.LicenseStatusBadge) in both lists.
        assertEquals(2, rule.onAllNodes(hasText("Expired \u2013 no replacement")).fetchSemanticsNodes().size)
        icon("Emergency numbers")
        waitFor("0800 111 999")
        // Only records marked emergency appear on this screen.
        assertTrue(!shown("Car insurance"))
    }

    @Test
    fun anEmergencyCardCallsItsNumber() {
        runBlocking {
            // Registers through the repository, so Home comes up without the setup screens.
            host.app.getRepo().register(host.server.url(), AppHost.SETUP_CODE, "Jordan", password.toCharArray())
            host.app.getRepo().saveRecord(null, "", Readable("Gas supplier", phone = "0800 111 999", emergency = true), Locked())
        }
        waitFor("Home")
        icon("Emergency numbers")
        click("0800 111 999")
        // Read from the application's shadow; the spaces go from the number, so "0800 111 999"
        // dials "tel:0800111999".
        val dial = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0800111999", dial.dataString)
    }

    @Test
    fun aRecordOpensToItsCardMoneyAndContact() {
        addBankAccount()
        // Forty days ahead, which the card shows as "in 40 days".
        val cancelBy = LocalDate.now().plusDays(40).toString()
        runBlocking {
            host.app.getRepo().saveRecord(null, "", Readable("Streaming", type = "subscription", cancelBy = cancelBy,
                cost = Cost(9.99, "GBP", "monthly"), website = "stream.example"), Locked())
            host.app.getRepo().saveRecord(null, "", Readable("Home insurance", type = "insurance",
                fields = mapOf("claimsPhone" to JsonPrimitive("0800 222 333"))), Locked())
        }
        click("Streaming")
        waitFor("Cancel by ${DateFormats.formatDisplay(cancelBy)} \u2013 in 40 days")
        // A monthly 9.99 gives 12 × 9.99 = 119.88 a year.
        for (text in listOf("Active", "\u00a39.99 a month", "Per year", "\u2248 \u00a3119.88")) waitFor(text, substring = true)
        rule.onNodeWithText("stream.example").performScrollTo().performClick()
        // A website stored without a scheme opens with https.
        assertEquals("https://stream.example", shadowOf(rule.activity).nextStartedActivity.dataString)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        click("Home insurance")
        waitFor("Claims phone")
        // Clicks the first node with that text; the dialled URI drops the spaces, giving
        // "tel:0800222333".
        rule.onAllNodes(hasText("Claims phone")).onFirst().performClick()
        assertEquals("tel:0800222333", shadowOf(rule.activity).nextStartedActivity.dataString)
    }

    @Test
    fun aMeterReadingIsAddedToTheRecordAndShown() {
        addBankAccount()
        runBlocking { host.app.getRepo().saveRecord(null, "", Readable("Electricity", type = "utility"), Locked()) }
        click("Electricity")
        click("Add a meter reading")
        type("Date (yyyy-mm-dd)", "2026-12-01")
        type("Reading", "14512")
        click("Save")
        waitFor("14512")
        // The reading is saved into the record's readable JSON.
        assertTrue("14512" in records().single { "Electricity" in it.readableJson }.readableJson)

        // The renewal is a copy of the form's values; the readings, which the form doesn't hold, aren't saved as their text.
        menu("Add the renewal (next period)")
        click("Save")
        rule.waitUntil(20_000) { !shown("New entry") }
        val electricity = records().filter { "Electricity" in it.readableJson }
        assertEquals(2, electricity.size)
        assertTrue(electricity.none { VaultRepository.readRecord(it).fields["readings"] is JsonPrimitive })
    }

    @Test
    fun editorRefusesAMissingTitleAndABadDateAndAsksBeforeDiscarding() {
        addBankAccount()
        click("Add record")
        // Saving an empty form is refused with the title message.
        click("Save")
        waitFor("Give it a title.")
        click("Type: Other")
        click("Insurance")
        type("Title", "Car insurance")
        // There is no 30 February in 2027, so the date is refused.
        type("Renewal date", "2027-02-30")
        click("Save")
        waitFor("Dates look like 2027-02-28 (use the calendar button).")
        icon("Discard")
        waitFor("Discard changes?")
        click("Discard")
        waitFor("Joint account")
        // Discarding leaves only the bank account.
        assertEquals(1, records().size)
    }

    @Test
    fun editThenDeleteAndUndelete() {
        addBankAccount()
        click("Joint account")
        waitFor("Northbank")
        // Reminders turned off stay off through an edit.
        val off = Json.encodeToJsonElement(ReminderSettings.serializer(), ReminderSettings(enabled = false))
        // Writes the record back through the repository with reminders turned off before the
        // editor is opened.
        records().single().let { runBlocking { host.app.getRepo().saveRecord(it.id, it.slotId, VaultRepository.readRecord(it).copy(reminders = off), Locked()) } }
        menu("Edit")
        waitFor("Edit entry")
        type("Title", "Household account")
        click("Save")
        rule.waitUntil(20_000) { !shown("Edit entry") }
        waitFor("Household account")
        assertEquals("Household account", VaultRepository.readRecord(records().single()).title)
        // The reminder settings come through the edit unchanged.
        assertEquals(off, VaultRepository.readRecord(records().single()).reminders)
        val id = records().single().id
        // A one-byte file, so the deleted record has something to list.
        runBlocking { VaultOperation.addAttachment(host.app.getRepo(), byteArrayOf(1), "statement.pdf", "application/pdf", id) }

        // Offline, so that the deletion waits to be synced away.
        host.server.stop()
        menu("Delete")
        waitFor("It disappears from both phones. The server keeps its history.")
        click("Delete")
        rule.waitUntil(20_000) { !shown("Household account") }
        // records() is empty, yet the row still exists with deleted set.
        assertTrue(records().isEmpty() && runBlocking { host.app.getDatabase().dao().findRecord(id)!!.deleted })
        assertTrue(shown("Nothing here yet"))

        // A deleted record still opens from a link until it is synced away, and can be undeleted there.
        rule.activity.runOnUiThread { rule.activity.onNewIntent(Intent().putExtra("openRecord", id)) }
        waitFor("Deleted on this phone.")
        // Its files are listed, and don't open.
        waitFor("Restore the record to open its documents.")
        // The file is listed but has no click action.
        rule.onNodeWithText("statement.pdf").assertHasNoClickAction()
        menu("Undelete")
        // Waits up to 20 s for the undeleted row to come back into records().
        rule.waitUntil(20_000) { records().isNotEmpty() }
        assertEquals("Household account", VaultRepository.readRecord(records().single()).title)
    }
}
