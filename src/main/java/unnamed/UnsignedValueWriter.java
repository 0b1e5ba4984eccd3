/*
 * Prints integral values as unsigned decimal text to the JSON writer, wrapping them in quotes
 * through printQuoted when forceQuoting is set.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedValueWriter extends Composer {
    public final boolean forceQuoting;

    public UnsignedValueWriter(InternalJsonWriter writer, boolean forceQuoting) {
        super(writer);
        this.forceQuoting = forceQuoting;
    }

    @Override
    public final void print(byte b) {
        boolean quoted = this.forceQuoting;
        // Masking with 0xff widens the byte without sign extension, so byte -1 prints as 255, not
        // -1.
        String text = String.valueOf(b & 0xff);
        if (quoted) {
            printQuoted(text);
            return;
        }
        ((InternalJsonWriter) this.writer).write(text);
    }

    @Override
    public final void print(int i) {
        boolean quoted = this.forceQuoting;
        // Integer.toUnsignedString reads the bits as unsigned, so -1 prints as 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (quoted) {
            printQuoted(unsignedString);
            return;
        }
        ((InternalJsonWriter) this.writer).write(unsignedString);
    }

    @Override
    public final void print(long j) {
        boolean quoted = this.forceQuoting;
        // Long.toUnsignedString covers the full 64-bit range, so -1 prints as
        // 18446744073709551615.
        String unsignedString = Long.toUnsignedString(j);
        if (quoted) {
            printQuoted(unsignedString);
        } else {
            ((InternalJsonWriter) this.writer).write(unsignedString);
        }
    }

    @Override
    public final void print(short s) {
        boolean quoted = this.forceQuoting;
        // The 0xffff mask maps short -1 to 65535 before it is turned into text.
        String text = String.valueOf(s & 0xffff);
        if (quoted) {
            printQuoted(text);
        } else {
            ((InternalJsonWriter) this.writer).write(text);
        }
    }
}
