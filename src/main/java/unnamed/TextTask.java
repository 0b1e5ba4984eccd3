/*
 * One Compose restart lambda class serves three composables, chosen by which constructor built it:
 * TextInputField, IntListUtils.render or EntryFormRenderer.ThemedDropdown. Each constructor fixes
 * kind and spreads its arguments over the generic first, second, text and modifier slots. invoke
 * casts the slots back to that constructor's types and calls the matching composable with the
 * composer and the rebuilt flags. Slot meanings differ per kind, so code reading a slot must check
 * kind first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TextTask implements Function2 {
    /**
     * 0 for the text-field constructor, 1 for the styled-text constructor and 2 for the dropdown
     * constructor.
     */
    public final byte kind;
    public final Object first;
    public final String text;
    public final Object second;
    /**
     * Holds a Function1 callback for kinds 0 and 2, and a Modifier only for kind 1.
     */
    public final Object modifier;
    /**
     * Stored as a short, so out-of-range values lose their high bits: flags of 32768 come back as
     * -32768 when invoke widens them.
     */
    public final short flags;

    // Type A: (String text, Function1 modifier, String first, Modifier second, int flags)
    public TextTask(String text, Function1 modifier, String first, Modifier second, int flags) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.flags = (short) flags;
    }

    // Type B: (TextStyle first, String text, Alignment second, Modifier modifier, int flags)
    public TextTask(TextStyle first, String text, Alignment second, Modifier modifier, int flags) {
        this.kind = 1;
        this.first = first;
        this.text = text;
        this.second = second;
        this.modifier = modifier;
        this.flags = (short) flags;
    }

    // Type C: (String text, String first, List second, Function1 modifier, int flags)
    public TextTask(String text, String first, List second, Function1 modifier, int flags) {
        this.kind = 2;
        this.text = text;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                String label = (String) first;
                Modifier fieldModifier = (Modifier) second;
                // In kind 0 the modifier slot carries the value callback, and second holds the
                // real Modifier.
                Function1 callback = (Function1) modifier;
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags; the changed argument
                // is only null-checked.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VaultComposablesKt.TextInputField(text, callback, label, fieldModifier, c, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                TextStyle style = (TextStyle) first;
                Alignment alignment = (Alignment) second;
                Modifier textModifier = (Modifier) modifier;
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                IntListUtils.render(style, text, alignment, textModifier, c, changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 2 lands here; no constructor sets any other kind.
            default: {
                // For the dropdown, second is the option list and first is the selected value,
                // while text is passed first to ThemedDropdown.
                List items = (List) second;
                String selected = (String) first;
                Function1 callback = (Function1) modifier;
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                EntryFormRenderer.ThemedDropdown(text, selected, items, callback, c, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
