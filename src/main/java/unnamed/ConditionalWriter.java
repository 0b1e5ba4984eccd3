/*
 * Makes JSON string output quoting optional: printQuoted quotes through the parent Composer only
 * when enabled is true, and otherwise writes the raw string.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class ConditionalWriter extends Composer {
    public final boolean enabled;

    public ConditionalWriter(InternalJsonWriter textWriter, boolean enabled) {
        super(textWriter);
        this.enabled = enabled;
    }

    @Override
    public final void printQuoted(String value) {
        // Throws NullPointerException on a null value in either mode.
        value.getClass();
        if(this.enabled) {
            super.printQuoted(value);
            return;
        }
        // Without the flag the text goes to the writer as is
        super.writer.write(value);
    }
}
