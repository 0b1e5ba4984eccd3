/*
 * Drives the app's update flow under Robolectric against AppHost's server. publish puts a release
 * and its APK on the server, and signers sets the certificates the check compares. Each test then
 * either taps through the settings screen or calls the updater directly. The outcome is read back
 * from the database meta entries updateReady and updateResult, the downloaded file, the updates
 * notification channel and the activities the app starts.
 */
package com.valrirel.vault

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import com.valrirel.vault.update.Release
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CryptoCodec
import unnamed.appJson

/** App updates from the server stand-in's update feed: check, download, verify, announce, install. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UpdateTest : ScreenTest() {
    private val host = AppHost()

    /**
     * The host is the outer rule, so it is set up before and torn down after the screen rule from
     * ScreenTest; both app and server come from it.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    private val app get() = host.app
    private val apk = "a newer build of the app".toByteArray()

    /**
     * Every argument but the version code defaults to a valid release: publish(4) gives version
     * name 1.0.4, the hash of apk and the relative URL updates/vault-4.apk, and the server serves
     * apk as vault-4.apk.
     */
    private fun publish(versionCode: Int, sha256: String = CryptoCodec.sha256Hex(apk), apkUrl: String = "updates/vault-$versionCode.apk") {
        val release = Release(versionCode, "1.0.$versionCode", apkUrl, sha256)
        host.server.publishUpdate(appJson.encodeToString(Release.serializer(), release), "vault-$versionCode.apk", apk)
    }

    private fun meta(key: String) = runBlocking { app.getDatabase().dao().getMeta(key) }

    @Test
    fun aNewerVerifiedReleaseIsStoredAnnouncedAndHandedToTheInstaller() {
        runBlocking { app.getRepo().register(host.server.url(), AppHost.SETUP_CODE, "Jordan", "teapot river Pippa 47".toCharArray()) }
        publish(4)
        // Both certificates match here; the refusal test shows that a different second one makes
        // the check refuse the update.
        host.signers("our certificate", "our certificate")
        settings("Check for updates")
        waitFor("Install version 1.0.4")
        waitFor("Version 1.0.1. New version 1.0.4 ready – tap to install.")

        // updateReady holds the release as JSON, and the file the updater keeps for it must hold
        // exactly the published bytes.
        val release = appJson.decodeFromString(Release.serializer(), meta("updateReady")!!)
        assertArrayEquals(apk, app.getUpdater().fileFor(release).readBytes())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single { it.channelId == "updates" }
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("install-update", tap.getStringExtra("openScreen"))

        MainActivity.handleIntent(tap)
        waitFor("Version 1.0.4 is downloaded and verified.")
        click("Install version 1.0.4")
        // Started activities are drained until the first ACTION_VIEW; the sequence ends at null,
        // so first throws if no installer intent was started.
        val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.valrirel.vault.files", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aWrongHashAForeignUrlAnOlderVersionAndAnotherSignerAreRefused() {
        val base = host.server.url().trimEnd('/')
        fun check() = runBlocking { app.getUpdater().check(false) }
        host.signers("our certificate", "our certificate")

        // Each case publishes again before checking: a wrong hash, then an absolute URL off the
        // server's base, then version code 3, which is not taken as newer, then a different
        // signer.
        publish(4, sha256 = CryptoCodec.sha256Hex("something else".toByteArray()))
        assertEquals("Couldn't check for updates: Refused: the download doesn't match its SHA-256.", check())
        publish(4, apkUrl = "$base/elsewhere/vault-4.apk")
        assertEquals("Couldn't check for updates: Refused: the update isn't on the vault server.", check())
        publish(3)
        assertEquals("You have the latest version (1.0.1).", check())
        host.signers("our certificate", "someone else's certificate")
        publish(4)
        assertEquals("Couldn't check for updates: Refused: the update isn't signed with this app's certificate.", check())

        // After the refusals only the last message stays in updateResult, and no ready release,
        // APK under noBackupFilesDir/updates or update notification is left.
        assertEquals("Couldn't check for updates: Refused: the update isn't signed with this app's certificate.", meta("updateResult"))
        assertNull(meta("updateReady"))
        assertFalse(File(app.noBackupFilesDir, "updates/vault-4.apk").exists())
        assertTrue(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.none { it.channelId == "updates" })
    }
}
