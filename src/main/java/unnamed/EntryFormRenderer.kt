/*
 * Renders the Compose form for creating or editing a vault entry, and turns its inputs back into a
 * Readable record plus a Locked record for saving. editEntry loads the record (or the one it
 * copies from) once in a LaunchedEffect and flattens it through toFormMap into one string map.
 * renderField then draws each template field, reading and writing that map under the key
 * FieldDef.keyFor picks. On Save, saveEntry validates the map and the other form states, rebuilds
 * both records and launches the repository save on the screen's coroutine scope, going back on
 * success. The small composables (dropdown, date, money, yes/no, key/value rows) keep no state of
 * their own beyond menu expansion and report every change through a callback.
 */
@file:JvmName("EntryFormRenderer")

package unnamed

import android.app.DatePickerDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import com.valrirel.vault.model.Cost
import com.valrirel.vault.model.FieldDef
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Money
import com.valrirel.vault.model.Readable
import com.valrirel.vault.model.Recurring
import com.valrirel.vault.model.ReminderSettings
import com.valrirel.vault.model.TypeTemplate
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Values live in one map keyed by a namespaced string:
 *   c:<Readable-key>  – a field that maps to a Readable column  (e.g. c:provider)
 *   lf:<key>          – a locked field
 *   l:<entryKey>      – a Locked common field
 *   f:<key>           – a template field without a Readable column
 */
private val CURATED = listOf(
    "provider", "reference", "start", "end", "renewal", "cancelBy", "paymentMethod",
    "paymentDue", "phone", "website", "paperOriginal", "howToClaim", "howToCancel", "notes",
)

/**
 * A button reading "label: selected" that opens a menu of the options; picking one calls
 * onSelected and closes the menu. The selected text is shown as given, even when it is not one of
 * the options.
 */
@Composable
fun ThemedDropdown(label: String, selected: String, options: List<String>, onSelected: (String) -> Unit) {
    // Only whether the menu is open is kept here, remembered across recompositions; the chosen
    // value itself lives with the caller.
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded = true }) {
            Text("$label: $selected")
        }
        // Tapping outside the menu just closes it and does not call onSelected.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onSelected(option)
                        expanded = false
                    },
                )
            }
        }
    }
}

/** Text entry for a date, with a calendar button and (when filled) a clear button. */
@Composable
fun DatePickerField(label: String, value: String, onChange: (String) -> Unit) {
    // The context is needed to build the platform DatePickerDialog, which is a classic dialog and
    // not a composable.
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Typed text is passed straight through unchecked; the "?" suffix only marks non-blank
        // text that isValidDate rejects, and saveEntry does the blocking check.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.weight(1f),
            label = { Text(label) },
            placeholder = { Text("YYYY-MM-DD") },
            suffix = { if (value.isNotBlank() && !isValidDate(value)) Text("?") },
            singleLine = true,
        )
        // The dialog opens on the current value if it parses as an ISO date, else on today.
        // DatePickerDialog months run from zero while LocalDate's run from one, hence the -1 here
        // and the +1 in the callback: picking 28 February 2027 reports month 1 and yields
        // "2027-02-28".
        IconButton(onClick = {
            val start = runCatching { LocalDate.parse(value) }.getOrNull() ?: LocalDate.now()
            DatePickerDialog(
                context,
                { _, year, month, day -> onChange(LocalDate.of(year, month + 1, day).toString()) },
                start.year, start.monthValue - 1, start.dayOfMonth,
            ).show()
        }) {
            Icon(Icons.Filled.DateRange, contentDescription = "Pick date")
        }
        // The clear button shows only when there is text, and it sets the value to "", which
        // saveEntry treats as no date.
        if (value.isNotBlank()) {
            IconButton(onClick = { onChange("") }) {
                Icon(Icons.Filled.Clear, contentDescription = "Clear")
            }
        }
    }
}

