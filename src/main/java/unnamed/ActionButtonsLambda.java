/*
 * Supplies the content of many small Compose slots from one Function3 object, with the branch
 * chosen by the key byte fixed at construction. invoke casts its three arguments to a layout
 * scope, the Composer and an int of change flags, then runs the branch for that key. Most branches
 * write one text label, or an icon, spacer and label, into a row. Keys 3 and 10 write a notice
 * into a column, and key 3 also builds its own padded column node. Any other key builds a row node
 * that holds a spacer and a shared content lambda, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoCameraKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One instance serves one slot, and the key is its only state; it cannot change after
 * construction.
 */
public final class ActionButtonsLambda implements Function3 {
   /**
    * Keys 0 to 23 pick a fixed branch, and any other byte value, negatives included, falls through
    * to the default branch.
    */
   public final byte key;

   public ActionButtonsLambda(byte key) {
      this.key = key;
   }

   /**
    * Each branch casts the scope to the type it expects, so a scope of another type throws
    * ClassCastException before anything is composed.
    */
   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      // Fetched on every call, but only key 3 and the default branch use it, to create a layout
      // node on first insertion.
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // Base modifier chain that padding, width and semantics are added to.
      Modifier modifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      switch(this.key) {
      case 0: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         // Null check on the receiver scope: a null scope throws NullPointerException here, before
         // the composer is touched.
         rowScope.getClass();
         // The first argument is false only when the 16 bit is set and the 1 bit is clear: flags
         // 16 gives false, while 0 and 17 give true. When shouldExecute returns false the group is
         // skipped and nothing is drawn. Every simple case uses this same test.
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            // The text-only branches all pass the same trailing arguments, and only the label
            // string differs between them.
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      // Keys 0, 2 and 9 all show the same cancel label, while keys 1, 4, 7, 8 and 11 to 23 follow
      // the same pattern with their own labels.
      case 1: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Add", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 2: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 3: {
         // Key 3 receives inner padding values instead of a row scope, so its change flags must
         // also cover those padding values.
         PaddingValues innerPadding = (PaddingValues)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         innerPadding.getClass();
         // When neither bit in mask 6 is set, the caller has not said whether the padding changed,
         // so the composer is asked: 4 marks it changed and 2 unchanged. For example, flags 0 with
         // unchanged padding become 2.
         if ((flags & 6) == 0) {
            flags |= composer.changed(innerPadding) ? 4 : 2;
         }

         // Mask 19 adds bit 2 to the usual 17, and the branch may skip only when the result is 18,
         // meaning padding unchanged, bit 16 set and bit 1 clear. Flags 18 skip, while flags 20
         // (padding changed) compose.
         if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // The incoming inner padding is applied first, then a further 16 on every side inside
            // it.
            Modifier paddedModifier = PaddingModifiers.paddingAll(PaddingKt.padding(modifier, innerPadding), 16.0F);
            // Children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composer's current position key, folded from long to int before it is stored on
            // the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // Node emission order is startReusableNode, create or reuse, the four setters, the
            // children, then endNode; children placed outside that span would not attach to this
            // node.
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            // Measure policy, composition locals, key hash and modifier are pushed into the node
            // in the same order as in the default branch.
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The notice is the column's only child.
            VaultComposablesKt.ColoredLabel("This record is no longer on this phone (it may have been replaced or archived: see the category's History).", 0L, composer, 6, 2);
            // Closes the node opened by startReusableNode.
            composer.endNode();
         } else {
            // Reached when the padding is unchanged and the composer allows the skip.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("OK", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 5: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            // Icon, then a 6-unit spacer to separate it from the label, then the label, laid out
            // in that order along the row.
            IconComposables.icon(PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeModifiers.width(modifier, 6.0F), composer, 0);
            TextComposables.text("Take photo", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 6: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            // The icon is built once and cached.
            ImageVector icon = SharedStatics.attachFileIcon;
            // Empty on the first pass of this branch; the built vector is stored in the shared
            // static field so later passes reuse it instead of rebuilding.
            if (icon == null) {
               ImageVector.Builder builder = ImageVectorBuilder.create("Filled.AttachFile", 24.0F, 24.0F, 24.0F, 24.0F);
               Brush brush = ImageVectorBuilder.solidColor(-72057594037927936L);
               // The outline is traced by absolute and relative commands. Relative steps are
               // offsets from the previous point, so changing one point shifts every later
               // relative point.
               PathBuilder path = new PathBuilder();
               path.moveTo(16.5F, 6.0F);
               path.verticalLineToRelative(11.5F);
               path.curveToRelative(0.0F, 2.21F, -1.79F, 4.0F, -4.0F, 4.0F);
               // A reflective curve mirrors the control point of the curve just before it, so each
               // reflective step must stay directly after its partner curve.
               path.reflectiveCurveToRelative(-4.0F, -1.79F, -4.0F, -4.0F);
               path.verticalLineTo(5.0F);
               path.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
               path.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
               path.verticalLineToRelative(10.5F);
               path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
               path.verticalLineTo(6.0F);
               path.horizontalLineTo(10.0F);
               path.verticalLineToRelative(9.5F);
               path.curveToRelative(0.0F, 1.38F, 1.12F, 2.5F, 2.5F, 2.5F);
               path.reflectiveCurveToRelative(2.5F, -1.12F, 2.5F, -2.5F);
               path.verticalLineTo(5.0F);
               path.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
               path.reflectiveCurveTo(7.0F, 2.79F, 7.0F, 5.0F);
               path.verticalLineToRelative(12.5F);
               path.curveToRelative(0.0F, 3.04F, 2.46F, 5.5F, 5.5F, 5.5F);
               path.reflectiveCurveToRelative(5.5F, -2.46F, 5.5F, -5.5F);
               path.verticalLineTo(6.0F);
               path.horizontalLineToRelative(-1.5F);
               path.close();
               // The finished path nodes are attached to the builder with the solid brush, and
               // this must happen before build is called.
               ImageVectorBuilder.addPath(builder, path.getNodes(), brush);
               icon = builder.build();
               SharedStatics.attachFileIcon = icon;
            }

            // Same icon, spacer and label layout as key 5, using the cached vector.
            IconComposables.icon(icon, null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeModifiers.width(modifier, 6.0F), composer, 0);
            TextComposables.text("Add file", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 7: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("See all versions (online)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 8: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 9: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 10: {
         // Key 10 differs from the text branches only in taking a column scope and showing a
         // colored label.
         ColumnScope columnScope = (ColumnScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         columnScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            VaultComposablesKt.ColoredLabel("Unlock the vault to see locked details.", 0L, composer, 6, 2);
         }

         return unit;
      }
      case 11: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Create the vault (first time, Jordan)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 12: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use the recovery kit", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 13: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Save address", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 14: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Save the PDF (then print it)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 15: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Open it to print now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 16: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Continue", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 17: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("No camera? Paste the invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 18: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Join with an invite QR code (Morgan)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 19: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Sign in on a new phone", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 20: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Unlock with fingerprint", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 21: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use password", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 22: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Unlock", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 23: {
         RowScope rowScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use fingerprint instead", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      // Any key outside 0 to 23 lands here and builds a row node holding a 12-unit spacer followed
      // by the shared content lambda.
      default: {
         // Read from the shared static field on every call, before the flag check.
         Function2 content = CloseIcons.content;
         // Unlike the other branches, the scope is not null-checked here.
         RowScope contentScope = (RowScope)scope;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Remember pattern: the first composition finds the empty sentinel and stores a new
            // ActionLambdas with key 24, and later recompositions get that same object back.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionLambdas((byte)24);
               composer.updateRememberedValue(remembered);
            }

            // Cast to a one-argument function, the form the semantics modifier takes for its
            // property block; false means descendant semantics are not merged into this node.
            Function1 callback = (Function1)remembered;
            // A new semantics modifier is made on every pass, but it wraps the remembered callback.
            Modifier callbackModifier = SemanticsModifierKt.semantics(modifier, false, callback);
            // Children run from the start edge and align to the top.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, callbackModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // A 12-unit gap comes before the content.
            SpacerKt.Spacer(SizeModifiers.width(modifier, 12.0F), composer, 0);
            // The shared content composes inside this row node with changed flags 0.
            content.invoke(composer, 0);
            composer.endNode();
         } else {
            // Skipped only when the flags say nothing changed and the composer allows it.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
