/*
 * Shows the sections tree and lets the user add, rename, move and delete sections and set their
 * owners and note. SectionsScreen lists the top level, SectionScreen shows one section with its
 * subsections and records, and MoveToScreen picks where a section or record goes. Each screen
 * reads the tree from the repository's category store through sectionTree and finds sections by
 * flattening it with allSections. Moving between screens pushes routes on nav.backStack. Data
 * changes run in coroutines from the screen's rememberCoroutineScope.
 */
package unnamed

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.launch

/** A label or icon of the sections screens, from NoteDialogLambda's slots. */
@Suppress("UNCHECKED_CAST")
fun sectionLabel(kind: Int) = NoteDialogLambda(kind.toByte()) as @Composable () -> Unit

/** The sections tree (RepositoryFlow kind 1), kept up to date. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun sectionTree(app: VaultApp): List<CategoryNode> =
    app.getRepo().categoryStore.collectAsState(emptyList<CategoryNode>()).value as List<CategoryNode>

/** Every section of the tree, each before the sections inside it. */
fun allSections(nodes: List<CategoryNode>): List<CategoryNode> = nodes.flatMap { listOf(it) + allSections(it.children) }

@Composable
private fun SectionRow(node: CategoryNode, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(node.category.name, style = MaterialTheme.typography.titleSmall)
            // Empty parts are dropped before joining. Owners [A, B] with note "keys" give "A, B ·
            // keys"; no owners and an empty note give "", and then no second line is drawn.
            val detail = listOf(node.owners.joinToString(", "), node.category.note).filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
            if (detail.isNotEmpty()) Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A dialog asking for a name; onDone gets the name, or null when cancelled. */
@Composable
private fun NameDialog(title: @Composable () -> Unit, initial: String, onDone: (String?) -> Unit) {
    // remember has no key, so initial is read only when the dialog first composes; a later initial
    // doesn't reset what was typed.
    var name by remember { mutableStateOf(initial) }
    // Confirm is enabled only when the name has a non-blank character. The name reaches onDone as
    // typed, and dismissing or Cancel sends null.
    AlertDialog(
        onDismissRequest = { onDone(null) },
        confirmButton = { TextButton({ onDone(name) }, enabled = name.isNotBlank(), content = screenContent(12)) },
        dismissButton = { TextButton({ onDone(null) }, content = screenContent(13)) },
        title = title,
        text = { OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = sectionLabel(24), singleLine = true) },
    )
}

/** The top level of the sections tree. */
@Composable
fun SectionsScreen(app: VaultApp, nav: Nav) {
    val scope = rememberCoroutineScope()
    val tree = sectionTree(app)
    var adding by remember { mutableStateOf(false) }
    TopBar("Sections", { nav.back() })
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { Button({ adding = true }) { Text("Add a section") } }
        // Only top-level nodes are listed here. Tapping one pushes a SectionRoute, so back returns
        // to this list.
        items(tree, key = { it.category.id }) { node -> SectionRow(node) { nav.backStack.add(SectionRoute(node.category.id)) } }
    }
    // The dialog closes before the coroutine starts, and a null name (cancelled) creates nothing.
    if (adding) {
        NameDialog({ Text("Add a section") }, "") { name ->
            adding = false
            if (name != null) scope.launch { app.getRepo().createCategory(null, name, emptyList(), "") }
        }
    }
}

