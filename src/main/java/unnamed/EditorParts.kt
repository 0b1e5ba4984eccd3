@file:JvmName("EditorParts")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.valrirel.vault.VaultApp

// Pieces of the record editor body (RecordEditorScreen) that Java can't build itself.

@JvmField
val startArrangement: Arrangement.Horizontal = Arrangement.Start

@JvmField
val nameLabel: @Composable () -> Unit = { Text("Title") }

@JvmField
val intervalLabel: @Composable () -> Unit = { Text("Every") }

// The first custom reminder box is saved as the months before, the second as the days before.
@JvmField
val customAmountLabel: @Composable () -> Unit = { Text("Months before") }

@JvmField
val customUnitLabel: @Composable () -> Unit = { Text("Days before") }

@JvmField
val saveLabel: @Composable RowScope.() -> Unit = { Text("Save") }

/** The label of the "More details" button, saying what the next tap does. */
fun expandLabel(expanded: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(if (expanded.value) "Fewer details" else "More details")
}

/** One chip per owner the vault knows; tapping one adds it to or removes it from [people]. */
fun ownerChips(app: VaultApp, people: SnapshotStateList<String>): @Composable FlowRowScope.() -> Unit = {
    app.getTemplates().owners.forEach { owner ->
        FilterChip(owner in people, { if (owner in people) people.remove(owner) else people.add(owner) }, { Text(owner) })
    }
}

// KeyboardType by its number: 3 Number, 4 Phone, 5 Uri.
private val KEYBOARD_TYPES = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

fun keyboardOptions(type: Int): KeyboardOptions = KeyboardOptions(keyboardType = KEYBOARD_TYPES[type])

/** A single-line OutlinedTextField for Java. */
@Composable
fun singleLineField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions?,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        singleLine = true,
    )
}

/** mapTextField for Java, the keyboard type given by its number. */
@Composable
fun keyedTextField(label: String, key: String, values: MutableMap<String, String>, keyboardType: Int = 1, multiline: Boolean = false) {
    mapTextField(label, key, values, KEYBOARD_TYPES[keyboardType], multiline)
}
