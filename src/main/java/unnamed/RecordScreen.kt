package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.FieldDef
import com.valrirel.vault.model.FxRates
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Money
import com.valrirel.vault.model.Readable
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode

/** One record, read from the local database (RecordRoute). */
@Composable
fun RecordScreen(app: VaultApp, nav: Nav, id: String) {
    val repo = app.getRepo()
    val records by remember { repo.dao().observeRecords() }.collectAsState(null)
    val attachments by remember { repo.attachments }.collectAsState(emptyList())
    val rates by remember { repo.fxStore }.collectAsState(null)
    // The live list leaves deleted records out; one deleted on this phone (not yet synced away) still opens.
    val deleted by produceState<RecordEntity?>(null, records) {
        value = if (records?.none { it.id == id } == true) repo.dao().findRecord(id)?.takeIf { it.deleted } else null
    }
    val record = records?.firstOrNull { it.id == id } ?: deleted
    if (record == null) {
        TopBar("Record", nav::back)
        if (records != null) Text("This record is no longer on this phone.", Modifier.padding(24.dp))
        return
    }
    val readable = remember(record) { VaultRepository.readRecord(record) }
    val locked = remember(record) { repo.lockedOf(record) }
    val documents = attachments.count { it.recordId == id && !it.deleted }
    val scope = rememberCoroutineScope()
    var confirm by remember { mutableStateOf<((Any?) -> Any?)?>(null) }
    // HiddenValueRow hands its reveal/copy action here when the last unlock is over a minute old.
    val askPassword: (Any?) -> Unit = { confirm = it as (Any?) -> Any? }

    TopBar(readable.title, nav::back) { RecordMenu(app, nav, record, readable) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (record.deleted) ColoredLabel("Deleted on this phone.")
        if (record.conflict) ColoredLabel("Changed on both phones: this phone's version is kept, the other is in All versions.")
        record.syncError?.let { ColoredLabel("Not synced: $it") }
        RecordBody(app, readable, locked, rates as FxRates?, documents, askPassword) { key, reading ->
            scope.launch(block = updateMeterReading(app, id, key, reading))
        }
        RecordAttachments(app, nav, id, !record.deleted)
    }
    confirm?.let { action -> ConfirmItsYou(app, action as RecentUnlockAction, { confirm = null }) { ConfirmPasswordDialog(action) { confirm = null } } }
}

@Composable
private fun ColoredLabel(text: String) = VaultComposablesKt.ColoredLabel(text, 0L, currentComposer, 0, 2)

@Composable
private fun Row(label: String, value: String, onClick: (() -> Unit)? = null) =
    VaultComposablesKt.ValueRow(label, value, onClick, currentComposer, 0, if (onClick == null) 4 else 0)

/** The record's fields: type, owners, provider, dates, cost, contact, the type's own fields. */
@Composable
fun RecordBody(
    app: VaultApp,
    readable: Readable,
    locked: Locked?,
    rates: FxRates?,
    documents: Int,
    askPassword: (Any?) -> Unit,
    addReading: (String, MeterReading) -> Unit,
) {
    val context = LocalContext.current
    val template = app.getTemplates().type(readable.type)
    Row("Type", template.label)
    if (readable.owners.isNotEmpty()) Row("Owners", readable.owners.joinToString(", "))
    if (readable.provider.isNotBlank()) Row("Provider", readable.provider)
    if (readable.reference.isNotBlank()) Row("Reference / policy number", readable.reference)
    for ((label, day) in listOf(
        "Start" to readable.start, "End" to readable.end, "Renewal date" to readable.renewal,
        "Cancel by" to readable.cancelBy, "Payment due" to readable.paymentDue,
    )) {
        if (!day.isNullOrBlank()) Row(label, DateFormats.formatDisplay(day))
    }
    when (readable.manualStatus) {
        "not_renewing" -> ColoredLabel("Not renewing")
        "cancelled" -> ColoredLabel("Cancelled")
    }
    readable.cost?.let { cost ->
        Row("Cost (${CurrencyFormatKt.describeFrequency(cost.frequency)})",
            CurrencyFormatKt.formatAmount(cost.amount, cost.currency, rates))
        perYear(cost.amount, cost.currency, cost.frequency, rates)?.let {
            Row("Per year", "\u2248 " + CurrencyFormatKt.formatPlain(it, "GBP"))
        }
        if (!cost.currency.equals("GBP", true)) {
            ColoredLabel(CurrencyFormatKt.describeRate(rates, cost.currency))
            CurrencyFormatKt.staleRateNote(rates, DateFormats.today())?.let { ColoredLabel(it) }
        }
    }
    if (readable.paymentMethod.isNotBlank()) Row("Payment method", readable.paymentMethod)
    if (readable.phone.isNotBlank()) Row("Phone", readable.phone) { VaultComposablesKt.dialNumber(context, readable.phone) }
    if (readable.website.isNotBlank()) Row("Website", readable.website) { VaultComposablesKt.openUrl(context, readable.website) }
    if (readable.howToClaim.isNotBlank()) Row("How to claim / what to do", readable.howToClaim)
    if (readable.howToCancel.isNotBlank()) Row("How to cancel", readable.howToCancel)

    var lockedShown = false
    for (def in template.fields) {
        if (def.isLocked) {
            lockedShown = true
            if (locked != null) {
                val value = def.lockedCommon?.let(locked::get) ?: locked.fields[def.key].orEmpty()
                if (value.isNotEmpty()) HiddenRow(def.label, value, askPassword)
            }
            continue
        }
        if (def.maps != null) continue
        val element = readable.fields[def.key] ?: continue
        if (def.kind == "readings") continue
        val value = fieldText(def, element, rates)
        when (def.kind) {
            "phone" -> Row(def.label, value) { VaultComposablesKt.dialNumber(context, value) }
            "url" -> Row(def.label, value) { VaultComposablesKt.openUrl(context, value) }
            else -> Row(def.label, value)
        }
    }
    if (locked == null) {
        if (lockedShown || readable.type.isNotEmpty()) ColoredLabel("Unlock the vault to see locked details.")
    } else {
        val typeKeys = template.fields.mapNotNull { it.lockedCommon }.toSet()
        for ((key, label) in Locked.COMMON) {
            val value = locked.get(key)
            if (key !in typeKeys && value.isNotEmpty()) HiddenRow(label, value, askPassword)
        }
        for ((label, value) in locked.custom) HiddenRow(label, value, askPassword)
    }
    for ((label, value) in readable.custom) Row(label, value)
    if (readable.notes.isNotBlank()) Row("Notes", readable.notes)
    if (readable.paperOriginal.isNotBlank()) Row("Where the paper original is kept", readable.paperOriginal)
    if (readable.tags.isNotEmpty()) Row("Tags", readable.tags.joinToString(", "))
    Row("Documents", documents.toString())
    if (readable.emergency) ColoredLabel("Shown on the Emergency screen")
    for (def in template.fields.filter { it.kind == "readings" }) MeterReadings(def, readable.fields[def.key], addReading)
}

