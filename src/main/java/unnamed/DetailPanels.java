/*
 * Supplies the Compose content for three panels from one class: the constructor chosen sets kind,
 * and invoke switches on it. Kind 0 is the Telegram reminder-linking panel, kind 1 the sync and
 * update panel, and any other kind, set only by the readable constructor, shows a readable's
 * detail rows. The five Object fields first to fifth hold different values per kind, so invoke
 * casts them back by kind and each value must sit in the slot its branch reads. Each branch runs
 * its body only when the composer's change flags allow, remembers click actions keyed on the
 * objects they capture, and closes each replace group it opens.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.FxRates;
import com.valrirel.vault.model.Readable;
import com.valrirel.vault.update.Release;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose content for the reminder setup panel (kind 0), the sync and update panel (kind 1)
 * and the detail rows of a readable (kind 2).
 */
public final class DetailPanels implements Function3 {
	// The button labels, made once like the compiler's composable singletons.
	private static final Function3 LINK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(1314596171, false, new ActionRowHandler((byte) 0));
	/**
	 * Content of the kind 0 outlined button that opens the link; created once when the class loads
	 * and shared by every instance.
	 */
	private static final Function3 OPEN_LINK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(2139188317, false, new ActionRowHandler((byte) 1));
	/**
	 * Content of the kind 1 sync button, shared the same way.
	 */
	private static final Function3 SYNC_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(1598853790, false, new ActionRowHandler((byte) 11));
	/**
	 * Content of the kind 1 update check button, shown only while no check is running.
	 */
	private static final Function3 UPDATE_CHECK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-502452915, false, new ActionRowHandler((byte) 20));

	/**
	 * Selects the branch of invoke: 0 and 1 come from the scope constructors, 2 from the readable
	 * constructor, and invoke treats any value but 0 and 1 as the detail panel.
	 */
	public final byte kind;
	/**
	 * Read by every kind: kind 2 takes its templates, kind 1 its account, and kinds 0 and 1
	 * capture it in click actions.
	 */
	public final VaultApp app;
	/**
	 * Passed to each field row in kind 2 and captured by the open link, sync, install and update
	 * check actions.
	 */
	public final Context context;

	/**
	 * Builds the kind 2 panel. The readable, revealed keys, type fields, rates and today go into
	 * first to fifth in that order.
	 */
	public DetailPanels(
		final VaultApp app,
		final Readable readable,
		final Set revealed,
		final ArrayList typeFields,
		final Context context,
		final FxRates rates,
		final String today
	) {
		this.kind = 2;
		this.app = app;
		this.first = readable;
		this.second = revealed;
		this.third = typeFields;
		this.context = context;
		this.fourth = rates;
		this.fifth = today;
	}

	/**
	 * Untyped slots whose meaning depends on kind; invoke casts them back by kind, so a value in
	 * the wrong slot fails with ClassCastException during composition.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	/**
	 * Builds the kind 0 panel. The scope, status, error, link code and link go into first to
	 * fifth.
	 */
	public DetailPanels(
		final CoroutineScope scope,
		final VaultApp app,
		final MutableState status,
		final MutableState error,
		final MutableState linkCode,
		final MutableState link,
		final Context context
	) {
		this.kind = 0;
		this.first = scope;
		this.app = app;
		this.second = status;
		this.third = error;
		this.fourth = linkCode;
		this.fifth = link;
		this.context = context;
	}

	/**
	 * Builds the kind 1 panel. The scope, last sync, version text, available release and checking
	 * flag go into first to fifth. The Context sits third here but last in the kind 0 constructor,
	 * and that position is what picks between the two overloads.
	 */
	public DetailPanels(
		final CoroutineScope scope,
		final VaultApp app,
		final Context context,
		final MutableState lastSync,
		final MutableState versionText,
		final MutableState availableRelease,
		final MutableState checkingUpdates
	) {
		this.kind = 1;
		this.first = scope;
		this.app = app;
		this.context = context;
		this.second = lastSync;
		this.third = versionText;
		this.fourth = availableRelease;
		this.fifth = checkingUpdates;
	}

	/**
	 * p2 is the Composer and p3 is the changed bits. Only kind 0 reads p1, as the content padding.
	 */
	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		// Read once for all branches.
		Context context = this.context;
		// Sentinel that rememberedValue returns for a slot never written; each remember step
		// compares against it to know when to build its action.
		Object empty = Composer.Companion.getEmpty();
		// Only 0 and 1 have cases, so default handles kind 2.
		switch (this.kind) {
			default: {
				VaultApp app = this.app;
				// p1 is unused in this kind; all data comes from the fields.
				Readable readable = (Readable) this.first;
				final Set revealed = (Set) this.second;
				final ArrayList typeFields = (ArrayList) this.third;
				FxRates rates = (FxRates) this.fourth;
				String today = (String) this.fifth;
				Composer composer = (Composer) p2;
				int flags = ((Integer) p3).intValue();
				// Composes only when shouldExecute accepts these changed bits. Otherwise
				// skipToGroupEnd skips the whole body.
				if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					// The type row always shows. Its label comes from resolving the readable's
					// type through the app's templates.
					VaultComposablesKt.ValueRow(
						"Type",
						app.getTemplates().type(readable.getType()).getLabel(),
						null,
						composer,
						6,
						12
					);
					// Both branches open a group with its own key, so the endReplaceGroup after the
					// if/else always has a group to close. Keep this pairing for every optional
					// row.
					if (!readable.getOwners().isEmpty()) {
						composer.startReplaceGroup(940092892);
						VaultComposablesKt.ValueRow(
							"Owners", CollectionsKt.joinToString(readable.getOwners(), ", ", "", "", -1, "...", null),
							null, composer, 6, 12
						);
					} else {
						composer.startReplaceGroup(-921846251);
					}

					composer.endReplaceGroup();
					// Provider shows here only when it is not blank and the key provider is absent
					// from revealed; reference and paperOriginal follow the same rule with their
					// own keys.
					if (!revealed.contains("provider") && !StringsKt.isBlank(readable.getProvider())) {
						composer.startReplaceGroup(940096525);
						VaultComposablesKt.ValueRow(
							"Provider", readable.getProvider(), null, composer, 6,
							12
						);
					} else {
						composer.startReplaceGroup(-921748043);
					}

					composer.endReplaceGroup();
					if (!revealed.contains("reference") && !StringsKt.isBlank(readable.getReference())) {
						composer.startReplaceGroup(940099775);
						VaultComposablesKt.ValueRow(
							"Reference / policy number", readable.getReference(),
							null, composer, 6, 12
						);
					} else {
						composer.startReplaceGroup(-921629995);
					}

					composer.endReplaceGroup();
					// One group wraps every type field row. It is closed by the endReplaceGroup after
					// the loop.
					composer.startReplaceGroup(940101775);
					// Walks the list by index with a cached size. Each element must be a Pair of a
					// FieldDef and its stored String, or the casts below throw.
					final int size = typeFields.size();
					int index = 0;
					while (index < size) {
						final Object next = typeFields.get(index);
						index++;
						final Pair field = (Pair) next;
						final FieldDef fieldDef = (FieldDef) field.getFirst();
						final String stored = (String) field.getSecond();
						TextUtil.fieldRow(context, rates, today, fieldDef, stored, composer, FieldDef.$stable);
					}

					composer.endReplaceGroup();
					if (!revealed.contains("paperOriginal") && !StringsKt.isBlank(readable.getPaperOriginal())) {
						composer.startReplaceGroup(940105354);
						VaultComposablesKt.ValueRow(
							"Where the paper original is kept",
							readable.getPaperOriginal(), null, composer, 6, 12
						);
					} else {
						composer.startReplaceGroup(-921446475);
					}

					composer.endReplaceGroup();
					if (!readable.getTags().isEmpty()) {
						composer.startReplaceGroup(940108376);
						VaultComposablesKt.ValueRow(
							"Tags", CollectionsKt.joinToString(readable.getTags(), ", ", "", "", -1, "...", null),
							null, composer, 6, 12
						);
					} else {
						composer.startReplaceGroup(-921370091);
					}

					composer.endReplaceGroup();
					// The Emergency label uses the same fixed color value as the kind 0 error
					// text.
					if (readable.getEmergency()) {
						composer.startReplaceGroup(940110595);
						VaultComposablesKt.ColoredLabel(
							"Shown on the Emergency screen", -16281396385415168L, composer, 6, 0
						);
					} else {
						composer.startReplaceGroup(-921290731);
					}

					composer.endReplaceGroup();
				} else {
					// Skipping keeps the rows from the previous composition of this group.
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}

			case 0: {
				CoroutineScope scope = (CoroutineScope) this.first;
				final MutableState status = (MutableState) this.second;
				final MutableState error = (MutableState) this.third;
				final MutableState linkCode = (MutableState) this.fourth;
				final MutableState link = (MutableState) this.fifth;

				VaultApp app = this.app;

				// Only this kind uses p1, and it must be the caller's PaddingValues or the cast
				// fails.
				PaddingValues padding = (PaddingValues) p1;
				Composer composer = (Composer) p2;

				int flags = ((Integer) p3).intValue();

				// When bits 6 carry no information, they are filled from whether the padding
				// changed: 4 if it changed, 2 if not.
				if ((flags & 6) == 0) {
					flags |= composer.changed(padding) ? 4 : 2;
				}

				// With mask 19 the body may be skipped only when the bits read exactly 18: bit 16
				// set, padding marked unchanged (2) and bit 1 clear. A changed padding sets 4
				// instead of 2, giving 16 or 17, so the body runs.
				if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					// Fills the space, applies the caller's padding, then paddingAll with 16
					// inside it, so the 16 is added within the caller's padding.
					Modifier modifier = PaddingModifiers.paddingAll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding), 16.0F);

					// Children are stacked with spacedBy(12) and aligned to the start.
					MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
						Arrangements.spacedBy(12.0F), Alignment.Companion.getStart(), composer, 6
					);

					// The key hash, locals and materialized modifier are read before the node
					// opens and are written into it by the setters below.
					int hash = Long.hashCode(composer.getCompositeKeyHashCode());

					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);

					// Emits the Column's layout node by hand.
					composer.startReusableNode();
					// While inserting a new layout node is created; otherwise the existing node is
					// reused. The endNode at the end of the branch closes it.
					if (composer.getInserting()) {
						composer.createNode(ComposeUiNode.Companion.getConstructor());
					} else {
						composer.useNode();
					}

					// These setters apply to the node just created or reused, so they must stay
					// between startReusableNode and the child content.
					NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
					NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
					NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
					NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

					VaultComposablesKt.ColoredLabel(
						"The phones remind you at 9am. If a phone hasn't shown a reminder by 6pm (for example it was off), the vault server sends it to Telegram instead. Telegram never gets passwords or other locked details.",
						0L, composer, 6, 2
					);
					// Status and error each get a group whose keys differ by one for null and
					// non-null, so showing or hiding one replaces only its own group.
					String statusText = (String) status.getValue();
					if (statusText == null) {
						composer.startReplaceGroup(1314343424);
					} else {
						composer.startReplaceGroup(1314343425);
						TextComposables.text(
							statusText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer,
							0, 0, 131070
						);
					}

					composer.endReplaceGroup();
					String errorText = (String) error.getValue();
					if (errorText == null) {
						composer.startReplaceGroup(1314421947);
					} else {
						composer.startReplaceGroup(1314421948);
						VaultComposablesKt.ColoredLabel(errorText, -16281396385415168L, composer, 0, 0);
					}

					composer.endReplaceGroup();
					// The link action is rebuilt only when scope or app changes, or when the slot
					// is still empty. updateRememberedValue stores it so later passes reuse the same instance.
					boolean changed = composer.changedInstance(scope) | composer.changedInstance(app);
					Object getCode = composer.rememberedValue();
					if (changed || getCode == empty) {
						LinkCodeAction action = new LinkCodeAction(scope, app, linkCode, link, error, (byte) 3);
						composer.updateRememberedValue(action);
						getCode = action;
					}
					Function0 onLink = (Function0) getCode;
					Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
					// The remembered action becomes the full-width button's onClick.
					ButtonKt.Button(onLink, fillWidth, false, null, null, null, null, null, null,
						LINK_BUTTON_CONTENT, composer, 805306416, 508);
					String code = (String) linkCode.getValue();
					// Without a code, the group is opened and closed at once. With a code, the two
					// endReplaceGroup calls at the end close the inner link group and then this one.
					if (code == null) {
						composer.startReplaceGroup(1314912770);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(1314912771);
						TextComposables.text(
							"Send this to the bot in Telegram:", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer,
							6, 0, 131070
						);
						TextComposables.text(
							"/start ".concat(code), null, -68311240094515200L, TextUnitKt.getSp(24), FontWeight.Companion.getBold(),
							FontFamily.Companion.getMonospace(), 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930
						);
						VaultComposablesKt.ColoredLabel(
							"The code works for 15 minutes.", 0L, composer, 6, 2
						);
						// The open button appears only when a link exists; a code with no link
						// still shows the instructions and the 15 minute note.
						String url = (String) link.getValue();
						if (url == null) {
							composer.startReplaceGroup(2138954371);
						} else {
							composer.startReplaceGroup(2138954372);
							// This action is keyed on the url with changed rather than on instance
							// identity, so an equal string keeps the old action.
							boolean urlChanged = composer.changedInstance(context) | composer.changed(url);
							Object openLink = composer.rememberedValue();
							if (urlChanged || openLink == empty) {
								openLink = new OpenBotLinkAction(context, url, (byte) 0);
								composer.updateRememberedValue(openLink);
							}

							ButtonKt.OutlinedButton(
								(Function0) openLink, fillWidth, false, null, null, null, null, null, null,
								OPEN_LINK_BUTTON_CONTENT, composer, 805306416, 508
							);
						}

						composer.endReplaceGroup();
						composer.endReplaceGroup();
					}

					// Closes the Column node opened by startReusableNode. Both calls sit inside
					// the executing branch, so a skipped pass neither opens nor closes it.
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}

			case 1: {
				CoroutineScope scope = (CoroutineScope) this.first;
				final MutableState lastSync = (MutableState) this.second;
				final MutableState versionText = (MutableState) this.third;
				final MutableState availableRelease = (MutableState) this.fourth;
				final MutableState checkingUpdates = (MutableState) this.fifth;

				VaultApp app = this.app;

				// p1 is ignored in this kind.
				Composer composer = (Composer) p2;

				int flags = ((Integer) p3).intValue();

				// Same mask as kind 2: flags 16 allows a skip, while 0 or 17 runs the body.
				if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					TextComposables.text(
						"Sync and updates", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
						((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer,
						6, 0, 131070
					);
					// Null and blank both read as not yet. Otherwise the first 10 characters are
					// formatted as a date, then 11 are skipped and the next 5 taken as the time,
					// so the time must start at index 11.
					String value = (String) lastSync.getValue();
					String message;
					if (value != null) {
						if (StringsKt.isBlank(value)) {
							value = null;
						}

						if (value != null) {
							String formattedDateLabel = DateFormats.formatDate(StringsKt.take(value, 10));
							String formattedTimeLabel = StringsKt.take(StringsKt.drop(value, 11), 5);
							message = new StringBuilder(formattedDateLabel).append(" ").append(formattedTimeLabel)
								.append(" (UTC)").toString();
						} else {
							message = "not yet";
						}
					} else {
						message = "not yet";
					}
					VaultComposablesKt.ColoredLabel("Last synced: ".concat(message), 0L, composer, 0, 2);
					// Sync and install both build AppActions from the same three captured objects,
					// selector 1 here and 2 for install, and either is rebuilt when any of those
					// objects changes identity.
					boolean syncChanged = composer.changedInstance(scope) | composer.changedInstance(app) | composer.changedInstance(context);
					Object syncNow = composer.rememberedValue();
					if (syncChanged || syncNow == empty) {
						syncNow = new AppActions(scope, app, context, (byte) 1);
						composer.updateRememberedValue(syncNow);
					}
					ButtonKt.TextButton((Function0) syncNow, null, false, null, null, null, null, null, null,
						SYNC_BUTTON_CONTENT, composer, 805306368, 510);

					// A null version text leaves only the fixed version prefix.
					String versionName = (String) versionText.getValue();
					VaultComposablesKt.ColoredLabel(
						"Version 1.0.1. ".concat(versionName == null ? "" : versionName), 0L, composer, 0, 2
					);
					final Release release = (Release) availableRelease.getValue();
					if (release == null) {
						composer.startReplaceGroup(1599192181);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(1599192182);
						// The install action has its own remembered slot, because each
						// rememberedValue call reads the next slot in order.
						boolean installChanged = composer.changedInstance(scope) | composer.changedInstance(app) | composer.changedInstance(context);
						Object install = composer.rememberedValue();
						if (installChanged || install == empty) {
							install = new AppActions(scope, app, context, (byte) 2);
							composer.updateRememberedValue(install);
						}

						// The button content is built by rememberComposableLambda around
						// ReleaseContent for this release.
						ButtonKt.Button((Function0) install, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null,
							(Function3) ComposableLambdaKt.rememberComposableLambda(-1226976813, true, new ReleaseContent(release, (byte) 1), composer, 54),
							composer, 805306416, 508);

						composer.endReplaceGroup();
					}

					// Unboxes the value, so checkingUpdates must always hold a Boolean; null would
					// throw here. While it is true a spinner of size 24 replaces the check button.
					if ((Boolean) checkingUpdates.getValue()) {
						composer.startReplaceGroup(-502585232);
						ProgressComposables.circularProgress(
							SizeModifiers.size(Modifier.Companion, 24.0F), composer, 6
						);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-502582780);
						boolean checkChanged = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changedInstance(app);
						Object checkUpdates = composer.rememberedValue();
						if (checkChanged || checkUpdates == empty) {
							// The update action gets the checkingUpdates state itself, not its
							// current value.
							checkUpdates = new UpdateCheckAction(scope, checkingUpdates, context, app);
							composer.updateRememberedValue(checkUpdates);
						}
						ButtonKt.TextButton((Function0) checkUpdates, null, false, null, null, null, null, null, null,
							UPDATE_CHECK_BUTTON_CONTENT, composer, 805306368, 510);
						composer.endReplaceGroup();
					}
					// Always shown last, reading the server URL from the app's account on each
					// pass.
					VaultComposablesKt.ColoredLabel(
						"Server: ".concat(app.getAccount().getServerUrl()), 0L, composer, 0, 2
					);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
