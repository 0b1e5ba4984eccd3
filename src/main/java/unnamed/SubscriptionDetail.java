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

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Composable body for one item's detail card. It shows a title row with the item icon, an optional
 * subtitle, the renewal period, cost and provider lines and a not-renewing hint, then a row of
 * action buttons. All inputs are fixed at construction.
 */
public final class SubscriptionDetail implements Function3 {
   public final String subtitle;
   public final KeyDate period;
   public final com.valrirel.vault.model.Readable item;
   public final ImageVector icon;
   public final String locale;
   public final FxRates fxRates;
   public final Context context;
   public final String supportPhone;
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
      int descScope = (Integer)changedArg;
      // The body runs only when shouldExecute allows it. Otherwise the else branch skips to the
      // group end and nothing below is recomposed.
      if (composer.shouldExecute((descScope & 17) != 16, descScope & 1)) {
         Alignment.Vertical alignment = Alignment.Companion.getTop();
         MeasurePolicy nextId = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap desc = composer.getCurrentCompositionLocalMap();
         Modifier modifierRoot = Modifier.Companion;
         Modifier effectiveWeight = ComposedModifierKt.materializeModifier(composer, modifierRoot);
         // Opens the title row node. A fresh node is created while inserting and the existing one
         // is reused otherwise. The node stays open until endNode() after the icon.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 finish = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(finish);
         } else {
            composer.useNode();
         }

