package unnamed

import android.content.Context

/** The documents button: says how many files the record holds (they are listed below the record). */
class ContextCountAction(private val context: Context, private val count: Int, private val kind: Byte) : () -> Unit {
    override fun invoke() = VaultComposablesKt.showToast(context, if (count == 0) "No documents attached" else "$count documents attached")
}
