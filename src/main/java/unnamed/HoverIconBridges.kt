/*
 * Lets Java subclasses decide which pointers a hover icon reacts to without touching PointerType.
 * The final override turns the pointer type into two booleans and passes them to the abstract
 * method. The suppressions allow extending the library's internal node class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.PointerType

/** A HoverIconModifierNode that Java can extend: the pointer-type check takes plain stylus/eraser flags. */
abstract class JavaHoverIconModifierNode(icon: PointerIcon, overrideDescendants: Boolean) :
    HoverIconModifierNode(icon, overrideDescendants) {
    /**
     * Return true for the pointers the icon should react to. Mouse, touch and unknown pointers
     * arrive with both flags false.
     */
    abstract fun isRelevantPointerType(stylus: Boolean, eraser: Boolean): Boolean

    final override fun isRelevantPointerType(pointerType: PointerType): Boolean =
        isRelevantPointerType(pointerType == PointerType.Stylus, pointerType == PointerType.Eraser)
}