@Composable
private fun HiddenRow(label: String, value: String, askPassword: (Any?) -> Unit) =
    VaultComposablesKt.HiddenValueRow(label, value, askPassword, currentComposer, 0)

/** The cost a year in GBP, or null for an annual or one-off cost or one with no rate. */
fun perYear(amount: Double, currency: String, frequency: String, rates: FxRates?): Double? {
    val times = when (frequency) {
        "quarterly" -> 4
        "weekly" -> 52
        "monthly" -> 12
        else -> return null
    }
    val gbp = CurrencyFormatKt.convertToGbp(amount, currency, rates) ?: return null
    return BigDecimal.valueOf(gbp).multiply(BigDecimal.valueOf(times.toLong())).setScale(2, RoundingMode.HALF_UP).toDouble()
}

private fun fieldText(def: FieldDef, element: JsonElement, rates: FxRates?): String {
    if (def.kind == "money") {
        runCatching { appJson.decodeFromJsonElement(Money.serializer(), element) }.getOrNull()?.let {
            return CurrencyFormatKt.formatAmount(it.amount, it.currency, rates)
        }
    }
    val text = (element as? JsonPrimitive)?.contentOrNull ?: element.toString()
    return when {
        def.kind == "yesno" -> if (element.jsonPrimitive.contentOrNull == "true") "Yes" else "No"
        def.kind in listOf("date", "expiry", "renewal") && DateFormats.isParseable(text) -> DateFormats.formatDisplay(text)
        else -> text
    }
}

@Composable
private fun MeterReadings(def: FieldDef, element: JsonElement?, addReading: (String, MeterReading) -> Unit) {
    val readings = element?.let {
        runCatching { appJson.decodeFromJsonElement(ListSerializer(MeterReading.serializer()), it) }.getOrNull()
    }.orEmpty()
    var adding by remember { mutableStateOf(false) }
    Text(def.label, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
    for (reading in readings.asReversed()) Row(DateFormats.formatDisplay(reading.date), reading.reading)
    TextButton({ adding = true }) { Text("Add a meter reading") }
    if (adding) {
        var date by remember { mutableStateOf(DateFormats.today()) }
        var value by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { adding = false },
            confirmButton = {
                TextButton({
                    adding = false
                    addReading(def.key, MeterReading(date.trim(), value.trim()))
                }, enabled = DateFormats.isParseable(date.trim()) && value.isNotBlank(), content = screenContent(12))
            },
            dismissButton = { TextButton({ adding = false }, content = screenContent(13)) },
            title = { Text("Add a meter reading") },
            text = {
                Column {
                    OutlinedTextField(date, { date = it }, label = { Text("Date (yyyy-mm-dd)") }, singleLine = true)
                    OutlinedTextField(value, { value = it }, label = { Text("Reading") }, singleLine = true)
                }
            },
        )
    }
}

