/*
 * Builds the vault's main list screens in Compose: home, the searchable records list and the
 * emergency numbers, plus the record row and filter menus they share. Every screen reads the
 * repository's active records through activeRecords, which recomposes whenever a new list arrives.
 * Screens navigate by adding route objects to nav.backStack. Row taps go through rowClick, which
 * wraps a target, a row and a kind number in a TaggedAction. Home also follows network state
 * through a ConnectivityManager callback that stays registered for as long as the composable stays
 * in composition.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Emergency
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.Readable
import com.valrirel.vault.ui.Nav
import kotlinx.serialization.json.JsonPrimitive

/** The active records (RepositoryFlow kind 0), kept up to date. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun activeRecords(app: VaultApp): List<RecordView> =
    app.getRepo().recordStore.collectAsState(emptyList<RecordView>()).value as List<RecordView>

/** Due soon or expired, and not already followed by a newer record. */
private fun needsAttention(view: RecordView) =
    !view.status.replaced && (view.status.kind == StatusState.DUE_SOON || view.status.kind == StatusState.EXPIRED)

/** Whether the phone has a network; follows changes. */
@Composable
private fun rememberOnline(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The first value is read from activeNetwork at first composition. remember keeps the state
    // across recompositions, so later changes arrive only through the callback.
    var online by remember { mutableStateOf(manager.activeNetwork != null) }
    DisposableEffect(manager) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { online = true }
            // Instead of setting false outright, this asks activeNetwork again, so online stays
            // true while another network is still reported active.
            override fun onLost(network: Network) { online = manager.activeNetwork != null }
        }
        manager.registerDefaultNetworkCallback(callback)
        // Unregistering on dispose pairs with the registration above. Because the effect is keyed
        // on manager, it registers again only if a different manager instance comes back.
        onDispose { manager.unregisterNetworkCallback(callback) }
    }
    return online
}

@Composable
fun HomeScreen(app: VaultApp, nav: Nav) {
    val records = activeRecords(app)
    val online = rememberOnline(LocalContext.current)
    val syncProblem by app.getRepo().syncProblem.collectAsState(null)
    TopBar("Home", null) {
        IconButton({ nav.backStack.add(RecordsRoute) }) { Icon(Icons.Filled.Search, "Search everything") }
        IconButton({ nav.backStack.add(EmergencyRoute) }) { Icon(Icons.Filled.Emergency, "Emergency numbers") }
        IconButton({ nav.backStack.add(SectionsRoute) }) { Icon(Icons.Filled.Folder, "Sections") }
        IconButton({ nav.backStack.add(ChangesRoute) }) { Box(content = screenContent(18)) }
        // This action navigates nowhere; it only calls clear() on the session.
        IconButton({ app.getSession().clear() }, content = renderedLabel(5))
        IconButton({ nav.backStack.add(SettingsRoute) }, content = renderedLabel(6))
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The offline notice is the first item, shown only while online is false.
        if (!online) item(content = screenContent(22))
        // The server answers a token it no longer knows with "Sign in again"; sync keeps that as its problem.
        if (syncProblem == "Sign in again") item(content = screenContent(23))
        item {
            Button({ nav.backStack.add(EditRecordRoute(null)) }) {
                sectionLabel(22)()
                sectionLabel(21)()
            }
        }
        item(content = screenContent(19))
        // Sorting on the lowercased title makes the order case-insensitive, so "bank" and "Bank"
        // sort together.
        val attention = records.filter(::needsAttention).sortedBy { it.readable.title.lowercase() }
        if (attention.isEmpty()) item(content = screenContent(20))
        // Records needing attention also appear in the full list below, so their keys get an "a"
        // prefix to keep LazyColumn keys unique. A record with id x is keyed "ax" here and "x"
        // below.
        items(attention, key = { "a" + it.entity.id }) { view -> RecordRow(app, view, rowClick(nav, view, 1)) }
        item(content = screenContent(21))
        // The empty-list item appears only when there are no active records at all. Kind 1 in both
        // lists opens the record.
        if (records.isEmpty()) item(content = screenContent(8))
        items(records.sortedBy { it.readable.title.lowercase() }, key = { it.entity.id }) { view ->
            RecordRow(app, view, rowClick(nav, view, 1))
        }
    }
}

/**
 * A row's click (TaggedAction): kind 0 hands the record's id to a setter, 1 opens the record, 2 opens
 * an emergency number's record and 3 calls the number.
 */
@Suppress("UNCHECKED_CAST")
fun rowClick(target: Any?, row: Any?, kind: Int) = TaggedAction(target, row, kind.toByte()) as () -> Unit

/** One record: title, type and owners, and its status. */
@Composable
fun RecordRow(app: VaultApp, view: RecordView, onClick: () -> Unit) {
    val readable = view.readable
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(readable.title, style = MaterialTheme.typography.titleSmall)
            // The type's label and the comma-joined owners are each dropped when empty, then
            // joined with a middle dot. A record whose type label is Passport and which has no
            // owners shows just "Passport", with no stray separator.
            val detail = listOf(app.getTemplates().type(readable.type).label, readable.owners.joinToString(", "))
                .filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
            Text(detail, style = MaterialTheme.typography.bodySmall)
            VaultComposablesKt.LicenseStatusBadge(view.status, Modifier, currentComposer, 0)
        }
    }
}

