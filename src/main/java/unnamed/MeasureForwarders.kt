@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/** Constraints as its packed Long for the Java layout lambdas (the rest is in ConstraintsOps). */
object MeasureForwarders {
    @JvmStatic
    fun value(constraints: Any): Long = (constraints as Constraints).value

    @JvmStatic
    fun offset(constraints: Long, horizontal: Int, vertical: Int): Long = Constraints(constraints).offset(horizontal, vertical).value
}
