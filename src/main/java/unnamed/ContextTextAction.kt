package unnamed

import android.content.Context

/** The claims phone button: dials the number. */
class ContextTextAction(private val context: Context, private val phone: String, private val kind: Byte) : () -> Unit {
    override fun invoke() = VaultComposablesKt.dialNumber(context, phone)
}
