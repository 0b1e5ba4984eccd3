/*
 * Supplies many small Compose callbacks from a single Function2 class, and the byte chosen at
 * construction selects one branch of the switch in invoke. The composer branches unbox a change
 * mask and ask the composer whether to run. If it agrees, they emit one fixed Material icon with a
 * content description, one fixed text label, or nothing. If it declines, they call skipToGroupEnd.
 * The node branches store the second argument on the ComposeUiNode given as the first. Each path
 * returns Unit.INSTANCE, so callers use invoke only for its side effect and never for a result.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class backs many small callbacks, and kind picks the body. Kinds 0 to 25 take a Composer and
 * an Integer change mask, and draw a fixed icon or label or nothing. Kinds 26 to 28 and every
 * other value are ComposeUiNode's setters: measure policy, locals, modifier and key hash.
 */
public final class ActionBarLambda implements Function2 {
    /**
     * Set once in the constructor and read on each invoke. Because it is a byte, any value other
     * than 0 to 28, negative ones included, falls through to the default branch that sets the
     * composite key hash.
     */
    public final byte kind;

    /**
     * Holds no state besides kind, so one instance can be invoked any number of times and each
     * call behaves the same way.
     */
    public ActionBarLambda(byte b) {
        this.kind = b;
    }

    /**
     * Both arguments arrive untyped and each branch casts them itself. A caller that passes the
     * wrong pair for its kind gets a ClassCastException, and a null value in a composer kind fails
     * when intValue unboxes it.
     */
    @Override
    public final Object invoke(Object target, Object value) {
        // The switch over a byte ends in a default, so invoke always either returns Unit.INSTANCE
        // or throws, for every kind.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                // The low two bits of the mask decide the first argument, and bit 0 is passed as
                // flags. For example, changed = 2 or 6 gives (changed & 3) == 2, so shouldExecute
                // gets false and may let the group be skipped. changed = 1 gives 1 != 2 with flags
                // 1, so the body runs. Every composer kind below repeats this test.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComposables.icon(RemoveKt.getRemove(Icons.Filled.INSTANCE), "Remove", null, 0L, composer, 48, 12);
                } else {
                    // When the body is not run, skipToGroupEnd moves the composer past the content
                    // this group recorded earlier, so the groups that follow stay aligned with
                    // their stored slots.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the label string differs between the text kinds. Every other argument
                    // is the same in each call, from the null and zero slots to the three trailing
                    // integers.
                    TextComposables.text("Meter reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Confirm it's you", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 0, 4 and 5 differ only in which Icons.Filled vector is fetched and in
                    // its description string. All three pass null, 0L, 48 and 12 unchanged.
                    ImageVector icon = EditKt.getEdit(Icons.Filled.INSTANCE);
                    IconComposables.icon(icon, "Edit", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComposables.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "More", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 7 to 9 each emit one fixed label and share the same guard and argument
                    // layout as the other text kinds.
                    TextComposables.text("Add the renewal (next period)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Mark \"Not renewing\"", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Mark \"Cancelled\" (moves to History)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("All versions (online)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 11 emits a whole sentence rather than a short label, through the same
                    // text call with the same fixed arguments.
                    TextComposables.text("It disappears from both phones. The server keeps its history.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                // Kinds 12 to 15, 24 and 25 emit nothing. The inverted test only calls
                // skipToGroupEnd when shouldExecute declines; otherwise the branch returns and
                // leaves an empty group.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 16 to 19 and 23 are further single-label branches. Editing a label
                    // changes only the first argument, and the guard stays as it is.
                    TextComposables.text("Server", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Setup code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Your name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("3. The code Tom reads out", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 21 and 22 emit the identical label, so either kind produces the same
                    // output.
                    TextComposables.text("Your name (Tom or Anna)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Your name (Tom or Anna)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text("Recovery code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) target;
                int changed = ((Integer) value).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 26 to 28 do no composition. Each casts target to ComposeUiNode and passes
            // value straight to one setter, so value must already have that setter's type.
            case 26: {
                ((ComposeUiNode) target).setMeasurePolicy((MeasurePolicy) value);
                return Unit.INSTANCE;
            }
            case 27: {
                ((ComposeUiNode) target).setCompositionLocalMap((CompositionLocalMap) value);
                return Unit.INSTANCE;
            }
            case 28: {
                ((ComposeUiNode) target).setModifier((Modifier) value);
                return Unit.INSTANCE;
            }
            // Reached by kind 29 and by every byte not listed above, including negatives. value is
            // unboxed to an int hash, so a non-Integer value throws ClassCastException and a null
            // one throws NullPointerException.
            default: {
                ((ComposeUiNode) target).setCompositeKeyHash(((Integer) value).intValue());
                return Unit.INSTANCE;
            }
        }
    }
}
