package unnamed

import androidx.compose.ui.input.pointer.PointerId

/** Java's way to Compose's PointerId value class: `new PointerIdValue(id)` boxes it for printing. */
class PointerIdValue(private val id: Long) {
    override fun toString(): String = PointerId(id).toString()
}
