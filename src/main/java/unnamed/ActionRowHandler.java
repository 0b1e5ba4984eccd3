package unnamed;

/**
 * Draws one fixed label or indicator chosen by kind. Because kind is final, the same instance
 * always draws the same content.
 */
public final class ActionRowHandler implements TriFunction {
    /**
     * Any byte is accepted. Kinds 0 to 28 have their own case, and every other value, negatives
     * included, goes to the default.
     */
    public final byte kind;

    /**
     * There is no range check here, because kind is read only by the switch in invoke.
     */
    public ActionRowHandler(byte kind) {
        this.kind = kind;
    }

    // Each kind renders one fixed row content, skipping when the composer has nothing to redraw
    @Override
    public final Object invoke(Object row, Object composer, Object flags) {
        byte kind = this.kind;
        Unit value = Unit.INSTANCE;
        // The row must be a ListItem for kinds 6, 8, 9 and 12 and a RowItem for every other kind.
        // A row of the wrong type throws ClassCastException at the cast, before anything is drawn.
        switch(kind) {
            case 0: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                // Flags must be a non-null Integer: a null is unboxed and throws
                // NullPointerException, and any other type fails the cast.
                int changed = (Integer)flags;
                // The row is only null-checked and never read. A null row throws
                // NullPointerException before the composer is touched.
                receiver.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 & 0x11 is 16, giving false, while 17 gives 17 and 0 gives 0, both
                // true. Bit 0 is passed on separately as the first argument.
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Every plain-text kind passes these same arguments after its string, except
                    // kind 26.
                    TextDisplay.text("Get my link code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    // Skipping lets the composer keep what this group recorded last time instead
                    // of leaving the row empty.
                    current.skipToGroupEnd();
                }
                // Both branches return the same Unit, so a caller cannot tell whether anything was
                // drawn.
                return value;
            }
            case 1: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Open Telegram", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 2: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Change it", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 3: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("New one", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 4: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Copy", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 5: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Password generator", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            // This kind takes a ListItem, unlike the RowItem cases around it, so it must be handed
            // the other row type.
            case 6: {
                ListItem receiver = (ListItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    VaultComposablesKt.ColoredLabel("When the other person adds or changes something, it shows here after the next sync.", 0L, current, 6, 2);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 7: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Restore to the phones", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 8: {
                ListItem receiver = (ListItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Kinds 8 and 12 are identical, so editing one progress row leaves the other
                    // unchanged.
                    ProgressKt.Progress(null, 0L, 0f, 0, 0f, current, 0, 0x3F);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 9: {
                ListItem receiver = (ListItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    VaultComposablesKt.ColoredLabel("Nothing in History yet.", 0L, current, 6, 2);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 10: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Make this the current version", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 11: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Sync now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 12: {
                ListItem receiver = (ListItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    ProgressKt.Progress(null, 0L, 0f, 0, 0f, current, 0, 0x3F);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 13: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 14: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Change master password", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 15: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Lock now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 16: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Add Alex (QR code)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 17: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Telegram reminders", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 18: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Changes by the other person", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 19: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("History (replaced and cancelled records)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 20: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Check for updates", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 21: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Sign out of this phone", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 22: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Sign out", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 23: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 24: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Leave", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 25: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Keep editing", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 26: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Unlike the other Save rows (kinds 13 and 27), this call passes its own
                    // third, fifteenth and last arguments, so merging it with them would change
                    // how it renders.
                    TextDisplay.text("Save", null, -4294967296L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 0x186, 0, 0x3FFFA);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 27: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            case 28: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Show", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
            // The default also catches any kind outside 0 to 28, so an unexpected byte shows this
            // row instead of failing.
            default: {
                RowItem receiver = (RowItem)row;
                Composer current = (Composer)composer;
                int changed = (Integer)flags;
                // Even the default requires a RowItem, so an out-of-range kind given a ListItem
                // still throws ClassCastException.
                receiver.getClass();
                if(current.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextDisplay.text("Add a meter reading", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, current, 6, 0, 0x3FFFE);
                }
                else {
                    current.skipToGroupEnd();
                }
                return value;
            }
        }
    }
}
