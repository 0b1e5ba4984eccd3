package com.valrirel.vault

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.ExperimentalTestApi
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import kotlinx.coroutines.flow.first
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.VaultRepository

/** Sync between this phone (the app) and the other phone (the test, speaking the protocol) on one server stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SyncTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    /**
     * A getter, so every use asks host.app for its current repository.
     */
    private val repo get() = host.app.getRepo()

    private fun startVault() {
        runBlocking { repo.register(host.server.url(), AppHost.SETUP_CODE, "Jordan", password.toCharArray()) }
        waitFor("Home")
    }

    /**
     * null when the record is not stored; otherwise its readable part is decoded through
     * VaultRepository.readRecord and its title is returned.
     */
    private fun title(id: String) = runBlocking { repo.dao().findRecord(id)?.let { VaultRepository.readRecord(it).title } }

    @Test
    fun aRecordMadeOnOnePhoneAppearsOnTheOtherWithAChangeAndANotification() {
        startVault()
        val other = OtherPhone(host.server, password)
        // The other phone puts Boiler cover on the server under the id r-boiler; this phone has it
        // only once a sync has run.
        other.pushRecord("r-boiler", "Boiler cover")
        settings("Sync")
        click("Sync now")
        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        // getCharSequence gives null on a notification without a title, and toString on that null
        // yields "null", which never equals the expected title, so the wait goes on instead of
        // throwing.
        rule.waitUntil(60_000) {
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Jordan added Boiler cover" }
        }
        assertEquals("Boiler cover", title("r-boiler"))
        // Two Backs undo Settings and then Sync, leading back to the list where the new record
        // shows.
        icon("Back")
        icon("Back")
        waitFor("Boiler cover")
        icon("Changes")
        waitFor("Jordan added Boiler cover")
        click("Mark read")
        // changes is a flow; first() takes its current list, and the wait ends when every change
        // in it is read.
        rule.waitUntil(10_000) { runBlocking { repo.changes.first().all { it.read } } }
        // The other way: a record saved here reaches the other phone's pull.
        runBlocking { repo.saveRecord(null, "", Readable("Car insurance"), Locked()); repo.app.getSync().syncNow() }
        // pull returns the server's records as JSON objects, matched here by readable.title.
        assertTrue(other.pull().any { it.getValue("readable").jsonObject.getValue("title").jsonPrimitive.content == "Car insurance" })
    }

    @Test
    fun aRecordSavedHereReachesTheOtherPhoneByTheQueuedSync() {
        startVault()
        val other = OtherPhone(host.server, password)
        click("Add record")
        type("Title", "Boiler cover")
        click("Save")
        // No "Sync now": the sync that the save queued runs once it is online.
        waitUntil(60_000) { runBlocking { repo.dao().allRecords() }.any { !it.dirty } }
        assertTrue(other.pull().any { it.getValue("readable").jsonObject.getValue("title").jsonPrimitive.content == "Boiler cover" })
    }

    @Test
    fun anEditOnBothPhonesAtOnceIsAConflict() {
        startVault()
        val id = runBlocking { repo.saveRecord(null, "", Readable("Boiler"), Locked()).also { repo.app.getSync().syncNow() } }
        // The other phone edits from version 1, and the server answers with version 2; the local
        // edit below, also from version 1, is then synced on top of it.
        assertEquals("2", OtherPhone(host.server, password).pushRecord(id, "Boiler (theirs)", 1).getValue("version").jsonPrimitive.content)
        runBlocking {
            repo.updateReadable(id) { it.copy(title = "Boiler (mine)") }
            repo.app.getSync().syncNow()
        }
        val record = runBlocking { repo.dao().findRecord(id)!! }
        assertTrue(record.conflict)
        // The conflict keeps this phone's text as current, while All versions lists mine, theirs
        // and then the original, newest first.
        assertEquals("Boiler (mine)", title(id))
        assertEquals(listOf("Boiler (mine)", "Boiler (theirs)", "Boiler"), runBlocking { repo.versions(id) }.map { it.readable?.title })
        assertTrue(runBlocking { repo.changes.first() }.any { it.conflict })
        waitFor("Boiler (mine)")
        click("Boiler (mine)")
        waitFor("Changed on both phones: this phone's version is kept, the other is in All versions.")
    }

    @Test
    fun anOlderVersionRestoredBecomesCurrentAndHistoryRestoresADeletedRecord() {
        startVault()
        val id = runBlocking {
            repo.saveRecord(null, "", Readable("Passport"), Locked()).also {
                repo.app.getSync().syncNow()
                repo.updateReadable(it) { readable -> readable.copy(title = "Passport renewed") }
                repo.app.getSync().syncNow()
            }
        }
        waitFor("Passport renewed")
        click("Passport renewed")
        menu("All versions (online)")
        waitFor("Version 1: Passport")
        click("Make this the current version")
        rule.waitUntil(30_000) { title(id) == "Passport" }
        // Restoring version 1 adds a new version 3 with the old title instead of rewinding the
        // record to version 1.
        assertEquals(3, runBlocking { repo.dao().findRecord(id)!!.version })

        // Off the main thread: the restore's own sync may still hold the lock and resume there.
        val deleting = thread { runBlocking { repo.deleteRecord(id); repo.app.getSync().syncNow() } }
        rule.waitUntil(30_000) { !deleting.isAlive }
        assertEquals(null, title(id))
        // The open record has just been deleted, so the test goes back to Home before opening
        // History.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Home")
        settings("History (replaced and cancelled records)")
        waitFor("Passport")
        click("Restore to the phones")
        rule.waitUntil(30_000) { title(id) == "Passport" }
    }

    @Test
    fun anOfflineSyncRecordsTheProblemAndTheAppKeepsWorking() {
        startVault()
        // With the server stopped, syncNow throws, and the problem text is kept in the syncProblem
        // meta entry for the Sync screen to show.
        host.server.stop()
        assertTrue(runBlocking { runCatching { repo.app.getSync().syncNow() } }.isFailure)
        assertEquals("No connection to the vault server", runBlocking { repo.dao().getMeta("syncProblem") })
        val id = runBlocking { repo.saveRecord(null, "", Readable("Written offline"), Locked()) }
        // A record saved offline stays dirty, so a later sync still uploads it.
        assertTrue(runBlocking { repo.dao().findRecord(id)!!.dirty })
        waitFor("Written offline")
        settings("Sync")
        waitFor("Sync problem: No connection to the vault server")
    }
}
