package com.valrirel.vault

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start: with the vault server stand-in running on 127.0.0.1 (setup code SETUP-0001), launches
 * MainActivity through the real VaultApp on a phone-sized screen, then takes the steps given in -Dsteps
 * (separated by ';': the text or content description of what to press, or Label=value to type into a field),
 * waiting after each until the screen has settled, prints every window (a dialog too), the latest toast and
 * the last activity that the app started, and writes target/screen.png.
 *   mvn -q test -Dtest=RunApp -Dsteps='Create the vault (first time, Jordan);Setup code=SETUP-0001'
 */
@RunWith(RobolectricTestRunner::class)
class RunApp : ScreenTest() {
    override val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppHost()).around(rule)

    @Test
    fun run() {
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            val (label, value) = it.trim().split('=', limit = 2).let { p -> p[0] to p.getOrNull(1) }
            val named = hasText(label).or(hasContentDescription(label))
            if (value == null) press(named) else rule.onNode(hasText(label).and(hasSetTextAction())).performTextReplacement(value)
            settle(named.takeIf { value == null })
        }
        val windows = rule.onAllNodes(isRoot())
        for (i in windows.fetchSemanticsNodes().indices) println(windows[i].printToString())
        println("Latest toast: ${ShadowToast.getTextOfLatestToast() ?: "none"}")
        val started = generateSequence { shadowOf(rule.activity.application).nextStartedActivity }.lastOrNull()
        println("Last activity started: ${started?.let(::describe) ?: "none"}")
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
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
        runCatching { node.performScrollTo() }
        val center = node.fetchSemanticsNode().boundsInWindow.center
        rule.runOnUiThread {
            val down = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, center.x, center.y, 0)
                event.source = InputDevice.SOURCE_TOUCHSCREEN
                rule.activity.dispatchTouchEvent(event)
                event.recycle()
            }
        }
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
            Thread.sleep(100)
            rule.waitForIdle()
            val windows = rule.onAllNodes(isRoot())
            val now = windows.fetchSemanticsNodes().indices.joinToString { windows[it].printToString() }
            if (now == last) same++ else same = 0
            last = now
        }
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
