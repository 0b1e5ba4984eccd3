package unnamed;

/**
 * Picks one fixed text label or icon by the stored index. Every branch casts p1 to nn0 and unboxes
 * p2 as an Integer, so other argument types throw ClassCastException and a null p2 throws
 * NullPointerException.
 */
public final class ButtonLabelRenderer implements vm0 {
    public final byte index;

    /**
     * The byte is stored as given. Values 0 to 28 each select their own branch of f, and any other
     * value, including every negative byte, falls to the default "Value" text.
     */
    public ButtonLabelRenderer(byte b) {
        this.index = b;
    }

    /**
     * Used by f for index 28. It follows the same gate-then-emit pattern as the inline branches
     * and returns lr2.a itself instead of breaking out to f's shared return.
     */
    private final Object showName(Object p1, Object p2) {
        nn0 composer = (nn0) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            // Apart from the text, the arguments are identical in every nl2.b call in this class,
            // so changing one label never needs the trailing arguments touched.
            nl2.b("Name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return lr2.a;
        }
        composer.R();
        return lr2.a;
    }

    /**
     * Used by f for index 26 and shaped exactly like showName.
     */
    private final Object showYes(Object p1, Object p2) {
        nn0 composer = (nn0) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            nl2.b("Yes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return lr2.a;
        }
        composer.R();
        return lr2.a;
    }

