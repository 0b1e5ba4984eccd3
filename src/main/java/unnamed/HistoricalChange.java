/*
 * Records one sample with its time, packed position, scale factor and packed pan offset, plus
 * mutable flags that start at 0. toString decodes the two packed values through OffsetValue.toText
 * and leaves flags out of the text.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public long flags;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.flags = 0L;
    }

    /**
     * Delegates first, so flags is briefly 0 and is then overwritten with the given value.
     */
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long flags) {
        this(uptimeMillis, position, scaleFactor, panOffset);
        this.flags = flags;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HistoricalChange(uptimeMillis=").append(this.uptimeMillis).append(", position=");
        String positionText = OffsetValue.toText(this.position);
        sb.append(positionText).append(", scaleFactor=").append(this.scaleFactor).append(", panOffset=");
        String panOffsetText = OffsetValue.toText(this.panOffset);
        sb.append(panOffsetText).append(')');
        return sb.toString();
    }
}
