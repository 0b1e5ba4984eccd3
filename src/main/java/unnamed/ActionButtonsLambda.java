package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One callback class serving several row, column and content slots, with key picking the slot.
 * Keys 0 to 23 each have a case; any other key renders the default row.
 */
public final class ActionButtonsLambda implements Callback3 {
   public final byte key;

   public ActionButtonsLambda(byte key) {
      this.key = key;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      // Shared by all branches: unit is always the return value, and nodeFactory is used only
      // where a layout node is emitted, in case 3 and the default.
      FactoryLambda nodeFactory = NodeFactories.LAYOUT_NODE;
      ModifierRoot modifier = ModifierRoot.INSTANCE;
      UnitValue unit = UnitValue.INSTANCE;
      // Cases 0, 2 and 9 render the same label but stay separate keys.
      switch(this.key) {
      case 0: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         // getClass() throws NullPointerException on a null scope, so a missing scope fails here
         // before anything is emitted. The same check opens every row case.
         rowScope.getClass();
         // The second argument is false only when the 16 bit is set and the 1 bit is clear: flags
         // 16 gives false, while 0 and 17 give true. When shouldExecute returns false the group is
         // skipped and nothing is drawn. Every simple case uses this same test.
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 1: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Add", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 2: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 3: {
         // Here scope is the inner padding, not a row scope.
         IntrinsicSizeable innerPadding = (IntrinsicSizeable)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         innerPadding.getClass();
         // When the caller left the 2 and 4 bits clear, the change state is filled in here: 4 if
         // composer.changed reports innerPadding changed, 2 if not.
         if ((flags & 6) == 0) {
            flags |= composer.changed(innerPadding) ? 4 : 2;
         }

         // False only when the 16 and 2 bits are set and the 1 bit is clear. Starting from flags
         // 16, an unchanged padding gives 18 and skips; a changed one gives 20 and runs the body.
         if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // innerPadding is applied first and the 16 padding wrapped around it; swapping the
            // calls changes the modifier order.
            UiModifier paddedModifier = PaddingModifiers.paddingAll(PaddingModifiers.padding(modifier, innerPadding), 16.0F);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_DEFAULT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
            // Long.hashCode folds the 64-bit key into an int by XOR of its high and low halves.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            NodeHolder locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeParent.COMPANION.getClass();
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters below run in both paths.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            // The setters run between startReusableNode and endNode so they apply to this node;
            // the note text is emitted inside it before endNode closes it.
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, boxedKeyHash);
            NodeUpdater.commit(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            NoteText.note("This record is no longer on this phone (it may have been replaced or archived: see the category's History).", 0L, composer, 6, 2);
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("OK", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 5: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            // Icon, a 6 wide spacer, then the label, emitted in this order across the row.
            IconComposables.icon(IconLibrary.cameraIcon(), null, null, 0L, composer, 48, 12);
            CardViewHolder.spacer(composer, SizeModifiers.width(modifier, 6.0F));
            TextComposables.text("Take photo", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 6: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            // The icon is built once and cached.
            VectorIcon icon = BlobConverter.attachFileIcon;
            if (icon == null) {
               ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AttachFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               SolidBrush brush = new SolidBrush(-72057594037927936L);
               VectorPathBuilder path = new VectorPathBuilder();
               // The Relative calls offset from the current point, and the reflective curves
               // mirror the previous control point.
               path.moveTo(16.5F, 6.0F);
               path.verticalLineToRelative(11.5F);
               path.curveToRelative(0.0F, 2.21F, -1.79F, 4.0F, -4.0F, 4.0F);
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
               ImageVectorBuilder.addPath(builder, path.pathNodes, brush);
               icon = builder.build();
               BlobConverter.attachFileIcon = icon;
            }

            // Same order as the photo button: icon, 6 wide spacer, label.
            IconComposables.icon(icon, null, null, 0L, composer, 48, 12);
            CardViewHolder.spacer(composer, SizeModifiers.width(modifier, 6.0F));
            TextComposables.text("Add file", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 7: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("See all versions (online)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 8: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 9: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 10: {
         // The only simple case that takes a column scope.
         ColumnContentScope columnScope = (ColumnContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         columnScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            NoteText.note("Unlock the vault to see locked details.", 0L, composer, 6, 2);
         }

         return unit;
      }
      case 11: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Create the vault (first time, Jordan)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 12: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use the recovery kit", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 13: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Save address", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 14: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Save the PDF (then print it)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 15: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Open it to print now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 16: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Continue", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 17: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("No camera? Paste the invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 18: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Join with an invite QR code (Morgan)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 19: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Sign in on a new phone", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 20: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Unlock with fingerprint", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 21: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use password", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 22: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Unlock", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      case 23: {
         RowContentScope rowScope = (RowContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         rowScope.getClass();
         if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
         } else {
            TextComposables.text("Use fingerprint instead", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         }

         return unit;
      }
      default: {
         ComposableContent content = CloseIcons.content;
         ContentScope contentScope = (ContentScope)scope;
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            // On EMPTY a new callback is created and stored; when a value is already stored it is
            // reused instead of built again.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
               remembered = new ActionLambdas((byte)24);
               composer.updateRememberedValue(remembered);
            }

            ActionCallback callback = (ActionCallback)remembered;
            AtomicInteger idCounter = IdGenerator.COUNTER;
            // A new CallbackModifier is made on every pass, but it wraps the remembered callback.
            CallbackModifier callbackModifier = new CallbackModifier(callback);
            RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL_DEFAULT, LayoutConstants.ROW_ALIGNMENT, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            NodeHolder locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, callbackModifier);
            NodeParent.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, boxedKeyHash);
            NodeUpdater.commit(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // The 12 wide spacer is emitted before content, so it comes first in the row.
            CardViewHolder.spacer(composer, SizeModifiers.width(modifier, 12.0F));
            content.render(composer, 0);
            // endNode closes the node opened by startReusableNode; every emitting branch must pair
            // them.
            composer.endNode(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
