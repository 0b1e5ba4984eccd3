/*
 * Renders one fixed piece of Compose UI chosen by a byte index: a text label, a vector icon, a
 * colored label, or nothing at all. invoke reads the index, casts its two arguments to a Composer
 * and a boxed Integer flag word, and asks the composer through shouldExecute whether to emit
 * content; when it declines, skipToGroupEnd is called instead. Five icons are built from path data
 * on first use and stored in static fields of SharedStatics, which every instance shares, so later
 * calls on any instance reuse them, while two more icons are fetched from the material icon
 * library on each call. Indexes 26 to 28 are handed to three private helpers that repeat the same
 * gate, and every path through the class returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks one fixed text label or icon by the stored index. Every branch casts p1 to Composer and unboxes
 * p2 as an Integer, so other argument types throw ClassCastException and a null p2 throws
 * NullPointerException.
 */
public final class ButtonLabelRenderer implements Function2 {
    /**
     * Being final, this is fixed at construction, so a given instance always renders the same
     * branch on every call; the only way to show another label is to create another instance with
     * another byte.
     */
    public final byte index;

    /**
     * The byte is stored as given. Values 0 to 28 each select their own branch of invoke, and any other
     * value, including every negative byte, falls to the default "Value" text.
     */
    public ButtonLabelRenderer(byte b) {
        // No range check is made here, so an out-of-range byte is accepted without error and is
        // only noticed later, when invoke falls to its default branch and shows the fallback text.
        this.index = b;
    }

    /**
     * Used by invoke for index 28. It follows the same gate-then-emit pattern as the inline branches
     * and returns Unit.INSTANCE itself instead of breaking out to invoke's shared return.
     */
    private final Object showName(Object p1, Object p2) {
        // The cast happens before any check, so a p1 of another type fails here with
        // ClassCastException, and a null p1 passes the cast but then fails with
        // NullPointerException at the shouldExecute call below.
        Composer composer = (Composer) p1;
        // Only the lowest two bits of this flag word are read. For p2 = 6, the first argument to
        // shouldExecute is false because 6 & 3 = 2, and the second argument is 6 & 1 = 0.
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Apart from the text, the arguments are identical in every TextComposables.text call in this class,
            // so changing one label never needs the trailing arguments touched.
            TextComposables.text("Name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            // Returning here, rather than falling through, keeps skipToGroupEnd from running after
            // content has been emitted; the two exits of the gate must stay mutually exclusive.
            return Unit.INSTANCE;
        }
        // Reached only when shouldExecute returned false; skipToGroupEnd asks the composer to skip
        // the rest of the current group, so whatever an earlier pass emitted there is left in
        // place rather than emitted again.
        composer.skipToGroupEnd();
        // Both exits return the same object, so a caller cannot tell from the result whether
        // anything was emitted on this call.
        return Unit.INSTANCE;
    }

