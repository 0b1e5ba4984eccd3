package unnamed;

// Wraps an image source and hands out its byte values inverted.
public final class InvertedImage extends b81 {
    public final b81 source;

    public InvertedImage(b81 source) {
        super(source.a, source.b);
        this.source = source;
    }

    @Override
    public final b81 e() {
        // The wrapper is rebuilt around the transformed source, so the result stays inverted.
        return new InvertedImage(this.source.e());
    }

    @Override
    public final byte[] a() {
        // srcBytes must hold at least a × b values. Each value v becomes 255 - v, so 0 becomes 255
        // and 200 becomes 55.
        byte[] srcBytes = this.source.a();
        int length = this.a * this.b;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (255 - (srcBytes[i] & 0xff));
        }
        return result;
    }

    @Override
    public final b81 c() {
        // This returns the uninverted source, undoing the wrapper.
        return this.source;
    }

    @Override
    public final boolean d() {
        return this.source.d();
    }

    @Override
    public final byte[] b(int y, byte[] dst) {
        // Only the first a entries are inverted, in place in whatever array the source returns,
        // which may be dst.
        byte[] srcRow = this.source.b(y, dst);
        for (int i = 0; i < this.a; i++) {
            srcRow[i] = (byte) (255 - (srcRow[i] & 0xff));
        }
        return srcRow;
    }
}
