package unnamed;

import android.content.Context;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.FxRates;
import com.valrirel.vault.model.Readable;
import com.valrirel.vault.update.Release;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Set;

/**
 * Compose content for the reminder setup panel (kind 0), the sync and update panel (kind 1)
 * and the detail rows of a readable (kind 2).
 */
public final class DetailPanels implements TernaryFunction {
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
		final MutableValueState status,
		final MutableValueState alias,
		final MutableValueState linkCode,
		final MutableValueState linkQr,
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
		final MutableValueState lastSync,
		final MutableValueState versionText,
		final MutableValueState availableRelease,
		final MutableValueState checkingUpdates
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
	 * p2 is the Composer and p3 is the changed bits. Only kind 0 reads p1, as the column scope.
	 */
	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		Context context = this.context;
		SlotMarker empty = SlotMarkers.EMPTY;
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
				// Composes only when O accepts these changed bits. Otherwise R skips the whole
				// body.
				if (composer2.O(i & 1, (i & 17) != 16)) {
					VaultComposablesKt.TitledSection(
						"Type",
						app.getTemplates().type(readable.getType()).getLabel(),
						null,
						composer2,
						6,
						12
					);
					// Both branches open a group with its own W key, so the p(false) after the
					// if/else always has a group to close. Keep this pairing for every optional
					// row.
					if (!readable.getOwners().isEmpty()) {
						composer2.W(940092892);
						VaultComposablesKt.TitledSection(
							"Owners", CollectionUtils.joinToString(readable.getOwners(), ", ", null, null, null, 62),
							null, composer2, 6, 12
						);
					} else {
						composer2.W(-921846251);
					}

					composer2.p(false);
					// Keys found in revealed are skipped here, and blank values are never shown.
					if (!revealed.contains("provider") && !Strings.isBlank(readable.getProvider())) {
						composer2.W(940096525);
						VaultComposablesKt.TitledSection(
							"Provider", readable.getProvider(), null, composer2, 6,
							12
						);
					} else {
						composer2.W(-921748043);
					}

					composer2.p(false);
					if (!revealed.contains("reference") && !Strings.isBlank(readable.getReference())) {
						composer2.W(940099775);
						VaultComposablesKt.TitledSection(
							"Reference / policy number", readable.getReference(),
							null, composer2, 6, 12
						);
					} else {
						composer2.W(-921629995);
					}

					composer2.p(false);
					// One group wraps every type field row. It is closed by the p(false) after the
					// loop.
					composer2.W(940101775);
					final int size = typeFields.size();
					int index = 0;
					while (index < size) {
						final Object next = typeFields.get(index);
						index++;
						// Each element must be a Pair of a FieldDef and its stored string.
						final Pair field = (Pair) next;
						final FieldDef fieldDef = (FieldDef) field.first;
						final String stored = (String) field.second;
						int $changedPop = FieldDef.$stable;
						Intrinsics.M(context, rates, base, fieldDef, stored, composer2, $changedPop);
					}

					composer2.p(false);
					if (!revealed.contains("paperOriginal") && !Strings.isBlank(readable.getPaperOriginal())) {
						composer2.W(940105354);
						VaultComposablesKt.TitledSection(
							"Where the paper original is kept",
							readable.getPaperOriginal(), null, composer2, 6, 12
						);
					} else {
						composer2.W(-921446475);
					}

					composer2.p(false);
					if (!readable.getTags().isEmpty()) {
						composer2.W(940108376);
						VaultComposablesKt.TitledSection(
							"Tags", CollectionUtils.joinToString(readable.getTags(), ", ", null, null, null, 62),
							null, composer2, 6, 12
						);
					} else {
						composer2.W(-921370091);
					}

					composer2.p(false);
					if (readable.getEmergency()) {
						composer2.W(940110595);
						VaultComposablesKt.ColoredLabel(
							"Shown on the Emergency screen", -16281396385415168L, composer2, 6, 0
						);
					} else {
						composer2.W(-921290731);
					}

					composer2.p(false);
				} else {
					composer2.R();
				}

