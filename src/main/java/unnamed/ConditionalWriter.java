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
    public final void printQuoted(String str) {
        // A null string throws NullPointerException here, before either path is taken.
        str.getClass();
        if(this.enabled) {
            super.printQuoted(str);
            return;
        }
        // Without the flag the text goes to the writer as is
        ((InternalJsonWriter)super.writer).write(str);
    }
}
