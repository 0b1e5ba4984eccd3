/*
 * Draws one fixed piece of row content per instance, picked by the kind byte stored at
 * construction. The caller passes a row scope, the current Composer and an Integer of change
 * flags. invoke casts all three, asks the composer through shouldExecute whether the group has to
 * run, and then either emits the content or calls skipToGroupEnd. Most kinds emit a text label
 * through TextComposables.text, kinds 6 and 9 emit a ColoredLabel, and kinds 8 and 12 call
 * circularProgress instead. Because kind is final, one instance always draws the same content, and
 * every path that does not throw returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3 so one class serves every kind; all three parameters arrive as
 * Object and are cast inside each case.
 */
public final class ActionRowHandler implements Function3 {
    /**
     * Set once by the constructor and read on every call. Values 0 to 28 each have their own case,
     * and any other byte, including negative values from -128 to -1, reaches the default label.
     */
    public final byte kind;

    /**
     * No range check is made here, so an unmatched kind is accepted silently and only shows up
     * later as the default label.
     */
    public ActionRowHandler(byte kind) {
        this.kind = kind;
    }

    // Each kind renders one fixed row content, skipping when the composer has nothing to redraw
    @Override
    public final Object invoke(Object row, Object composer, Object flags) {
        // Read into a local once so the switch tests a single value; the field cannot change
        // between calls because it is final.
        byte kind = this.kind;
        // Function3 must return an Object, and this one Unit instance is what every case hands
        // back after drawing or skipping.
        Unit value = Unit.INSTANCE;
        // The row must be a LazyItemScope for kinds 6, 8, 9 and 12 and a RowScope for every other kind.
        // A row of the wrong type throws ClassCastException at the cast, before anything is drawn.
        switch(kind) {
            // Kind 0 is the pattern the other text cases copy, so what holds for its casts, flags
            // test and skip holds for each of them.
            case 0: {
                // Each case repeats the same three casts in the same order: scope, then Composer,
                // then flags. A wrong scope therefore fails before the composer or flags are
                // touched.
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                // Unboxing throws NullPointerException when flags is null, and the cast throws
                // ClassCastException for any value that is not an Integer.
                int changed = (Integer)flags;
                // getClass here serves only to throw NullPointerException for a null scope; the
                // receiver is not used for drawing in any case.
                receiver.getClass();
                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 & 0x11 is 16, giving false, while 17 gives 17 and 0 gives 0, both
                // true. Bit 0 is passed on separately as the second argument.
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Apart from the label, the arguments are the same in every text case except
                    // kind 26: the composer, 6 and the 0x3FFFE mask, with nulls, zeros and false
                    // elsewhere. A new text kind can copy this call and change only the string.
                    TextComposables.text("Get my link code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    // Called only when shouldExecute returns false, so the content from the
                    // previous pass is kept and no text call is made.
                    current.skipToGroupEnd();
                }
                // Each case returns directly, so no case falls through into the next.
                return value;
            }
            case 1: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                // Same test as kind 0. For flags 17 the composer gets true and 1, and for 16 it
                // gets false and 0, which lets it skip.
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Open Telegram", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 2: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Change it", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 3: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Kinds 0 to 5 differ only in the label string, so the kind number is the only
                    // link between a handler and the text it shows.
                    TextComposables.text("New one", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 4: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Copy", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 5: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Password generator", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            // This kind takes a LazyItemScope, unlike the RowScope cases around it, so it must be handed
            // the other row type.
            case 6: {
                LazyItemScope receiver = (LazyItemScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // ColoredLabel gets the message, 0L, the composer, 6 and 2, with no mask
                    // argument like the text calls use. Kind 9 makes a call of the same shape with
                    // another message.
                    VaultComposablesKt.ColoredLabel("When the other person adds or changes something, it shows here after the next sync.", 0L, current, 6, 2);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 7: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Restore to the phones", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 8: {
                // Like kinds 6 and 9, this kind casts to LazyItemScope, so a RowScope passed with
                // kind 8 fails here.
                LazyItemScope receiver = (LazyItemScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Only the composer and 0 are passed, so no label is shown for this kind; kind
                    // 12 makes the identical call.
                    ProgressComposables.circularProgress(current, 0);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 9: {
                LazyItemScope receiver = (LazyItemScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                // Evaluated exactly as in the RowScope cases; the scope type does not affect
                // whether the group runs.
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Same shape as kind 6's call with a different message, so the two differ only
                    // in the string.
                    VaultComposablesKt.ColoredLabel("Nothing in History yet.", 0L, current, 6, 2);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 10: {
                // Back to a RowScope after the LazyItemScope kinds 8 and 9, so the row type
                // changes with the kind number and must be matched case by case.
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Make this the current version", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 11: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Sync now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 12: {
                // Kind 12 is the last kind that requires a LazyItemScope; every kind after it,
                // including the default, takes a RowScope.
                LazyItemScope receiver = (LazyItemScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Byte for byte the same as kind 8, so changing one leaves the other as it
                    // was.
                    ProgressComposables.circularProgress(current, 0);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 13: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Kinds 13 and 27 make exactly the same call, while kind 26 shows the same
                    // label with different arguments. The kind number is the only way to tell them
                    // apart.
                    TextComposables.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 14: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Change master password", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 15: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Lock now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 16: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Kinds 14 to 25 all follow the kind 0 pattern with only the label changed; no
                    // rule visible here groups their numbers.
                    TextComposables.text("Add Alex (QR code)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 17: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Telegram reminders", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 18: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Changes by the other person", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 19: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("History (replaced and cancelled records)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 20: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Check for updates", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 21: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Sign out of this phone", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 22: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Sign out", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 23: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 24: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Leave", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 25: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Keep editing", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 26: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Unlike every other text case, this call passes -4294967296L as the third
                    // argument, 0x186 in place of 6, and 0x3FFFA in place of 0x3FFFE. The two
                    // masks differ only in the bit of value 4, so this call and kind 13's are not
                    // interchangeable.
                    TextComposables.text("Save", null, -4294967296L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 0x186, 0, 0x3FFFA);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 27: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Same call as kind 13, not kind 26, so it does not carry the extra arguments
                    // that kind 26 passes.
                    TextComposables.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 28: {
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComposables.text("Show", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            default: {
                // Reached for any kind outside 0 to 28, for example 29 or -1, which get this label
                // instead of an error.
                RowScope receiver = (RowScope)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                // Even the default requires a RowScope, so an out-of-range kind given a LazyItemScope
                // still throws ClassCastException.
                receiver.getClass();
                // The default keeps the same flags test as the numbered cases, so an unknown kind
                // still skips when the composer allows it.
                if(current.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // An unknown kind shows this label rather than nothing, so a new label needs
                    // its own case above or its kind will show this one.
                    TextComposables.text("Add a meter reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                // Returns the same Unit as every case, so a caller cannot tell from the result
                // which case ran.
                return value;
            }
        }
    }
}