    /**
     * Used by f for index 27 and shaped exactly like showName.
     */
    private final Object showNo(Object p1, Object p2) {
        nn0 composer = (nn0) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            nl2.b("No", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return lr2.a;
        }
        composer.R();
        return lr2.a;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        // Every branch ends with lr2.a, either through unit below or through the helper methods.
        // Callers therefore get the same value whatever the index is.
        byte b = this.index;
        lr2 unit = lr2.a;
        // Each case must end in break or return. Falling through would emit the next case's label
        // in the same call as well.
        switch (b) {
            case 0: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                // O receives bit 0 of p2 and whether p2's low two bits differ from 2. For p2 = 2
                // it gets (0, false); for p2 = 3 it gets (1, true). When O returns false nothing
                // is emitted and R is called instead. Every branch below repeats this gate.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Search everything", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 1: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The icon is kept in the static field ac0.a. The first call on any instance
                    // builds it, and every later call reuses that object, so the path data below
                    // runs only while the field is null.
                    ur0 searchIcon = ac0.a;
                    // Build the vector once and cache it
                    if (searchIcon == null) {
                        tr0 builder = new tr0("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // Every icon in this class uses this same fill constant, so a colour
                        // change has to be made in each builder block.
                        rc2 fill = new rc2(-72057594037927936L);
                        go1 path = new go1();
                        // The path calls run in sequence and form two groups, each followed by
                        // path.a(). Adding, dropping or reordering a call changes the drawn shape.
                        path.h(15.5F, 14.0F);
                        path.e(-0.79F);
                        path.g(-0.28F, -0.27F);
                        path.b(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.b(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.i(3.0F, 5.91F, 3.0F, 9.5F);
                        path.i(5.91F, 16.0F, 9.5F, 16.0F);
                        path.c(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.g(0.27F, 0.28F);
                        path.l(0.79F);
                        path.g(5.0F, 4.99F);
                        path.f(20.49F, 19.0F);
                        path.g(-4.99F, -5.0F);
                        path.a();
                        path.h(9.5F, 14.0F);
                        path.b(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.i(7.01F, 5.0F, 9.5F, 5.0F);
                        path.i(14.0F, 7.01F, 14.0F, 9.5F);
                        path.i(11.99F, 14.0F, 9.5F, 14.0F);
                        path.a();
                        // The field is written only after b() returns. If anything here throws,
                        // the field stays null and the next call tries to build the icon again.
                        tr0.a(builder, path.a, fill);
                        searchIcon = builder.b();
                        ac0.a = searchIcon;
                    }
                    // Unlike the Close, Lock, Settings and later icons, this one passes null as
                    // the second argument instead of a text.
                    pr0.a(searchIcon, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 2: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Kept in y6.l0 under the same build-once rule as the search icon.
                    ur0 closeIcon = y6.l0;
                    // Build the vector once and cache it
                    if (closeIcon == null) {
                        tr0 builder = new tr0("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        rc2 fill = new rc2(-72057594037927936L);
                        go1 path = new go1();
                        path.h(19.0F, 6.41F);
                        path.f(17.59F, 5.0F);
                        path.f(12.0F, 10.59F);
                        path.f(6.41F, 5.0F);
                        path.f(5.0F, 6.41F);
                        path.f(10.59F, 12.0F);
                        path.f(5.0F, 17.59F);
                        path.f(6.41F, 19.0F);
                        path.f(12.0F, 13.41F);
                        path.f(17.59F, 19.0F);
                        path.f(19.0F, 17.59F);
                        path.f(13.41F, 12.0F);
                        path.a();
                        tr0.a(builder, path.a, fill);
                        closeIcon = builder.b();
                        y6.l0 = closeIcon;
                    }
                    pr0.a(closeIcon, "Clear", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 3: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Any type", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 4: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Any status", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 5: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // This branch builds no path itself and fetches the icon from nb0.u() on every
                    // call.
                    pr0.a(nb0.u(), "Lock", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 6: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Kept in cb0.a under the same build-once rule as the search icon.
                    ur0 settingsIcon = cb0.a;
                    // Build the vector once and cache it
                    if (settingsIcon == null) {
                        tr0 builder = new tr0("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        rc2 fill = new rc2(-72057594037927936L);
                        go1 path = new go1();
                        // The outline and the inner ring are two separate groups, each followed by
                        // path.a(). Merging them into one group would change the shape.
                        path.h(19.14F, 12.94F);
                        path.c(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        path.c(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        path.g(2.03F, -1.58F);
                        path.c(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        path.g(-1.92F, -3.32F);
                        path.c(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        path.g(-2.39F, 0.96F);
                        path.c(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        path.f(14.4F, 2.81F);
                        path.c(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        path.e(-3.84F);
                        path.c(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        path.f(9.25F, 5.35F);
                        path.b(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                        path.f(5.24F, 5.33F);
                        path.c(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        path.f(2.74F, 8.87F);
                        path.b(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                        path.g(2.03F, 1.58F);
                        path.b(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                        path.j(0.02F, 0.64F, 0.07F, 0.94F);
                        path.g(-2.03F, 1.58F);
                        path.c(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        path.g(1.92F, 3.32F);
                        path.c(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        path.g(2.39F, -0.96F);
                        path.c(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        path.g(0.36F, 2.54F);
                        path.c(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        path.e(3.84F);
                        path.c(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        path.g(0.36F, -2.54F);
                        path.c(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        path.g(2.39F, 0.96F);
                        path.c(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        path.g(1.92F, -3.32F);
                        path.c(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        path.f(19.14F, 12.94F);
                        path.a();
                        path.h(12.0F, 15.6F);
                        path.c(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        path.j(1.62F, -3.6F, 3.6F, -3.6F);
                        path.j(3.6F, 1.62F, 3.6F, 3.6F);
                        path.i(13.98F, 15.6F, 12.0F, 15.6F);
                        path.a();
                        tr0.a(builder, path.a, fill);
                        settingsIcon = builder.b();
                        cb0.a = settingsIcon;
                    }
                    pr0.a(settingsIcon, "Settings", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 7: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Name shown in notifications", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 8: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Name shown to the other person", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 9: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // This is the only branch that renders through NoteText.show rather than
                    // nl2.b, and it takes a shorter argument list.
                    NoteText.show("Restore the record to open its documents.", 0L, composer, 6, 2);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 10: {
                // No content; only skips when nothing changed
                int intValue = ((Integer) p2).intValue();
                if (!((nn0) p1).O(intValue & 1, (intValue & 3) != 2)) {
                    ((nn0) p1).R();
                    break;
                }
                break;
            }
            // Same as index 10: nothing is emitted either way, and R runs only when O returns
            // false.
            case 11: {
                int intValue = ((Integer) p2).intValue();
                if (!((nn0) p1).O(intValue & 1, (intValue & 3) != 2)) {
                    ((nn0) p1).R();
                    break;
                }
                break;
            }
            // Same as index 10: nothing is emitted either way, and R runs only when O returns
            // false.
            case 12: {
                int intValue = ((Integer) p2).intValue();
                if (!((nn0) p1).O(intValue & 1, (intValue & 3) != 2)) {
                    ((nn0) p1).R();
                    break;
                }
                break;
            }
            case 13: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Sign out of this phone?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 14: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("The vault is removed from this phone (it stays safe on the server). Changes not yet synced are lost.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 15: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Name (login)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 16: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Leave without saving?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 17: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Anything you typed here will be lost.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 18: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Title", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 19: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Every", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 20: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Months before (e.g. 6, 3)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 21: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Days before (e.g. 30, 14, 7, 1, 0)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 22: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The casino and calendar icons share the holder e23, in the separate fields s
                    // and r. Pointing both at one field would make whichever builds first show in
                    // both places.
                    ur0 casinoIcon = e23.s;
                    // Build the vector once and cache it
                    if (casinoIcon == null) {
                        tr0 builder = new tr0("Filled.Casino", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        rc2 fill = new rc2(-72057594037927936L);
                        go1 path = new go1();
                        // Five groups follow: the rounded square, then four round dots, each group
                        // followed by path.a().
                        path.h(19.0F, 3.0F);
                        path.f(5.0F, 3.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.l(14.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.e(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.f(21.0F, 5.0F);
                        path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        path.h(7.5F, 18.0F);
                        path.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.i(6.67F, 15.0F, 7.5F, 15.0F);
                        path.j(1.5F, 0.67F, 1.5F, 1.5F);
                        path.i(8.33F, 18.0F, 7.5F, 18.0F);
                        path.a();
                        path.h(7.5F, 9.0F);
                        path.b(6.67F, 9.0F, 6.0F, 8.33F, 6.0F, 7.5F);
                        path.i(6.67F, 6.0F, 7.5F, 6.0F);
                        path.i(9.0F, 6.67F, 9.0F, 7.5F);
                        path.i(8.33F, 9.0F, 7.5F, 9.0F);
                        path.a();
                        path.h(12.0F, 13.5F);
                        path.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.j(0.67F, -1.5F, 1.5F, -1.5F);
                        path.j(1.5F, 0.67F, 1.5F, 1.5F);
                        path.j(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.a();
                        path.h(16.5F, 18.0F);
                        path.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.j(0.67F, -1.5F, 1.5F, -1.5F);
                        path.j(1.5F, 0.67F, 1.5F, 1.5F);
                        path.j(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.a();
                        path.h(16.5F, 9.0F);
                        path.c(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.i(15.67F, 6.0F, 16.5F, 6.0F);
                        path.j(1.5F, 0.67F, 1.5F, 1.5F);
                        path.i(17.33F, 9.0F, 16.5F, 9.0F);
                        path.a();
                        tr0.a(builder, path.a, fill);
                        casinoIcon = builder.b();
                        e23.s = casinoIcon;
                    }
                    pr0.a(casinoIcon, "Make a strong password", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 23: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The text is a fixed literal and is not computed from the current date.
                    nl2.b("2027-02-28", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 24: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Kept in e23.r under the same build-once rule as the search icon.
                    ur0 calendarIcon = e23.r;
                    // Build the vector once and cache it
                    if (calendarIcon == null) {
                        tr0 builder = new tr0("Filled.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        rc2 fill = new rc2(-72057594037927936L);
                        go1 path = new go1();
                        // Eight groups follow, the outer frame first and then the inner areas,
                        // each followed by path.a(). Their order is the drawing order.
                        path.h(19.0F, 4.0F);
                        path.e(-1.0F);
                        path.k(2.0F);
                        path.e(-2.0F);
                        path.l(2.0F);
                        path.d(8.0F);
                        path.k(2.0F);
                        path.d(6.0F);
                        path.l(2.0F);
                        path.d(5.0F);
                        path.b(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                        path.f(3.0F, 20.0F);
                        path.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.e(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(6.0F);
                        path.b(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                        path.a();
                        path.h(19.0F, 20.0F);
                        path.d(5.0F);
                        path.k(10.0F);
                        path.e(14.0F);
                        path.k(20.0F);
                        path.a();
                        path.h(9.0F, 14.0F);
                        path.d(7.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(14.0F);
                        path.a();
                        path.h(13.0F, 14.0F);
                        path.e(-2.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(14.0F);
                        path.a();
                        path.h(17.0F, 14.0F);
                        path.e(-2.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(14.0F);
                        path.a();
                        path.h(9.0F, 18.0F);
                        path.d(7.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(18.0F);
                        path.a();
                        path.h(13.0F, 18.0F);
                        path.e(-2.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(18.0F);
                        path.a();
                        path.h(17.0F, 18.0F);
                        path.e(-2.0F);
                        path.l(-2.0F);
                        path.e(2.0F);
                        path.k(18.0F);
                        path.a();
                        tr0.a(builder, path.a, fill);
                        calendarIcon = builder.b();
                        e23.r = calendarIcon;
                    }
                    pr0.a(calendarIcon, "Pick a date", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            case 25: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The icon comes from e23.F() on every call instead of a cached local.
                    pr0.a(e23.F(), "Clear date", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
            // Indices 26 to 28 go to helper methods that return directly, so they skip the shared
            // return below, which yields the same value anyway.
            case 26:
                return showYes(p1, p2);
            case 27:
                return showNo(p1, p2);
            case 28:
                return showName(p1, p2);
            // Catches every index above 28 and every negative index.
            default: {
                nn0 composer = (nn0) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    nl2.b("Value", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.R();
                    break;
                }
            }
        }
        // Returned whichever branch ran and whether or not O returned true.
        return unit;
    }
}