         // Policy, locals, key hash and modifier apply to the node just opened, so they must
         // follow startReusableNode and the create/use step.
         NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, nextId);
         NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, desc);
         Function2 className = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(className, composer, Integer.valueOf(keyHash));
         Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(modifierSetter, composer, effectiveWeight);
         // Despite its name, cost holds the whole item. Its Cost is read separately below and may
         // be null.
         com.valrirel.vault.model.Readable cost = this.item;
         String label = cost.getTitle();
         CompositionLocal capacity = TypographyKt.getLocalTypography();
         TextStyle confidence = ((Typography)composer.consume(capacity)).getTitleMedium();
         // The title takes the row width the icon leaves, and the row's measure policy places the icon after it.
         TextComposables.text(label, RowScopeInstance.INSTANCE.weight(modifierRoot, 1.0F, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, confidence, composer, 0, 0, 131068);
         IconComposables.icon(this.icon, null, null, 0L, composer, 0, 12);
         composer.endNode();
         String escaped = this.subtitle;
         // Each optional section opens a group with its own key in both branches, even when the
         // branch shows nothing, so the present and absent shapes keep separate slots. Every
         // startReplaceGroup must be matched by endReplaceGroup().
         if (escaped == null) {
            composer.startReplaceGroup(-1066741598);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1066741597);
            TextStyle icon = ((Typography)composer.consume(capacity)).getBodySmall();
            TextComposables.text(escaped, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, icon, composer, 0, 0, 131066);
            composer.endReplaceGroup();
         }

         VaultComposablesKt.Spacer(6, composer, 6, 0);
         KeyDate accId = this.period;
         String city = this.locale;
         if (accId == null) {
            composer.startReplaceGroup(-1066621349);
            composer.endReplaceGroup();
         } else {
            String d = accId.date;
            composer.startReplaceGroup(-1066621348);
            String accName = accId.label;
            ZoneId zoneId = DateFormats.ZONE;
            // Builds "<label> <formatted date> – <relative text>". Only the relative part is
            // formatted with this.locale.
            String periodText = accName + " " + DateFormats.formatDate(d) + " – " + DateFormats.formatRelative(d, city);
            TextStyle periodStyle = ((Typography)composer.consume(capacity)).getBodyMedium();
            TextComposables.text(periodText, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, 0, false, 0, 0, periodStyle, composer, 1572864, 0, 131006);
            composer.endReplaceGroup();
         }

         Cost itemCost = cost.getCost();
         Context context = this.context;
         // rememberedValue returns this marker when nothing has been stored yet, which forces each
         // action to be built on first composition.
         Object emptyMarker = Composer.Companion.getEmpty();
         if (itemCost == null) {
            composer.startReplaceGroup(-1066438077);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1066438076);
            List currencyList = CurrencyFormatKt.SUPPORTED_CURRENCIES;
            double amount = itemCost.getAmount();
            String currency = itemCost.getCurrency();
            FxRates fxrates = this.fxRates;
            String costText = Codes.concat(CurrencyFormatKt.formatAmount(amount, currency, fxrates), " ", CurrencyFormatKt.describeFrequency(itemCost.getFrequency()));
            TextStyle costStyle = ((Typography)composer.consume(capacity)).getBodyMedium();
            // The cost text is clickable only for non-GBP amounts. The same currency check decides
            // whether the rate note is shown.
            boolean negative = !Intrinsics.areEqual(itemCost.getCurrency(), "GBP");
            // The click action is rebuilt only when the context, the Cost or the rates instance
            // changes. Otherwise the remembered one is reused across recompositions.
            boolean rem = composer.changedInstance(context);
            rem |= composer.changedInstance(itemCost);
            boolean costChanged = rem | composer.changedInstance(fxrates);
            Object costAction = composer.rememberedValue();
            if (costChanged || costAction == emptyMarker) {
               costAction = new ContextCostAction(context, itemCost, fxrates, (byte)22);
               composer.updateRememberedValue(costAction);
            }

            TextComposables.text(costText, DrawModifiers.clickable(modifierRoot, negative, (Function0)costAction), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, costStyle, composer, 0, 0, 131068);
            // Both branches open a group. The first endReplaceGroup() below closes either 259037171 or
            // -559748654, and the second closes the cost group.
            if (!Intrinsics.areEqual(itemCost.getCurrency(), "GBP")) {
               composer.startReplaceGroup(259037171);
               String rateNote = CurrencyFormatKt.staleRateNote(fxrates, city);
               // With no rate note the inner group stays empty and nothing is drawn.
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

         // The provider line appears only for a non-blank value.
         if (!StringsKt.isBlank(cost.getProvider())) {
            composer.startReplaceGroup(-1835502639);
            TextComposables.text(cost.getProvider(), null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1065965636);
            composer.endReplaceGroup();
         }

         // Only the exact status "not_renewing" shows the hint.
         if (Intrinsics.areEqual(cost.getManualStatus(), "not_renewing")) {
            composer.startReplaceGroup(-1835499755);
            VaultComposablesKt.ColoredLabel("Marked: not renewing", -21838499950886912L, composer, 6, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1065872388);
            composer.endReplaceGroup();
         }

         VaultComposablesKt.Spacer(8, composer, 6, 0);
         // Buttons row, spaced 8 apart. Like the title row, it gets its own node, locals, key hash
         // and modifier.
         MeasurePolicy buttonPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), alignment, composer, 6);
         int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         desc = composer.getCurrentCompositionLocalMap();
         effectiveWeight = ComposedModifierKt.materializeModifier(composer, modifierRoot);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(finish);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, buttonPolicy);
         NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, desc);
         // Uses the same setKeyHash setter as the title row.
         NodeUpdater.set(className, composer, Integer.valueOf(buttonKeyHash));
         NodeUpdater.set(modifierSetter, composer, effectiveWeight);
         String phone = cost.getPhone();
         // The call button appears only for a non-blank item phone. Its action is keyed on the
         // item, not on the phone string.
         if (!StringsKt.isBlank(phone)) {
            composer.startReplaceGroup(1345430699);
            ImageVector callIcon = CallKt.getCall(Icons.Filled.INSTANCE);
            boolean itemChanged = composer.changedInstance(context);
            itemChanged |= composer.changedInstance(cost);
            Object callAction = composer.rememberedValue();
            if (itemChanged || callAction == emptyMarker) {
               callAction = new ContextItemAction(context, cost, (byte)0);
               composer.updateRememberedValue(callAction);
            }

            TextUtil.iconButton(callIcon, "Call", (Function0)callAction, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241259785);
            composer.endReplaceGroup();
         }

         phone = this.supportPhone;
         // Only null hides the support button. Unlike the item phone, a blank value still shows
         // it.
         if (phone != null) {
            composer.startReplaceGroup(1345433818);
            ImageVector directBack = AppStatics.supportAgentIcon;
            if (directBack == null) {
               // "Filled.SupportAgent" icon, built once and cached
               ImageVector.Builder output = ImageVectorBuilder.create("Filled.SupportAgent", 24.0F, 24.0F, 24.0F, 24.0F);
               Brush solidColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               PathBuilder direction = new PathBuilder();
               direction.moveTo(21.0F, 12.22F);
               direction.curveTo(21.0F, 6.73F, 16.74F, 3.0F, 12.0F, 3.0F);
               direction.curveToRelative(-4.69F, 0.0F, -9.0F, 3.65F, -9.0F, 9.28F);
               direction.curveTo(2.4F, 12.62F, 2.0F, 13.26F, 2.0F, 14.0F);
               direction.verticalLineToRelative(2.0F);
               direction.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               direction.horizontalLineToRelative(1.0F);
               direction.verticalLineToRelative(-6.1F);
               direction.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
               direction.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
               direction.verticalLineTo(19.0F);
               direction.horizontalLineToRelative(-8.0F);
               direction.verticalLineToRelative(2.0F);
               direction.horizontalLineToRelative(8.0F);
               direction.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               direction.verticalLineToRelative(-1.22F);
               direction.curveToRelative(0.59F, -0.31F, 1.0F, -0.92F, 1.0F, -1.64F);
               direction.verticalLineToRelative(-2.3F);
               direction.curveTo(22.0F, 13.14F, 21.59F, 12.53F, 21.0F, 12.22F);
               direction.close();
               ImageVectorBuilder.addPath(output, direction.getNodes(), solidColor);
               Brush pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               ArrayList pathNodes = new ArrayList(32);
               pathNodes.add(new PathNode.MoveTo(9.0F, 13.0F));
               pathNodes.add(new PathNode.RelativeMoveTo(-1.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
               ImageVectorBuilder.addPath(output, pathNodes, pathColor);
               pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               pathNodes = new ArrayList(32);
               pathNodes.add(new PathNode.MoveTo(15.0F, 13.0F));
               pathNodes.add(new PathNode.RelativeMoveTo(-1.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
               pathNodes.add(new PathNode.RelativeArcTo(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
               ImageVectorBuilder.addPath(output, pathNodes, pathColor);
               pathColor = ImageVectorBuilder.solidColor(-72057594037927936L);
               pathNodes = new ArrayList(32);
               pathNodes.add(new PathNode.MoveTo(18.0F, 11.03F));
               pathNodes.add(new PathNode.CurveTo(17.52F, 8.18F, 15.04F, 6.0F, 12.05F, 6.0F));
               pathNodes.add(new PathNode.RelativeCurveTo(-3.03F, 0.0F, -6.29F, 2.51F, -6.03F, 6.45F));
               pathNodes.add(new PathNode.RelativeCurveTo(2.47F, -1.01F, 4.33F, -3.21F, 4.86F, -5.89F));
               pathNodes.add(new PathNode.CurveTo(12.19F, 9.19F, 14.88F, 11.0F, 18.0F, 11.03F));
               pathNodes.add(PathNode.Close.INSTANCE);
               ImageVectorBuilder.addPath(output, pathNodes, pathColor);
               directBack = output.build();
               AppStatics.supportAgentIcon = directBack;
            }

            // The action is rebuilt when the context or the phone value changes.
            boolean agentChanged = composer.changedInstance(context);
            agentChanged |= composer.changed(phone);
            Object var21 = composer.rememberedValue();
            if (agentChanged || var21 == emptyMarker) {
               var21 = new ContextTextAction(context, phone, (byte)1);
               composer.updateRememberedValue(var21);
            }

            TextUtil.iconButton(directBack, "Claims phone", (Function0)var21, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241148681);
            composer.endReplaceGroup();
         }

         String website = cost.getWebsite();
         // The website button appears only for a non-blank website, and its action receives the
         // whole item.
         if (!StringsKt.isBlank(website)) {
            composer.startReplaceGroup(1345437653);
            ImageVector globeIcon = AppStatics.publicIcon;
            if (globeIcon == null) {
               // "Filled.Public" icon, built once and cached
               ImageVector.Builder publicBuilder = ImageVectorBuilder.create("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F);
               Brush body = ImageVectorBuilder.solidColor(-72057594037927936L);
               PathBuilder builder = new PathBuilder();
               builder.moveTo(12.0F, 2.0F);
               builder.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
               builder.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
               builder.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
               builder.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
               builder.close();
               builder.moveTo(11.0F, 19.93F);
               builder.curveToRelative(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
               builder.curveToRelative(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F);
               builder.lineTo(9.0F, 15.0F);
               builder.verticalLineToRelative(1.0F);
               builder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               builder.verticalLineToRelative(1.93F);
               builder.close();
               builder.moveTo(17.9F, 17.39F);
               builder.curveToRelative(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F);
               builder.horizontalLineToRelative(-1.0F);
               builder.verticalLineToRelative(-3.0F);
               builder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
               builder.lineTo(8.0F, 12.0F);
               builder.verticalLineToRelative(-2.0F);
               builder.horizontalLineToRelative(2.0F);
               builder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               builder.lineTo(11.0F, 7.0F);
               builder.horizontalLineToRelative(2.0F);
               builder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               builder.verticalLineToRelative(-0.41F);
               builder.curveToRelative(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F);
               builder.curveToRelative(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F);
               builder.close();
               ImageVectorBuilder.addPath(publicBuilder, builder.getNodes(), body);
               globeIcon = publicBuilder.build();
               AppStatics.publicIcon = globeIcon;
            }

            boolean websiteChanged = composer.changedInstance(context);
            websiteChanged |= composer.changedInstance(cost);
            Object var24 = composer.rememberedValue();
            if (websiteChanged || var24 == emptyMarker) {
               var24 = new ContextItemAction(context, cost, (byte)1);
               composer.updateRememberedValue(var24);
            }

            TextUtil.iconButton(globeIcon, "Website", (Function0)var24, composer, 390);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1241034601);
            composer.endReplaceGroup();
         }

         ImageVector documentsIcon = DescriptionKt.getDescription(Icons.Filled.INSTANCE);
         int count = this.documentCount;
         // A count of zero gives the plain label. Any other count, negative included, is shown in
         // brackets.
         String documentsLabel = count == 0 ? "Documents" : "Documents (" + count + ")";
         boolean countChanged = composer.changedInstance(context);
         countChanged |= composer.changed(count);
         Object documentsAction = composer.rememberedValue();
         if (countChanged || documentsAction == emptyMarker) {
            documentsAction = new ContextCountAction(context, count, (byte)1);
            composer.updateRememberedValue(documentsAction);
         }

         // The documents button is always shown, unlike the other buttons.
         TextUtil.iconButton(documentsIcon, documentsLabel, (Function0)documentsAction, composer, 6);
         // Closes the buttons row node. endNode() closes nodes and endReplaceGroup() closes groups.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
