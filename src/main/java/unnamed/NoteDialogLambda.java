/*
 * Maps a byte selector, fixed when the object is built, to one of thirty branches of a
 * two-argument invoke. Selector 0 tests two EnterExitState values, selectors 3 and 4 are fold
 * steps that build comma-separated text, and 1, 2 and 5 run VaultComposablesKt.ActivityEffect on
 * the given Composer. Every other selector treats its arguments as a Composer and an Integer of
 * changed flags. It then either emits one fixed label or icon through TextComposables or
 * IconComposables, emits nothing, or skips the group. The selector is the only state, and it never
 * changes after construction.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implemented as a raw Function2, so callers get Object results: a Boolean for selector 0, a
 * String for 3, the StringBuilder for 4 and Unit for every other selector.
 */
public final class NoteDialogLambda implements Function2 {
    /**
     * Read once per invoke call; being final, a given instance always takes the same branch, and
     * any value other than 0 to 28, negatives and 29 included, reaches the default branch.
     */
    public final byte selector;

    /**
     * The byte is stored unchecked; only the switch in invoke decides what it means.
     */
    public NoteDialogLambda(byte b) {
        this.selector = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Shared return value for every branch whose only work is on the Composer.
        Unit unit = Unit.INSTANCE;
        // The byte is widened to int for the switch, so a negative byte stays negative and matches
        // no case.
        switch (this.selector) {
            case 0:
                EnterExitState first = (EnterExitState) p1;
                EnterExitState second = (EnterExitState) p2;
                // True only when both states are the same and that state is PostExit: (PostExit,
                // PostExit) gives true, while (Visible, PostExit) and (PostExit, PreEnter) give
                // false.
                return first == second && second == EnterExitState.PostExit;
            case 1:
                Composer contentComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer argument is only cast and null-checked; its value is ignored, and a
                // fixed updateChangedFlags(1) goes to ActivityEffect in place of the caller's
                // flags.
                VaultComposablesKt.ActivityEffect(RecomposeScopeImplKt.updateChangedFlags(1), contentComposer);
                return unit;
            case 2:
                Composer contentComposer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Identical to selector 1, including the ignored flags argument.
                VaultComposablesKt.ActivityEffect(RecomposeScopeImplKt.updateChangedFlags(1), contentComposer2);
                return unit;
            case 3:
                String joined = (String) p1;
                Object label = p2;
                // These getClass calls only force a NullPointerException when either argument is
                // null, before any text is built.
                joined.getClass();
                label.getClass();
                // Acts as a fold step: an empty accumulator takes the label alone, otherwise a
                // comma and space come before the label. Folding "Ann" then "Bo" from "" gives
                // "Ann", then "Ann, Bo"; the label can be any object and is rendered through
                // toString.
                return joined.length() == 0 ? label.toString() : new StringBuilder(joined).append(", ").append(label).toString();
            case 4:
                StringBuilder builder = (StringBuilder) p1;
                Map.Entry entry = (Map.Entry) p2;
                // The separator is skipped while the builder holds at most one character, so a
                // builder seeded with one opening character such as "{" becomes "{a=1" after the
                // first entry and "{a=1, b=2" after the next.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                // Appends the entry's own toString and returns the same builder, so successive
                // calls keep extending one buffer.
                return builder.append(entry);
            case 5:
                Composer backComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same effect call as selectors 1 and 2, made on the composer passed as the first
                // argument.
                VaultComposablesKt.ActivityEffect(RecomposeScopeImplKt.updateChangedFlags(1), backComposer);
                return unit;
            case 6:
                Composer composer = (Composer) p1;
                // Unboxing throws NullPointerException for a null flags argument, and a
                // non-Integer fails the cast before that.
                int intValue = (Integer) p2;
                // The low bit, and whether the low two bits differ from 2, decide whether this
                // group runs; when it doesn't, the group is skipped rather than left open.
                // Example: flags 2 pass (false, 0), while flags 3 pass (true, 1). Cases 6, 7, 14
                // and 25 emit nothing even when the group runs.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Every text branch makes this same call with only the string changed, so a
                    // change to how one label is styled has to be repeated in each branch that
                    // should share it.
                    TextComposables.text("Unlock with your fingerprint?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    // Skipping keeps what the group emitted on its last run, so the label stays
                    // shown without being emitted again.
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer4 = (Composer) p1;
                int intValue4 = (Integer) p2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    TextComposables.text("Next time, open the vault with your fingerprint. Your master password still works whenever you need it.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer5 = (Composer) p1;
                int intValue5 = (Integer) p2;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Overflow icon with the content description "More"; the icon branches also
                    // share their trailing arguments, as the text branches do.
                    IconComposables.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "More", null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer6 = (Composer) p1;
                int intValue6 = (Integer) p2;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    TextComposables.text("Owners and note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer7 = (Composer) p1;
                int intValue7 = (Integer) p2;
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    TextComposables.text("Add a section inside", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer8 = (Composer) p1;
                int intValue8 = (Integer) p2;
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    TextComposables.text("Note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer9 = (Composer) p1;
                int intValue9 = (Integer) p2;
                if (!composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer10 = (Composer) p1;
                int intValue10 = (Integer) p2;
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // The trailing ellipsis is one character, not three dots.
                    TextComposables.text("Move to…", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer11 = (Composer) p1;
                int intValue11 = (Integer) p2;
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    TextComposables.text("Rename", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer12 = (Composer) p1;
                int intValue12 = (Integer) p2;
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    // Renders the same text as selector 11, so the two selectors produce identical
                    // content.
                    TextComposables.text("Owners and note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer13 = (Composer) p1;
                int intValue13 = (Integer) p2;
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    TextComposables.text("Move", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer14 = (Composer) p1;
                int intValue14 = (Integer) p2;
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    TextComposables.text("History (replaced and cancelled)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer15 = (Composer) p1;
                int intValue15 = (Integer) p2;
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    TextComposables.text("Delete (only if empty)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer16 = (Composer) p1;
                int intValue16 = (Integer) p2;
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    TextComposables.text("Add record", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer17 = (Composer) p1;
                int intValue17 = (Integer) p2;
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    // Icons.Filled.Add, built once and cached by the icons library.
                    ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
                    // Passes null as the content description, unlike the More, Back and Remove
                    // file icons, so this plus icon has no accessibility label of its own.
                    IconComposables.icon(addIcon, null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer18 = (Composer) p1;
                int intValue18 = (Integer) p2;
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    TextComposables.text("Only empty sections can be deleted.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer19 = (Composer) p1;
                int intValue19 = (Integer) p2;
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    TextComposables.text("Name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer20 = (Composer) p1;
                int intValue20 = (Integer) p2;
                if (!composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer21 = (Composer) p1;
                int intValue21 = (Integer) p2;
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    // Cached the same way as the plus icon.
                    ImageVector backIcon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    IconComposables.icon(backIcon, "Back", null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer22 = (Composer) p1;
                int intValue22 = (Integer) p2;
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    // Minus icon with the content description "Remove file".
                    IconComposables.icon(RemoveKt.getRemove(Icons.Filled.INSTANCE), "Remove file", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer23 = (Composer) p1;
                int intValue23 = (Integer) p2;
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    TextComposables.text("Remove this file?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Catches selector 29 and every other value not listed above.
            default:
                Composer composer24 = (Composer) p1;
                int intValue24 = (Integer) p2;
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    TextComposables.text("It is removed from both phones.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The int parameter is ignored; this builds the same object as the one-byte constructor.
     */
    public NoteDialogLambda(int ignored, byte b) {
        this.selector = b;
    }
}
