/*
 * Tests attachments on a single record from start to finish. Each test builds a vault through the
 * screens and saves a record straight into the repository. It then either works the Add file and
 * Take photo flow by answering the intent the activity started, or calls
 * VaultOperation.addAttachment and openAttachment directly. Picked files reach the app as
 * FileProvider URIs over cache files written by shared, and answer feeds back a RESULT_OK. The
 * second test checks the size refusal and that a blob altered on the server is rejected when it is
 * downloaded again.
 */
package com.valrirel.vault

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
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
import unnamed.VaultOperation
import unnamed.openAttachment

/** Files on a record: add (file or photo), open (picture or PDF pages), remove; the size limit and the hash check. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AttachmentTest : ScreenTest() {
    private val host = AppHost()

    /**
     * RuleChain.outerRule(host) wraps the activity rule, so the host is set up before the activity
     * starts and torn down after it finishes.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    /**
     * A getter, so host.app is read on each use rather than at construction, which happens before
     * any rule has run.
     */
    private val repo get() = host.app.getRepo()

    /**
     * Returns the id saveRecord gives the new record, saved under slot "home". The screen waits
     * make sure the vault setup has reached Home before the repository write.
     */
    private fun createVaultWithRecord(): String {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
        return runBlocking { repo.saveRecord(null, "home", Readable("Boiler"), Locked()) }
    }

    /**
     * Each call encodes a fresh 8 by 6 bitmap, so two calls give arrays with equal content that
     * are separate objects.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(-16776961) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A two-page PDF, written with the framework's PdfDocument. */
    private fun pdf(): ByteArray = ByteArrayOutputStream().also { out ->
        val document = PdfDocument()
        // Two pages, numbered 1 and 2, each 200 by 100. Each page is started, filled and finished
        // before the next one starts, because PdfDocument holds one open page at a time.
        for (number in 1..2) document.finishPage(document.startPage(PdfDocument.PageInfo.Builder(200, 100, number).create()).apply { canvas.drawColor(-16776961) })
        // The document is written before close, since close releases it.
        document.writeTo(out)
        document.close()
    }.toByteArray()

    /** The picker (or camera) the app started answers with RESULT_OK. */
    private fun answer(data: Intent?, write: (Intent) -> Unit = {}) {
        // Takes the intent that the last click started for a result, so every answer needs a
        // preceding click that launched a picker or camera.
        val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
        // Runs before the result is delivered, which lets the camera case write the photo into the
        // URI the app passed in the intent.
        write(started)
        // The result is delivered on the UI thread, as the activity would receive it.
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(started, Activity.RESULT_OK, data) }
        rule.waitForIdle()
    }

    private fun shared(name: String, bytes: ByteArray): Uri {
        // The share directory under cacheDir is created first, because writeBytes does not create
        // parent directories.
        val file = File(host.app.cacheDir, "share/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        return FileProvider.getUriForFile(host.app, "com.valrirel.vault.files", file)
    }

    /**
     * Clicks the named file and waits up to 60 s for a node whose content description is shown:
     * the file name for a picture, or a page label for a PDF. It then presses back to return to
     * the record.
     */
    private fun open(name: String, shown: String) {
        waitFor(name)
        click(name)
        rule.waitUntil(60_000) { rule.onAllNodes(hasContentDescription(shown)).fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun addAPictureAPdfAndAPhotoOpenThemThenRemoveOne() {
        val id = createVaultWithRecord()
        // The openRecord extra on a new intent brings up the record screen directly, in the same
        // way the reminder notification's intent does.
        rule.runOnUiThread { rule.activity.onNewIntent(Intent().putExtra("openRecord", id)) }
        waitFor("Boiler")
        click("Add file")
        answer(Intent().setData(shared("boiler.png", png())))
        waitFor("boiler.png")
        click("Add file")
        answer(Intent().setData(shared("manual.pdf", pdf())))
        waitFor("manual.pdf")
        click("Take photo")
        // The camera case sends no data intent; the photo bytes go to the EXTRA_OUTPUT URI of the
        // started intent, and the record lists the file as photo.jpg.
        answer(null) { host.app.contentResolver.openOutputStream(it.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { out -> out.write(png()) } }
        waitFor("photo.jpg")
        open("boiler.png", "boiler.png")
        // pdf() makes two pages, so the label "Page 2 of 2" shows the viewer counted both of them.
        open("manual.pdf", "Page 2 of 2")
        open("photo.jpg", "photo.jpg")
        // Waits for three Remove buttons, one per file. The later checks show that the first
        // button removes boiler.png.
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Remove file")).fetchSemanticsNodes().size == 3 }
        rule.onAllNodes(hasContentDescription("Remove file")).onFirst().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("It is removed from both phones.").assertExists()
        click("Remove")
        waitFor("boiler.png", present = false)
        // Reads the database directly and maps the remaining attachment ids to their metadata
        // names, sorted so list order does not matter.
        assertEquals(listOf("manual.pdf", "photo.jpg"), runBlocking { repo.dao().attachmentsOf(id) }.map { repo.attachmentMeta(it)!!.name }.sorted())
    }

    @Test
    fun tooBigIsRefusedAndADamagedDownloadFailsTheHashCheck() {
        val id = createVaultWithRecord()
        // 35 * 1024 * 1024 + 1 = 36,700,161 bytes, one byte over the 35 MB the message states.
        // runCatching captures the refusal so its message can be compared.
        val tooBig = runCatching { runBlocking { VaultOperation.addAttachment(repo, ByteArray(35 * 1024 * 1024 + 1), "big.bin", "application/octet-stream", id) } }
        assertEquals("That file is too big (the limit is 35 MB).", tooBig.exceptionOrNull()?.message)
        val picture = png()
        val good = runBlocking { VaultOperation.addAttachment(repo, picture, "a.png", "image/png", id) }
        val bad = runBlocking { VaultOperation.addAttachment(repo, png(), "b.png", "image/png", id) }
        assertEquals(2, runBlocking { repo.dao().attachmentsOf(id) }.size)
        // The sync uploads both blobs; then the server's copy of one is damaged and this phone's copies go.
        runBlocking { host.app.getSync().syncNow() }
        // Raises one byte of the server's stored blob in place; toByte wraps 127 round to -128, so
        // the byte changes whatever its value. The also returns the same array, so the assignment
        // only stores it back.
        host.server.blobs[bad] = host.server.blobs[bad]!!.also { it[30] = (it[30] + 1).toByte() }
        // Removing both local copies forces openAttachment to download each blob from the server.
        for (blob in listOf(good, bad)) File(repo.blobDir(), blob).delete()
        val opened = runBlocking { openAttachment(repo, repo.dao().findAttachment(good)!!) }
        assertArrayEquals(picture, opened.data)
        // After a good download, the blob is kept in blobDir again.
        assertTrue(File(repo.blobDir(), good).exists())
        val damaged = runCatching { runBlocking { openAttachment(repo, repo.dao().findAttachment(bad)!!) } }
        assertEquals("The downloaded file is damaged.", damaged.exceptionOrNull()?.message)
        // The damaged download is not left behind in blobDir.
        assertFalse(File(repo.blobDir(), bad).exists())
    }
}
