package unnamed;

/**
 * One two-argument callback serves many call sites, and the selector set at construction picks
 * which body invoke runs. Each selector casts p1 and p2 to different types, so a callback must be
 * built with the selector that matches the arguments its caller passes.
 */
public final class NoteDialogLambda implements BinaryFunction {
    public final byte selector;

    /**
     * The selector never changes after construction. Values 0 to 28 pick a case; any other value,
     * negative ones included, runs the default body.
     */
    public NoteDialogLambda(byte b) {
        this.selector = b;
    }

    /**
     * Returns a Boolean for selector 0, a String for 3, the same StringBuilder for 4, and Unit for
     * every other selector.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                ExitKind first = (ExitKind) p1;
                ExitKind second = (ExitKind) p2;
                // True only when both kinds are equal and that kind is PostExit; two equal kinds
                // of any other value give false.
                return first == second && second == ExitKind.PostExit;
            case 1:
                Composer contentComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer argument is checked only for null, since getClass throws on null.
                // Its value is otherwise ignored, and the flags passed on come from the constant
                // 1.
                StreamUtils.renderContent(Flags.updateChangedFlags(1), contentComposer);
                return unit;
            case 2:
                Composer contentComposer2 = (Composer) p1;
                ((Integer) p2).getClass();
                StreamUtils.renderContent(Flags.updateChangedFlags(1), contentComposer2);
                return unit;
            case 3:
                String joined = (String) p1;
                Label label = (Label) p2;
                joined.getClass();
                label.getClass();
                // Both arguments are null-checked first. An empty accumulator returns the label
                // alone, so the result never starts with a separator. Example: "" and A give "A";
                // "A" and B give "A, B".
                return joined.length() == 0 ? label.toString() : new StringBuilder(joined).append(", ").append(label).toString();
            case 4:
                StringBuilder builder = (StringBuilder) p1;
                Entry entry = (Entry) p2;
                // A separator is added only once the builder holds more than one character, so an
                // entry appended to a builder of length 0 or 1 gets no comma before it. Example: a
                // builder of length 1 plus e1 gives no comma, and the next entry is appended as ",
                // e2".
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(entry);
            case 5:
                Composer backComposer = (Composer) p1;
                ((Integer) p2).getClass();
                VaultComposablesKt.ActivityBackHandler(Flags.updateChangedFlags(1), backComposer);
                return unit;
            case 6:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The low bit, and whether the low two bits differ from 2, decide whether this
                // group runs; when it doesn't, the group is skipped rather than left open.
                // Example: flags 2 pass (0, false), while flags 3 pass (1, true). Cases 6, 7, 14
                // and 25 emit nothing even when the group runs.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Every text case follows this pattern: a fixed string is emitted when the
                    // group runs and skipped otherwise. The trailing arguments are identical in
                    // every text call here.
                    TextComposables.text("Unlock with your fingerprint?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer4 = (Composer) p1;
                int intValue4 = (Integer) p2;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextComposables.text("Next time, open the vault with your fingerprint. Your master password still works whenever you need it.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer5 = (Composer) p1;
                int intValue5 = (Integer) p2;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    IconComposables.icon(Flags.moreIcon(), "More", null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer6 = (Composer) p1;
                int intValue6 = (Integer) p2;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextComposables.text("Owners and note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer7 = (Composer) p1;
                int intValue7 = (Integer) p2;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    TextComposables.text("Add a section inside", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer8 = (Composer) p1;
                int intValue8 = (Integer) p2;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    TextComposables.text("Note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer9 = (Composer) p1;
                int intValue9 = (Integer) p2;
                if (!composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer10 = (Composer) p1;
                int intValue10 = (Integer) p2;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    TextComposables.text("Move to…", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer11 = (Composer) p1;
                int intValue11 = (Integer) p2;
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    TextComposables.text("Rename", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer12 = (Composer) p1;
                int intValue12 = (Integer) p2;
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    TextComposables.text("Owners and note", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer13 = (Composer) p1;
                int intValue13 = (Integer) p2;
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    TextComposables.text("Move", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer14 = (Composer) p1;
                int intValue14 = (Integer) p2;
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    TextComposables.text("History (replaced and cancelled)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer15 = (Composer) p1;
                int intValue15 = (Integer) p2;
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    TextComposables.text("Delete (only if empty)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer16 = (Composer) p1;
                int intValue16 = (Integer) p2;
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    TextComposables.text("Add record", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer17 = (Composer) p1;
                int intValue17 = (Integer) p2;
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // The vector is built on first use and stored in ImageCache, so later
                    // compositions reuse it instead of rebuilding the path.
                    ImageVector addIcon = ImageCache.addIcon;
                    if (addIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush brush = new SolidBrush(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // The outline traces a plus sign in the 24 by 24 viewport. Both arms span
                        // 5 to 19 and are 2 units thick (11 to 13); the path starts at the right
                        // arm's lower edge (19, 13).
                        path.moveTo(19.0f, 13.0f);
                        path.horizontalLineToRelative(-6.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineTo(5.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, brush);
                        addIcon = imageVectorBuilder.build();
                        ImageCache.addIcon = addIcon;
                    }
                    // No content description is passed here, unlike the back and more icons.
                    IconComposables.icon(addIcon, null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer18 = (Composer) p1;
                int intValue18 = (Integer) p2;
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    TextComposables.text("Only empty sections can be deleted.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer19 = (Composer) p1;
                int intValue19 = (Integer) p2;
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    TextComposables.text("Name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer20 = (Composer) p1;
                int intValue20 = (Integer) p2;
                if (!composer20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer21 = (Composer) p1;
                int intValue21 = (Integer) p2;
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    // Cached the same way as the plus icon: built once, then read from ImageCache.
                    ImageVector backIcon = ImageCache.backIcon;
                    if (backIcon == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        SolidBrush backBrush = new SolidBrush(-72057594037927936L);
                        PathBuilder backPath = new PathBuilder();
                        // The shaft runs from x 20 back to 7.83, between y 11 and 13. The head's
                        // tip sits at (4, 12), joined by 8-unit diagonals to (12, 4) and (12, 20).
                        backPath.moveTo(20.0f, 11.0f);
                        backPath.horizontalLineTo(7.83f);
                        backPath.lineToRelative(5.59f, -5.59f);
                        backPath.lineTo(12.0f, 4.0f);
                        backPath.lineToRelative(-8.0f, 8.0f);
                        backPath.lineToRelative(8.0f, 8.0f);
                        backPath.lineToRelative(1.41f, -1.41f);
                        backPath.lineTo(7.83f, 13.0f);
                        backPath.horizontalLineTo(20.0f);
                        backPath.verticalLineToRelative(-2.0f);
                        backPath.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, backPath.nodes, backBrush);
                        backIcon = imageVectorBuilder2.build();
                        ImageCache.backIcon = backIcon;
                    }
                    IconComposables.icon(backIcon, "Back", null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer22 = (Composer) p1;
                int intValue22 = (Integer) p2;
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    IconComposables.icon(AppIcons.removeIcon(), "Remove file", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer23 = (Composer) p1;
                int intValue23 = (Integer) p2;
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    TextComposables.text("Remove this file?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Reached by selector 29 and by any value outside 0 to 28.
            default:
                Composer composer24 = (Composer) p1;
                int intValue24 = (Integer) p2;
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    TextComposables.text("It is removed from both phones.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The int argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public NoteDialogLambda(int ignored, byte b) {
        this.selector = b;
    }
}