/** Render one field. The control follows the field's kind. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderField(def: FieldDef, values: MutableMap<String, String>) {
    // The key decides which slot of the shared map this field uses; a field with maps "provider"
    // uses "c:provider", the same slot toFormMap fills from the readable's provider.
    val k = def.keyFor()
    // A missing key shows as empty; v is a local copy, so the choice case can swap in a display
    // value without writing to the map.
    var v = values[k] ?: ""
    val set: (String) -> Unit = { values[k] = it }
    // When isLocked is set the kind is ignored and the value renders as a secret field, with a
    // generate button only if the field's key contains "password".
    if (def.isLocked) {
        lockedField(def.label, v, def.key.contains("password"), { set(it) })
        return
    }
    when (def.kind) {
        "longtext" -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            singleLine = false,
            minLines = 2,
        )
        "choice" -> {
            // An empty choice shows as the placeholder option, which also heads the option list;
            // choosing the placeholder stores "", so "none" is kept as a blank value rather than
            // as the placeholder text.
            if (v.isBlank()) {
                v = "\u2014"
            }
            ThemedDropdown(def.label, v, listOf("\u2014") + def.options, { set(if (it == "\u2014") "" else it) })
        }
        "number", "percent" -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        "url" -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            singleLine = true,
        )
        "date" -> DatePickerField(def.label, v, set)
        "email" -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        "money" -> {
            // When the template fixes a frequency it is added to the label through frequencyLabel;
            // without one, editEntry shows a separate "How often" dropdown instead.
            val frequency = def.frequency
            moneyField(def.label + (if (frequency != null) " (" + frequencyLabel(frequency) + ")" else ""), v, set)
        }
        "phone" -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        "yesno" -> yesNoField(def.label, v, set)
        "multichoice" -> {
            Text(def.label, color = Color(0xFF5D6B69), style = MaterialTheme.typography.labelMedium)
            // Multichoice values are kept as one comma-separated string; "a, , b" reads back as
            // [a, b].
            val picked = v.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each chip toggles its option: with picked [a, b], tapping b stores "a" and
                // tapping c stores "a, b, c". Stored order follows tap order, not the order of the
                // options list.
                def.options.forEach { option ->
                    FilterChip(
                        selected = option in picked,
                        onClick = {
                            set((if (option in picked) picked - option else picked + option).joinToString(", "))
                        },
                        label = { Text(option) },
                    )
                }
            }
        }
        else -> OutlinedTextField(
            value = v,
            onValueChange = set,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(def.label) },
            singleLine = true,
        )
    }
}

/**
 * A secret field that fills the row; for passwords, the refresh button replaces the whole value
 * with the output of generatePassword.
 */
@Composable
fun lockedField(label: String, value: String, isPassword: Boolean, onChange: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            SecretField(value, onChange, "\uD83D\uDD12 $label")
        }
        if (isPassword) {
            IconButton(onClick = { onChange(generatePassword()) }) {
                Icon(Icons.Filled.Refresh, contentDescription = "Generate")
            }
        }
    }
}

/** Amount and currency, stored together as "amount|CURRENCY". */
@Composable
fun moneyField(label: String, value: String, onChange: (String) -> Unit) {
    // The stored string is split on "|": "12.50|EUR" shows amount 12.50 with currency EUR. A value
    // with no "|", including "", counts as all amount with currency GBP, so typing 5 into an empty
    // field stores "5|GBP".
    val parts = value.split("|")
    val amount = parts.getOrNull(0) ?: ""
    val currency = parts.getOrNull(1) ?: "GBP"
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = amount,
            onValueChange = { onChange("$it|$currency") },
            modifier = Modifier.weight(1f),
            label = { Text(label) },
            prefix = { Text(currency) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        // Changing the currency keeps the typed amount, so with nothing typed the stored value
        // becomes, for example, "|EUR".
        ThemedDropdown("Currency", currency, CURRENCIES, { onChange("$amount|$it") })
    }
}

