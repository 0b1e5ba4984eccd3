package unnamed

import androidx.compose.ui.geometry.Offset

/** Java's way to Compose's Offset value class: `new OffsetValue(packed)` boxes it, toText renders it. */
class OffsetValue(private val packed: Long) {
    override fun toString(): String = Offset(packed).toString()

    companion object {
        @JvmStatic
        fun toText(packed: Long): String = Offset(packed).toString()
    }
}