/** A filter's menu: its "any" label for no filter, then (value, label) choices. */
class Filter(val anyLabel: @Composable () -> Unit, val query: MutableState<String?>, val choices: List<Pair<String, String>>)

@Composable
fun FilterRow(vararg filters: Filter) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each filter gets its own button and its own open flag, remembered by its position in
        // this loop.
        for (filter in filters) {
            var open by remember { mutableStateOf(false) }
            Box {
                OutlinedButton({ open = true }) {
                    // The button shows the label of the choice whose value equals the query. A
                    // null query, or a value not among the choices, falls back to the "any" label.
                    val chosen = filter.choices.firstOrNull { it.first == filter.query.value }?.second
                    if (chosen != null) Text(chosen) else filter.anyLabel()
                }
                DropdownMenu(open, { open = false }) {
                    // Choosing the "any" item sets the query to null, meaning no filter. Every
                    // item also closes the menu.
                    DropdownMenuItem(filter.anyLabel, { filter.query.value = null; open = false })
                    for ((value, label) in filter.choices) {
                        DropdownMenuItem({ Text(label) }, { filter.query.value = value; open = false })
                    }
                }
            }
        }
    }
}

/** The records list: search text and filters (SearchFilterLambda); a record opens its view. */
@Composable
fun RecordsScreen(app: VaultApp, nav: Nav) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val records = activeRecords(app)
    // A new state is created each time records changes, so whatever was written into items is
    // replaced by the fresh record list.
    val items = remember(records) { mutableStateOf(records) }
    val attachments by app.getRepo().attachments.collectAsState(emptyList())
    val unlocked by app.getSession().unlocked
    // Attachment names are sealed; they join the search only while the vault is unlocked.
    val attachmentNames = remember(attachments, unlocked) {
        // Deleted attachments are left out, and so are attachments whose meta comes back null.
        // Each record's remaining names are joined with spaces into one string keyed by its record
        // id.
        attachments.filter { !it.deleted }.groupBy { it.recordId }
            .mapValues { (_, list) -> list.mapNotNull { app.getRepo().attachmentMeta(it)?.name }.joinToString(" ") }
    }
    val selectedId = remember { mutableStateOf<String?>(null) }
    // SearchFilterLambda receives these slots by position. Reordering the arguments changes which
    // state each parameter drives.
    val states = remember { List(8) { mutableStateOf<Any?>(null) } }
    val searchText = remember { mutableStateOf("") }
    // Selecting a record writes selectedId. This effect pushes its RecordRoute and then clears the
    // id, so selecting the same record again later fires the effect anew.
    LaunchedEffect(selectedId.value) {
        selectedId.value?.let { nav.backStack.add(RecordRoute(it)); selectedId.value = null }
    }
    TopBar("Records", { nav.back() })
    val content = SearchFilterLambda(app, attachmentNames, states[0], scope, context, selectedId, listState, searchText,
        states[1], states[2], states[3], states[4], "Records", items, states[5], states[6])
    @Suppress("UNCHECKED_CAST")
    (content as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
}

/** A number to ring in an emergency: where it comes from, what it is, the number. */
class EmergencyNumber(val recordId: String, val title: String, val label: String, val number: String)

/** Template fields marked emergency, and the phone of records marked Emergency. */
private fun emergencyNumbers(app: VaultApp, records: List<RecordView>): List<EmergencyNumber> = records.flatMap { view ->
    val readable: Readable = view.readable
    /**
     * For each template field flagged as emergency, a field that maps to "phone" takes the
     * record's phone. Any other field takes its JSON primitive's content, and a non-primitive or
     * blank value yields no entry.
     */
    val fields = app.getTemplates().type(readable.type).fields.filter { it.emergency }.mapNotNull { field ->
        val value = if (field.maps == "phone") readable.phone else (readable.fields[field.key] as? JsonPrimitive)?.content.orEmpty()
        value.takeIf { it.isNotBlank() }?.let { EmergencyNumber(view.entity.id, readable.title, field.label, it) }
    }
    /**
     * The record's own phone is added only when the record is flagged as emergency and no field
     * has already produced the same number. Its label is the provider, or "Phone" when the
     * provider is empty.
     */
    if (readable.emergency && readable.phone.isNotBlank() && fields.none { it.number == readable.phone }) {
        fields + EmergencyNumber(view.entity.id, readable.title, readable.provider.ifEmpty { "Phone" }, readable.phone)
    } else fields
}

@Composable
fun EmergencyScreen(app: VaultApp, nav: Nav) {
    val context = LocalContext.current
    val numbers = emergencyNumbers(app, activeRecords(app)).sortedBy { it.title.lowercase() }
    TopBar("Emergency numbers", { nav.back() })
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { Row(content = screenContent(24)) }
        item(content = screenContent(25))
        if (numbers.isEmpty()) item(content = screenContent(26))
        items(numbers) { number ->
            // The card opens its record; its number calls it.
            Card(Modifier.fillMaxWidth().clickable(onClick = rowClick(nav, number, 2))) {
                Column(Modifier.padding(12.dp)) {
                    Text(number.title, style = MaterialTheme.typography.titleSmall)
                    Text(number.label, style = MaterialTheme.typography.bodySmall)
                    // The number's own click uses kind 3 with context as its target. The card uses
                    // kind 2 with nav.
                    Text(number.number, Modifier.clickable(onClick = rowClick(context, number, 3)), style = MaterialTheme.typography.titleLarge)
                }
            }
        }
    }
}