/** Editable label/value rows; [secret] renders the values as secret fields. */
@Composable
fun keyValueRows(title: String, rows: MutableList<Pair<String, String>>, secret: Boolean) {
    Text(title, color = Color(0xFF5D6B69), style = MaterialTheme.typography.labelMedium)
    // Each edit replaces the pair at its index, so the snapshot list sees the change and
    // recomposes; the label and value edit separately, each keeping the other's current text.
    rows.forEachIndexed { index, (key, value) ->
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedTextField(
                value = key,
                onValueChange = { rows[index] = it to value },
                modifier = Modifier.weight(1f),
                label = { Text("Label") },
                singleLine = true,
            )
            // The value column is weighted wider than the label column.
            Box(Modifier.weight(1.3f)) {
                if (secret) {
                    SecretField(value, { rows[index] = key to it }, "Value")
                } else {
                    OutlinedTextField(
                        value = value,
                        onValueChange = { rows[index] = key to it },
                        label = { Text("Value") },
                        singleLine = true,
                    )
                }
            }
            // Rows are removed by their current index.
            IconButton(onClick = { rows.removeAt(index) }) {
                Icon(Icons.Filled.Delete, contentDescription = "Remove")
            }
        }
    }
    // New rows start blank; saveEntry drops rows with a blank label, so an added row left
    // untouched is never saved.
    TextButton(onClick = { rows.add("" to "") }) {
        Text(if (secret) "+ Add locked detail" else "+ Add detail")
    }
}

