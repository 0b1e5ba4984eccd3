package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private val FIELD_KEYS = listOf("c:autoRenews", "c:cost", "c:costFrequency", "c:end", "c:start", "c:renewal", "c:cancelBy", "c:paymentDue")

/** A record editor field's onValueChange: stores the value in [values] under the c: key that [kind] names. */
class FieldLambda(@JvmField val values: MutableMap<String, String>, @JvmField val kind: Byte) : (String) -> Unit {
    override fun invoke(value: String) {
        values[FIELD_KEYS[kind.toInt()]] = value
    }
}

/** A locked field's onValueChange: stores the value in [values] under "l:" plus [key]. */
class KeyLambda(@JvmField val values: MutableMap<String, String>, @JvmField val key: String, @JvmField val kind: Byte) : (String) -> Unit {
    override fun invoke(value: String) {
        values["l:$key"] = value
    }
}

/** The Repeats switch: sets [on]; switching on with no next due date fills in today's. */
class TwoStateLambda(@JvmField val on: MutableState<Boolean>, @JvmField val nextDue: MutableState<String>, @JvmField val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        on.value = value
        if (value && nextDue.value.isBlank()) {
            nextDue.value = LocalDate.now().toString()
        }
    }
}

/** The "More details" button: opens or folds the optional part of the record editor. */
class ExpandLambda(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}

/** A click handler that sets [state] to true (kind 5: the record editor's close button asks to discard). */
class ShowFlagAction(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
