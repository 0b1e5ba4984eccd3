/*
 * Packs thirty Compose bodies into one Function3 class: a byte selector fixed at construction
 * picks which body invoke runs, 0 to 28 plus a default for any other value. Most bodies emit one
 * text, label or icon, or skip when the change bits show nothing changed. Two build a Box layout
 * node around content held in remembered state, and two measure a child with one dimension widened
 * by an inset. invoke casts its three untyped arguments to what the chosen body needs. The two
 * vector icons sit in static fields, built on first use and shared by every instance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DividerDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Constraints;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable and layout lambdas of the screens; the selector picks which one runs.
public final class ScreenContentLambda implements Function3 {
    // The two icons, built on first use and kept.
    private static ImageVector emergencyIcon;
    /**
     * Static like emergencyIcon, so one built vector serves every instance; only selector 18 reads
     * or writes it.
     */
    private static ImageVector notificationsIcon;

    /**
     * Fixed per instance; invoke copies it into a local on each call and tests it against 0 to 28
     * in turn.
     */
    public final byte selector;

    /**
     * Any byte is accepted here; a value outside 0 to 28 is not rejected and reaches the Done body
     * when invoked.
     */
    public ScreenContentLambda(byte selector) {
        this.selector = selector;
    }

    /**
     * The arguments are cast per branch. Composable branches expect a receiver, a Composer
     * and a boxed Integer of change bits. Selectors 1 and 2 expect MeasureScope, Measurable and Constraints, and a wrong
     * argument type throws ClassCastException. Layout branches return scope.layout's result and every
     * other branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte selector = this.selector;
        // An empty alignment-line map, passed to scope.layout only by selectors 1 and 2, though it
        // is built on every call.
        Map alignmentLines = MapsKt.emptyMap();
        // The node constructor factory, used only by selectors 3 and 4 when the composer is
        // inserting a new node.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The composer's empty sentinel; selectors 3 and 4 compare rememberedValue against it by
        // reference to detect the first composition.
        Object emptySlot = Composer.Companion.getEmpty();
        // Used only by selector 0, as the bit ORed into changed when the receiver differs from the
        // last composition.
        int changedFlag = 4;
        // The empty Modifier.Companion; selector 0 chains its bar modifiers onto it, selector 24
        // sizes its spacer from it, and selectors 3 and 4 materialize it for their node.
        Modifier modifier = Modifier.Companion;
        // Every body except the two measure bodies returns this same Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        // Always false, so each "test ? true : falseFlag" below has exactly the value of test.
        boolean falseFlag = false;
        // Selectors map as follows. 0 is a divider bar, 1 and 2 the inset layouts, and 3 and 4
        // the overlay hosts. 5 to 17 are button and record texts, 18 the notification icon, 19 to
        // 21 the attention sections, and 22 and 23 status labels. 24 to 26 are emergency content,
        // 27 the QR code and 28 the invite text. Every other value, negatives included, shows
        // "Done".
        if (selector != 0) {
            // Each test from here nests one level deeper. The code after the closing brace of "if
            // (selector != n)" is the body for n, so bodies appear from the innermost default,
            // then 28, down to 0 at the very end.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            if (selector != 5) {
                                if (selector != 6) {
                                    if (selector != 7) {
                                        if (selector != 8) {
                                            if (selector != 9) {
                                                if (selector != 10) {
                                                    if (selector != 11) {
                                                        if (selector != 12) {
                                                            if (selector != 13) {
                                                                if (selector != 14) {
                                                                    if (selector != 15) {
                                                                        if (selector != 16) {
                                                                            if (selector != 17) {
                                                                                if (selector != 18) {
                                                                                    if (selector != 19) {
                                                                                        if (selector != 20) {
                                                                                            if (selector != 21) {
                                                                                                if (selector != 22) {
                                                                                                    if (selector != 23) {
                                                                                                        if (selector != 24) {
                                                                                                            if (selector != 25) {
                                                                                                                if (selector != 26) {
                                                                                                                    if (selector != 27) {
                                                                                                                        if (selector != 28) {
                                                                                                                            // The default body runs for any selector outside 0
                                                                                                                            // to 28, including negative bytes, and expects a
                                                                                                                            // RowScope receiver.
                                                                                                                            RowScope receiver = (RowScope) p1;
                                                                                                                            // A wrong type for p2 throws ClassCastException, and
                                                                                                                            // a null p3 throws NullPointerException on unboxing,
                                                                                                                            // before anything is composed.
                                                                                                                            Composer composer = (Composer) p2;
                                                                                                                            int changed = (Integer) p3;
                                                                                                                            // getClass() serves as a null check: a null receiver
                                                                                                                            // throws NullPointerException, and the scope is not
                                                                                                                            // used otherwise.
                                                                                                                            receiver.getClass();
                                                                                                                            // shouldExecute gets bit 0 of changed and whether (changed &
                                                                                                                            // 0x11) != 16. For example, changed 16 gives false,
                                                                                                                            // while 17 or 0 gives true. When it returns false, skipToGroupEnd
                                                                                                                            // is called and no text is emitted.
                                                                                                                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                                                // The three trailing ints are 6, 0 and 262142;
                                                                                                                                // 262142 is 0x3FFFE, bits 1 to 17 set with bit 0
                                                                                                                                // clear. The same triple recurs in every text call
                                                                                                                                // below that passes a null style.
                                                                                                                                TextComposables.text("Done", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                            } else {
                                                                                                                                // skipToGroupEnd leaves the previously emitted text
                                                                                                                                // in place, so the label stays shown without being
                                                                                                                                // emitted again.
                                                                                                                                composer.skipToGroupEnd();
                                                                                                                            }
                                                                                                                            return unit;
                                                                                                                        }
                                                                                                                        // Selector 28: a RowScope button label built exactly
                                                                                                                        // like the default body, with a different string.
                                                                                                                        RowScope receiver = (RowScope) p1;
                                                                                                                        Composer composer = (Composer) p2;
                                                                                                                        int changed = (Integer) p3;
                                                                                                                        receiver.getClass();
                                                                                                                        // Same skip test as the default body: any changed
                                                                                                                        // value with bit 4 set and bit 0 clear, such as 16,
                                                                                                                        // 18 or 48, skips; 17 or 1 runs.
                                                                                                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                                            TextComposables.text("Copy the invite text", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                        } else {
                                                                                                                            composer.skipToGroupEnd();
                                                                                                                        }
                                                                                                                        return unit;
                                                                                                                    }
                                                                                                                    // Selector 27: another RowScope button label with
                                                                                                                    // the same structure as selector 28.
                                                                                                                    RowScope receiver = (RowScope) p1;
                                                                                                                    Composer composer = (Composer) p2;
                                                                                                                    int changed = (Integer) p3;
                                                                                                                    receiver.getClass();
                                                                                                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                                        TextComposables.text("Make the QR code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                                    } else {
                                                                                                                        composer.skipToGroupEnd();
                                                                                                                    }
                                                                                                                    return unit;
                                                                                                                }
                                                                                                                // Selector 26. Like the other label branches it
                                                                                                                // takes a LazyItemScope receiver, not the RowScope of the button
                                                                                                                // texts.
                                                                                                                LazyItemScope receiver = (LazyItemScope) p1;
                                                                                                                // Selector 26 casts its Composer here; its
                                                                                                                // ColoredLabel call passes 0L and a final 2, the
                                                                                                                // same pair that selectors 8, 20 and 25 pass.
                                                                                                                Composer composer = (Composer) p2;
                                                                                                                int changed = (Integer) p3;
                                                                                                                receiver.getClass();
                                                                                                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                                    // The escaped quotes in the string appear as literal
                                                                                                                    // quote marks around the switch name.
                                                                                                                    VaultComposablesKt.ColoredLabel("Nothing yet. Breakdown rescue numbers and claims phones appear here automatically; switch on \"Show on the Emergency screen\" for anything else.", 0L, composer, 6, 2);
                                                                                                                } else {
                                                                                                                    composer.skipToGroupEnd();
                                                                                                                }
                                                                                                                return unit;
                                                                                                            }
                                                                                                            // Selector 25: a LazyItemScope label; passing a
                                                                                                            // RowScope or any other type here throws
                                                                                                            // ClassCastException at the cast.
                                                                                                            LazyItemScope receiver = (LazyItemScope) p1;
                                                                                                            Composer composer = (Composer) p2;
                                                                                                            int changed = (Integer) p3;
                                                                                                            receiver.getClass();
                                                                                                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                                // This call uses the 0L, 6, 2 argument pattern of
                                                                                                                // the plain labels.
                                                                                                                VaultComposablesKt.ColoredLabel("Rescue numbers, claims lines and anything marked Emergency. Works without internet.", 0L, composer, 6, 2);
                                                                                                            } else {
                                                                                                                composer.skipToGroupEnd();
                                                                                                            }
                                                                                                            return unit;
                                                                                                        }
                                                                                                        // ── emergency icon and heading ──
                                                                                                        RowScope receiver = (RowScope) p1;
                                                                                                        // Selector 24 casts its Composer here; the RowScope
                                                                                                        // receiver is only null-checked, and the row content
                                                                                                        // below is three calls made in order.
                                                                                                        Composer composer = (Composer) p2;
                                                                                                        int changed = (Integer) p3;
                                                                                                        receiver.getClass();
                                                                                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                            // The vector is built only while emergencyIcon is null and
                                                                                                            // then kept there. Later calls reuse that object, so
                                                                                                            // the path below does not run again once it is set.
                                                                                                            if (emergencyIcon == null) {
                                                                                                                // The builder gets a name and four 24f sizes; every
                                                                                                                // path coordinate below lies between 3 and 21 on
                                                                                                                // both axes, inside that 24 by 24 space.
                                                                                                                ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.create("Filled.Emergency", 24.0f, 24.0f, 24.0f, 24.0f);
                                                                                                                // The notifications icon passes the same long to
                                                                                                                // solidColor, so both icons use the same fill.
                                                                                                                Brush fillColor = ImageVectorBuilder.solidColor(-72057594037927936L);
                                                                                                                PathBuilder pathBuilder = new PathBuilder();
                                                                                                                // The path starts at (20.79, 9.23), and the
                                                                                                                // seventeen relative steps trace a six-armed
                                                                                                                // asterisk symmetric about (12, 12). For example,
                                                                                                                // the first two steps move the pen to (18.79, 5.77)
                                                                                                                // and then to (14, 8.54), and the eighth step
                                                                                                                // reaches the inner point (8, 12).
                                                                                                                pathBuilder.moveTo(20.79f, 9.23f);
                                                                                                                pathBuilder.lineToRelative(-2.0f, -3.46f);
                                                                                                                pathBuilder.lineToRelative(-4.79f, 2.77f);
                                                                                                                // This step and the next draw the top arm: up 5.54
                                                                                                                // to (14, 3), then left 4 to (10, 3), so each arm is
                                                                                                                // 4 units wide.
                                                                                                                pathBuilder.lineToRelative(0.0f, -5.54f);
                                                                                                                pathBuilder.lineToRelative(-4.0f, 0.0f);
                                                                                                                pathBuilder.lineToRelative(0.0f, 5.54f);
                                                                                                                pathBuilder.lineToRelative(-4.79f, -2.77f);
                                                                                                                pathBuilder.lineToRelative(-2.0f, 3.46f);
                                                                                                                pathBuilder.lineToRelative(4.79f, 2.77f);
                                                                                                                // From the inner corner (8, 12), the pen heads back
                                                                                                                // out to (3.21, 14.77), starting the lower-left arm.
                                                                                                                pathBuilder.lineToRelative(-4.79f, 2.77f);
                                                                                                                pathBuilder.lineToRelative(2.0f, 3.46f);
                                                                                                                pathBuilder.lineToRelative(4.79f, -2.77f);
                                                                                                                pathBuilder.lineToRelative(0.0f, 5.54f);
                                                                                                                pathBuilder.lineToRelative(4.0f, 0.0f);
                                                                                                                pathBuilder.lineToRelative(0.0f, -5.54f);
                                                                                                                pathBuilder.lineToRelative(4.79f, 2.77f);
                                                                                                                pathBuilder.lineToRelative(2.0f, -3.46f);
                                                                                                                // The last step ends at the inner corner (16, 12),
                                                                                                                // and close() joins it back to the start at (20.79,
                                                                                                                // 9.23).
                                                                                                                pathBuilder.lineToRelative(-4.79f, -2.77f);
                                                                                                                // close() ends the path before addPath adds it with
                                                                                                                // fillColor, and only then does build() make the
                                                                                                                // vector.
                                                                                                                pathBuilder.close();
                                                                                                                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillColor);
                                                                                                                // The vector is stored in the static field, so a
                                                                                                                // second instance with selector 24 finds it set and
                                                                                                                // skips the whole build.
                                                                                                                emergencyIcon = imageVectorBuilder.build();
                                                                                                            }
                                                                                                            // The cached vector is passed with null in the
                                                                                                            // second position; the notifications icon passes
                                                                                                            // "Changes" in that position instead.
                                                                                                            IconComposables.icon(emergencyIcon, null, null, 0L, composer, 48, 12);
                                                                                                            // The spacer takes its modifier from
                                                                                                            // SizeModifiers.width applied to the empty modifier
                                                                                                            // with 8.0F. It sits between the icon and the text
                                                                                                            // because the calls emit in order.
                                                                                                            SpacerKt.Spacer(SizeModifiers.width(modifier, 8.0F), composer, 0);
                                                                                                            TextComposables.text("Emergency numbers", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                                                        } else {
                                                                                                            composer.skipToGroupEnd();
                                                                                                        }
                                                                                                        return unit;
                                                                                                    }
                                                                                                    // Selector 23: a LazyItemScope label that passes a
                                                                                                    // nonzero long as the second argument and 0 as the
                                                                                                    // last, unlike the 0L and 2 of the plain labels.
                                                                                                    LazyItemScope receiver = (LazyItemScope) p1;
                                                                                                    Composer composer = (Composer) p2;
                                                                                                    int changed = (Integer) p3;
                                                                                                    receiver.getClass();
                                                                                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                        VaultComposablesKt.ColoredLabel("The server asked this phone to sign in again (Settings › Sign out, then sign in).", -16281396385415168L, composer, 6, 0);
                                                                                                    } else {
                                                                                                        composer.skipToGroupEnd();
                                                                                                    }
                                                                                                    return unit;
                                                                                                }
                                                                                                // Selector 22: the same shape as selector 23, with
                                                                                                // its own nonzero long and text.
                                                                                                LazyItemScope receiver = (LazyItemScope) p1;
                                                                                                Composer composer = (Composer) p2;
                                                                                                int changed = (Integer) p3;
                                                                                                receiver.getClass();
                                                                                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                                    VaultComposablesKt.ColoredLabel("Offline. Everything still works; changes sync when you're back online.", -21838499950886912L, composer, 6, 0);
                                                                                                } else {
                                                                                                    composer.skipToGroupEnd();
                                                                                                }
                                                                                                return unit;
                                                                                            }
                                                                                            // ── grouped section heading ──
                                                                                            LazyItemScope receiver = (LazyItemScope) p1;
                                                                                            // Selector 21. shouldExecute's first argument is the plain
                                                                                            // comparison, equivalent to the falseFlag form.
                                                                                            Composer composer = (Composer) p2;
                                                                                            // Selector 21 unboxes changed here; bit 0 of that
                                                                                            // value is also passed as the second argument to
                                                                                            // shouldExecute.
                                                                                            int changed = (Integer) p3;
                                                                                            receiver.getClass();
                                                                                            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                                                                                                // VaultComposablesKt.Spacer is called with 4 before
                                                                                                // the heading; the headings of selectors 9 and 19
                                                                                                // make no such call first.
                                                                                                VaultComposablesKt.Spacer(4, composer, 6, 0);
                                                                                                // The thirteenth argument is read from
                                                                                                // the theme's typography, hence 131070 rather than 262142
                                                                                                // as the last argument.
                                                                                                TextComposables.text("Everything", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 6, 0, 131070);
                                                                                            } else {
                                                                                                composer.skipToGroupEnd();
                                                                                            }
                                                                                            return unit;
                                                                                        }
                                                                                        // Selector 20: a LazyItemScope label with the plain
                                                                                        // 0L, 6, 2 pattern, shown when the attention list is
                                                                                        // empty.
                                                                                        LazyItemScope receiver = (LazyItemScope) p1;
                                                                                        Composer composer = (Composer) p2;
                                                                                        int changed = (Integer) p3;
                                                                                        receiver.getClass();
                                                                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                            VaultComposablesKt.ColoredLabel("Nothing needs attention right now.", 0L, composer, 6, 2);
                                                                                        } else {
                                                                                            composer.skipToGroupEnd();
                                                                                        }
                                                                                        return unit;
                                                                                    }
                                                                                    // ── section heading ──
                                                                                    LazyItemScope receiver = (LazyItemScope) p1;
                                                                                    // Selector 19: a LazyItemScope heading in the
                                                                                    // theme's titleMedium style, read on each
                                                                                    // composition through
                                                                                    // MaterialTheme.getTypography(composer, 0).
                                                                                    Composer composer = (Composer) p2;
                                                                                    int changed = (Integer) p3;
                                                                                    receiver.getClass();
                                                                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                        TextComposables.text("Needs attention", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 6, 0, 131070);
                                                                                    } else {
                                                                                        composer.skipToGroupEnd();
                                                                                    }
                                                                                    return unit;
                                                                                }
                                                                                // ── notification icon ──
                                                                                BoxScope receiver = (BoxScope) p1;
                                                                                // Selector 18. Its receiver is a BoxScope.
                                                                                Composer composer = (Composer) p2;
                                                                                // Selector 18 unboxes changed and casts the
                                                                                // Composer; the BoxScope receiver is only
                                                                                // null-checked below.
                                                                                int changed = (Integer) p3;
                                                                                receiver.getClass();
                                                                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                    // This vector is cached in notificationsIcon the same way the
                                                                                    // emergency icon is cached in emergencyIcon.
                                                                                    if (notificationsIcon == null) {
                                                                                        // Named "Filled.Notifications", with the same four
                                                                                        // 24f sizes as the emergency icon.
                                                                                        ImageVector.Builder imageVectorBuilder = ImageVectorBuilder.create("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f);
                                                                                        Brush fillColor = ImageVectorBuilder.solidColor(-72057594037927936L);
                                                                                        PathBuilder pathBuilder = new PathBuilder();
                                                                                        // The first subpath runs from (12, 22): a curve ends
                                                                                        // at (14, 20), a line goes left 4 to (10, 20), and a
                                                                                        // curve returns to (12, 22). This forms a small
                                                                                        // closed shape below the second subpath's base at y
                                                                                        // 19.
                                                                                        pathBuilder.moveTo(12.0f, 22.0f);
                                                                                        // All six values are offsets from the current point
                                                                                        // (12, 22): the controls are (13.1, 22) and (14,
                                                                                        // 21.1), and the end is (14, 20).
                                                                                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                                                        pathBuilder.horizontalLineToRelative(-4.0f);
                                                                                        // From (10, 20), the controls are (10, 21.1) and
                                                                                        // (10.89, 22), and the curve ends at (12, 22), where
                                                                                        // the subpath began.
                                                                                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                                                                                        pathBuilder.close();
                                                                                        // A moveTo after close() starts a second, separate
                                                                                        // subpath at (18, 16); both subpaths go into the
                                                                                        // single addPath call below.
                                                                                        pathBuilder.moveTo(18.0f, 16.0f);
                                                                                        pathBuilder.verticalLineToRelative(-5.0f);
                                                                                        // A relative curve from (18, 11) that ends at (13.5,
                                                                                        // 4.68).
                                                                                        pathBuilder.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                                                                                        // An absolute lineTo among relative calls: from
                                                                                        // (13.5, 4.68) it goes straight up to (13.5, 4).
                                                                                        pathBuilder.lineTo(13.5f, 4.0f);
                                                                                        // Ends 1.5 left and 1.5 up at (12, 2.5), the topmost
                                                                                        // point of the icon.
                                                                                        pathBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                                                                                        // The first control point is the reflection of the
                                                                                        // previous curve's second control point, (12.83,
                                                                                        // 2.5), about the current point, giving (11.17,
                                                                                        // 2.5), so only one control point is written. The
                                                                                        // curve ends at (10.5, 4).
                                                                                        pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                                                                                        // This brings the left side down to (10.5, 4.68),
                                                                                        // level with the right side's (13.5, 4.68).
                                                                                        pathBuilder.verticalLineToRelative(0.68f);
                                                                                        // An absolute curveTo: from (10.5, 4.68), with
                                                                                        // controls (7.63, 5.36) and (6, 7.92), it ends at
                                                                                        // (6, 11), mirroring the right side's curve.
                                                                                        pathBuilder.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                                                                                        pathBuilder.verticalLineToRelative(5.0f);
                                                                                        // Together with the next two calls, this draws the
                                                                                        // base: from (6, 16) to (4, 18), down to (4, 19),
                                                                                        // then across 16 to (20, 19).
                                                                                        pathBuilder.lineToRelative(-2.0f, 2.0f);
                                                                                        pathBuilder.verticalLineToRelative(1.0f);
                                                                                        pathBuilder.horizontalLineToRelative(16.0f);
                                                                                        pathBuilder.verticalLineToRelative(-1.0f);
                                                                                        // This returns from (20, 18) to (18, 16), so the pen
                                                                                        // is back at the subpath's start before close().
                                                                                        pathBuilder.lineToRelative(-2.0f, -2.0f);
                                                                                        pathBuilder.close();
                                                                                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillColor);
                                                                                        // Stored once, like emergencyIcon, so later calls
                                                                                        // skip every path call above.
                                                                                        notificationsIcon = imageVectorBuilder.build();
                                                                                    }
                                                                                    IconComposables.icon(notificationsIcon, "Changes", null, 0L, composer, 48, 12);
                                                                                } else {
                                                                                    composer.skipToGroupEnd();
                                                                                }
                                                                                return unit;
                                                                            }
                                                                            // Selector 17: a RowScope Cancel label; selectors 7,
                                                                            // 11, 13 and 15 emit the same text the same way.
                                                                            RowScope receiver = (RowScope) p1;
                                                                            Composer composer = (Composer) p2;
                                                                            int changed = (Integer) p3;
                                                                            receiver.getClass();
                                                                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                                TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                            } else {
                                                                                composer.skipToGroupEnd();
                                                                            }
                                                                            return unit;
                                                                        }
                                                                        // Selector 16: a RowScope Remove label.
                                                                        RowScope receiver = (RowScope) p1;
                                                                        Composer composer = (Composer) p2;
                                                                        int changed = (Integer) p3;
                                                                        receiver.getClass();
                                                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                            TextComposables.text("Remove", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                        } else {
                                                                            composer.skipToGroupEnd();
                                                                        }
                                                                        return unit;
                                                                    }
                                                                    // Selector 15: Cancel, identical in code to selector
                                                                    // 17.
                                                                    RowScope receiver = (RowScope) p1;
                                                                    Composer composer = (Composer) p2;
                                                                    int changed = (Integer) p3;
                                                                    receiver.getClass();
                                                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                        TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                    } else {
                                                                        composer.skipToGroupEnd();
                                                                    }
                                                                    return unit;
                                                                }
                                                                // Selector 14: a RowScope Save label; selector 12
                                                                // emits the same text.
                                                                RowScope receiver = (RowScope) p1;
                                                                Composer composer = (Composer) p2;
                                                                int changed = (Integer) p3;
                                                                receiver.getClass();
                                                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                    TextComposables.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                                } else {
                                                                    composer.skipToGroupEnd();
                                                                }
                                                                return unit;
                                                            }
                                                            // Selector 13: Cancel again; only the selector
                                                            // number tells these Cancel bodies apart.
                                                            RowScope receiver = (RowScope) p1;
                                                            Composer composer = (Composer) p2;
                                                            int changed = (Integer) p3;
                                                            receiver.getClass();
                                                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                                TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                            } else {
                                                                composer.skipToGroupEnd();
                                                            }
                                                            return unit;
                                                        }
                                                        // Selector 12: Save, the same code as selector 14.
                                                        RowScope receiver = (RowScope) p1;
                                                        Composer composer = (Composer) p2;
                                                        int changed = (Integer) p3;
                                                        receiver.getClass();
                                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                            TextComposables.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                        } else {
                                                            composer.skipToGroupEnd();
                                                        }
                                                        return unit;
                                                    }
                                                    // Selector 11: Cancel; a null p1 throws at
                                                    // receiver.getClass() before anything is emitted.
                                                    RowScope receiver = (RowScope) p1;
                                                    Composer composer = (Composer) p2;
                                                    int changed = (Integer) p3;
                                                    receiver.getClass();
                                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                        TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                    } else {
                                                        composer.skipToGroupEnd();
                                                    }
                                                    return unit;
                                                }
                                                // Selector 10: a RowScope Delete label.
                                                RowScope receiver = (RowScope) p1;
                                                Composer composer = (Composer) p2;
                                                int changed = (Integer) p3;
                                                receiver.getClass();
                                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                    TextComposables.text("Delete", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                } else {
                                                    composer.skipToGroupEnd();
                                                }
                                                return unit;
                                            }
                                            // Selector 9: a LazyItemScope Records heading, styled
                                            // with titleMedium like selectors 19 and 21.
                                            LazyItemScope receiver = (LazyItemScope) p1;
                                            Composer composer = (Composer) p2;
                                            int changed = (Integer) p3;
                                            receiver.getClass();
                                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                                TextComposables.text("Records", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 6, 0, 131070);
                                            } else {
                                                composer.skipToGroupEnd();
                                            }
                                            return unit;
                                        }
                                        // Selector 8: the empty-list LazyItemScope label; its
                                        // escaped quotes show as literal quote marks around the
                                        // button name.
                                        LazyItemScope receiver = (LazyItemScope) p1;
                                        Composer composer = (Composer) p2;
                                        int changed = (Integer) p3;
                                        receiver.getClass();
                                        if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                            VaultComposablesKt.ColoredLabel("Nothing here yet. Tap \"Add record\".", 0L, composer, 6, 2);
                                        } else {
                                            composer.skipToGroupEnd();
                                        }
                                        return unit;
                                    }
                                    // Selector 7: Cancel, the fifth copy of this body alongside
                                    // 11, 13, 15 and 17.
                                    RowScope receiver = (RowScope) p1;
                                    Composer composer = (Composer) p2;
                                    int changed = (Integer) p3;
                                    receiver.getClass();
                                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                        TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                    } else {
                                        composer.skipToGroupEnd();
                                    }
                                    return unit;
                                }
                                // Selector 6: a RowScope "Not now" label.
                                RowScope receiver = (RowScope) p1;
                                Composer composer = (Composer) p2;
                                int changed = (Integer) p3;
                                receiver.getClass();
                                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                    TextComposables.text("Not now", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                } else {
                                    composer.skipToGroupEnd();
                                }
                                return unit;
                            }
                            // Selector 5: a RowScope "Use fingerprint" label, the lowest-numbered
                            // text button.
                            RowScope receiver = (RowScope) p1;
                            Composer composer = (Composer) p2;
                            int changed = (Integer) p3;
                            receiver.getClass();
                            if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseFlag, changed & 1)) {
                                TextComposables.text("Use fingerprint", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unit;
                        }
                        // Selector 4: the BoxScope receiver is cast but, unlike in the text
                        // bodies, never null-checked, so a null receiver passes through.
                        BoxScope receiver = (BoxScope) p1;
                        Composer composer = (Composer) p2;
                        int changed = (Integer) p3;
                        // No work runs before this test, so a skip leaves the existing node and
                        // its content untouched.
                        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                            // startReplaceGroup opens a group that endReplaceGroup closes at once. Its key differs from
                            // selector 3's, so the two hosts never share that group.
                            composer.startReplaceGroup(-1218883371);
                            composer.endReplaceGroup();
                            // rememberedValue returns the stored slot value, or emptySlot on the first pass.
                            // Only then is a new state made with mutableStateOf(null) and stored with updateRememberedValue,
                            // so later passes read the same state.
                            Object remembered = composer.rememberedValue();
                            // Remembers a state that holds optional content, empty at first.
                            if (remembered == emptySlot) {
                                // structuralEqualityPolicy treats a write of a value equal by
                                // equals() as no change, so such a write does not trigger
                                // recomposition.
                                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                                // Storing the state in the slot keeps the same state object across
                                // recompositions; without it, each pass would start again from
                                // null.
                                composer.updateRememberedValue(remembered);
                            }
                            // The state is cast to MutableState but used through State, and only getValue is
                            // called on it here.
                            State mutableState = (MutableState) remembered;
                            // TopStart alignment with false for propagateMinConstraints;
                            // maybeCachedBoxMeasurePolicy can return a shared cached policy for
                            // such common arguments instead of a new one.
                            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                            // Long.hashCode folds the two halves: (int)(h ^ (h >>> 32)). For
                            // example, h = 0x1_0000_0002 gives 3.
                            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                            // Read before the node opens, so the node receives the composition
                            // locals current at this point in the tree.
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            // materializeModifier resolves any composed modifier elements against
                            // this composer; given the empty Modifier.Companion, there is nothing
                            // to resolve, but the node still gets a materialized value.
                            Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                            // getClass forces ComposeUiNode.Companion to be non-null and throws NullPointerException
                            // otherwise.
                            ComposeUiNode.Companion.getClass();
                            // startReusableNode opens the node that the final endNode closes. When getInserting() is
                            // true, the node is made through createNode(nodeFactory); otherwise useNode is
                            // called.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                // createNode receives the factory, and the composer calls it to
                                // build the node; useNode instead reuses the node already at this
                                // position.
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            // Policy, locals and the hash are set first, and the modifier after
                            // them. Keep this order between startReusableNode and the overlay read.
                            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, nodeModifier);
                            // A null value means nothing is drawn. The null and non-null cases
                            // each open a replace group with its own key, and both are closed by the
                            // endReplaceGroup below.
                            Function2 overlay = (Function2) mutableState.getValue();
                            // Reading getValue during composition subscribes this body to the
                            // state, so a later write to it recomposes the host.
                            if (overlay == null) {
                                composer.startReplaceGroup(-657207800);
                            } else {
                                composer.startReplaceGroup(671536409);
                                // The overlay runs inside the open host node with the same
                                // composer and a changed value of 0, so whatever it emits becomes
                                // children of this Box.
                                overlay.invoke(composer, 0);
                            }
                            composer.endReplaceGroup();
                            // This closes the node opened by startReusableNode. Each startReplaceGroup is matched by an endReplaceGroup
                            // and startReusableNode by this endNode, so removing any one of them unbalances the
                            // groups.
                            composer.endNode();
                        } else {
                            // Skipping keeps the host node, its remembered state and any overlay
                            // content from the previous composition.
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                    // Selector 3: the same host sequence as selector 4, differing only in its
                    // three replace-group keys; its BoxScope receiver is likewise never
                    // null-checked.
                    BoxScope receiver = (BoxScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // 1575598419 is selector 3's own key for this empty group, distinct from
                        // selector 4's -1218883371.
                        composer.startReplaceGroup(1575598419);
                        composer.endReplaceGroup();
                        Object remembered = composer.rememberedValue();
                        // Remembers a state that holds optional content, empty at first.
                        if (remembered == emptySlot) {
                            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(remembered);
                        }
                        // Only getValue is used on this state, as in selector 4.
                        State mutableState = (MutableState) remembered;
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, nodeModifier);
                        // A null overlay opens group 2094511935 and emits nothing; a non-null
                        // overlay opens group 1037396226 and runs the content.
                        Function2 overlay = (Function2) mutableState.getValue();
                        if (overlay == null) {
                            composer.startReplaceGroup(2094511935);
                        } else {
                            composer.startReplaceGroup(1037396226);
                            overlay.invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the node opened by startReusableNode after the replace group has
                        // closed, which keeps the nesting balanced.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                // Measures with the height widened by twice the inset.
                MeasureScope scope = (MeasureScope) p1;
                // Selector 2: the arguments are a MeasureScope, a Measurable and a Constraints;
                // this body emits nothing and returns the result of scope.layout.
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // inset is the value ConstraintsOps.roundToPx gives for 10.0F on this scope; the
                // examples below assume it returns 20.
                int inset = ConstraintsOps.roundToPx(scope, 10.0F);
                // The Constraints is unwrapped to its packed long, which is the form
                // MeasureForwarders.offset takes.
                long constraintsValue = MeasureForwarders.value(constraints);
                // inset << 1 doubles the inset, so 20 becomes 40, the total of the two insets on
                // opposite sides.
                int doubled = inset << 1;
                // offset gets 0 as the horizontal amount and doubled as the vertical one, so only
                // the height limits change before the child is measured.
                Placeable placeable = ConstraintsOps.measure(measurable, MeasureForwarders.offset(constraintsValue, 0, doubled));
                // The reported height removes both insets again: a 300 px tall placeable with
                // inset 20 gives 300 - 40 = 260, and the width is reported unchanged.
                int height = placeable.getHeight() - doubled;
                // IndexedAction gets the placeable, the inset and byte 1; selector 1 passes byte 0
                // for its width variant.
                return scope.layout(placeable.getWidth(), height, alignmentLines, new IndexedAction(placeable, inset, (byte) 1));
            }
            // Measures with the width widened by twice the inset.
            MeasureScope scope = (MeasureScope) p1;
            // Selector 1: the width counterpart of selector 2, with the same argument types and
            // the same 10.0F inset.
            Measurable measurable = (Measurable) p2;
            Constraints constraints = (Constraints) p3;
            int inset = ConstraintsOps.roundToPx(scope, 10.0F);
            long constraintsValue = MeasureForwarders.value(constraints);
            int doubled = inset << 1;
            // Here doubled goes to the horizontal slot of offset and 0 to the vertical one.
            Placeable placeable = ConstraintsOps.measure(measurable, MeasureForwarders.offset(constraintsValue, doubled, 0));
            int height = placeable.getHeight();
            // The reported width is the placeable's width minus doubled: with inset 20, a 500 px
            // wide placeable gives 460, and the height passes through as measured.
            return scope.layout(placeable.getWidth() - doubled, height, alignmentLines, new IndexedAction(placeable, inset, (byte) 0));
        }
        // Selector 0: the receiver may be any object, since it is only passed to composer.changed
        // and never cast.
        Object receiver = p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // The receiver is checked only when bits 1 and 2 (mask 6) are unset. If changed(receiver) is
        // true, changedFlag 4 is added; if false, 2 is added. For example, changed 0 becomes 4 or
        // 2.
        if ((changed & 6) == 0) {
            changed |= !composer.changed(receiver) ? 2 : changedFlag;
        }
        // Mask 0x13 adds bit 1 to the 0x11 of the other bodies, so only a masked value of exactly
        // 18 skips. For example, 16 | 2 = 18 (receiver unchanged) skips, while 16 | 4 = 20
        // (receiver changed) masks to 16 and runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The bar is a 1 dp (DividerDefaults.Thickness) line in the divider colour with 8 dp above
            // and below; nothing is read from the receiver.
            BoxKt.Box(DrawModifiers.background(SizeModifiers.height(PaddingModifiers.padding(modifier, 0.0F, 8.0F).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 1.0F), DividerDefaults.INSTANCE.getColor(composer, 6), RectangleShapeKt.getRectangleShape()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }

    // The long argument is not used.
    public ScreenContentLambda(long ignored, byte selector) {
        // Stores only the selector, as the one-argument constructor does, so instances from either
        // constructor behave alike.
        this.selector = selector;
    }
}