/** One section: what is inside it, "Add record" into it, and its ⋮ menu. */
@Composable
fun SectionScreen(app: VaultApp, nav: Nav, id: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The tree is flattened so that a nested section can be opened by its id. On the first pass
    // the store's initial value is an empty list, so node is null and only the fallback bar shows
    // until the tree arrives. node is also null once the section no longer exists.
    val node = allSections(sectionTree(app)).firstOrNull { it.category.id == id }
    @Suppress("UNCHECKED_CAST")
    val records = app.getRepo().recordStore.collectAsState(emptyList<RecordView>()).value as List<RecordView>
    // The open dialog: 1 add a section inside, 2 rename, 3 owners and note, 4 delete.
    var dialog by remember { mutableStateOf(0) }
    var open by remember { mutableStateOf(false) }
    // Returns after a bare top bar, so a missing section gets no menu, content or dialog.
    if (node == null) {
        TopBar("Section", { nav.back() })
        return
    }
    TopBar(node.path, { nav.back() }) {
        Box {
            IconButton({ open = true }) { sectionLabel(10)() }
            // Each item closes the menu first. Four items set a dialog code, and two push a
            // screen: MoveToRoute with record = false moves this section, and HistoryRoute opens
            // the history.
            DropdownMenu(open, { open = false }) {
                DropdownMenuItem(sectionLabel(12), { open = false; dialog = 1 })
                DropdownMenuItem(sectionLabel(16), { open = false; dialog = 2 })
                DropdownMenuItem(sectionLabel(15), { open = false; nav.backStack.add(MoveToRoute(id, false)) })
                DropdownMenuItem(sectionLabel(11), { open = false; dialog = 3 })
                DropdownMenuItem(sectionLabel(19), { open = false; nav.backStack.add(HistoryRoute) })
                DropdownMenuItem(sectionLabel(20), { open = false; dialog = 4 })
            }
        }
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (node.owners.isNotEmpty()) item { Text(node.owners.joinToString(", "), style = MaterialTheme.typography.bodyMedium) }
        if (node.category.note.isNotEmpty()) item { Text(node.category.note, style = MaterialTheme.typography.bodyMedium) }
        item {
            // A null recordId with slotId set opens the editor to add a new record to this
            // section, with the default type "other".
            Button({ nav.backStack.add(EditRecordRoute(null, id)) }) {
                sectionLabel(22)()
                sectionLabel(21)()
            }
        }
        items(node.children, key = { it.category.id }) { child -> SectionRow(child) { nav.backStack.add(SectionRoute(child.category.id)) } }
        // Lists only records whose slotId is this section, not those in its subsections, sorted by
        // lowercased title.
        val inside = records.filter { it.entity.slotId == id }.sortedBy { it.readable.title.lowercase() }
        item(content = screenContent(9))
        if (inside.isEmpty()) item(content = screenContent(8))
        items(inside, key = { it.entity.id }) { view -> RecordRow(app, view, rowClick(nav, view, 1)) }
    }
    // Each callback sets dialog back to 0 before acting, so the dialog closes while the change is
    // still running.
    when (dialog) {
        1 -> NameDialog(sectionLabel(12), "") { name ->
            dialog = 0
            if (name != null) scope.launch(block = addSubsection(app, id, name, node))
        }
        2 -> NameDialog(sectionLabel(16), node.category.name) { name ->
            dialog = 0
            // The rename trims the name and changes only the name of the copied category.
            if (name != null) scope.launch { app.getRepo().updateCategory(id) { it.copy(name = name.trim()) } }
        }
        3 -> OwnersAndNoteDialog(app, node) { owners, note ->
            dialog = 0
            // Null owners means the dialog was cancelled, and then the note isn't saved either.
            if (owners != null) scope.launch(block = setSectionOwnersAndNote(app, id, owners, note))
        }
        4 -> AlertDialog(
            onDismissRequest = { dialog = 0 },
            confirmButton = {
                TextButton({
                    dialog = 0
                    // Runs in the screen's scope after the dialog has closed, with nav.back as the
                    // callback and the context.
                    scope.launch(block = deleteFolderIfEmpty(app, id, { nav.back() }, context))
                }, content = screenContent(10))
            },
            dismissButton = { TextButton({ dialog = 0 }, content = screenContent(11)) },
            title = sectionLabel(20),
            text = sectionLabel(23),
        )
    }
}

/** "Owners and note": the template's owners to tick, and a note; onDone gets null owners when cancelled. */
@Composable
private fun OwnersAndNoteDialog(app: VaultApp, node: CategoryNode, onDone: (List<String>?, String) -> Unit) {
    // Both values start from the node when the dialog opens and aren't reset by later changes to
    // it.
    var owners by remember { mutableStateOf(node.owners) }
    var note by remember { mutableStateOf(node.category.note) }
    AlertDialog(
        onDismissRequest = { onDone(null, note) },
        confirmButton = { TextButton({ onDone(owners, note.trim()) }, content = screenContent(14)) },
        dismissButton = { TextButton({ onDone(null, note) }, content = screenContent(15)) },
        title = sectionLabel(17),
        text = {
            Column {
                // Only the template's owners get a checkbox. An owner already on the section but
                // missing from the template stays in owners, untouched by this dialog.
                for (owner in app.getTemplates().owners) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Ticking appends the owner at the end and unticking removes it, so the
                        // saved order follows the order of ticking.
                        Checkbox(owner in owners, { checked -> owners = if (checked) owners + owner else owners - owner })
                        Text(owner)
                    }
                }
                OutlinedTextField(note, { note = it }, Modifier.fillMaxWidth(), label = sectionLabel(13))
            }
        },
    )
}

/** "Move to…": the top level or a section; a section can't move into itself or a section inside it. */
@Composable
fun MoveToScreen(app: VaultApp, nav: Nav, route: MoveToRoute) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sections = allSections(sectionTree(app))
    // "" is the top level (a record in no section).
    var dest by remember { mutableStateOf<String?>(null) }
    TopBar("Move to\u2026", { nav.back() })
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The top level comes first, with id "", then every section in allSections order, each
        // labelled by its path. dest holds the picked id and stays null until a row or radio
        // button is tapped, which keeps the button disabled.
        items(listOf("" to "Top level") + sections.map { it.category.id to it.path }) { (id, label) ->
            Row(Modifier.fillMaxWidth().clickable { dest = id }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(dest == id, { dest = id })
                Text(label)
            }
        }
        item {
            Button({
                val target = dest ?: return@Button
                scope.launch {
                    // A record moves through moveRecord and a section through moveToSection. back
                    // runs only after the move returns, so a move that throws leaves this screen
                    // open.
                    if (route.record) app.getRepo().moveRecord(route.id, target) else moveToSection(app, route.id, target, context)
                    nav.back()
                }
            }, enabled = dest != null) { sectionLabel(18)() }
        }
    }
}
