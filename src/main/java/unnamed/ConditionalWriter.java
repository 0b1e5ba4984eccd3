package unnamed;

public final class ConditionalWriter extends PrimitiveWriter {
    public final boolean enabled;

    public ConditionalWriter(TextWriter textWriter, boolean enabled) {
        super(textWriter);
        this.enabled = enabled;
    }

    @Override
    public final void write(String str) {
        // A null string throws NullPointerException here, before either path is taken.
        str.getClass();
        if(this.enabled) {
            super.write(str);
            return;
        }
        // Without the flag the text goes to the writer as is
        ((TextWriter)super.writer).writeRaw(str);
    }
}
