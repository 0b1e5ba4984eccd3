package unnamed;

/**
 * Measures text wider than its box at full width, so it can be scrolled horizontally.
 */
public final class HorizontalScrollLayoutModifier implements MeasureModifier {
    public final LayoutSpec scrollerPosition;
    public final int cursorOffset;
    public final TransformedTextData transformedText;
    public final Thunk textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(LayoutSpec scrollerPosition, int cursorOffset, TransformedTextData transformedText, Thunk textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public LayoutOutcome measure(MeasuringScope scope, MeasurableNode measurable, long constraints) {
        // Lift the width limit when the content is wider than the available space.
        long modifiedConstraints = measurable.maxIntrinsicWidth(ConstraintBits.maxHeight(constraints)) < ConstraintBits.maxWidth(constraints) 
                ? constraints : ConstraintBits.copy$default(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        // The child may come back wider than the incoming maxWidth. Because the test above is
        // strict, content exactly as wide as maxWidth also takes the unbounded path.
        MeasuredElement placeable = measurable.measure(modifiedConstraints);
        // The reported width is clamped to the original maxWidth, so the node never exceeds its
        // constraints. For example, with maxWidth 300 and a child 500 wide, the width is 300.
        // Height is passed through unclamped.
        int width = Math.min(placeable.width, ConstraintBits.maxWidth(constraints));
        int height = placeable.height;
        PlacementBlock block = new PlacementBlock(this, scope, placeable, width, (byte)1);
        return scope.layout(width, height, EmptyAlignments.VALUE, block);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalScrollLayoutModifier)) return false;
        HorizontalScrollLayoutModifier that = (HorizontalScrollLayoutModifier)other;
        // scrollerPosition is compared by identity, while transformedText uses equals.
        if (this.scrollerPosition != that.scrollerPosition) return false;
        if (this.cursorOffset != that.cursorOffset) return false;
        if (!this.transformedText.equals(that.transformedText)) return false;
        return RuntimeHelpers.areEqual(this.textLayoutResultProvider, that.textLayoutResultProvider);
    }

    @Override
    public int hashCode() {
        int result = this.scrollerPosition.hashCode() * 31;
        result = HashMixer.mixInt(this.cursorOffset, result, 31);
        result = (this.transformedText.hashCode() + result) * 31;
        // textLayoutResultProvider is dereferenced here, so hashing needs it non-null even though
        // equals tolerates null.
        return this.textLayoutResultProvider.hashCode() + result;
    }

    @Override
    public String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + 
               ", cursorOffset=" + this.cursorOffset + 
               ", transformedText=" + this.transformedText + 
               ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
