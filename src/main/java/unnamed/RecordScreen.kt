package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Subscriptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.FieldDef
import com.valrirel.vault.model.FxRates
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Readable
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * One record, read from the local database (RecordRoute): a top bar over the record body
 * (RecordListScreen), which shows RecordDetail and RecordActions.
 */
@Composable
fun RecordScreen(app: VaultApp, nav: Nav, id: String) {
    val repo = app.getRepo()
    val records by remember { repo.dao().observeRecords() }.collectAsState(null)
    val attachments by remember { repo.attachments }.collectAsState(emptyList())
    @Suppress("UNCHECKED_CAST")
    val sections = remember { repo.categoryStore }.collectAsState(emptyList<CategoryNode>()).value as List<CategoryNode>
    // The body reads the "fx" rates from a MutableState.
    val rates = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(repo) { repo.fxStore.collect { rates.value = it } }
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
    val template = app.getTemplates().type(readable.type)
    val scope = rememberCoroutineScope()
    // HiddenValueRow hands its reveal/copy action here when the last unlock is over a minute old.
    val confirm = remember { mutableStateOf<Any?>(null) }
    val addReading = remember(id) {
        { change: Any? ->
            val (key, reading) = change as Pair<*, *>
            scope.launch(block = updateMeterReading(app, id, key as String, reading as MeterReading))
        }
    }
    val files = ArrayList(attachments.filter { it.recordId == id && !it.deleted })
    val paths = HashMap(allSections(sections).associate { it.category.id to it.path })

    TopBar(readable.title, nav::back)
    // Its String slot is today's date (the panels' rates note and key date); its list state and sort mode go unread.
    val body = RecordListScreen(record, app, readable, RecordRows(readable, template.fields), template, locked, DateFormats.today(),
        files, paths, addReading, scope, rates, confirm, nav, nav::back, null, null)
    @Suppress("UNCHECKED_CAST")
    (body as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
    @Suppress("UNCHECKED_CAST")
    (confirm.value as ((Any?) -> Any?)?)?.let { action ->
        ConfirmItsYou(app, action as RecentUnlockAction, { confirm.value = null }) { ConfirmPasswordDialog(action) { confirm.value = null } }
    }
}

@Composable
private fun ColoredLabel(text: String) = VaultComposablesKt.ColoredLabel(text, 0L, currentComposer, 0, 2)

@Composable
private fun Row(label: String, value: String) = VaultComposablesKt.ValueRow(label, value, null, currentComposer, 0, 4)

/** Keys of the record that the Money and Contact panels show in rows of their own. */
private val PANEL_KEYS = setOf("cost", "paymentMethod", "phone", "website", "howToClaim", "howToCancel")

/** The record's dates and notes as the overview lists them where the type's fields don't. */
private val OTHER_ROWS = listOf("start" to "Start", "end" to "End", "renewal" to "Renewal date", "cancelBy" to "Cancel by",
    "paymentDue" to "Payment due", "notes" to "Notes")

/**
 * A record's rows as its panels take them, each a field with its text ("amount|CUR" for money): the overview's (the
 * type's fields, then the dates, notes and custom fields the type doesn't show), the Money panel's other money fields
 * and the Contact panel's other phone, link and email fields.
 */
class RecordRows(readable: Readable, fields: List<FieldDef>) {
    private val stored = toFormMap(readable, Locked(), fields)
    private val typeRows = fields.filter { !it.isLocked && it.kind != "readings" && it.maps !in PANEL_KEYS }
        .mapNotNull { def -> stored[def.keyFor()]?.takeIf { it.isNotBlank() }?.let { def to it } }
    val money = ArrayList(typeRows.filter { it.first.maps == null && it.first.kind == "money" })
    val contact = ArrayList(typeRows.filter { it.first.maps == null && it.first.kind in setOf("phone", "url", "email") })

    /** The keys the type's fields already show; the panels leave out their own rows for these. */
    val hidden: Set<String> = typeRows.mapNotNull { it.first.maps }.toSet()
    val overview = ArrayList(typeRows - money - contact +
        OTHER_ROWS.filter { it.first !in hidden }.mapNotNull { (key, label) ->
            stored["c:$key"]?.takeIf { it.isNotBlank() }?.let { FieldDef(key, label, if (key == "notes") "longtext" else "date") to it }
        } + readable.custom.map { (label, value) -> FieldDef(label, label, "text") to value })

    /** The number the card's "Claims phone" button rings. */
    val claimsPhone = contact.firstOrNull { it.first.key == "claimsPhone" }?.second
}

@Composable
private fun StatusPill(status: RecordStatus) = VaultComposablesKt.LicenseStatusBadge(status, Modifier, currentComposer, 0)

/** A panel (a Java composable lambda) in a card, inside the card's padding. */
@Composable
private fun Card(panel: Function3<Any?, Any?, Any?, Any?>) =
    VaultComposablesKt.BoxedContent(null, null, padded(panel), currentComposer, 0, 3)

/** A panel in a titled card that opens and closes, inside the card's padding. */
@Composable
private fun Section(title: String, panel: Function3<Any?, Any?, Any?, Any?>) =
    VaultComposablesKt.CollapsibleSection(title, true, padded(panel), currentComposer, 0, 2)

@Composable
private fun padded(panel: Function3<Any?, Any?, Any?, Any?>): Function3<*, *, *, *> {
    val content: @Composable ColumnScope.() -> Unit = { Column(Modifier.padding(16.dp, 12.dp)) { panel(this, currentComposer, 0) } }
    return Function3::class.java.cast(content)
}

/** The card's key date: the next of the record's dates, or else the last one past. */
private fun keyDate(readable: Readable, today: String): KeyDate? {
    val dates = listOf("Renews" to readable.renewal, "Cancel by" to readable.cancelBy, "Payment due" to readable.paymentDue,
        "Due" to readable.recurring?.nextDue, "Expires" to readable.end)
        .mapNotNull { (label, day) -> day?.takeIf(DateFormats::isParseable)?.let { KeyDate(label, it) } }
    return dates.filter { it.date >= today }.minByOrNull { it.date } ?: dates.maxByOrNull { it.date }
}

/** The icon of a record type on its card. */
private fun typeIcon(type: String): ImageVector = when (type) {
    "insurance" -> Icons.Filled.Shield
    "subscription" -> Icons.Filled.Subscriptions
    "document" -> Icons.Filled.Badge
    "bank" -> Icons.Filled.AccountBalance
    "utility" -> Icons.Filled.Bolt
    else -> Icons.Filled.Description
}

/**
 * The record's detail in RecordListScreen: its status pill (VaultComposablesKt.LicenseStatusBadge), the summary card
 * (SubscriptionDetail; the subtitle is the path of the record's [section]), the overview (DetailPanels kind 2), then
 * Money and Contact (ProviderDetails kinds 0 and 1). [today] is yyyy-MM-dd. Its restart lambda is
 * ScreenParams, which composes it again when the statuses change.
 */
@Composable
@NonRestartableComposable
fun RecordDetail(
    app: VaultApp, record: RecordEntity, readable: Readable, settings: RecordRows, fields: List<FieldDef>,
    locked: Locked?, rates: FxRates?, today: String, documents: Int, section: String?,
) {
    val composer = currentComposer.startRestartGroup(-1304312357)
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val views = remember { app.getRepo().recordStore }.collectAsState(emptyList<RecordView>()).value as List<RecordView>
    if (record.deleted) ColoredLabel("Deleted on this phone.")
    views.firstOrNull { it.entity.id == record.id }?.let { StatusPill(it.status) }
    Card(SubscriptionDetail(section, keyDate(readable, today), readable, typeIcon(readable.type), today, rates, context,
        settings.claimsPhone, documents))
    Card(DetailPanels(app, readable, settings.hidden, settings.overview, context, rates, today))
    if (readable.cost != null || readable.paymentMethod.isNotBlank() || settings.money.isNotEmpty()) {
        Section("Money", ProviderDetails(settings.hidden, readable, settings.money, rates, context, today))
    }
    if (listOf(readable.phone, readable.website, readable.howToClaim, readable.howToCancel).any { it.isNotBlank() } ||
        settings.contact.isNotEmpty()) {
        Section("Contact", ProviderDetails(settings.hidden, readable, context, settings.contact, rates, today))
    }
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(
        ScreenParams(app, record, readable, settings, fields, locked, rates, today, documents, section, 0) as (Composer, Int) -> Unit)
}

/**
 * The record's actions in RecordListScreen: its locked fields, revealed or copied after "Confirm it's you" when
 * [onSelect] gets the action to confirm, its meter readings ([onAction] gets a field key and the reading to add),
 * then its [attachments] and its [menu].
 */
@Composable
fun RecordActions(
    app: VaultApp, readable: Readable, locked: Locked?, fields: List<FieldDef>, rates: FxRates?,
    onAction: (Any?) -> Unit, onSelect: (Any?) -> Unit, attachments: @Composable () -> Unit, menu: @Composable () -> Unit,
) {
    var lockedShown = false
    for (def in fields.filter { it.isLocked }) {
        lockedShown = true
        if (locked != null) {
            val value = def.lockedCommon?.let(locked::get) ?: locked.fields[def.key].orEmpty()
            if (value.isNotEmpty()) HiddenRow(def.label, value, onSelect)
        }
    }
    if (locked == null) {
        if (lockedShown || readable.type.isNotEmpty()) ColoredLabel("Unlock the vault to see locked details.")
    } else {
        val typeKeys = fields.mapNotNull { it.lockedCommon }.toSet()
        for ((key, label) in Locked.COMMON) {
            val value = locked.get(key)
            if (key !in typeKeys && value.isNotEmpty()) HiddenRow(label, value, onSelect)
        }
        for ((label, value) in locked.custom) HiddenRow(label, value, onSelect)
    }
    for (def in fields.filter { it.kind == "readings" }) {
        MeterReadings(def, readable.fields[def.key]) { key, reading -> onAction(key to reading) }
    }
    attachments()
    menu()
}

@Composable
private fun HiddenRow(label: String, value: String, askPassword: (Any?) -> Unit) =
    VaultComposablesKt.HiddenValueRow(label, value, askPassword, currentComposer, 0)

@Composable
private fun MeterReadings(def: FieldDef, element: JsonElement?, addReading: (String, MeterReading) -> Unit) {
    val readings = element?.let {
        runCatching { appJson.decodeFromJsonElement(ListSerializer(MeterReading.serializer()), it) }.getOrNull()
    }.orEmpty()
    var adding by remember { mutableStateOf(false) }
    Text(def.label, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
    for (reading in readings.asReversed()) Row(DateFormats.formatDisplay(reading.date), reading.reading)
    TextButton({ adding = true }, content = rowLabel(29)) // ActionRowHandler's default kind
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
            title = slotLabel(1),
            text = {
                Column {
                    OutlinedTextField(date, { date = it }, label = { Text("Date (yyyy-mm-dd)") }, singleLine = true)
                    OutlinedTextField(value, { value = it }, label = slotLabel(2), singleLine = true)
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
        title = slotLabel(3),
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
                DropdownMenuItem(slotLabel(10), { open = false; nav.backStack.add(VersionsRoute(record.id)) })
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

/** RecordListScreen's banners and slots. */
fun conflictBanner() = banner("Changed on both phones: this phone's version is kept, the other is in All versions.")

fun syncErrorBanner(error: String) = banner("Not synced: $error")

/**
 * A banner's text as a card's content. RecordListScreen wraps it in a composable lambda of its own, which takes its
 * content for a function of three arguments only when it is no composable lambda itself.
 */
private fun banner(text: String): (Any?, Composer, Int) -> Unit {
    val content: @Composable ColumnScope.() -> Unit = { Column(Modifier.padding(16.dp, 12.dp)) { ColoredLabel(text) } }
    val lambda = content as Any as ComposableLambda
    return { scope, composer, changed -> lambda(scope, composer, changed) }
}

fun attachmentsSlot(app: VaultApp, nav: Nav, record: RecordEntity): @Composable () -> Unit = {
    RecordAttachments(app, nav, record.id, !record.deleted)
}

fun menuSlot(app: VaultApp, nav: Nav, record: RecordEntity, readable: Readable): @Composable () -> Unit = {
    RecordMenu(app, nav, record, readable)
}
