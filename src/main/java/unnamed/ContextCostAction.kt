package unnamed

import android.content.Context
import com.valrirel.vault.model.Cost
import com.valrirel.vault.model.FxRates

/** A click on a non-GBP cost: the exchange rate it is converted with, as a toast. */
class ContextCostAction(private val context: Context, private val cost: Cost, private val rates: FxRates?, private val kind: Byte) : () -> Unit {
    override fun invoke() = VaultComposablesKt.showToast(context, CurrencyFormatKt.describeRate(rates, cost.currency))
}