    /**
     * Used by invoke for index 26 and shaped exactly like showName.
     */
    private final Object showYes(Object p1, Object p2) {
        // Differs from showName only in its literal; a null or non-Integer p2 fails at the
        // unboxing below, just as it does in invoke's inline branches.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Changing this literal changes only the index 26 label; showNo and showName are
            // separate copies of the same shape and are not affected by an edit here.
            TextComposables.text("Yes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Used by invoke for index 27 and shaped exactly like showName.
     */
    private final Object showNo(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Index 27 has no inline case in invoke and is reached only through this method, so
            // this literal is the single place its label lives.
            TextComposables.text("No", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Implements the single method of Function2. For every index, p1 must be a Composer and p2 a
     * boxed Integer, because each branch, including the empty ones for 10 to 12 and the helpers
     * for 26 to 28, casts both before doing anything else.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch ends with Unit.INSTANCE, either through unit below or through the helper methods.
        // Callers therefore get the same value whatever the index is.
        byte b = this.index;
        // Captured once so that the shared return at the end needs no per-branch value; every
        // branch that breaks falls through to that single return.
        Unit unit = Unit.INSTANCE;
        // The byte widens to an int with its sign kept, so every value from -128 to -1 and from 29
        // to 127 reaches the default branch rather than any numbered case.
        switch (b) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // shouldExecute receives whether p2's low two bits differ from 2 and bit 0 of p2. For p2 = 2
                // it gets (false, 0); for p2 = 3 it gets (true, 1). When it returns false nothing
                // is emitted and skipToGroupEnd is called instead. Every branch below repeats this gate.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Search everything", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    // This break leads to the shared return below; without it, control would fall
                    // into case 1 and run that branch's casts, gate and icon code as well.
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The icon is kept in the static field SharedStatics.searchIcon. The first call on any instance
                    // builds it, and every later call reuses that object, so the path data below
                    // runs only while the field is null.
                    ImageVector searchIcon = SharedStatics.searchIcon;
                    // Build the vector once and cache it
                    if (searchIcon == null) {
                        // The name string is the only argument that tells the built vectors apart
                        // here; the four numbers after it are the same in all five icons this
                        // class builds.
                        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F);
                        // The same constant is given to solidColor in all five built icons, so
                        // they share one fill; the brush is created anew on each build, but a
                        // build only happens while the cached field is still null.
                        Brush fill = ImageVectorBuilder.solidColor(-72057594037927936L);
                        // A fresh PathBuilder is made per build, and its commands are recorded in
                        // call order; getNodes below hands that ordered list to addPath.
                        PathBuilder path = new PathBuilder();
                        // The path calls run in sequence and form two groups, each followed by
                        // path.close(). Adding, dropping or reordering a call changes the drawn shape.
                        path.moveTo(15.5F, 14.0F);
                        // Relative commands move from the current point. Starting at (15.5, 14.0),
                        // this step ends at (14.71, 14.0), and the lineToRelative after it reaches
                        // (14.43, 13.73).
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        // reflectiveCurveTo takes as its first control point the mirror of the
                        // previous curve's second control point, so it depends on the curve just
                        // before it; placing it after a line instead would change the bend.
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        // This second moveTo starts a new subpath without drawing a line from
                        // where the first group closed.
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        // The field is written only after build() returns. If anything here throws,
                        // the field stays null and the next call tries to build the icon again.
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        searchIcon = builder.build();
                        SharedStatics.searchIcon = searchIcon;
                    }
                    // This is the only icon call that passes null as its second argument; every
                    // other icon branch passes a string there. The trailing 48 and 12 are the same
                    // in all seven icon calls in this class.
                    IconComposables.icon(searchIcon, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kept in SharedStatics.closeIcon under the same build-once rule as the search icon.
                    ImageVector closeIcon = SharedStatics.closeIcon;
                    // Build the vector once and cache it
                    if (closeIcon == null) {
                        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F);
                        Brush fill = ImageVectorBuilder.solidColor(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // This shape is made only of moveTo and eleven absolute lineTo calls, so
                        // each vertex can be read as written. The first step goes from (19.0,
                        // 6.41) to (17.59, 5.0), a move of 1.41 on each axis.
                        path.moveTo(19.0F, 6.41F);
                        path.lineTo(17.59F, 5.0F);
                        path.lineTo(12.0F, 10.59F);
                        path.lineTo(6.41F, 5.0F);
                        path.lineTo(5.0F, 6.41F);
                        path.lineTo(10.59F, 12.0F);
                        path.lineTo(5.0F, 17.59F);
                        path.lineTo(6.41F, 19.0F);
                        path.lineTo(12.0F, 13.41F);
                        path.lineTo(17.59F, 19.0F);
                        path.lineTo(19.0F, 17.59F);
                        path.lineTo(13.41F, 12.0F);
                        // close draws the last edge from (13.41, 12.0) back to the starting point
                        // (19.0, 6.41), so no final lineTo back to the start is needed.
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        closeIcon = builder.build();
                        SharedStatics.closeIcon = closeIcon;
                    }
                    // The text passed here differs from the name string given to the builder, and
                    // the two are independent: changing one does not change the other.
                    IconComposables.icon(closeIcon, "Clear", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Any type", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Any status", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This branch builds no path itself and fetches the icon from LockKt.getLock(Icons.Filled.INSTANCE) on every
                    // call.
                    IconComposables.icon(LockKt.getLock(Icons.Filled.INSTANCE), "Lock", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kept in SharedStatics.settingsIcon under the same build-once rule as the search icon.
                    ImageVector settingsIcon = SharedStatics.settingsIcon;
                    // Build the vector once and cache it
                    if (settingsIcon == null) {
                        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F);
                        Brush fill = ImageVectorBuilder.solidColor(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // The outline and the inner ring are two separate groups, each followed by
                        // path.close(). Merging them into one group would change the shape.
                        path.moveTo(19.14F, 12.94F);
                        // Starting at (19.14, 12.94), this relative curve ends 0.06 to the right
                        // and 0.94 lower in y, at (19.20, 12.00); the relative curve after it then
                        // ends at (19.13, 11.06).
                        path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        path.lineToRelative(2.03F, -1.58F);
                        path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        path.lineToRelative(-1.92F, -3.32F);
                        path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        path.lineToRelative(-2.39F, 0.96F);
                        path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        // Absolute and relative calls are mixed in this outline. An absolute call
                        // such as this lineTo ignores where the previous command ended, while each
                        // relative call builds on it, so editing one relative step shifts every
                        // point up to the next absolute call.
                        path.lineTo(14.4F, 2.81F);
                        path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        path.horizontalLineToRelative(-3.84F);
                        path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        path.lineTo(9.25F, 5.35F);
                        path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                        path.lineTo(5.24F, 5.33F);
                        path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        path.lineTo(2.74F, 8.87F);
                        path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                        path.lineToRelative(2.03F, 1.58F);
                        path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                        path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                        path.lineToRelative(-2.03F, 1.58F);
                        path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        path.lineToRelative(1.92F, 3.32F);
                        path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        path.lineToRelative(2.39F, -0.96F);
                        path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        path.lineToRelative(0.36F, 2.54F);
                        path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        path.horizontalLineToRelative(3.84F);
                        path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        path.lineToRelative(0.36F, -2.54F);
                        path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        path.lineToRelative(2.39F, 0.96F);
                        path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        path.lineToRelative(1.92F, -3.32F);
                        path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        // This absolute lineTo returns exactly to the group's starting point
                        // (19.14, 12.94) before close, so the outline ends where it began.
                        path.lineTo(19.14F, 12.94F);
                        path.close();
                        // The ring is centred at (12.0, 12.0). Starting at (12.0, 15.6), the first
                        // relative curve ends 3.6 left and 3.6 lower in y, at (8.4, 12.0), and the
                        // three reflective curves carry it through (12.0, 8.4) and (15.6, 12.0)
                        // back to the start.
                        path.moveTo(12.0F, 15.6F);
                        path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                        path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                        path.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        settingsIcon = builder.build();
                        SharedStatics.settingsIcon = settingsIcon;
                    }
                    IconComposables.icon(settingsIcon, "Settings", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Name shown in notifications", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Name shown to the other person", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // This is the only branch that renders through VaultComposablesKt.ColoredLabel rather than
                    // TextComposables.text, and it takes a shorter argument list.
                    VaultComposablesKt.ColoredLabel("Restore the record to open its documents.", 0L, composer, 6, 2);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 10: {
                // No content; only skips when nothing changed
                int intValue = ((Integer) p2).intValue();
                if (!((Composer) p1).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((Composer) p1).skipToGroupEnd();
                    break;
                }
                break;
            }
            // Same as index 10: nothing is emitted either way, and skipToGroupEnd runs only when shouldExecute returns
            // false.
            case 11: {
                int intValue = ((Integer) p2).intValue();
                if (!((Composer) p1).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((Composer) p1).skipToGroupEnd();
                    break;
                }
                break;
            }
            // Same as index 10: nothing is emitted either way, and skipToGroupEnd runs only when shouldExecute returns
            // false.
            case 12: {
                int intValue = ((Integer) p2).intValue();
                if (!((Composer) p1).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((Composer) p1).skipToGroupEnd();
                    break;
                }
                break;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Sign out of this phone?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 14: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("The vault is removed from this phone (it stays safe on the server). Changes not yet synced are lost.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 15: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Name (login)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 16: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Leave without saving?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 17: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Anything you typed here will be lost.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 18: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Title", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 19: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Every", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 20: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The sample numbers in this label are part of the fixed text only; nothing in
                    // this class reads, parses or checks them.
                    TextComposables.text("Months before (e.g. 6, 3)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 21: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Days before (e.g. 30, 14, 7, 1, 0)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 22: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The casino and calendar icons share the holder SharedStatics, in the separate fields casinoIcon
                    // and calendarIcon. Pointing both at one field would make whichever builds first show in
                    // both places.
                    ImageVector casinoIcon = SharedStatics.casinoIcon;
                    // Build the vector once and cache it
                    if (casinoIcon == null) {
                        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Casino", 24.0F, 24.0F, 24.0F, 24.0F);
                        Brush fill = ImageVectorBuilder.solidColor(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // Five groups follow: the rounded square, then four round dots, each group
                        // followed by path.close().
                        path.moveTo(19.0F, 3.0F);
                        path.lineTo(5.0F, 3.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(14.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // Each dot starts at its lowest point and curves through three more points
                        // 1.5 from its centre. This one runs from (7.5, 18.0) through (6.0, 16.5)
                        // and (7.5, 15.0), around a centre at (7.5, 16.5).
                        path.moveTo(7.5F, 18.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(6.67F, 15.0F, 7.5F, 15.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(8.33F, 18.0F, 7.5F, 18.0F);
                        path.close();
                        path.moveTo(7.5F, 9.0F);
                        path.curveTo(6.67F, 9.0F, 6.0F, 8.33F, 6.0F, 7.5F);
                        path.reflectiveCurveTo(6.67F, 6.0F, 7.5F, 6.0F);
                        path.reflectiveCurveTo(9.0F, 6.67F, 9.0F, 7.5F);
                        path.reflectiveCurveTo(8.33F, 9.0F, 7.5F, 9.0F);
                        path.close();
                        // Every command in this dot and in the next one is relative, so either dot
                        // can be moved by changing only its moveTo.
                        path.moveTo(12.0F, 13.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.close();
                        path.moveTo(16.5F, 18.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.close();
                        path.moveTo(16.5F, 9.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(15.67F, 6.0F, 16.5F, 6.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(17.33F, 9.0F, 16.5F, 9.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        casinoIcon = builder.build();
                        SharedStatics.casinoIcon = casinoIcon;
                    }
                    IconComposables.icon(casinoIcon, "Make a strong password", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 23: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A fixed literal label; nothing in this branch computes or formats it, so it
                    // never changes from one call to the next.
                    TextComposables.text("2027-02-28", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 24: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kept in SharedStatics.calendarIcon under the same build-once rule as the search icon.
                    ImageVector calendarIcon = SharedStatics.calendarIcon;
                    // Build the vector once and cache it
                    if (calendarIcon == null) {
                        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F);
                        Brush fill = ImageVectorBuilder.solidColor(-72057594037927936L);
                        PathBuilder path = new PathBuilder();
                        // Eight groups follow, the outer frame first and then the inner areas,
                        // each followed by path.close(). Their order is the drawing order.
                        path.moveTo(19.0F, 4.0F);
                        path.horizontalLineToRelative(-1.0F);
                        path.verticalLineTo(2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineTo(2.0F);
                        path.horizontalLineTo(6.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineTo(5.0F);
                        path.curveTo(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                        path.lineTo(3.0F, 20.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineTo(6.0F);
                        path.curveTo(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                        path.close();
                        // This group traces a rectangle from (19.0, 20.0) across to (5.0, 20.0),
                        // up to (5.0, 10.0), across to (19.0, 10.0) and back down.
                        path.moveTo(19.0F, 20.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineTo(10.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineTo(20.0F);
                        path.close();
                        // Each of the six small squares is 2.0 on a side. This one starts at (9.0,
                        // 14.0), goes to (7.0, 14.0), up to (7.0, 12.0), across to (9.0, 12.0) and
                        // back down to its start.
                        path.moveTo(9.0F, 14.0F);
                        path.horizontalLineTo(7.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(14.0F);
                        path.close();
                        path.moveTo(13.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(14.0F);
                        path.close();
                        path.moveTo(17.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(14.0F);
                        path.close();
                        path.moveTo(9.0F, 18.0F);
                        path.horizontalLineTo(7.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(18.0F);
                        path.close();
                        path.moveTo(13.0F, 18.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(18.0F);
                        path.close();
                        path.moveTo(17.0F, 18.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(18.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        calendarIcon = builder.build();
                        SharedStatics.calendarIcon = calendarIcon;
                    }
                    IconComposables.icon(calendarIcon, "Pick a date", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 25: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The icon comes from ClearKt.getClear(Icons.Filled.INSTANCE) on every call instead of a cached local.
                    IconComposables.icon(ClearKt.getClear(Icons.Filled.INSTANCE), "Clear date", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Indexes 26 to 28 return the helper's result directly instead of breaking, so they
            // skip the shared return below; the value they return is the same Unit.INSTANCE.
            case 26:
                return showYes(p1, p2);
            case 27:
                return showNo(p1, p2);
            case 28:
                return showName(p1, p2);
            // Any index without its own case lands here, including negatives and values above 28;
            // giving a value its own case removes it from this fallback.
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.text("Value", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Returned whichever branch ran and whether or not shouldExecute returned true.
        return unit;
    }
}
