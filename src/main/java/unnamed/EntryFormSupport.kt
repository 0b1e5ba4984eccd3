package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.valrirel.vault.model.FieldDef
import com.valrirel.vault.model.Money
import java.time.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/** The record editor's helpers (EntryFormRenderer.kt). */
@Suppress("UNCHECKED_CAST")
val CURRENCIES = CurrencyFormatKt.SUPPORTED_CURRENCIES as List<String>

/** A date as the editor stores it: yyyy-MM-dd. */
fun isValidDate(text: String): Boolean = runCatching { LocalDate.parse(text) }.isSuccess

/** "amount|CUR" as Money (GBP when no currency is given); null when the amount is not a number. */
fun parseMoney(text: String): Money? {
    val parts = text.split("|")
    val amount = parts[0].replace(",", "").trim().toDoubleOrNull() ?: return null
    return Money(amount, parts.getOrNull(1)?.trim()?.ifBlank { null }?.uppercase() ?: "GBP")
}

/** A template field's saved JSON as the form's text (the reverse of saveEntry's encoding). */
fun fieldDisplay(def: FieldDef, value: JsonElement?): String = when {
    value == null -> ""
    def.kind == "money" -> runCatching { appJson.decodeFromJsonElement(Money.serializer(), value) }.getOrNull()
        ?.let { "${it.amount}|${it.currency}" } ?: ""
    def.kind == "yesno" -> when ((value as? JsonPrimitive)?.booleanOrNull) {
        true -> "yes"
        false -> "no"
        null -> ""
    }
    value is JsonArray -> value.joinToString(", ") { (it as? JsonPrimitive)?.content ?: it.toString() }
    value is JsonPrimitive -> value.doubleOrNull?.takeIf { !value.isString && it % 1.0 == 0.0 }?.toLong()?.toString()
        ?: value.content
    else -> value.toString()
}

/** A cost frequency in words. */
fun frequencyLabel(frequency: String): String = CurrencyFormatKt.describeFrequency(frequency)

/** No screenshots while the screen shows (VaultComposablesKt.ActivityEffect). */
@Composable
fun KeepScreenSecure() {
    VaultComposablesKt.ActivityEffect(0, currentComposer)
}

/** A masked text field with a button to show it (VaultComposablesKt.TextInputField). */
@Composable
fun SecretField(value: String, onChange: (String) -> Unit, label: String) {
    VaultComposablesKt.TextInputField(value, onChange, label, Modifier, currentComposer, 0)
}

@Composable
fun VerticalGap(height: Int) {
    VaultComposablesKt.Spacer(height, currentComposer, 0, 0)
}

/** A strong password from PasswordGenerator with its default options. */
fun generatePassword(): String = PasswordGenerator.generatePassword(PasswordOptions())
