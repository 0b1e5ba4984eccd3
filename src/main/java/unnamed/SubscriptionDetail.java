/*
 * Renders one item's detail card as a Compose content lambda. Unless recomposition may be skipped,
 * invoke receives the composer and change flags and emits a title row node, a run of optional text
 * sections, and a buttons row node. The nine constructor values are read-only inputs, and the item
 * supplies the title, cost, provider, status, phone and website. Each optional section sits in a
 * replace group keyed separately for its shown and hidden states. Each click handler is kept in a
 * remembered slot and rebuilt when its inputs change or the slot is still empty. Two vector icons
 * are built on first use and cached in AppStatics fields.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.valrirel.vault.model.Cost;
import com.valrirel.vault.model.FxRates;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Composable globeColor for one item's detail card. It shows a title row with the item icon, an optional
 * subtitle, the renewal period, cost and provider lines and a not-renewing hint, then a row of
 * action buttons. All inputs are fixed at construction.
 */
public final class SubscriptionDetail implements Function3 {
   /**
    * Null leaves out the subtitle line. Any non-null value is shown, even an empty one.
    */
   public final String subtitle;
   /**
    * Null leaves out the period line. Otherwise its label and date are both read to build that
    * line.
    */
   public final KeyDate period;
   public final com.valrirel.vault.model.Readable item;
   public final ImageVector icon;
   /**
    * Passed to DateFormats.formatRelative and CurrencyFormatKt.staleRateNote. It does not affect
    * the fixed "GBP" check.
    */
   public final String locale;
   public final FxRates fxRates;
   public final Context context;
   /**
    * Only null hides the support button. Unlike the item's phone and website, a blank string is
    * not filtered out.
    */
   public final String supportPhone;
   /**
    * Feeds both the documents button label and its remembered click handler.
    */
   public final int documentCount;

