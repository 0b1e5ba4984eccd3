package com.valrirel.vault

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.core.app.NotificationCompat
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowToast
import biometricsensor.FingerprintSensorStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valrirel.vault.update.Release
import unnamed.CryptoCodec
import unnamed.appJson
import java.io.File

/**
 * The start: with the vault server stand-in running on 127.0.0.1 (setup code SETUP-0001), launches
 * MainActivity through the real VaultApp on a phone-sized screen, then takes the steps given in -Dsteps
 * (separated by ';': the text or content description of what to press, or Label=value to type into a field, where
 * @read is what Read=REGEX read off the screen and @clipboard what the clipboard holds; "Touch the sensor" or
 * "Wrong finger" at a fingerprint prompt; "Reminder alarm"; a notification's title, or "Title: Action"; Pick=PATH
 * for the waiting picker, camera or QR scanner; Wait=SECONDS; Screenshot=PATH; "Newer release"; Other phone=TITLE
 * or Other phone=OLD>NEW), waiting after each until the screen has settled,
 * prints every window (a dialog too), the latest toast, every activity that the app started and the notifications
 * showing, and writes target/screen.png.
 *   mvn -q test -Dtest=RunApp -Dsteps='Create the vault (first time, Jordan);Setup code=SETUP-0001'
 */
