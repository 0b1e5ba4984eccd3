package unnamed;

import java.time.ZoneId;

/**
 * Renders one of several composable bodies chosen by kind. Every body uses only text and the
 * composer passed to invoke.
 */
public final class ContentLambda implements BinaryFunction {
    public final byte kind;
    public final String text;

    /**
     * This constructor always sets kind 11, whatever flags holds, so its instances take the
     * ContentBlocks.show branch.
     */
    public ContentLambda(String text, int flags) {
        this.kind = 11;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        nn0 $composer = (nn0) composerObject;
        int changed;
        switch (this.kind) {
            case 0:
                changed = (Integer) changedObject;
                // The low two bits of changed go to O. When it returns false, the branch calls R
                // and emits no text.
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 1:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 2:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    // The icon description is "Copy " followed by text. For example, text "PIN"
                    // gives "Copy PIN".
                    IconComposables.icon(TextUtil.copyIcon(), StringFormat.concat("Copy ", this.text), null, -45762322488098816L, $composer, 0, 4);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 3:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(TextUtil.copyIcon(), StringFormat.concat("Copy ", this.text), null, -45762322488098816L, $composer, 0, 4);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 4:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 5:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other text branches, this call passes 1 after false and different
                    // trailing values. Keep those values together when editing it.
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 1, 0, null, $composer, 0, 24576, 245758);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 6:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 7:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    String label;
                    // A null status shows "Any status". Otherwise text is looked up by name with
                    // Status.valueOf and its label is shown.
                    String status = this.text;
                    if (status != null) {
                        label = Status.valueOf(status).label;
                    } else {
                        label = "Any status";
                    }
                    TextComposables.text(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 8:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 9:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 10:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    ZoneId zone = DateInput.zone;
                    String check = this.text;
                    // Validity is checked before blankness. Valid text is formatted, blank text
                    // renders nothing, and any other text shows the calendar hint.
                    if (DateInput.isValid(check)) {
                        // Each branch pairs a W call carrying its own key with p(false). Keep the
                        // pair in every branch and keep the keys distinct.
                        $composer.W(1266821319);
                        TextComposables.text(DateInput.format(check), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                        $composer.p(false);
                    } else if (StringChecks.isBlank(check)) {
                        $composer.W(616860720);
                        $composer.p(false);
                    } else {
                        $composer.W(1266822986);
                        TextComposables.text("Use the calendar button", null, -16281396385415168L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262138);
                        $composer.p(false);
                    }
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 11:
                // This branch never reads changedObject and always passes ChangedFlags.update(7).
                ContentBlocks.show(this.text, $composer, ChangedFlags.update(7));
                return lr2.a;
            case 12:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 13:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(CurrencyFormatKt.format(this.text), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 14:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            case 15:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            default:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
        }
    }

    /**
     * Stores kind as given. Values other than 0 to 15 use the default branch.
     */
    public ContentLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }
}
