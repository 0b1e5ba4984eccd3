/*
 * Lets Java code do the steps of painting an image: read the painter's intrinsic size, get a scale
 * factor from a ContentScale, multiply the size by it, align the result in the space and draw it.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Painter, Alignment and ContentScale members for Java callers (Size, IntSize, IntOffset and ScaleFactor as packed Longs). */
object PainterOps {
    @JvmStatic
    fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.packedValue

    @JvmStatic @JvmName("drawTo")
    fun drawTo(painter: Painter, scope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // Painter's draw is an extension on DrawScope declared inside Painter, so it can only be
        // called within with(painter). It draws at the given size, alpha and filter.
        with(painter) { scope.draw(size, alpha, colorFilter) }
    }

    @JvmStatic @JvmName("align")
    fun align(alignment: Alignment, size: IntSize, space: IntSize, layoutDirection: LayoutDirection): Long =
        alignment.align(size, space, layoutDirection).packedValue

    @JvmStatic @JvmName("computeScaleFactor")
    fun computeScaleFactor(scale: ContentScale, srcSize: Size, dstSize: Size): ScaleFactor = scale.computeScaleFactor(srcSize, dstSize)

    @JvmStatic @JvmName("times")
    fun times(size: Size, factor: ScaleFactor): Size = size * factor

    /**
     * Size equality compares the packed value, so it holds only when both width and height match.
     */
    @JvmStatic @JvmName("isSameSize")
    fun isSameSize(a: Size, b: Size): Boolean = a == b
}