/** "Confirm it's you": the master password runs a RecentUnlockAction off the main thread. */
@Composable
private fun ConfirmPasswordDialog(action: (Any?) -> Any?, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton({
                scope.launch {
                    val ok = withContext(Dispatchers.Default) { action(password) } == true
                    if (ok) onClose() else wrong = true
                }
            }) { Text("Confirm") }
        },
        dismissButton = { TextButton(onClose, content = screenContent(7)) },
        title = { Text("Confirm it's you") },
        text = {
            Column {
                PasswordField(password, { password = it }, "Master password")
                if (wrong) Text("Wrong password.", color = MaterialTheme.colorScheme.error)
            }
        },
    )
}

/** The record's ⋮ menu: edit, add the renewal, "Not renewing", "Cancelled", delete or undelete. */
@Composable
private fun RecordMenu(app: VaultApp, nav: Nav, record: RecordEntity, readable: Readable) {
    val scope = rememberCoroutineScope()
    var open by remember { mutableStateOf(false) }
    var askDelete by remember { mutableStateOf(false) }
    val setStatus: (String) -> Unit = { status ->
        open = false
        scope.launch { app.getRepo().updateReadable(record.id) { it.copy(manualStatus = status) } }
    }
    Box {
        IconButton({ open = true }) { slotLabel(5)() }
        DropdownMenu(open, { open = false }) {
            if (record.deleted) {
                DropdownMenuItem({ Text("Undelete") }, {
                    open = false
                    scope.launch { app.getRepo().undeleteRecord(record.id) }
                })
            } else {
                DropdownMenuItem({ Text("Edit") }, {
                    open = false
                    nav.backStack.add(EditRecordRoute(record.id, record.slotId, readable.type))
                })
                DropdownMenuItem(slotLabel(7), {
                    open = false
                    nav.backStack.add(EditRecordRoute(null, record.slotId, readable.type, record.id))
                })
                if (readable.manualStatus != "not_renewing") DropdownMenuItem(slotLabel(8), { setStatus("not_renewing") })
                if (readable.manualStatus != "cancelled") DropdownMenuItem(slotLabel(9), { setStatus("cancelled") })
                DropdownMenuItem(sectionLabel(15), { open = false; nav.backStack.add(MoveToRoute(record.id, true)) })
                DropdownMenuItem(slotLabel(6), { open = false; askDelete = true })
                DropdownMenuItem({ Text("All versions (online)") }, { open = false; nav.backStack.add(VersionsRoute(record.id)) })
            }
        }
    }
    if (askDelete) {
        AlertDialog(
            onDismissRequest = { askDelete = false },
            confirmButton = {
                TextButton({
                    askDelete = false
                    scope.launch {
                        app.getRepo().deleteRecord(record.id)
                        nav.back()
                    }
                }, content = { slotLabel(6)() })
            },
            dismissButton = { TextButton({ askDelete = false }, content = screenContent(11)) },
            title = { Text("Delete \"${readable.title}\"?") },
            text = slotLabel(11),
        )
    }
}

/**
 * The record's fields for the Java record panel (RecordListScreen, ScreenParams), with the "Confirm it's you" step and
 * meter readings as on RecordScreen. The body reads the type's fields itself; settings, type and section are not shown.
 */
@Composable
fun RecordDetail(
    app: VaultApp, record: RecordEntity, readable: Readable, settings: Any?, fields: List<FieldDef>,
    locked: Locked?, rates: FxRates?, type: String?, documents: Int, section: String?,
) {
    val scope = rememberCoroutineScope()
    var confirm by remember { mutableStateOf<((Any?) -> Any?)?>(null) }
    RecordBody(app, readable, locked, rates, documents, { confirm = it as (Any?) -> Any? }) { key, reading ->
        scope.launch(block = updateMeterReading(app, record.id, key, reading))
    }
    confirm?.let { action -> ConfirmItsYou(app, action as RecentUnlockAction, { confirm = null }) { ConfirmPasswordDialog(action) { confirm = null } } }
}

/** The record panel's action row: its attachments slot, then its menu slot. */
@Composable
fun RecordActions(
    app: VaultApp, readable: Readable, locked: Locked?, fields: List<FieldDef>, rates: FxRates?,
    onAction: (Any?) -> Unit, onSelect: (Any?) -> Unit, attachments: @Composable () -> Unit, menu: @Composable () -> Unit,
) {
    attachments()
    menu()
}

/** The record panel's banners and slots, as RecordScreen shows them. */
fun conflictBanner(): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
    ColoredLabel("Changed on both phones: this phone's version is kept, the other is in All versions.")
}

fun syncErrorBanner(error: String): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
    ColoredLabel("Not synced: $error")
}

fun attachmentsSlot(app: VaultApp, nav: Nav, record: RecordEntity): @Composable () -> Unit = {
    RecordAttachments(app, nav, record.id, !record.deleted)
}

fun menuSlot(app: VaultApp, nav: Nav, record: RecordEntity, readable: Readable): @Composable () -> Unit = {
    RecordMenu(app, nav, record, readable)
}
