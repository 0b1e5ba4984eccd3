/*
 * Renders one string as Compose UI, and a kind byte fixed at construction picks how. invoke
 * receives a Composer and, for every kind but 11, an Integer of changed flags. It switches on
 * kind, and each branch either emits its content or calls skipToGroupEnd, then returns
 * Unit.INSTANCE. Most kinds pass the text unchanged to TextComposables.text. The others show a
 * copy icon described by the text, a status label, a formatted date or a hint, a frequency
 * description from CurrencyFormatKt, or hand the text to ContentBlocks.show. Both fields are
 * final, so one instance always draws the same way.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 15 each have a case, and any other byte
     * reaches default, which shows the text unchanged.
     */
    public final byte kind;
    /**
     * The string that each branch draws or derives its output from. Kind 10 treats it as date
     * input that may be blank, and kinds 2 and 3 build the icon's content description from it.
     */
    public final String text;

    /**
     * Always yields kind 11, so instances built here go to ContentBlocks.show and never reach the
     * text or icon branches.
     */
    public ContentLambda(String text, int flags) {
        this.kind = 11;
        this.text = text;
    }

    /**
     * Casts composerObject to Composer for every kind. All kinds other than 11 also unbox
     * changedObject as an Integer, so a null or non-Integer value there throws before anything is
     * emitted.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed;
        switch (this.kind) {
            case 0:
                changed = (Integer) changedObject;
                // The low two bits of changed go to shouldExecute. When it returns false, the
                // branch calls skipToGroupEnd and emits no text.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 0, 1, 4, 6, 8, 9, 12, 14, 15 and the default branch run identical code in
            // separate cases, so editing one case leaves the others unchanged.
            case 1:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content description is "Copy " followed by the text; for example, text
                    // "Email" gives "Copy Email". String.concat throws NullPointerException when
                    // text is null. Kinds 2 and 3 run the same call.
                    IconComposables.icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Copy ".concat(this.text), null, -45762322488098816L, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComposables.icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Copy ".concat(this.text), null, -45762322488098816L, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This call differs from the plain text calls in three arguments: the 1 after
                    // false, and the last two int values. Keep all three together when editing it.
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label;
                    // A null status shows "Any status". Otherwise text is looked up by name with
                    // StatusState.valueOf and its label is shown.
                    String status = this.text;
                    if (status != null) {
                        label = StatusState.valueOf(status).label;
                    } else {
                        label = "Any status";
                    }
                    TextComposables.text(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ZoneId zone = DateFormats.ZONE;
                    String check = this.text;
                    // The checks run in order, so the hint below appears only for text that
                    // DateFormats.isParseable rejects and that is not blank. Parseable text is
                    // shown through DateFormats.formatDisplay, and blank text opens and closes an
                    // empty group without emitting anything.
                    if (DateFormats.isParseable(check)) {
                        // Each branch pairs a startReplaceGroup call carrying its own key with
                        // endReplaceGroup(). Keep the pair in every branch and keep the keys distinct.
                        composer.startReplaceGroup(1266821319);
                        TextComposables.text(DateFormats.formatDisplay(check), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceGroup();
                    } else if (StringsKt.isBlank(check)) {
                        composer.startReplaceGroup(616860720);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1266822986);
                        // Shown only for nonblank text that failed the parse check. The raw text
                        // itself is not displayed in this case.
                        TextComposables.text("Use the calendar button", null, -16281396385415168L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                // This branch never reads changedObject and always passes updateChangedFlags(7).
                ContentBlocks.show(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 12:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text goes through CurrencyFormatKt.describeFrequency, and its return
                    // value appears in place of the raw text.
                    TextComposables.text(CurrencyFormatKt.describeFrequency(this.text), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 15, including negative bytes, and behaves like the
            // plain text kinds.
            default:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the kind byte as given with no range check, so values without a case of their own
     * fall to default.
     */
    public ContentLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }
}
