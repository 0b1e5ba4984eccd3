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

import java.time.ZoneId;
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
	private static final Function3 OPEN_LINK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(2139188317, false, new ActionRowHandler((byte) 1));
	private static final Function3 SYNC_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(1598853790, false, new ActionRowHandler((byte) 11));
	private static final Function3 UPDATE_CHECK_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-502452915, false, new ActionRowHandler((byte) 20));

	/**
	 * Selects the branch that invoke runs. Kind 0 is the reminder setup panel, kind 1 is sync and
	 * updates, and kind 2 (the default branch) is the readable's detail rows.
	 */
	public final byte kind;
	public final VaultApp app;
	public final Context context;

	/**
	 * Builds the kind 2 panel. The readable, revealed keys, type fields, rates and base go into
	 * first to fifth in that order.
	 */
	public DetailPanels(
		final VaultApp app,
		final Readable readable,
		final Set revealed,
		final ArrayList typeFields,
		final Context context,
		final FxRates rates,
		final String base
	) {
		this.kind = 2;
		this.app = app;
		this.first = readable;
		this.second = revealed;
		this.third = typeFields;
		this.context = context;
		this.fourth = rates;
		this.fifth = base;
	}

	/**
	 * What first to fifth hold depends on kind. invoke casts them back in the same order each
	 * constructor stored them, so the two must change together.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	/**
	 * Builds the kind 0 panel. The scope, status, alias, link code and link QR go into first to
	 * fifth.
	 */
	public DetailPanels(
		final CoroutineScope scope,
		final VaultApp app,
		final MutableState status,
		final MutableState alias,
		final MutableState linkCode,
		final MutableState linkQr,
		final Context context
	) {
		this.kind = 0;
		this.first = scope;
		this.app = app;
		this.second = status;
		this.third = alias;
		this.fourth = linkCode;
		this.fifth = linkQr;
		this.context = context;
	}

	/**
	 * Builds the kind 1 panel. The scope, last sync, version text, available release and checking
	 * flag go into first to fifth.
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
		Context context = this.context;
		Object empty = Composer.Companion.getEmpty();
		switch (this.kind) {
			default: {
				VaultApp app = this.app;
				Readable readable = (Readable) this.first;
				final Set revealed = (Set) this.second;
				final ArrayList typeFields = (ArrayList) this.third;
				FxRates rates = (FxRates) this.fourth;
				String base = (String) this.fifth;
				Composer composer2 = (Composer) p2;
				int $changedColumn = ((Integer) p3).intValue();
				int i = $changedColumn;
				// Composes only when shouldExecute accepts these changed bits. Otherwise
				// skipToGroupEnd skips the whole body.
				if (composer2.shouldExecute((i & 17) != 16, i & 1)) {
					VaultComposablesKt.ValueRow(
						"Type",
						app.getTemplates().type(readable.getType()).getLabel(),
						null,
						composer2,
						6,
						12
					);
					// Both branches open a group with its own key, so the endReplaceGroup after the
					// if/else always has a group to close. Keep this pairing for every optional
					// row.
					if (!readable.getOwners().isEmpty()) {
						composer2.startReplaceGroup(940092892);
						VaultComposablesKt.ValueRow(
							"Owners", CollectionsKt.joinToString(readable.getOwners(), ", ", "", "", -1, "...", null),
							null, composer2, 6, 12
						);
					} else {
						composer2.startReplaceGroup(-921846251);
					}

					composer2.endReplaceGroup();
					// Keys found in revealed are skipped here, and blank values are never shown.
					if (!revealed.contains("provider") && !StringsKt.isBlank(readable.getProvider())) {
						composer2.startReplaceGroup(940096525);
						VaultComposablesKt.ValueRow(
							"Provider", readable.getProvider(), null, composer2, 6,
							12
						);
					} else {
						composer2.startReplaceGroup(-921748043);
					}

					composer2.endReplaceGroup();
					if (!revealed.contains("reference") && !StringsKt.isBlank(readable.getReference())) {
						composer2.startReplaceGroup(940099775);
						VaultComposablesKt.ValueRow(
							"Reference / policy number", readable.getReference(),
							null, composer2, 6, 12
						);
					} else {
						composer2.startReplaceGroup(-921629995);
					}

					composer2.endReplaceGroup();
					// One group wraps every type field row. It is closed by the endReplaceGroup after
					// the loop.
					composer2.startReplaceGroup(940101775);
					final int size = typeFields.size();
					int index = 0;
					while (index < size) {
						final Object next = typeFields.get(index);
						index++;
						// Each element must be a Pair of a FieldDef and its stored string.
						final Pair field = (Pair) next;
						final FieldDef fieldDef = (FieldDef) field.getFirst();
						final String stored = (String) field.getSecond();
						int $changedPop = FieldDef.$stable;
						TextUtil.fieldRow(context, rates, base, fieldDef, stored, composer2, $changedPop);
					}

					composer2.endReplaceGroup();
					if (!revealed.contains("paperOriginal") && !StringsKt.isBlank(readable.getPaperOriginal())) {
						composer2.startReplaceGroup(940105354);
						VaultComposablesKt.ValueRow(
							"Where the paper original is kept",
							readable.getPaperOriginal(), null, composer2, 6, 12
						);
					} else {
						composer2.startReplaceGroup(-921446475);
					}

					composer2.endReplaceGroup();
					if (!readable.getTags().isEmpty()) {
						composer2.startReplaceGroup(940108376);
						VaultComposablesKt.ValueRow(
							"Tags", CollectionsKt.joinToString(readable.getTags(), ", ", "", "", -1, "...", null),
							null, composer2, 6, 12
						);
					} else {
						composer2.startReplaceGroup(-921370091);
					}

					composer2.endReplaceGroup();
					if (readable.getEmergency()) {
						composer2.startReplaceGroup(940110595);
						VaultComposablesKt.ColoredLabel(
							"Shown on the Emergency screen", -16281396385415168L, composer2, 6, 0
						);
					} else {
						composer2.startReplaceGroup(-921290731);
					}

					composer2.endReplaceGroup();
				} else {
					composer2.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}

			case 0: {
				CoroutineScope scope = (CoroutineScope) this.first;
				final MutableState status = (MutableState) this.second;
				final MutableState alias = (MutableState) this.third;
				final MutableState linkCode = (MutableState) this.fourth;
				final MutableState linkQr = (MutableState) this.fifth;

				VaultApp app = this.app;

				PaddingValues column = (PaddingValues) p1;
				Composer composer2 = (Composer) p2;

				int $changedColumn = ((Integer) p3).intValue();
				int i = $changedColumn;

				// When bits 6 carry no information, they are filled from whether the padding
				// changed: 4 if it changed, 2 if not.
				if ((i & 6) == 0) {
					i |= composer2.changed(column) ? 4 : 2;
				}

				if (composer2.shouldExecute((i & 19) != 18, i & 1)) {
					Modifier modifier = PaddingModifiers.paddingAll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), column), 16.0F);

					MeasurePolicy lay = ColumnKt.columnMeasurePolicy(
						Arrangements.spacedBy(12.0F), Alignment.Companion.getStart(), composer2, 6
					);

					int hash = Long.hashCode(composer2.getCompositeKeyHashCode());

					CompositionLocalMap compositionLocalScope = composer2.getCurrentCompositionLocalMap();
					Modifier c = ComposedModifierKt.materializeModifier(composer2, modifier);

					// Emits the Column's layout node by hand.
					composer2.startReusableNode();
					// While inserting a new layout node is created; otherwise the existing node is
					// reused. The endNode at the end of the branch closes it.
					if (composer2.getInserting()) {
						composer2.createNode(ComposeUiNode.Companion.getConstructor());
					} else {
						composer2.useNode();
					}

					// The measure policy, locals, key hash and modifier are written in this order,
					// with the key hash applied before the modifier.
					NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, lay);
					NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, compositionLocalScope);
					Integer integer = hash;
					NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, integer);
					NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer2, c);

					VaultComposablesKt.ColoredLabel(
						"The phones remind you at 9am. If a phone hasn't shown a reminder by 6pm (for example it was off), the vault server sends it to Telegram instead. Telegram never gets passwords or other locked details.",
						0L, composer2, 6, 2
					);
					String statusText = (String) status.getValue();
					if (statusText == null) {
						composer2.startReplaceGroup(1314343424);
					} else {
						composer2.startReplaceGroup(1314343425);
						TextComposables.text(
							statusText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer2,
							0, 0, 131070
						);
					}

					composer2.endReplaceGroup();
					String aliasText = (String) alias.getValue();
					if (aliasText == null) {
						composer2.startReplaceGroup(1314421947);
					} else {
						composer2.startReplaceGroup(1314421948);
						VaultComposablesKt.ColoredLabel(aliasText, -16281396385415168L, composer2, 0, 0);
					}

					composer2.endReplaceGroup();
					// The link action is rebuilt only when scope or app changes, or when the slot
					// is still empty. updateRememberedValue stores it so later passes reuse the same instance.
					boolean changed = composer2.changedInstance(scope) | composer2.changedInstance(app);
					Object diff = composer2.rememberedValue();
					if (changed || diff == empty) {
						StateActions action = new StateActions(scope, app, linkCode, linkQr, alias, (byte) 3);
						composer2.updateRememberedValue(action);
						diff = action;
					}
					Function0 onLink = (Function0) diff;
					Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
					ButtonKt.Button(onLink, fillWidth, false, null, null, null, null, null, null,
						LINK_BUTTON_CONTENT, composer2, 805306416, 508);
					String code = (String) linkCode.getValue();
					// Without a code, the group is opened and closed at once. With a code, the two
					// endReplaceGroup calls at the end close the inner link group and then this one.
					if (code == null) {
						composer2.startReplaceGroup(1314912770);
						composer2.endReplaceGroup();
					} else {
						composer2.startReplaceGroup(1314912771);
						TextComposables.text(
							"Send this to the bot in Telegram:", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer2,
							6, 0, 131070
						);
						// A code "ABC" shows as "/start ABC".
						TextComposables.text(
							"/start ".concat(code), null, -68311240094515200L, TextUnitKt.getSp(24), FontWeight.Companion.getBold(),
							FontFamily.Companion.getMonospace(), 0L, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261930
						);
						VaultComposablesKt.ColoredLabel(
							"The code works for 15 minutes.", 0L, composer2, 6, 2
						);
						String link = (String) linkQr.getValue();
						if (link == null) {
							composer2.startReplaceGroup(2138954371);
						} else {
							composer2.startReplaceGroup(2138954372);
							// The open-link action is keyed on both context and link, so a new
							// link gives a new action.
							boolean changed0 = composer2.changedInstance(context) | composer2.changed(link);
							Object openLink = composer2.rememberedValue();
							if (changed0 || openLink == empty) {
								openLink = new ContextActions(context, link, (byte) 0);
								composer2.updateRememberedValue(openLink);
							}

							ButtonKt.OutlinedButton(
								(Function0) openLink, fillWidth, false, null, null, null, null, null, null,
								OPEN_LINK_BUTTON_CONTENT, composer2, 805306416, 508
							);
						}

						composer2.endReplaceGroup();
						composer2.endReplaceGroup();
					}

					composer2.endNode();
				} else {
					composer2.skipToGroupEnd();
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

				Composer composer2 = (Composer) p2;

				int $changedColumn = ((Integer) p3).intValue();
				int i = $changedColumn;

				if (composer2.shouldExecute((i & 17) != 16, i & 1)) {
					TextComposables.text(
						"Sync and updates", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
						((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer2,
						6, 0, 131070
					);
					// Null or blank shows "not yet". Otherwise characters 0 to 9 go to formatDate,
					// characters 11 to 15 become the time, and character 10 is dropped.
					String value = (String) lastSync.getValue();
					String message;
					if (value != null) {
						if (StringsKt.isBlank(value)) {
							value = null;
						}

						if (value != null) {
							ZoneId zone = DateFormats.ZONE;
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
					VaultComposablesKt.ColoredLabel("Last synced: ".concat(message), 0L, composer2, 0, 2);
					boolean cvjp = composer2.changedInstance(scope) | composer2.changedInstance(app) | composer2.changedInstance(context);
					Object sequence = composer2.rememberedValue();
					if (cvjp || sequence == empty) {
						sequence = new AppActions(scope, app, context, (byte) 1);
						composer2.updateRememberedValue(sequence);
					}
					ButtonKt.TextButton((Function0) sequence, null, false, null, null, null, null, null, null,
						SYNC_BUTTON_CONTENT, composer2, 805306368, 510);

					String versionName = (String) versionText.getValue();
					// A null version name appends nothing after the fixed prefix.
					VaultComposablesKt.ColoredLabel(
						"Version 1.0.1. ".concat(versionName == null ? "" : versionName), 0L, composer2, 0, 2
					);
					final Release release = (Release) availableRelease.getValue();
					// The install button appears only while a release is available, and its
					// content is built from that release.
					if (release == null) {
						composer2.startReplaceGroup(1599192181);
						composer2.endReplaceGroup();
					} else {
						composer2.startReplaceGroup(1599192182);
						boolean cvjp3 = composer2.changedInstance(scope) | composer2.changedInstance(app) | composer2.changedInstance(context);
						Object sequence3 = composer2.rememberedValue();
						if (cvjp3 || sequence3 == empty) {
							sequence3 = new AppActions(scope, app, context, (byte) 2);
							composer2.updateRememberedValue(sequence3);
						}

						ButtonKt.Button((Function0) sequence3, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null,
							(Function3) ComposableLambdaKt.rememberComposableLambda(-1226976813, true, new ReleaseContent(release, (byte) 1), composer2, 54),
							composer2, 805306416, 508);

						composer2.endReplaceGroup();
					}

					// While a check runs, the spinner replaces the check button. The check action
					// is keyed only on scope, context and app.
					if ((Boolean) checkingUpdates.getValue()) {
						composer2.startReplaceGroup(-502585232);
						ProgressComposables.circularProgress(
							SizeModifiers.size(Modifier.Companion, 24.0F), composer2, 6
						);
						composer2.endReplaceGroup();
					} else {
						composer2.startReplaceGroup(-502582780);
						boolean item = composer2.changedInstance(scope) | composer2.changedInstance(context) | composer2.changedInstance(app);
						Object obj = composer2.rememberedValue();
						if (item || obj == empty) {
							obj = new UpdateCheckAction(scope, checkingUpdates, context, app);
							composer2.updateRememberedValue(obj);
						}
						ButtonKt.TextButton((Function0) obj, null, false, null, null, null, null, null, null,
							UPDATE_CHECK_BUTTON_CONTENT, composer2, 805306368, 510);
						composer2.endReplaceGroup();
					}
					VaultComposablesKt.ColoredLabel(
						"Server: ".concat(app.getAccount().getServerUrl()), 0L, composer2, 0, 2
					);
				} else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
