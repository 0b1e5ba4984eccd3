/*
 * Composable content lambda that renders detail rows for an item, in one of two layouts fixed by
 * the constructor. Kind 0 shows a cost row, a per-year GBP equivalent, payment method and the
 * extra field rows; kind 1 shows phone and website with remembered tap actions, the extra field
 * rows, how to claim and how to cancel. Each optional row sits in a replace group whose key
 * differs between the shown and absent branches, so the slot table stays aligned when a row
 * appears or disappears. When the composer allows skipping, skipToGroupEnd keeps the previous
 * output.
 */
package unnamed;

import android.content.Context;

import com.valrirel.vault.model.Cost;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.FxRates;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Set;

import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProviderDetails implements Function3 {
   public final byte kind;
   /**
    * Field keys to leave out; the code checks cost, paymentMethod, phone, website and howToCancel.
    */
   public final Set hidden;
   public final com.valrirel.vault.model.Readable item;
   public final Context context;
   /**
    * Pairs of FieldDef and string value, each drawn by TextUtil.fieldRow in list order.
    */
   public final ArrayList extras;
   public final FxRates rates;
   public final String today;

   public ProviderDetails(Set hidden, com.valrirel.vault.model.Readable item, Context context, ArrayList extras, FxRates rates, String today) {
      // Kind 1 layout: contact details, extra fields and claim and cancel text.
      this.kind = 1;
      this.hidden = hidden;
      this.item = item;
      this.context = context;
      this.extras = extras;
      this.rates = rates;
      this.today = today;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      ArrayList extras = this.extras;
      com.valrirel.vault.model.Readable item = this.item;
      Set hidden = this.hidden;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Runs the body when changed & 0x11 is not 16 or the composer cannot skip; otherwise
            // the group's previous content is kept.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               boolean costHidden = hidden.contains("cost");
               FxRates rates = this.rates;
               Context context = this.context;
               String today = this.today;
               if (!costHidden) {
                  // Outer group for the cost row; its inner group key changes with whether cost is
                  // null, so the two cases never share slots.
                  composer.startReplaceGroup(460489139);
                  Cost cost = item.getCost();
                  if (cost == null) {
                     composer.startReplaceGroup(1390261422);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(1390261423);
                     // Amount and currency go in one value string joined by a pipe, e.g. 12.5|EUR.
                     TextUtil.costRow(rates, context, today, "Cost (" + CurrencyFormatKt.describeFrequency(cost.getFrequency()) + ")",
                           cost.getAmount() + "|" + cost.getCurrency(), composer, 0);
                     composer.endReplaceGroup();
                  }
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1390376743);
                  composer.endReplaceGroup();
               }

               // The per-year row depends only on cost being present, not on the cost key in
               // hidden.
               Cost cost = item.getCost();
               if (cost == null) {
                  // Either group opened here is closed by the endReplaceGroup after this if-else.
                  composer.startReplaceGroup(1390398907);
               } else {
                  composer.startReplaceGroup(1390398908);
                  double amount = cost.getAmount();
                  String currency = cost.getCurrency();
                  String frequency = cost.getFrequency();
                  // Null when the amount cannot be converted; then no yearly figure is made.
                  Double converted = CurrencyFormatKt.convertToGbp(amount, currency, rates);
                  // Yearly equivalent of the converted amount; null for an unknown frequency
                  Double perYear = null;
                  if (converted != null) {
                     double convertedValue = converted;
                     int multiplier;
                     // Occurrences per year; an unrecognised frequency gives 0 and leaves perYear
                     // null. Example: 10.50 monthly gives 126.00, and 3.333 weekly gives 173.316,
                     // rounded half-up to 173.32.
                     switch (frequency) {
                        case "annual":
                           multiplier = 1;
                           break;
                        case "quarterly":
                           multiplier = 4;
                           break;
                        case "weekly":
                           multiplier = 52;
                           break;
                        case "monthly":
                           multiplier = 12;
                           break;
                        default:
                           multiplier = 0;
                           break;
                     }
                     if (multiplier != 0) {
                        perYear = BigDecimal.valueOf(convertedValue).multiply(BigDecimal.valueOf(multiplier))
                              .setScale(2, RoundingMode.HALF_UP).doubleValue();
                     }
                  }

                  // An annual cost would repeat its own amount, so it gets no per-year row.
                  if (perYear == null || Intrinsics.areEqual(cost.getFrequency(), "annual")) {
                     perYear = null;
                  }

                  if (perYear == null) {
                     composer.startReplaceGroup(1536169961);
                  } else {
                     composer.startReplaceGroup(1536169962);
                     // The approximate sign marks the rounded, converted figure.
                     VaultComposablesKt.ValueRow("Per year", "\u2248 ".concat(CurrencyFormatKt.formatPlain(perYear.doubleValue(), "GBP")), null, composer, 6, 12);
                  }
                  composer.endReplaceGroup();
               }
               composer.endReplaceGroup();

               // Shown only when the key is not hidden and the text is not blank.
               if (!hidden.contains("paymentMethod") && !StringsKt.isBlank(item.getPaymentMethod())) {
                  composer.startReplaceGroup(460501382);
                  VaultComposablesKt.ValueRow("Payment method", item.getPaymentMethod(), null, composer, 6, 12);
               } else {
                  composer.startReplaceGroup(1390682279);
               }
               composer.endReplaceGroup();

               // Extra fields are drawn in list order with no conditional group around them.
               int size = extras.size();
               for (int index = 0; index < size; index++) {
                  Pair pair = (Pair) extras.get(index);
                  TextUtil.fieldRow(context, rates, today, (FieldDef) pair.getFirst(), (String) pair.getSecond(), composer, FieldDef.$stable);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               boolean phoneHidden = hidden.contains("phone");
               Context context = this.context;
               Object empty = Composer.Companion.getEmpty();
               if (!phoneHidden && !StringsKt.isBlank(item.getPhone())) {
                  composer.startReplaceGroup(-370164009);
                  String phone = item.getPhone();
                  // The non-short-circuit | makes both changed calls run, so the composer records
                  // both values every time; the click action is rebuilt only when one of them
                  // changed or nothing is stored yet.
                  boolean invalid = composer.changed(context) | composer.changed(item);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     onClick = new ContextItemAction(context, item, (byte) 2);
                     composer.updateRememberedValue(onClick);
                  }
                  VaultComposablesKt.ValueRow("Phone", phone, (Function0) onClick, composer, 6, 8);
               } else {
                  composer.startReplaceGroup(1409877193);
               }
               composer.endReplaceGroup();

               if (!hidden.contains("website") && !StringsKt.isBlank(item.getWebsite())) {
                  composer.startReplaceGroup(-370159936);
                  String website = item.getWebsite();
                  boolean invalid = composer.changed(context) | composer.changed(item);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     // Same remembering rule as the phone action, with its own slot in the website
                     // group.
                     onClick = new ContextItemAction(context, item, (byte) 3);
                     composer.updateRememberedValue(onClick);
                  }
                  VaultComposablesKt.ValueRow("Website", website, (Function0) onClick, composer, 6, 8);
               } else {
                  composer.startReplaceGroup(1410012105);
               }
               composer.endReplaceGroup();

               // The extras group key is constant because this group is always entered, even for
               // an empty list.
               composer.startReplaceGroup(-370157157);
               int size = extras.size();
               for (int index = 0; index < size; index++) {
                  Pair pair = (Pair) extras.get(index);
                  TextUtil.fieldRow(context, this.rates, this.today, (FieldDef) pair.getFirst(), (String) pair.getSecond(), composer, FieldDef.$stable);
               }
               composer.endReplaceGroup();

               // How-to-claim has no hidden key; it shows whenever its text is not blank.
               if (!StringsKt.isBlank(item.getHowToClaim())) {
                  composer.startReplaceGroup(-370154772);
                  VaultComposablesKt.ValueRow("How to claim / what to do", item.getHowToClaim(), null, composer, 6, 12);
               } else {
                  composer.startReplaceGroup(1410152969);
               }
               composer.endReplaceGroup();

               if (!hidden.contains("howToCancel") && !StringsKt.isBlank(item.getHowToCancel())) {
                  composer.startReplaceGroup(-370150815);
                  VaultComposablesKt.ValueRow("How to cancel", item.getHowToCancel(), null, composer, 6, 12);
               } else {
                  composer.startReplaceGroup(1410265065);
               }
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
      }
   }

   /**
    * Kind 0 takes extras and rates before context, unlike the kind-1 constructor.
    */
   public ProviderDetails(Set hidden, com.valrirel.vault.model.Readable item, ArrayList extras, FxRates rates, Context context, String today) {
      this.kind = 0;
      this.hidden = hidden;
      this.item = item;
      this.extras = extras;
      this.rates = rates;
      this.context = context;
      this.today = today;
   }
}