@RunWith(RobolectricTestRunner::class)
class RunApp : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    private val app get() = host.app
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private val started = ArrayList<Intent>()
    private val otherPhone by lazy { OtherPhone(host.server, password) }
    private var read = ""

    @Test
    fun run() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        publish(info.longVersionCode.toInt(), info.versionName!!)
        val sensor = FingerprintSensorStandIn.install() // the phone's sensor
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            val (label, value) = it.trim().split('=', limit = 2).let { p -> p[0] to p.getOrNull(1) }
            val named = hasText(label).or(hasContentDescription(label))
            val notification = posted(label.substringBefore(": "))
            when {
                label == "Touch the sensor" -> rule.runOnUiThread { sensor.succeed() }
                label == "Wrong finger" -> rule.runOnUiThread { sensor.fail() }
                label == "Reminder alarm" -> shadowOf(app.getSystemService(AlarmManager::class.java)).run { scheduledAlarms.firstOrNull()?.let(::fireAlarm) }
                label == "Newer release" -> publish(4, "1.0.4").also { host.signers("this app's certificate", "this app's certificate") }
                label == "Pick" && value != null -> pick(File(value))
                label == "Read" && value != null -> read = readOffScreen(Regex(value))
                label == "Wait" && value != null -> runOn(System.currentTimeMillis() + (value.toDouble() * 1000).toLong())
                label == "Screenshot" && value != null -> screenshot(File(value))
                label == "Other phone" && value != null ->
                    if ('>' in value) otherPhone.rename(value.substringBefore('>'), value.substringAfter('>')) else otherPhone.pushRecord(title = value)
                notification != null -> openNotification(notification, label.substringAfter(": ", ""))
                value == null -> press(named)
                else -> rule.onNode(hasText(label).and(hasSetTextAction())).performTextReplacement(when (value) {
                    "@read" -> read
                    "@clipboard" -> app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text.toString()
                    else -> value
                })
            }
            settle(named.takeIf { value == null })
        }
        FingerprintSensorStandIn.uninstall()
        val windows = rule.onAllNodes(isRoot())
        for (i in windows.fetchSemanticsNodes().indices) println(windows[i].printToString())
        println("Latest toast: ${ShadowToast.getTextOfLatestToast() ?: "none"}")
        collectStarted()
        for (intent in started) println("Activity started: ${describe(intent)}")
        for (shown in notifications.activeNotifications) {
            val extras = shown.notification.extras
            println("Notification on \"${shown.notification.channelId}\": ${extras.getCharSequence(NotificationCompat.EXTRA_TITLE)}: " +
                "${extras.getCharSequence(NotificationCompat.EXTRA_TEXT)}" + shown.notification.actions.orEmpty().joinToString("") { " [${it.title}]" })
        }
        screenshot(File("target/screen.png"))
    }

    /** The activity's window as it shows now, as a PNG. */
    private fun screenshot(png: File) {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /**
     * The server's update feed holds this release, as a deployed server does: at the start the release that this app is,
     * and after "Newer release" 1.0.4 (both with this app's APK, as built here).
     */
    private fun publish(versionCode: Int, versionName: String) {
        val apk = File(app.packageCodePath).readBytes()
        val release = Release(versionCode, versionName, "updates/vault-$versionCode.apk", CryptoCodec.sha256Hex(apk))
        host.server.publishUpdate(appJson.encodeToString(Release.serializer(), release), "vault-$versionCode.apk", apk)
    }

    /** What [regex] finds first in the texts on the screen now (its first group, if it has one), as a person reads a code off it. */
    private fun readOffScreen(regex: Regex): String {
        val texts = rule.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().flatMap {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        val found = texts.firstNotNullOfOrNull { regex.find(it) } ?: error("Nothing on the screen matches $regex")
        return (found.groupValues.getOrNull(1) ?: found.value).also { println("Read: $it") }
    }

    /** The notification showing with this title, if any. */
    private fun posted(title: String): StatusBarNotification? =
        notifications.activeNotifications.lastOrNull { it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() == title }

    /** A tap on the notification hands its intent to MainActivity (and takes an auto-cancel one away); a tap on one of its actions sends that action's intent. */
    private fun openNotification(shown: StatusBarNotification, action: String) {
        if (action.isNotEmpty()) {
            shown.notification.actions.first { it.title == action }.actionIntent.send()
            return
        }
        if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(shown.tag, shown.id)
        val intent = shadowOf(shown.notification.contentIntent).savedIntent
        rule.runOnUiThread { rule.activity.onNewIntent(intent) }
    }

    /**
     * Answers the picker or camera that is waiting with the file, as a person picking it does: the picker gets a
     * content URI to the file (with its name), and the camera writes the file's bytes to the URI that it was handed.
     */
    private fun pick(file: File) {
        val waiting = shadowOf(rule.activity).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        val output: Uri? = waiting.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
        val data = if (waiting.action == Intents.Scan.ACTION) {
            Intent().putExtra(Intents.Scan.RESULT, scan(file)).putExtra(Intents.Scan.RESULT_FORMAT, BarcodeFormat.QR_CODE.name)
        } else if (output != null) {
            app.contentResolver.openOutputStream(output)!!.use { it.write(file.readBytes()) }
            null
        } else {
            val uri = Uri.parse("content://com.android.externalstorage.documents/document/" + Uri.encode(file.absolutePath))
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() } // a document being created
            shadowOf(app.contentResolver).setCursor(uri, object : BaseCursor() {
                override fun moveToFirst() = true
                override fun getString(columnIndex: Int) = file.name
                override fun close() {}
            })
            Intent().setData(uri)
        }
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(waiting, Activity.RESULT_OK, data) }
    }

    /** What the QR code in the picture says, as the scanner reads it through the camera. */
    private fun scan(picture: File): String {
        val bitmap = BitmapFactory.decodeFile(picture.path)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * Presses what is named (the clickable one, the topmost window's if several): in the activity's window a tap
     * through MainActivity.dispatchTouchEvent, as a person's tap (it counts as input for the auto-lock); in a
     * dialog or menu, a click there.
     */
    private fun press(named: SemanticsMatcher) {
        val clickable = rule.onAllNodes(named.and(hasClickAction()))
        val node = if (clickable.fetchSemanticsNodes().isEmpty()) rule.onNode(named) else clickable.onLast()
        if (rootId(node.fetchSemanticsNode()) != mainRoot(rule.activity.window.decorView)?.semanticsOwner?.rootSemanticsNode?.id) {
            node.performClick()
            return
        }
        scrollIntoView(node.fetchSemanticsNode())
        val center = node.fetchSemanticsNode().boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rule.runOnUiThread {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, center.x, center.y, 0)
                event.source = InputDevice.SOURCE_TOUCHSCREEN
                rule.activity.dispatchTouchEvent(event)
                event.recycle()
            }
            rule.mainClock.advanceTimeByFrame() // the press's handler (a coroutine on the main thread) takes each event before the next
        }
    }

    /**
     * Scrolls the node's scrolling container until the node is in its view, as performScrollTo does (whose wait
     * for the scroll would block the main thread that runs it).
     */
    private fun scrollIntoView(node: SemanticsNode) {
        val container = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: return
        val view = container.boundsInWindow
        val top = node.positionInWindow.y // unclipped, unlike its bounds
        val bottom = top + node.size.height
        val by = when {
            bottom > view.bottom -> bottom - view.bottom
            top < view.top -> top - view.top
            else -> return
        }
        rule.runOnUiThread { container.config[SemanticsActions.ScrollBy].action!!(0f, by) }
        repeat(30) { dispatcher.scheduler.runCurrent(); rule.mainClock.advanceTimeByFrame() }
    }

    private fun rootId(node: SemanticsNode) = generateSequence(node) { it.parent }.last().id

    private fun mainRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { mainRoot(group.getChildAt(it)) } }

    /**
     * Waits while the pressed button stays disabled (a server call or a key derivation: 60 s at most), then until
     * every window has shown the same for a second (5 s at most): a database query reruns off the main thread.
     */
    private fun settle(pressed: SemanticsMatcher?) {
        rule.waitForIdle()
        if (pressed != null) runCatching { waitUntil(60_000) { rule.onAllNodes(pressed.and(isNotEnabled())).fetchSemanticsNodes().isEmpty() } }
        var last = ""
        var same = 0
        val end = System.currentTimeMillis() + 5_000
        while (same < 10 && System.currentTimeMillis() < end) {
            runOn(System.currentTimeMillis() + 100)
            val windows = rule.onAllNodes(isRoot())
            val now = windows.fetchSemanticsNodes().indices.joinToString { windows[it].printToString() }
            if (now == last) same++ else same = 0
            last = now
        }
        collectStarted()
    }

    /** The app runs on until [end] (real time): what other threads resume on the main thread goes on at once, and its clock moves. */
    private fun runOn(end: Long) {
        while (System.currentTimeMillis() < end) {
            repeat(20) { Thread.sleep(5); dispatcher.scheduler.runCurrent() }
            rule.mainClock.advanceTimeByFrame()
            rule.waitForIdle()
        }
    }

    /** The activities started since the last look, in order (Robolectric hands the newest first). */
    private fun collectStarted() {
        started += generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
    }

    /** An intent's action, type and data (a share's stream), and a chooser's target intent. */
    private fun describe(intent: Intent): String {
        @Suppress("DEPRECATION")
        val data: Uri? = intent.data ?: intent.getParcelableExtra(Intent.EXTRA_STREAM)
        @Suppress("DEPRECATION")
        val target: Intent? = intent.getParcelableExtra(Intent.EXTRA_INTENT)
        return listOfNotNull(intent.action, intent.type, data, intent.component?.className).joinToString(" ") +
            (target?.let { " (target: ${describe(it)})" } ?: "")
    }
}
