/*
 * Fills the records list's lazy column in a fixed order: a search field bound to searchText, a row
 * of three filters, an empty-state item when there are no results, then one row per result. The
 * field and the filters only write their MutableState holders. This class doesn't filter results
 * itself; it sorts and shows the list it is given.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.valrirel.vault.VaultApp
import kotlinx.coroutines.CoroutineScope

/**
 * The records list's content (SearchFilterLambda): the search field, the owner, type and status
 * filters, then the records that pass them. Tapping a record puts its id in [selectedId].
 */
class SearchResultsContent(
    private val filtered: Boolean,
    private val results: List<*>,
    private val app: VaultApp,
    private val title: String,
    private val ownerFilter: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selectedId: MutableState<String?>,
    private val listState: LazyListState,
    private val searchText: MutableState<String>,
    private val ownersQuery: MutableState<String?>,
    private val typeQuery: MutableState<String?>,
    private val statusQuery: MutableState<String?>,
    private val attachmentNames: Map<*, *>,
    private val sortOrder: MutableState<*>,
    private val items: MutableState<*>,
    private val onResult: MutableState<*>,
    private val extra: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item {
            // The clear button appears only while the text is non-empty, and it sets the text back
            // to "".
            OutlinedTextField(searchText.value, { searchText.value = it }, Modifier.fillMaxWidth(),
                label = renderedLabel(0), leadingIcon = renderedLabel(1), singleLine = true,
                trailingIcon = if (searchText.value.isEmpty()) null else ({ IconButton({ searchText.value = "" }, content = renderedLabel(2)) }))
        }
        list.item {
            val templates = app.getTemplates()
            // Owners use each name as both key and label. The status choices are every StatusState
            // except ARCHIVED, keyed by its name.
            FilterRow(
                Filter({ Text("Anyone") }, ownersQuery, templates.owners.map { it to it }),
                Filter(renderedLabel(3), typeQuery, templates.types.map { it.id to it.label }),
                Filter(renderedLabel(4), statusQuery,
                    StatusState.entries.filter { it != StatusState.ARCHIVED }.map { it.name to it.label }),
            )
        }
        if (results.isEmpty()) {
            // filtered picks the empty state: when true the row reads "No records match.", and
            // otherwise the screenContent(8) item is shown.
            if (filtered) list.item { VaultComposablesKt.ColoredLabel("No records match.", 0L, currentComposer, 6, 2) }
            else list.item(content = screenContent(8))
        }
        // Every element must be a RecordView, or the cast throws. Rows are sorted by lowercased
        // title and keyed by entity id, which must be unique because a lazy list rejects duplicate
        // keys. selectedId.component2() is its setter, which is passed to rowClick.
        list.items(results.map { it as RecordView }.sortedBy { it.readable.title.lowercase() }, key = { it.entity.id }) { view ->
            RecordRow(app, view, rowClick(selectedId.component2(), view, 0))
        }
    }
}