				return Unit.a;
			}

			case 0: {
				CoroutineScope scope = (CoroutineScope) this.first;
				final ValueState status = (MutableValueState) this.second;
				final ValueState alias = (MutableValueState) this.third;
				final ValueState linkCode = (MutableValueState) this.fourth;
				final ValueState linkQr = (MutableValueState) this.fifth;

				VaultApp app = this.app;

				IntrinsicSizeable column = (IntrinsicSizeable) p1;
				Composer composer2 = (Composer) p2;

				int $changedColumn = ((Integer) p3).intValue();
				int i = $changedColumn;

				// When bits 6 carry no information, they are filled from whether the column
				// changed: 4 if it changed, 2 if not.
				if ((i & 6) == 0) {
					i |= composer2.f(column) ? 4 : 2;
				}

				if (composer2.O(i & 1, (i & 19) != 18)) {
					Modifier modifier = Paddings.paddingAll(Paddings.padding(Sizes.FILL_MAX_SIZE, column), 16.0F);

					MeasurePolicy lay = ColumnLayouts.columnMeasurePolicy(
						new SpacedArrangement(12.0F, true, new SharedLambda((byte) 1)), UiDefaults.START, composer2, 6
					);

					int hash = Long.hashCode(composer2.U);

					CompositionLocalMap compositionLocalScope = composer2.l();
					Modifier c = ComposeSupport.materializeModifier(composer2, modifier);

					// Emits the Column's layout node by hand.
					composer2.Z();
					// While T is set a new layout node is created; otherwise the existing node is
					// reused. The p(true) at the end of the branch closes it.
					if (composer2.T) {
						composer2.k(NodeFactories.LAYOUT_NODE);
					} else {
						composer2.i0();
					}

					// The measure policy, locals, key hash and modifier are written in this order,
					// with the key hash applied before the modifier.
					NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer2, lay);
					NodeUpdater.set(UiDefaults.SET_LOCALS, composer2, compositionLocalScope);
					Integer integer = hash;
					NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer2, integer);
					NodeUpdater.updateKeyHash(composer2);
					NodeUpdater.set(UiDefaults.SET_MODIFIER, composer2, c);

					VaultComposablesKt.ColoredLabel(
						"The phones remind you at 9am. If a phone hasn't shown a reminder by 6pm (for example it was off), the vault server sends it to Telegram instead. Telegram never gets passwords or other locked details.",
						0L, composer2, 6, 2
					);
					String statusText = (String) status.getValue();
					if (statusText == null) {
						composer2.W(1314343424);
					} else {
						composer2.W(1314343425);
						TextComposables.Text(
							statusText, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((ThemeValues) composer2.j(ThemeLocals.LOCAL_THEME)).typography.bodyStyle, composer2,
							0, 0, 131070
						);
					}

					composer2.p(false);
					String aliasText = (String) alias.getValue();
					if (aliasText == null) {
						composer2.W(1314421947);
					} else {
						composer2.W(1314421948);
						VaultComposablesKt.ColoredLabel(aliasText, -16281396385415168L, composer2, 0, 0);
					}

					composer2.p(false);
					// The link action is rebuilt only when scope or app changes, or when the slot
					// is still empty. f0 stores it so later passes reuse the same instance.
					boolean changed = composer2.h(scope) | composer2.h(app);
					Object diff = composer2.L();
					if (changed || diff == empty) {
						StateActions action = new StateActions(scope, app, linkCode, linkQr, alias, (byte) 3);
						composer2.f0(action);
						diff = action;
					}
					Function0 onLink = (Function0) diff;
					FillElement fillWidth = Sizes.FILL_MAX_WIDTH;
					Buttons.Button(onLink, fillWidth, false, null, null, null, null, null,
						ComposeSupport.LINK_BUTTON_CONTENT, composer2, 805306416, 508);
					String code = (String) linkCode.getValue();
					// Without a code, the group is opened and closed at once. With a code, the two
					// p(false) calls at the end close the inner link group and then this one.
					if (code == null) {
						composer2.W(1314912770);
						composer2.p(false);
					} else {
						composer2.W(1314912771);
						TextComposables.Text(
							"Send this to the bot in Telegram:", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
							((ThemeValues) composer2.j(ThemeLocals.LOCAL_THEME)).typography.bodyStyle, composer2,
							6, 0, 131070
						);
						// A code "ABC" shows as "/start ABC".
						TextComposables.Text(
							"/start ".concat(code), null, -68311240094515200L, TextUnits.sp(24), FontWeight.k,
							FontFamily.c, 0L, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261930
						);
						VaultComposablesKt.ColoredLabel(
							"The code works for 15 minutes.", 0L, composer2, 6, 2
						);
						String link = (String) linkQr.getValue();
						if (link == null) {
							composer2.W(2138954371);
						} else {
							composer2.W(2138954372);
							// The open-link action is keyed on both context and link, so a new
							// link gives a new action.
							boolean changed0 = composer2.h(context) | composer2.f(link);
							Object openLink = composer2.L();
							if (changed0 || openLink == empty) {
								openLink = new ContextActions(context, link, (byte) 0);
								composer2.f0(openLink);
							}

							Buttons.OutlinedButton(
								(Function0) openLink, fillWidth, false, null, null, null, null,
								ComposeSupport.OPEN_LINK_BUTTON_CONTENT, composer2, 805306416, 508
							);
						}

						composer2.p(false);
						composer2.p(false);
					}

					composer2.p(true);
				} else {
					composer2.R();
				}

				return Unit.a;
			}

			case 1: {
				CoroutineScope scope = (CoroutineScope) this.first;
				final ValueState lastSync = (MutableValueState) this.second;
				final ValueState versionText = (MutableValueState) this.third;
				final ValueState availableRelease = (MutableValueState) this.fourth;
				final MutableValueState checkingUpdates = (MutableValueState) this.fifth;

				VaultApp app = this.app;

				Composer composer2 = (Composer) p2;

				int $changedColumn = ((Integer) p3).intValue();
				int i = $changedColumn;

				if (composer2.O(i & 1, (i & 17) != 16)) {
					TextComposables.Text(
						"Sync and updates", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
						((ThemeValues) composer2.j(ThemeLocals.LOCAL_THEME)).typography.titleStyle, composer2,
						6, 0, 131070
					);
					// Null or blank shows "not yet". Otherwise characters 0 to 9 go to formatDate,
					// characters 11 to 15 become the time, and character 10 is dropped.
					String value = (String) lastSync.getValue();
					String message;
					if (value != null) {
						if (Strings.isBlank(value)) {
							value = null;
						}

						if (value != null) {
							ZoneId zone = DateFormats.ZONE;
							String formattedDateLabel = DateFormats.formatDate(Strings.take(10, value));
							String formattedTimeLabel = Strings.take(5, Strings.drop(11, value));
							message = new StringBuilder(formattedDateLabel).append(" ").append(formattedTimeLabel)
								.append(" (UTC)").toString();
						} else {
							message = "not yet";
						}
					} else {
						message = "not yet";
					}
					VaultComposablesKt.ColoredLabel("Last synced: ".concat(message), 0L, composer2, 0, 2);
					boolean cvjp = composer2.h(scope) | composer2.h(app) | composer2.h(context);
					Object sequence = composer2.L();
					if (cvjp || sequence == empty) {
						sequence = new AppActions(scope, app, context, (byte) 1);
						composer2.f0(sequence);
					}
					Buttons.TextButton((Function0) sequence, null, false, null, null, null,
						ComposeSupport.SYNC_BUTTON_CONTENT, composer2, 805306368, 510);

					String versionName = (String) versionText.getValue();
					// A null version name appends nothing after the fixed prefix.
					VaultComposablesKt.ColoredLabel(
						"Version 1.0.1. ".concat(versionName == null ? "" : versionName), 0L, composer2, 0, 2
					);
					final Release release = (Release) availableRelease.getValue();
					// The install button appears only while a release is available, and its
					// content is built from that release.
					if (release == null) {
						composer2.W(1599192181);
						composer2.p(false);
					} else {
						composer2.W(1599192182);
						boolean cvjp3 = composer2.h(scope) | composer2.h(app) | composer2.h(context);
						Object sequence3 = composer2.L();
						if (cvjp3 || sequence3 == empty) {
							sequence3 = new AppActions(scope, app, context, (byte) 2);
							composer2.f0(sequence3);
						}

						Buttons.Button((Function0) sequence3, Sizes.FILL_MAX_WIDTH, false, null, null, null, null, null,
							ComposableLambdas.remember(-1226976813, new ReleaseContent(release, (byte) 1), composer2),
							composer2, 805306416, 508);

						composer2.p(false);
					}

					// While a check runs, the spinner replaces the check button. The check action
					// is keyed only on scope, context and app.
					if ((Boolean) checkingUpdates.getValue()) {
						composer2.W(-502585232);
						ProgressIndicators.Circular(
							Sizes.size(ModifierCompanion.INSTANCE, 24.0F), 0L, 0.0F, 0, 0.0F, composer2, 6, 62
						);
						composer2.p(false);
					} else {
						composer2.W(-502582780);
						boolean item = composer2.h(scope) | composer2.h(context) | composer2.h(app);
						Object obj = composer2.L();
						if (item || obj == empty) {
							obj = new UpdateCheckAction(scope, checkingUpdates, context, app);
							composer2.f0(obj);
						}
						Buttons.TextButton((Function0) obj, null, false, null, null, null,
							ComposeSupport.UPDATE_CHECK_BUTTON_CONTENT, composer2, 805306368, 510);
						composer2.p(false);
					}
					VaultComposablesKt.ColoredLabel(
						"Server: ".concat(app.getAccount().getServerUrl()), 0L, composer2, 0, 2
					);
				} else {
					composer2.R();
				}
				return Unit.a;
			}
		}
	}
}