/**
 * The New / Edit entry form. Loads the entry (or the source it copies from), then fills the
 * form built from the type's template.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editEntry(nav: Nav, entryId: String?, typeKey: String, sourceId: String?, slotId: String? = null) {
    val context = LocalContext.current
    // The app object gives the repository and the template set that the loading, rendering and
    // saving below all use.
    val app = VaultAppCompanion.from(context)
    // The scope belongs to this composable, so a save launched from it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    KeepScreenSecure()
    // Each piece of form state is a separate remembered holder; saveEntry gets the holders
    // themselves and reads their current values at the moment Save is tapped.
    val loaded = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("") }
    val type = remember { mutableStateOf("other") }
    val people = remember { mutableStateListOf<String>() }
    val values = remember { mutableStateMapOf<String, String>() }
    val extraRows = remember { mutableStateListOf<Pair<String, String>>() }
    val lockedRows = remember { mutableStateListOf<Pair<String, String>>() }
    val secretNotes = remember { mutableStateOf("") }
    val flagged = remember { mutableStateOf(false) }
    val reminderMode = remember { mutableStateOf("default") }
    // These days show as the starting text when a new entry is switched to custom reminders.
    val reminderDays = remember { mutableStateOf("30, 14, 7, 1, 0") }
    val reminderRepeat = remember { mutableStateOf("") }
    val repeats = remember { mutableStateOf(false) }
    // Repeat defaults used when a loaded record has no recurring settings, or for a new entry.
    val every = remember { mutableStateOf("12") }
    val unit = remember { mutableStateOf("months") }
    val nextDue = remember { mutableStateOf("") }
    val existing = remember { mutableStateOf<Readable?>(null) }
    // The category the record is saved in: the loaded record's, else the one it is added to.
    val slot = remember { mutableStateOf(slotId ?: "") }
    // New entries start with the extra sections folded; edits open them.
    val showMore = remember { mutableStateOf(entryId != null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Set while a save runs, so a second tap on Save doesn't save the entry twice.
    val saving = remember { mutableStateOf(false) }
    // Runs once when the screen enters composition. Editing loads entryId; copying loads sourceId
    // but leaves existing null, so the copy saves as a new entry whose readings are not carried
    // over.
    LaunchedEffect(Unit) {
        val id = entryId ?: sourceId
        val record = id?.let { app.getRepo().dao().findRecord(it) }
        val readable = record?.let { VaultRepository.readRecord(it) }
        // With no id, an unknown id or a record that readRecord can't read, only the requested
        // type is applied and every other field keeps its default.
        if (record == null || readable == null) {
            type.value = typeKey
        } else {
            if (entryId != null) {
                existing.value = readable
            }
            // The loaded record's slot replaces the slotId passed in.
            slot.value = record.slotId
            title.value = readable.title
            type.value = readable.type
            people.addAll(readable.owners)
            val locked = app.getRepo().lockedOf(record) ?: Locked()
            // The value map is filled by toFormMap using the template of the loaded record's own
            // type.
            values.putAll(toFormMap(readable, locked, app.getTemplates().type(readable.type).fields))
            extraRows.addAll(readable.custom.toList())
            lockedRows.addAll(locked.custom.toList())
            secretNotes.value = locked.secretNotes
            flagged.value = readable.emergency
            // Any saved recurrence turns Repeats on and fills its three fields as text.
            readable.recurring?.let {
                repeats.value = true
                every.value = it.every.toString()
                unit.value = it.unit
                nextDue.value = it.nextDue
            }
            // Saved reminders show as "off" or as their custom days and months.
            val reminders = runCatching {
                readable.reminders?.let { appJson.decodeFromJsonElement(ReminderSettings.serializer(), it) }
            }.getOrNull()
            // Settings with enabled false show "off"; any other decoded settings show "custom"
            // with their lists, so daysBefore [14, 7] shows as "14, 7"; null or undecodable
            // settings leave "default".
            if (reminders?.enabled == false) {
                reminderMode.value = "off"
            } else if (reminders != null) {
                reminderMode.value = "custom"
                reminderDays.value = reminders.daysBefore.orEmpty().joinToString(", ")
                reminderRepeat.value = reminders.monthsBefore.orEmpty().joinToString(", ")
            }
        }
        // Loaded is set only after every state is filled, so the form never draws half-filled with
        // defaults.
        loaded.value = true
    }
    // Until loading ends nothing is drawn.
    if (!loaded.value) return

    val confirmDiscard = remember { mutableStateOf(false) }
    // System back and the close icon both ask before leaving, even when nothing changed.
    BackHandler { confirmDiscard.value = true }
    if (confirmDiscard.value) {
        AlertDialog(
            onDismissRequest = { confirmDiscard.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDiscard.value = false
                    nav.back()
                }) { Text("Discard") }
            },
            dismissButton = {
                TextButton(onClick = { confirmDiscard.value = false }) { Text("Keep editing") }
            },
            title = { Text("Discard changes?") },
            text = { Text("Your edits won't be saved.") },
        )
    }

    // The template follows the current type, so picking another type re-splits the fields at once;
    // values typed under the old type stay in the map, and curated c: values are still read by
    // saveEntry whatever the template.
    val template = app.getTemplates().type(type.value)
    // Readings fields are left out because this form doesn't edit them; saveEntry carries them
    // over instead.
    val keyFields = template.fields.filter { it.keyField && it.kind != "readings" }
    val otherFields = template.fields.filter { !it.keyField && it.kind != "readings" }
    // The c: and l: keys this template already renders; used below so Notes isn't drawn twice.
    val curatedKeys = template.fields.mapNotNull { def ->
        def.keyFor().takeIf { it.startsWith("c:") || it.startsWith("l:") }
    }.toSet()
    // Save hands every state holder plus the current slot to saveEntry, whose saving flag ignores
    // repeated taps while a save runs.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (entryId != null) "Edit entry" else "New entry") },
                navigationIcon = {
                    IconButton(onClick = { confirmDiscard.value = true }) {
                        Icon(Icons.Filled.Close, contentDescription = "Discard")
                    }
                },
                actions = {
                    TextButton(onClick = {
                        saveEntry(
                            scope, error, title, repeats, nextDue, every, existing, reminderMode,
                            reminderDays, reminderRepeat, type, unit, flagged, secretNotes, nav, people,
                            extraRows, lockedRows, values, app, template, entryId, slot.value, saving,
                        )
                    }) { Text("Save") }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(12.dp).fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The latest validation or save error sits at the top of the form; saveEntry clears it
            // on the next attempt.
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Changing the type here swaps the template used above on the next recomposition.
            typePicker(app, type.value) { type.value = it }
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Title") },
                singleLine = true,
            )
            // Each owner chip toggles that name in people, which keeps names in the order they
            // were picked.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                app.getTemplates().owners.forEach { owner ->
                    FilterChip(owner in people, { if (owner in people) people.remove(owner) else people.add(owner) }, { Text(owner) })
                }
            }
            keyFields.forEach { renderField(it, values) }
            // A cost without a frequency in the template gets one here.
            if (template.fields.any { it.maps == "cost" && it.frequency == null }) {
                ThemedDropdown("How often", values["c:costFrequency"] ?: "one-off", app.getTemplates().frequencies, {
                    values["c:costFrequency"] = it
                })
            }
            TextButton(onClick = { showMore.value = !showMore.value }) {
                Text(if (showMore.value) "Fewer details" else "More details")
            }
            if (showMore.value) {
                otherFields.forEach { renderField(it, values) }
                // A general Notes field is drawn only when no template field already maps to
                // notes.
                if ("c:notes" !in curatedKeys) {
                    mapTextField("Notes", "c:notes", values, multiline = true)
                }
                // Tags are edited as comma-separated text and split into a list on save.
                mapTextField("Tags", "c:tags", values)
                keyValueRows("Other details", extraRows, false)
                sectionTitle("Locked")
                SecretField(secretNotes.value, { secretNotes.value = it }, "Secret notes")
                keyValueRows("Locked details", lockedRows, true)
                sectionTitle("Repeats")
                // Only "yes" turns repeating on; clearing the chips or choosing "no" both turn it
                // off.
                yesNoField("Repeats", if (repeats.value) "yes" else "", { repeats.value = it == "yes" })
                if (repeats.value) {
                    DatePickerField("Next due", nextDue.value, { nextDue.value = it })
                    OutlinedTextField(
                        value = every.value,
                        onValueChange = { every.value = it },
                        label = { Text("Every") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = unit.value,
                        onValueChange = { unit.value = it },
                        label = { Text("Unit") },
                        singleLine = true,
                    )
                }
                sectionTitle("Reminders")
                // "default" saves no reminder settings, "off" saves them disabled, and "custom"
                // saves the lists typed below.
                ThemedDropdown("Reminders", reminderMode.value, listOf("default", "off", "custom"), {
                    reminderMode.value = it
                })
                if (reminderMode.value == "custom") {
                    OutlinedTextField(
                        value = reminderDays.value,
                        onValueChange = { reminderDays.value = it },
                        label = { Text("Days before") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = reminderRepeat.value,
                        onValueChange = { reminderRepeat.value = it },
                        label = { Text("Months before") },
                        singleLine = true,
                    )
                }
                // The flag is stored as the record's emergency value.
                yesNoField("Flagged", if (flagged.value) "yes" else "", { flagged.value = it == "yes" })
            }
        }
    }
}

/** Validates the form and saves a new or edited entry. */
@JvmOverloads
fun saveEntry(
    scope: CoroutineScope,
    error: MutableState<String?>,
    title: MutableState<String>,
    repeats: MutableState<Boolean>,
    nextDue: MutableState<String>,
    every: MutableState<String>,
    existing: MutableState<Readable?>,
    reminderMode: MutableState<String>,
    reminderDays: MutableState<String>,
    reminderRepeat: MutableState<String>,
    type: MutableState<String>,
    unit: MutableState<String>,
    flagged: MutableState<Boolean>,
    secretNotes: MutableState<String>,
    nav: Nav,
    people: SnapshotStateList<String>,
    extraRows: SnapshotStateList<Pair<String, String>>,
    lockedRows: SnapshotStateList<Pair<String, String>>,
    values: SnapshotStateMap<String, String>,
    app: VaultApp,
    template: TypeTemplate,
    entryId: String?,
    slotId: String,
    // The Java save references, which hold no such state, get a new one on each call.
    saving: MutableState<Boolean> = mutableStateOf(false),
) {
    // A save already in flight makes further taps do nothing. The old error is cleared first so
    // only the first failing check below shows.
    if (saving.value) return
    error.value = null
    if (title.value.isBlank()) {
        error.value = "Give it a title."
        return
    }
    // The curated dates are checked whatever the template, because the map may hold them from a
    // loaded entry or an earlier type; blank dates pass.
    for (key in listOf("c:start", "c:end", "c:renewal", "c:cancelBy", "c:paymentDue")) {
        val s = values[key] ?: ""
        if (s.isNotBlank() && !isValidDate(s)) {
            error.value = "Dates look like 2027-02-28 (use the calendar button)."
            return
        }
    }
    // Template date fields are checked under their own key, and the error names the field.
    for (def in template.fields.filter { it.kind == "date" }) {
        val s = values[def.keyFor()] ?: ""
        if (s.isNotBlank() && !isValidDate(s)) {
            error.value = def.label + ": not a date."
            return
        }
    }
    if (repeats.value) {
        // A repeating entry needs a valid next due date.
        if (!isValidDate(nextDue.value)) {
            error.value = "Repeats: give a next due date and how often."
            return
        }
        // Every must be a whole number of at least 1, so "0", "" or "x" fail; this check is what
        // lets toInt below succeed.
        if ((every.value.toIntOrNull() ?: 0) < 1) {
            error.value = "Repeats: give a next due date and how often."
            return
        }
    }
    // The frequency comes from the template's cost field if it fixes one, else from the dropdown,
    // else "one-off"; a cost field fixed to "monthly" ignores whatever c:costFrequency holds.
    val costDef = template.fields.firstOrNull { it.maps == "cost" }
    val frequency = costDef?.frequency ?: values["c:costFrequency"] ?: "one-off"
    // A cost is saved only when c:cost parses; a blank or unparseable value saves no cost.
    val money = parseMoney(values["c:cost"] ?: "")
    val cost = if (money != null) Cost(money.amount, money.currency, frequency) else null

    // Template-only fields are stored as JSON by kind.
    val custom = template.fields.filter { it.keyFor().startsWith("f:") }.mapNotNull { def ->
        val s = values[def.keyFor()] ?: ""
        // Blank values give no key at all. A number such as "1,234.5%" becomes 1234.5, while "abc"
        // is kept as a string; money that doesn't parse is dropped; yesno stores true only for
        // "yes".
        val json: JsonElement? = if (s.isBlank()) {
            null
        } else {
            when (def.kind) {
                "number", "percent" ->
                    s.replace("%", "").replace(",", "").trim().toDoubleOrNull()?.let { JsonPrimitive(it) }
                        ?: JsonPrimitive(s)
                "money" -> parseMoney(s)?.let { Json.encodeToJsonElement(Money.serializer(), it) }
                "yesno" -> JsonPrimitive(s == "yes")
                "multichoice" -> JsonArray(
                    s.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { JsonPrimitive(it) },
                )
                else -> JsonPrimitive(s)
            }
        }
        // The JSON is stored under the field's bare key, without the f: prefix.
        json?.let { def.key to it }
    }.toMap()

    // Readings aren't edited here; keep the ones the template still knows.
    val readings = LinkedHashMap<String, JsonElement>()
    // Readings come only from the loaded record and only for keys the current template still marks
    // as readings, so new or copied entries have none.
    for ((key, value) in existing.value?.fields ?: emptyMap()) {
        if (template.fields.any { it.key == key && it.kind == "readings" }) {
            readings[key] = value
        }
    }
    // Readings are added after the custom values, so a reading replaces a custom value with the
    // same key.
    val fields = LinkedHashMap(custom).apply { putAll(readings) }

    val reminders = when (reminderMode.value) {
        "off" -> Json.encodeToJsonElement(ReminderSettings.serializer(), ReminderSettings(enabled = false))
        "custom" -> {
            // Custom days are parsed from comma-separated text, and entries that don't parse are
            // skipped. "30, 14, x, -1" gives daysBefore [30, 14], since negatives are dropped.
            // Months must be above zero. Mode "default" saves null reminders.
            val daysBefore = reminderDays.value.split(",").mapNotNull { it.trim().toIntOrNull() }.filter { it >= 0 }
            val repeatEvery = reminderRepeat.value.split(",").mapNotNull { it.trim().toIntOrNull() }.filter { it > 0 }
            // Custom mode saves enabled settings with both lists, even when parsing leaves them
            // empty.
            Json.encodeToJsonElement(
                ReminderSettings.serializer(),
                ReminderSettings(enabled = true, monthsBefore = repeatEvery, daysBefore = daysBefore),
            )
        }
        else -> null
    }

    // Starting from the loaded record keeps properties this form doesn't set; a new entry starts
    // from a fresh Readable.
    val base = existing.value ?: Readable("")
    // Auto-renew is three-way: "yes" true, "no" false, anything else unknown.
    val autoRenews = when (curatedValue(values, "autoRenews")) {
        "yes" -> true
        "no" -> false
        else -> null
    }
    // Curated dates map blank to null while other text keeps "". Extra rows with a blank label are
    // dropped, and with repeated labels the last row wins through toMap.
    val readable = base.copy(
        title = title.value.trim(),
        owners = people.toList(),
        type = type.value,
        provider = curatedValue(values, "provider"),
        reference = curatedValue(values, "reference"),
        start = curatedValue(values, "start").ifBlank { null },
        end = curatedValue(values, "end").ifBlank { null },
        renewal = curatedValue(values, "renewal").ifBlank { null },
        cancelBy = curatedValue(values, "cancelBy").ifBlank { null },
        autoRenews = autoRenews,
        cost = cost,
        paymentMethod = curatedValue(values, "paymentMethod"),
        paymentDue = curatedValue(values, "paymentDue").ifBlank { null },
        phone = curatedValue(values, "phone"),
        website = curatedValue(values, "website"),
        notes = values["c:notes"] ?: "",
        custom = extraRows.filter { it.first.isNotBlank() }.toMap(),
        fields = fields,
        reminders = reminders,
        recurring = if (repeats.value) Recurring(every.value.toInt(), unit.value, nextDue.value) else null,
        emergency = flagged.value,
        tags = curatedValue(values, "tags").split(",").map { it.trim() }.filter { it.isNotEmpty() },
        paperOriginal = curatedValue(values, "paperOriginal"),
        howToClaim = curatedValue(values, "howToClaim"),
        howToCancel = curatedValue(values, "howToCancel"),
    )

    // Only template fields marked locked are read from their "lf:" keys, and blank ones are
    // dropped; locked values the template doesn't define are not saved.
    var locked = Locked(
        secretNotes = secretNotes.value,
        custom = lockedRows.filter { it.first.isNotBlank() }.toMap(),
        fields = template.fields.filter { it.locked }.mapNotNull { def ->
            values["lf:" + def.key]?.ifBlank { null }?.let { def.key to it }
        }.toMap(),
    )
    // Each common locked value is applied from its "l:" key, with "" when missing; secretNotes is
    // skipped because it comes from its own field above.
    for ((name, _) in Locked.COMMON) {
        if (name != "secretNotes") {
            locked = locked.with(name, values["l:$name"] ?: "")
        }
    }
    // The flag is set only after every check passes, so a failed check leaves Save usable.
    saving.value = true
    // On failure the message is shown and the flag cleared so the user can retry; on success the
    // screen goes back and the flag stays set.
    scope.launch {
        try {
            app.getRepo().saveRecord(entryId, slotId, readable, locked)
            nav.back()
        } catch (e: Exception) {
            error.value = e.message ?: "Couldn't save."
            saving.value = false
        }
    }
}

