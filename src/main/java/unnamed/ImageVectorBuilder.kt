/*
 * Gives Java icon code the pieces that need Kotlin: Dp sizes from floats, Color from packed bits,
 * and addPath with a named fill.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder and SolidColor for the Java lambdas that build icons (Dp and Color as numbers). */
object ImageVectorBuilder {
    /**
     * Only the default size becomes Dp; the viewport stays in plain units. For example, 24, 24,
     * 24, 24 gives a 24.dp icon whose path coordinates run from 0 to 24.
     */
    @JvmStatic
    fun create(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

    @JvmStatic
    fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

    /**
     * Only fill is set; the other path parameters keep their defaults. The same builder comes
     * back, so calls can be chained.
     */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}
