package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.valrirel.vault.model.FieldDef
import com.valrirel.vault.model.FxRates

/** Rows of a record's detail: a cost and one field of the record's type. */
object TextUtil {
    /** A cost given as "amount|currency", with its GBP value, the ECB rate and a stale-rate note ([today] is yyyy-MM-dd). */
    @JvmStatic
    @Composable
    fun costRow(rates: FxRates?, context: Context, today: String, label: String, value: String) {
        val amount = value.substringBefore('|').toDoubleOrNull()
        val currency = value.substringAfter('|', "GBP")
        if (amount == null) {
            VaultComposablesKt.ValueRow(label, value, null, currentComposer, 0, 4)
            return
        }
        VaultComposablesKt.ValueRow(label, CurrencyFormatKt.formatAmount(amount, currency, rates), null, currentComposer, 0, 4)
        if (!currency.equals("GBP", true)) {
            VaultComposablesKt.ColoredLabel(CurrencyFormatKt.describeRate(rates, currency), 0L, currentComposer, 0, 2)
            CurrencyFormatKt.staleRateNote(rates, today)?.let { VaultComposablesKt.ColoredLabel(it, 0L, currentComposer, 0, 2) }
        }
    }

    /** One field of the record's type: phones dial, links open, dates, money and yes/no are formatted. */
    @JvmStatic
    @Composable
    fun fieldRow(context: Context, rates: FxRates?, today: String, def: FieldDef, value: String) {
        when (def.kind) {
            "money" -> costRow(rates, context, today, def.label, value)
            "phone" -> VaultComposablesKt.ValueRow(def.label, value, { VaultComposablesKt.dialNumber(context, value) }, currentComposer, 0, 0)
            "url" -> VaultComposablesKt.ValueRow(def.label, value, { VaultComposablesKt.openUrl(context, value) }, currentComposer, 0, 0)
            "date", "expiry", "renewal" ->
                VaultComposablesKt.ValueRow(def.label, DateFormats.formatDisplay(value), null, currentComposer, 0, 4)
            "yesno" -> VaultComposablesKt.ValueRow(def.label, if (value == "yes") "Yes" else "No", null, currentComposer, 0, 4)
            else -> VaultComposablesKt.ValueRow(def.label, value, null, currentComposer, 0, 4)
        }
    }

    /** A labelled icon button of a detail card's button row. */
    @JvmStatic
    @Composable
    fun iconButton(icon: ImageVector, label: String, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, null)
            Text(label, style = MaterialTheme.typography.labelSmall)
        }
    }
}
