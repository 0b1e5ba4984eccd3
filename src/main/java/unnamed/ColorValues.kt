/*
 * Lets Java code, which holds a Compose Color as its raw bits in a Long, use Compose colour APIs.
 * Each method rebuilds the Color from those bits, calls the API and turns any Color result back
 * into a Long. It also builds TopAppBarColors and CardColors from such Longs and reads single
 * colours back out of them.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colour operations and colour sets for the Java composables, which hold a Color as its bits (a Long). */
object ColorValues {
    /**
     * toULong only reinterprets the bits, so a Long with its top bit set round-trips unchanged.
     */
    private fun color(bits: Long) = Color(bits.toULong())

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = color(a) == color(b)

    @JvmStatic
    fun toColorString(color: Long): String = color(color).toString()

    @JvmStatic
    @Composable
    fun contentColorFor(background: Long): Long = contentColorFor(color(background)).value.toLong()

    /**
     * Passes the six Longs positionally to the constructor, so their order here must match its
     * parameters.
     */
    @JvmStatic
    fun topAppBarColors(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long, subtitle: Long) =
        TopAppBarColors(color(container), color(scrolledContainer), color(navigationIcon), color(title), color(actionIcon), color(subtitle))

    @JvmStatic
    fun scrolledContainerColor(colors: TopAppBarColors): Long = colors.scrolledContainerColor.value.toLong()

    @JvmStatic
    fun subtitleContentColor(colors: TopAppBarColors): Long = colors.subtitleContentColor.value.toLong()

    @JvmStatic
    fun cardColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) =
        CardColors(color(container), color(content), color(disabledContainer), color(disabledContent))

    @JvmStatic
    fun contentColor(colors: CardColors): Long = colors.contentColor.value.toLong()

    @JvmStatic
    fun disabledContainerColor(colors: CardColors): Long = colors.disabledContainerColor.value.toLong()

    @JvmStatic
    fun disabledContentColor(colors: CardColors): Long = colors.disabledContentColor.value.toLong()
}
