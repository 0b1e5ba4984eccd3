package unnamed;

/**
 * Writes integer values in unsigned decimal form, and in quotes when forceQuoting is set.
 */
public final class UnsignedValueWriter extends AbstractJsonWriter {
    public final boolean forceQuoting;

    public UnsignedValueWriter(ChaChaCipher chaChaCipher, boolean forceQuoting) {
        super(chaChaCipher);
        this.forceQuoting = forceQuoting;
    }

    @Override
    public final void printByte(byte b) {
        boolean quoted = this.forceQuoting;
        // Masking widens without the sign, so byte -1 prints as "255", not "-1".
        String text = String.valueOf(b & 0xff);
        if (quoted) {
            printQuoted(text);
            return;
        }
        ((ChaChaCipher) this.writer).write(text);
    }

    @Override
    public final void printInt(int i) {
        boolean quoted = this.forceQuoting;
        // -1 prints as "4294967295".
        String unsignedString = Integer.toUnsignedString(i);
        if (quoted) {
            printQuoted(unsignedString);
            return;
        }
        ((ChaChaCipher) this.writer).write(unsignedString);
    }

    @Override
    public final void printLong(long j) {
        boolean quoted = this.forceQuoting;
        // -1 prints as "18446744073709551615".
        String unsignedString = Long.toUnsignedString(j);
        if (quoted) {
            printQuoted(unsignedString);
        } else {
            ((ChaChaCipher) this.writer).write(unsignedString);
        }
    }

    @Override
    public final void printShort(short s) {
        boolean quoted = this.forceQuoting;
        // Short -1 prints as "65535".
        String text = String.valueOf(s & 0xffff);
        if (quoted) {
            printQuoted(text);
        } else {
            ((ChaChaCipher) this.writer).write(text);
        }
    }
}
