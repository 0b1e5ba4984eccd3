package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** DrawContext.size as a packed Long, for Java callers (the accessors' JVM names are mangled). */
object DrawContextSize {
    @JvmStatic
    fun size(context: DrawContext): Long = context.size.packedValue

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(size)
    }

    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = Size(a) == Size(b)

    @JvmStatic
    fun describe(size: Long): String = Size(size).toString()
}
