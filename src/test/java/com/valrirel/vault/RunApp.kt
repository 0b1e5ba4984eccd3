package com.valrirel.vault

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: with the vault server stand-in running on 127.0.0.1 (setup code SETUP-0001), launches
 * MainActivity through the real VaultApp on a phone-sized screen, then takes the steps given in -Dsteps
 * (separated by ';': a text to click, or Label=value to type into a field), prints what the screen shows
 * and writes target/screen.png.
 *   mvn -q test -Dtest=RunApp -Dsteps='Create the vault (first time, Jordan);Setup code=SETUP-0001'
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RunApp {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppHost()).around(rule)

    @Test
    fun run() {
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            val (label, value) = it.trim().split('=', limit = 2).let { p -> p[0] to p.getOrNull(1) }
            if (value == null) rule.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick) else rule.onNodeWithText(label).performTextReplacement(value)
            // a click may start a server call or a key derivation: wait (20 s at most) for its text to go
            if (value == null) runCatching { rule.waitUntil(20_000) { rule.onAllNodesWithText(label).fetchSemanticsNodes().isEmpty() } }
            rule.waitForIdle()
        }
        println(rule.onRoot().printToString())
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
