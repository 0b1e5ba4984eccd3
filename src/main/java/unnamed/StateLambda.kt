package unnamed

import androidx.compose.runtime.MutableState

/**
 * A one-value callback (a text field's onValueChange, a picker's onSelect) that stores the value in
 * [state]. [kind] is the tag of the merged lambda it stands for (e.g. 11-13 the change-password fields).
 */
class StateLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
