/*
 * Composable content for a padded list screen that filters records and lays them out in a lazy
 * column. It first keeps the items that pass the owner, type and status queries, then, when the
 * search text is not blank, narrows them to records whose combined text contains every lowercased
 * search word. The resulting list and a flag for whether any filtering is active go into a
 * SearchResultsContent, which is remembered and rebuilt only when the composer sees one of its
 * inputs change, and that content fills the column. All captured state arrives through the
 * constructor and is only read here.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.Locked;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchFilterLambda implements Function3 {
    /**
     * Fields marked with $ hold the values passed to the constructor; each MutableState is read
     * through getValue each time invoke runs, so the latest state is used.
     */
    public final VaultApp $app;
    public final Map $attachmentNames;
    public final Context $context;
    public final MutableState $extra;
    public final MutableState $items;
    public final LazyListState $listState;
    public final MutableState $onResult;
    public final MutableState $ownerFilter;
    public final MutableState $ownersQuery;
    public final CoroutineScope $scope;
    public final MutableState $searchText;
    public final MutableState $selectedId;
    public final MutableState $sortOrder;
    public final MutableState $statusQuery;
    public final String $title;
    public final MutableState $typeQuery;

    public SearchFilterLambda(VaultApp app, Map attachmentNames, MutableState ownerFilter, CoroutineScope scope, Context context,
            MutableState selectedId, LazyListState listState, MutableState searchText, MutableState ownersQuery,
            MutableState typeQuery, MutableState statusQuery, MutableState sortOrder, String title, MutableState items,
            MutableState extra, MutableState onResult) {
        this.$app = app;
        this.$attachmentNames = attachmentNames;
        this.$ownerFilter = ownerFilter;
        this.$scope = scope;
        this.$context = context;
        this.$selectedId = selectedId;
        this.$listState = listState;
        this.$searchText = searchText;
        this.$ownersQuery = ownersQuery;
        this.$typeQuery = typeQuery;
        this.$statusQuery = statusQuery;
        this.$sortOrder = sortOrder;
        this.$title = title;
        this.$items = items;
        this.$extra = extra;
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // When the caller passed no change information for the padding (bits 2 and 4 clear), the
        // composer is asked, and 4 records changed, 2 unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The composer decides from the change bits whether to run the body; when it declines, the
        // group is skipped to its end.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Iterable records = (List) this.$items.getValue();
            ArrayList filtered = new ArrayList();
            Iterator it = records.iterator();
            // Keep the records that pass the owner, type and status filters
            while (it.hasNext()) {
                Object item = it.next();
                RecordView recordView = (RecordView) item;
                // A null query turns its filter off. Owners must contain the owners query, the
                // type must equal the type query, and the status kind's enum name must equal the
                // status query; failing any active one drops the record.
                if (((String) this.$ownersQuery.getValue()) != null && !CollectionsKt.contains(recordView.readable.getOwners(), (String) this.$ownersQuery.getValue())
                        || ((String) this.$typeQuery.getValue()) != null && !Intrinsics.areEqual(recordView.readable.getType(), (String) this.$typeQuery.getValue())
                        || ((String) this.$statusQuery.getValue()) != null && !Intrinsics.areEqual(recordView.status.kind.name(), (String) this.$statusQuery.getValue())) {
                    continue;
                }
                filtered.add(item);
            }
            // filtering is true when there is non-blank search text or any filter is set; whitespace-only
            // text alone does not count.
            boolean filtering = (StringsKt.isBlank((String) this.$searchText.getValue()) && ((String) this.$ownersQuery.getValue()) == null && ((String) this.$typeQuery.getValue()) == null && ((String) this.$statusQuery.getValue()) == null) ? false : true;
            List shown;
            // Blank search text, including whitespace only, shows the filtered list unchanged.
            if (!StringsKt.isBlank((String) this.$searchText.getValue())) {
                VaultRepository repo = this.$app.getRepo();
                String query = (String) this.$searchText.getValue();
                VaultApp vaultApp = repo.getApp();
                // Lowercasing with Locale.ROOT keeps the result independent of the device
                // language; the haystack below is lowercased the same way, so matching ignores
                // case.
                String lowerCase = query.toLowerCase(Locale.ROOT);
                // Splits on runs of whitespace by hand: "  tax  bill" gives "", "tax" and "bill",
                // and the blank first part is dropped below.
                Pattern compile = Pattern.compile("\\s+");
                Matcher matcher = compile.matcher(lowerCase);
                Iterable words;
                // With no whitespace the whole lowercased text is the single word.
                if (!matcher.find()) {
                    words = CollectionsKt.listOf(lowerCase.toString());
                } else {
                    ArrayList parts = new ArrayList(10);
                    int splitAt = 0;
                    do {
                        parts.add(lowerCase.subSequence(splitAt, matcher.start()).toString());
                        splitAt = matcher.end();
                    } while (matcher.find());
                    // The text after the last whitespace run becomes the final part, empty when
                    // the text ends in whitespace.
                    parts.add(lowerCase.subSequence(splitAt, lowerCase.length()).toString());
                    words = parts;
                }
                ArrayList terms = new ArrayList();
                for (Object word : words) {
                    if (!StringsKt.isBlank((String) word)) {
                        terms.add(word);
                    }
                }
                // If no non-blank word remains, nothing is shown.
                if (terms.isEmpty()) {
                    shown = CollectionsKt.emptyList();
                } else {
                    ArrayList matches = new ArrayList();
                    // Only records that already passed the filters are searched, in their filtered
                    // order.
                    int size = filtered.size();
                    int index = 0;
                    while (index < size) {
                        Object item = filtered.get(index);
                        index++;
                        RecordView candidate = (RecordView) item;
                        com.valrirel.vault.model.Readable readable = candidate.readable;
                        RecordEntity entity = candidate.entity;
                        // The haystack joins the record's text fields, attachment name, type
                        // label, owners, tags, custom entries, field values and the three trailing
                        // notes, each followed by a space, so a term, which holds no whitespace,
                        // never matches across two fields.
                        StringBuilder joined = new StringBuilder();
                        joined.append(readable.getTitle());
                        joined.append(' ');
                        joined.append(readable.getProvider());
                        joined.append(' ');
                        joined.append(readable.getReference());
                        joined.append(' ');
                        joined.append(readable.getNotes());
                        joined.append(' ');
                        joined.append(readable.getPhone());
                        joined.append(' ');
                        joined.append(readable.getWebsite());
                        joined.append(' ');
                        joined.append(readable.getPaymentMethod());
                        joined.append(' ');
                        // Attachment names are looked up by the entity id; a record without one
                        // contributes an empty string.
                        String attachmentName = (String) this.$attachmentNames.get(entity.id);
                        if (attachmentName == null) {
                            attachmentName = "";
                        }
                        joined.append(attachmentName);
                        joined.append(' ');
                        // The type contributes its label from the app's templates, not the raw
                        // type string.
                        joined.append(vaultApp.getTemplates().type(readable.getType()).getLabel());
                        joined.append(' ');
                        // Owners and tags are joined with single spaces and no length limit.
                        joined.append(CollectionsKt.joinToString(readable.getOwners(), " ", "", "", -1, "...", null));
                        joined.append(' ');
                        joined.append(CollectionsKt.joinToString(readable.getTags(), " ", "", "", -1, "...", null));
                        joined.append(' ');
                        // Each custom entry adds its key and then its value.
                        for (Map.Entry<String, String> entry : readable.getCustom().entrySet()) {
                            String customKey = entry.getKey();
                            String customValue = entry.getValue();
                            joined.append(customKey);
                            joined.append(' ');
                            joined.append(customValue);
                            joined.append(' ');
                        }
                        for (JsonElement fieldValue : readable.getFields().values()) {
                            // A JSON element's string form keeps quotes around string values, so
                            // the loop below trims any run of leading and trailing double quotes:
                            // a value printed as "abc" with its quotes becomes abc, and a value
                            // made only of quotes becomes empty.
                            String text = fieldValue.toString();
                            // Strip leading and trailing double quotes from the value's text form
                            char[] quotes = {'"'};
                            int start = 0;
                            int end = text.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                // The loop first advances start past quotes, then, once a
                                // non-quote is found, walks end back past quotes; start passing
                                // end stops it, as when every character is a quote.
                                char ch = text.charAt(!startFound ? start : end);
                                boolean match = false;
                                for (char quote : quotes) {
                                    if (ch == quote) {
                                        match = true;
                                        break;
                                    }
                                }
                                if (!startFound) {
                                    if (!match) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else {
                                    if (!match) {
                                        break;
                                    }
                                    end--;
                                }
                            }
                            joined.append(text.subSequence(start, end + 1).toString());
                            joined.append(' ');
                        }
                        joined.append(readable.getPaperOriginal());
                        joined.append(' ');
                        joined.append(readable.getHowToClaim());
                        joined.append(' ');
                        joined.append(readable.getHowToCancel());
                        joined.append(' ');
                        // Text from the record's locked part is searched only while the session is
                        // unlocked and the repository returns one for the entity.
                        if ((Boolean) vaultApp.getSession().unlocked.getValue()) {
                            Locked unlockRecord = repo.lockedOf(entity);
                            if (unlockRecord != null) {
                                joined.append(unlockRecord.searchText());
                            }
                        }
                        // Terms are lowercase already, so the plain case-sensitive contains check
                        // below still matches regardless of case.
                        String haystack = joined.toString().toLowerCase(Locale.ROOT);
                        // Every search term has to occur in the record's text
                        boolean allFound = true;
                        // Terms may match anywhere and in any order, even inside longer words:
                        // "tax bill" matches text holding "billing" and "taxes".
                        for (Object term : terms) {
                            if (!StringsKt.contains(haystack, (String) term, false)) {
                                allFound = false;
                                break;
                            }
                        }
                        if (allFound) {
                            matches.add(item);
                        }
                    }
                    shown = matches;
                }
            } else {
                shown = filtered;
            }
            // The column fills the space left inside innerPadding, with content padding of 16 on
            // each side and spacing 10 between items.
            Modifier modifier = SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, innerPadding), 1.0f);
            PaddingValues insets = PaddingModifiers.values(16.0f, 16.0f, 16.0f, 16.0f);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Arrangements.spacedBy(10.0f);
            // Uses | rather than || so every changed and changedInstance check runs on each pass,
            // keeping the composer's stored comparison values in step; any one change forces a
            // rebuild.
            boolean changed = composer.changed(this.$ownerFilter) | composer.changedInstance(this.$scope) | composer.changedInstance(this.$app)
                    | composer.changedInstance(this.$context) | composer.changed(this.$selectedId) | composer.changedInstance(this.$listState)
                    | composer.changed(this.$searchText) | composer.changed(this.$ownersQuery) | composer.changed(this.$typeQuery)
                    | composer.changed(this.$statusQuery) | composer.changed(filtering) | composer.changedInstance(shown)
                    | composer.changedInstance(this.$attachmentNames) | composer.changed(this.$sortOrder) | composer.changed(this.$title)
                    | composer.changed(this.$items) | composer.changed(this.$extra);
            Object remembered = composer.rememberedValue();
            // The content is rebuilt when an input changed or nothing is remembered yet, and
            // stored for the next composition.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                SearchResultsContent content = new SearchResultsContent(filtering, shown, this.$app, this.$title, this.$ownerFilter, this.$scope,
                        this.$context, this.$selectedId, this.$listState, this.$searchText, this.$ownersQuery, this.$typeQuery,
                        this.$statusQuery, this.$attachmentNames, this.$sortOrder, this.$items, this.$onResult, this.$extra);
                composer.updateRememberedValue(content);
                remembered = content;
            }
            // The remembered content is handed to the lazy column as its Function1 content block.
            LazyLists.lazyColumn(modifier, insets, arrangement, (Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
