/*
 * Exposes Compose layout value classes to Java, where Constraints, IntSize and IntOffset appear as
 * their packed Long and a Dp as a Float. Each method forwards to the Kotlin member or extension of
 * the same meaning. JvmName fixes each Java-visible name, because functions taking value classes
 * otherwise get mangled names that Java cannot call.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/** Constraints, IntSize and IntOffset members for Java callers (each as its packed Long; a Dp as a Float). */
object ConstraintsOps {
    @JvmStatic @JvmName("minWidth")
    fun minWidth(c: Constraints): Int = c.minWidth

    @JvmStatic @JvmName("maxWidth")
    fun maxWidth(c: Constraints): Int = c.maxWidth

    @JvmStatic @JvmName("minHeight")
    fun minHeight(c: Constraints): Int = c.minHeight

    @JvmStatic @JvmName("maxHeight")
    fun maxHeight(c: Constraints): Int = c.maxHeight

    /**
     * False when maxWidth is Constraints.Infinity.
     */
    @JvmStatic @JvmName("hasBoundedWidth")
    fun hasBoundedWidth(c: Constraints): Boolean = c.hasBoundedWidth

    @JvmStatic @JvmName("hasBoundedHeight")
    fun hasBoundedHeight(c: Constraints): Boolean = c.hasBoundedHeight

    @JvmStatic @JvmName("hasFixedWidth")
    fun hasFixedWidth(c: Constraints): Boolean = c.hasFixedWidth

    @JvmStatic @JvmName("hasFixedHeight")
    fun hasFixedHeight(c: Constraints): Boolean = c.hasFixedHeight

    @JvmStatic @JvmName("isSame")
    fun isSame(a: Constraints, b: Constraints): Boolean = a == b

    @JvmStatic @JvmName("copy")
    fun copy(c: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        c.copy(minWidth, maxWidth, minHeight, maxHeight)

    /**
     * Clamps into minWidth..maxWidth: a width of 500 under 0..320 gives 320.
     */
    @JvmStatic @JvmName("constrainWidth")
    fun constrainWidth(width: Int, c: Constraints): Int = c.constrainWidth(width)

    @JvmStatic @JvmName("constrainHeight")
    fun constrainHeight(height: Int, c: Constraints): Int = c.constrainHeight(height)

    @JvmStatic @JvmName("isSameSize")
    fun isSameSize(a: IntSize, b: IntSize): Boolean = a == b

    /**
     * Adds x and y separately: (3, 4) plus (10, 20) gives (13, 24).
     */
    @JvmStatic @JvmName("plusOffset")
    fun plusOffset(a: IntOffset, b: IntOffset): IntOffset = a + b

    @JvmStatic @JvmName("measure")
    fun measure(measurable: Measurable, c: Constraints): Placeable = measurable.measure(c)

    /**
     * No JvmName is needed here, since Density and Float do not mangle the name. For example, 16
     * dp at density 2.5 gives 40 px.
     */
    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
