package unnamed

import android.content.Context
import com.valrirel.vault.model.Readable

/** A record's phone (kinds 0 and 2: dial it) or website (kinds 1 and 3: open it). */
class ContextItemAction(private val context: Context, private val item: Readable, private val kind: Byte) : () -> Unit {
    override fun invoke() = when (kind.toInt()) {
        0, 2 -> VaultComposablesKt.dialNumber(context, item.phone)
        else -> VaultComposablesKt.openUrl(context, item.website)
    }
}