   public SubscriptionDetail(String subtitle, KeyDate period, com.valrirel.vault.model.Readable item, ImageVector icon, String locale, FxRates fxRates, Context context, String supportPhone, int documentCount) {
      this.subtitle = subtitle;
      this.period = period;
      this.item = item;
      this.icon = icon;
      this.locale = locale;
      this.fxRates = fxRates;
      this.context = context;
      this.supportPhone = supportPhone;
      this.documentCount = documentCount;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Change bits from the caller. Worked case: changed 16 gives 16 & 17 = 16, so the first
      // argument is false and the last is 0. Changed 17 gives 17, so the first argument is true
      // and the last is 1.
      int changed = (Integer)changedArg;
      // The globeColor runs only when shouldExecute allows it. Otherwise the else branch skips to the
      // group end and nothing below is recomposed.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         Alignment.Vertical alignment = Alignment.Companion.getTop();
         // Row layout with start arrangement and top alignment. The same alignment object is
         // reused for the buttons row.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
         // The composer's long key hash is folded to an int, because the node setter below takes
         // an Integer.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier modifierRoot = Modifier.Companion;
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierRoot);
         // Opens the title row node. A fresh node is created while inserting and the existing one
         // is reused otherwise. The node stays open until endNode() after the icon.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         // Kept in a local so the buttons row can create its node with the same constructor.
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // Policy, locals, key hash and modifier apply to the node just opened, so they must
         // follow startReusableNode and the create/use step.
         NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
         NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         // Both setters are held in locals so the buttons row applies its key hash and modifier
         // through the same functions.
         Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(keyHashSetter, composer, Integer.valueOf(keyHash));
         Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(modifierSetter, composer, materialized);
         // Its Cost is read separately below and may be null.
         com.valrirel.vault.model.Readable readable = this.item;
         String label = readable.getTitle();
         // The same CompositionLocal is consumed again in each text section, so every section
         // resolves styles from the current Typography.
         CompositionLocal typography = TypographyKt.getLocalTypography();
         TextStyle titleStyle = ((Typography)composer.consume(typography)).getTitleMedium();
         // The title takes the row width the icon leaves, and the row's measure policy places the icon after it.
         TextComposables.text(label, RowScopeInstance.INSTANCE.weight(modifierRoot, 1.0F, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
         // No content description is passed, and the icon comes straight from the constructor.
         IconComposables.icon(this.icon, null, null, 0L, composer, 0, 12);
         // Closes the title row, so the texts that follow are emitted outside it until the buttons
         // row opens.
         composer.endNode();
         String subtitle = this.subtitle;
         // Each optional section opens a group with its own key in both branches, even when the
         // branch shows nothing, so the present and absent shapes keep separate slots. Every
         // startReplaceGroup must be matched by endReplaceGroup().
         if (subtitle == null) {
            composer.startReplaceGroup(-1066741598);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1066741597);
            TextStyle subtitleStyle = ((Typography)composer.consume(typography)).getBodySmall();
            // Uses a fixed packed color value, the same one the provider line passes.
            TextComposables.text(subtitle, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
            composer.endReplaceGroup();
         }

         // Fixed gap of 6 between the title block and the details.
         VaultComposablesKt.Spacer(6, composer, 6, 0);
         KeyDate period = this.period;
         String locale = this.locale;
         if (period == null) {
            composer.startReplaceGroup(-1066621349);
            composer.endReplaceGroup();
         } else {
            String date = period.date;
            composer.startReplaceGroup(-1066621348);
            String periodLabel = period.label;
            // For a label L, the text reads "L <formatted date> – <relative text>". The same date
            // string is passed to both formatters, and only the relative one receives the locale.
            String periodText = periodLabel + " " + DateFormats.formatDate(date) + " – " + DateFormats.formatRelative(date, locale);
            TextStyle periodStyle = ((Typography)composer.consume(typography)).getBodyMedium();
            TextComposables.text(periodText, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, 0, false, 0, 0, periodStyle, composer, 1572864, 0, 131006);
            composer.endReplaceGroup();
         }

         // May be null. The whole cost section, including the rate note, depends on it.
         Cost itemCost = readable.getCost();
         Context context = this.context;
         // Sentinel that rememberedValue returns for a slot never filled. Each remember block
         // below compares against it to build its handler on the first composition.
         Object emptyMarker = Composer.Companion.getEmpty();
         if (itemCost == null) {
            composer.startReplaceGroup(-1066438077);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1066438076);
            double amount = itemCost.getAmount();
            String currency = itemCost.getCurrency();
            FxRates fxrates = this.fxRates;
            // Joins the formatted amount, a space, and the frequency description. The conversion
            // rates are passed into the amount formatting.
            String costText = Codes.concat(CurrencyFormatKt.formatAmount(amount, currency, fxrates), " ", CurrencyFormatKt.describeFrequency(itemCost.getFrequency()));
            TextStyle costStyle = ((Typography)composer.consume(typography)).getBodyMedium();
            // True for any currency other than exactly "GBP", including a null currency. It is
            // passed to clickable, so tapping is tied to foreign costs.
            boolean foreign = !Intrinsics.areEqual(itemCost.getCurrency(), "GBP");
            // The handler is rebuilt when the context, cost or rates instance changes. The
            // rememberedValue calls read slots in order, so the remember blocks must keep their
            // positions within each group.
            boolean costInputChanged = composer.changedInstance(context);
            costInputChanged |= composer.changedInstance(itemCost);
            boolean costChanged = costInputChanged | composer.changedInstance(fxrates);
            Object costAction = composer.rememberedValue();
            if (costChanged || costAction == emptyMarker) {
               // The three inputs and the byte value 22 are passed as given to the handler.
               costAction = new ContextCostAction(context, itemCost, fxrates, (byte)22);
               composer.updateRememberedValue(costAction);
            }

            TextComposables.text(costText, DrawModifiers.clickable(modifierRoot, foreign, (Function0)costAction), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, costStyle, composer, 0, 0, 131068);
            // Both branches open a group. The first endReplaceGroup() below closes either 259037171 or
            // -559748654, and the second closes the cost group.
            if (!Intrinsics.areEqual(itemCost.getCurrency(), "GBP")) {
               // Opens the foreign-currency group. It stays open across the nested note group and
               // is closed by the first endReplaceGroup after this if/else.
               composer.startReplaceGroup(259037171);
               // A null note means nothing is shown. Either outcome still opens and closes its own
               // nested group.
               String rateNote = CurrencyFormatKt.staleRateNote(fxrates, locale);
               if (rateNote == null) {
                  composer.startReplaceGroup(-559782290);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-559782289);
                  VaultComposablesKt.ColoredLabel(rateNote, -21838499950886912L, composer, 0, 0);
                  composer.endReplaceGroup();
               }
            } else {
               composer.startReplaceGroup(-559748654);
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
         }

         // A provider that is empty or only whitespace shows nothing.
         if (!StringsKt.isBlank(readable.getProvider())) {
            composer.startReplaceGroup(-1835502639);
            TextComposables.text(readable.getProvider(), null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1065965636);
            composer.endReplaceGroup();
         }

         // Only the exact status "not_renewing" shows the hint. Any other value, or null, takes
         // the empty group.
         if (Intrinsics.areEqual(readable.getManualStatus(), "not_renewing")) {
            composer.startReplaceGroup(-1835499755);
            VaultComposablesKt.ColoredLabel("Marked: not renewing", -21838499950886912L, composer, 6, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1065872388);
            composer.endReplaceGroup();
         }

         // Gap of 8 before the buttons row.
         VaultComposablesKt.Spacer(8, composer, 6, 0);
         // Buttons are spaced 8 apart along the row and share the title row's top alignment.
         MeasurePolicy buttonPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), alignment, composer, 6);
         int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         // Locals and modifier are fetched again because this node sits at a different position in
         // the composition than the title row.
         locals = composer.getCurrentCompositionLocalMap();
         materialized = ComposedModifierKt.materializeModifier(composer, modifierRoot);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, buttonPolicy);
         NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         NodeUpdater.set(keyHashSetter, composer, Integer.valueOf(buttonKeyHash));
         NodeUpdater.set(modifierSetter, composer, materialized);
         // A blank phone on the item hides the Call button. The support button below uses the
         // separate supportPhone field.
         String phone = readable.getPhone();
         if (!StringsKt.isBlank(phone)) {
            composer.startReplaceGroup(1345430699);
            ImageVector callIcon = CallKt.getCall(Icons.Filled.INSTANCE);
            boolean itemChanged = composer.changedInstance(context);
            itemChanged |= composer.changedInstance(readable);
            Object callAction = composer.rememberedValue();
            if (itemChanged || callAction == emptyMarker) {
               // Built with the byte value 0. The website handler below uses the same class and
               // inputs with 1, so the byte is the only difference between them.
               callAction = new ContextItemAction(context, readable, (byte)0);
               composer.updateRememberedValue(callAction);
            }

            TextUtil.iconButton(callIcon, "Call", (Function0)callAction, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241259785);
            composer.endReplaceGroup();
         }

         // The phone local is reused to hold supportPhone.
         phone = this.supportPhone;
         if (phone != null) {
            composer.startReplaceGroup(1345433818);
            // Built only while the shared AppStatics field is still null, then stored there, so
            // later compositions reuse the same ImageVector.
            ImageVector agentIcon = AppStatics.supportAgentIcon;
            if (agentIcon == null) {
               // "Filled.SupportAgent" icon, built once and cached
               ImageVector.Builder agentBuilder = ImageVectorBuilder.create("Filled.SupportAgent", 24.0F, 24.0F, 24.0F, 24.0F);
               Brush solidColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               PathBuilder agentPath = new PathBuilder();
               agentPath.moveTo(21.0F, 12.22F);
               agentPath.curveTo(21.0F, 6.73F, 16.74F, 3.0F, 12.0F, 3.0F);
               agentPath.curveToRelative(-4.69F, 0.0F, -9.0F, 3.65F, -9.0F, 9.28F);
               agentPath.curveTo(2.4F, 12.62F, 2.0F, 13.26F, 2.0F, 14.0F);
               agentPath.verticalLineToRelative(2.0F);
               agentPath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               agentPath.horizontalLineToRelative(1.0F);
               agentPath.verticalLineToRelative(-6.1F);
               agentPath.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
               agentPath.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
               agentPath.verticalLineTo(19.0F);
               agentPath.horizontalLineToRelative(-8.0F);
               agentPath.verticalLineToRelative(2.0F);
               agentPath.horizontalLineToRelative(8.0F);
               agentPath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               agentPath.verticalLineToRelative(-1.22F);
               agentPath.curveToRelative(0.59F, -0.31F, 1.0F, -0.92F, 1.0F, -1.64F);
               agentPath.verticalLineToRelative(-2.3F);
               agentPath.curveTo(22.0F, 13.14F, 21.59F, 12.53F, 21.0F, 12.22F);
               agentPath.close();
               // The outline becomes the first of four separately filled paths. Each later path
               // gets its own solid brush and node list.
               ImageVectorBuilder.addPath(agentBuilder, agentPath.getNodes(), solidColor);
               Brush pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               ArrayList pathNodes = new ArrayList(32);
               pathNodes.add(new PathNode.MoveTo(9.0F, 13.0F));
               pathNodes.add(new PathNode.RelativeMoveTo(-1.0F, 0.0F));
               // Starting from (9,13), the relative move lands on (8,13). This arc of radius 1
               // goes to (10,13), and the next one returns to (8,13), so together they draw a
               // circle centred on (9,13).
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
               ImageVectorBuilder.addPath(agentBuilder, pathNodes, pathColor);
               pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               pathNodes = new ArrayList(32);
               // Same two-arc circle as the previous path, shifted to be centred on (15,13).
               pathNodes.add(new PathNode.MoveTo(15.0F, 13.0F));
               pathNodes.add(new PathNode.RelativeMoveTo(-1.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
               ImageVectorBuilder.addPath(agentBuilder, pathNodes, pathColor);
               pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               pathNodes = new ArrayList(32);
               pathNodes.add(new PathNode.MoveTo(18.0F, 11.03F));
               pathNodes.add(new PathNode.CurveTo(17.52F, 8.18F, 15.04F, 6.0F, 12.05F, 6.0F));
               pathNodes.add(new PathNode.RelativeCurveTo(-3.03F, 0.0F, -6.29F, 2.51F, -6.03F, 6.45F));
               pathNodes.add(new PathNode.RelativeCurveTo(2.47F, -1.01F, 4.33F, -3.21F, 4.86F, -5.89F));
               pathNodes.add(new PathNode.CurveTo(12.19F, 9.19F, 14.88F, 11.0F, 18.0F, 11.03F));
               pathNodes.add(PathNode.Close.INSTANCE);
               ImageVectorBuilder.addPath(agentBuilder, pathNodes, pathColor);
               agentIcon = agentBuilder.build();
               AppStatics.supportAgentIcon = agentIcon;
            }

            boolean agentChanged = composer.changedInstance(context);
            // The phone is checked with changed, comparing by value rather than by instance.
            agentChanged |= composer.changed(phone);
            Object supportAction = composer.rememberedValue();
            if (agentChanged || supportAction == emptyMarker) {
               supportAction = new ContextTextAction(context, phone, (byte)1);
               composer.updateRememberedValue(supportAction);
            }

            // Uses the content description "Claims phone". The handler receives the context and
            // supportPhone.
            TextUtil.iconButton(agentIcon, "Claims phone", (Function0)supportAction, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241148681);
            composer.endReplaceGroup();
         }

         String website = readable.getWebsite();
         if (!StringsKt.isBlank(website)) {
            composer.startReplaceGroup(1345437653);
            // Uses the same build-once-and-cache step as the support icon, but with its own
            // AppStatics field.
            ImageVector globeIcon = AppStatics.publicIcon;
            if (globeIcon == null) {
               // "Filled.Public" icon, built once and cached
               ImageVector.Builder publicBuilder = ImageVectorBuilder.create("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F);
               Brush globeColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               PathBuilder globePath = new PathBuilder();
               globePath.moveTo(12.0F, 2.0F);
               globePath.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
               globePath.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
               globePath.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
               globePath.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
               globePath.close();
               // Second subpath of the same path, closed on its own before the third starts at
               // (17.9,17.39).
               globePath.moveTo(11.0F, 19.93F);
               globePath.curveToRelative(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
               globePath.curveToRelative(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F);
               globePath.lineTo(9.0F, 15.0F);
               globePath.verticalLineToRelative(1.0F);
               globePath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               globePath.verticalLineToRelative(1.93F);
               globePath.close();
               globePath.moveTo(17.9F, 17.39F);
               globePath.curveToRelative(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F);
               globePath.horizontalLineToRelative(-1.0F);
               globePath.verticalLineToRelative(-3.0F);
               globePath.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               globePath.lineTo(8.0F, 12.0F);
               globePath.verticalLineToRelative(-2.0F);
               globePath.horizontalLineToRelative(2.0F);
               globePath.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               globePath.lineTo(11.0F, 7.0F);
               globePath.horizontalLineToRelative(2.0F);
               globePath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               globePath.verticalLineToRelative(-0.41F);
               globePath.curveToRelative(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F);
               globePath.curveToRelative(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F);
               globePath.close();
               ImageVectorBuilder.addPath(publicBuilder, globePath.getNodes(), globeColor);
               globeIcon = publicBuilder.build();
               AppStatics.publicIcon = globeIcon;
            }

            // Rebuilt when the context or item instance changes, because the handler is
            // constructed from both.
            boolean websiteChanged = composer.changedInstance(context);
            websiteChanged |= composer.changedInstance(readable);
            Object websiteAction = composer.rememberedValue();
            if (websiteChanged || websiteAction == emptyMarker) {
               websiteAction = new ContextItemAction(context, readable, (byte)1);
               composer.updateRememberedValue(websiteAction);
            }

            TextUtil.iconButton(globeIcon, "Website", (Function0)websiteAction, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241034601);
            composer.endReplaceGroup();
         }

         // The documents button is emitted on every composition, with no group around it.
         ImageVector documentsIcon = DescriptionKt.getDescription(Icons.Filled.INSTANCE);
         int count = this.documentCount;
         // A count of zero gives the plain label. Any other count, foreign included, is shown in
         // brackets.
         String documentsLabel = count == 0 ? "Documents" : "Documents (" + count + ")";
         boolean countChanged = composer.changedInstance(context);
         // The count is compared by value, so a new count with the same context still rebuilds the
         // handler.
         countChanged |= composer.changed(count);
         Object documentsAction = composer.rememberedValue();
         if (countChanged || documentsAction == emptyMarker) {
            documentsAction = new ContextCountAction(context, count, (byte)1);
            composer.updateRememberedValue(documentsAction);
         }

         TextUtil.iconButton(documentsIcon, documentsLabel, (Function0)documentsAction, composer, 6);
         // Closes the buttons row node. endNode() closes nodes and endReplaceGroup() closes groups.
         composer.endNode();
      } else {
         // Leaves every slot and node from the previous composition unchanged.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
