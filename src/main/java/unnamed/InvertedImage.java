package unnamed;

import com.google.zxing.LuminanceSource;

// Wraps an image source and hands out its byte values inverted.
public final class InvertedImage extends LuminanceSource {
    public final LuminanceSource source;

    public InvertedImage(LuminanceSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
    }

    @Override
    public final LuminanceSource rotateCounterClockwise() {
        // The wrapper is rebuilt around the transformed source, so the result stays inverted.
        return new InvertedImage(this.source.rotateCounterClockwise());
    }

    @Override
    public final byte[] getMatrix() {
        // srcBytes must hold at least width × height values. Each value v becomes 255 - v, so 0 becomes 255
        // and 200 becomes 55.
        byte[] srcBytes = this.source.getMatrix();
        int length = getWidth() * getHeight();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (255 - (srcBytes[i] & 0xff));
        }
        return result;
    }

    @Override
    public final LuminanceSource invert() {
        // This returns the uninverted source, undoing the wrapper.
        return this.source;
    }

    @Override
    public final boolean isRotateSupported() {
        return this.source.isRotateSupported();
    }

    @Override
    public final byte[] getRow(int y, byte[] dst) {
        // Only the first width entries are inverted, in place in whatever array the source returns,
        // which may be dst.
        byte[] srcRow = this.source.getRow(y, dst);
        for (int i = 0; i < getWidth(); i++) {
            srcRow[i] = (byte) (255 - (srcRow[i] & 0xff));
        }
        return srcRow;
    }
}