/** The trimmed value of a curated (c:) field. */
fun curatedValue(values: SnapshotStateMap<String, String>, name: String): String =
    (values["c:".plus(name)] ?: "").trim()

/**
 * A small gap, then a heading for the section that follows.
 */
@Composable
fun sectionTitle(title: String) {
    VerticalGap(6)
    Text(title, color = Color(0xFF0D4F4A), style = MaterialTheme.typography.titleMedium)
}

/**
 * A text field bound directly to one map key; a missing key shows empty, and multiline fields
 * start two lines tall.
 */
@Composable
fun mapTextField(
    label: String,
    key: String,
    values: MutableMap<String, String>,
    keyboardType: KeyboardType = KeyboardType.Text,
    multiline: Boolean = false,
) {
    OutlinedTextField(
        value = values[key] ?: "",
        onValueChange = { values[key] = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = !multiline,
        minLines = if (multiline) 2 else 1,
    )
}

/**
 * The button shows the label of the current type's template; choosing a template reports its id,
 * which editEntry stores as the type.
 */
@Composable
fun typePicker(app: VaultApp, type: String, onSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            Text("Type: " + app.getTemplates().type(type).label)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            app.getTemplates().types.forEach { template ->
                DropdownMenuItem(
                    text = { Text(template.label) },
                    onClick = {
                        onSelected(template.id)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * Two chips hold a three-way value: "yes", "no" or "". Tapping the chip already chosen clears it
 * back to "".
 */
@Composable
fun yesNoField(label: String, value: String, onChange: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, Modifier.weight(1f))
        FilterChip(
            selected = value == "yes",
            onClick = { onChange(if (value == "yes") "" else "yes") },
            label = { Text("Yes") },
        )
        FilterChip(
            selected = value == "no",
            onClick = { onChange(if (value == "no") "" else "no") },
            label = { Text("No") },
        )
    }
}

/** Fill the form's value map from a saved entry and its locked details. */
fun toFormMap(readable: Readable, locked: Locked, fields: List<FieldDef>): HashMap<String, String> {
    // Every curated key is written even when empty, with null dates as "", so the form and
    // saveEntry never find them missing.
    val map = HashMap<String, String>()
    map["c:provider"] = readable.provider
    map["c:reference"] = readable.reference
    map["c:start"] = readable.start ?: ""
    map["c:end"] = readable.end ?: ""
    map["c:renewal"] = readable.renewal ?: ""
    map["c:cancelBy"] = readable.cancelBy ?: ""
    map["c:paymentMethod"] = readable.paymentMethod
    map["c:paymentDue"] = readable.paymentDue ?: ""
    map["c:phone"] = readable.phone
    map["c:website"] = readable.website
    map["c:paperOriginal"] = readable.paperOriginal
    map["c:howToClaim"] = readable.howToClaim
    map["c:howToCancel"] = readable.howToCancel
    map["c:notes"] = readable.notes
    map["c:tags"] = readable.tags.joinToString(", ")
    // Tri-state auto-renew is turned into the yes/no chips' text.
    map["c:autoRenews"] = when (readable.autoRenews) {
        true -> "yes"
        false -> "no"
        null -> ""
    }
    val cost = readable.cost
    var costText = ""
    if (cost != null) {
        // The amount text is what parseMoney gives for "amount|currency", or the raw amount when
        // it gives null; the currency always comes from the cost.
        val money = parseMoney("${cost.amount}|${cost.currency}")
        costText = "${money?.amount ?: cost.amount}|${cost.currency}"
    }
    map["c:cost"] = costText
    // Without a cost the frequency shows as "one-off".
    map["c:costFrequency"] = readable.cost?.frequency ?: "one-off"
    // All common locked values are loaded, including secretNotes, though the form edits that one
    // through its own field.
    for ((name, _) in Locked.COMMON) {
        map["l:$name"] = locked.get(name)
    }
    // Only template-only fields that aren't readings are loaded, each turned into text by
    // fieldDisplay.
    for (def in fields) {
        if (def.keyFor().startsWith("f:") && def.kind != "readings") {
            map[def.keyFor()] = fieldDisplay(def, readable.fields[def.key])
        }
    }
    // Every saved locked field is loaded, even ones the template no longer defines; saveEntry
    // keeps only those the template marks locked.
    for ((key, value) in locked.fields) {
        map["lf:$key"] = value
    }
    return map
}

/** The form-map key a field's value lives under. */
fun FieldDef.keyFor(): String {
    // The checks run in order: a common locked field wins, then a locked field, then a mapped
    // column, else a template-only key. A field that is locked and also maps "provider" therefore
    // lives under "lf:", not "c:provider".
    if (lockedCommon != null) return "l:$lockedCommon"
    if (locked) return "lf:$key"
    if (maps == "cost") return "c:cost"
    if (maps != null) return "c:$maps"
    return "f:$key"
}
