/*
 * Lets text content wider than its box scroll horizontally around the cursor. measure measures the
 * child, unbounded in width when needed, and reports a width no larger than the constraint's
 * maximum. Its placement block then takes the cursor rectangle from the current text layout and
 * passes it, with the viewport and content widths, to the shared TextFieldScrollerPosition. The
 * child is placed shifted left by the scroller's resulting offset. equals and hashCode cover all
 * four constructor values, comparing scrollerPosition by identity.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldCursor_androidKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollLayoutModifier implements JavaLayoutModifier {
    public final TextFieldScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(TextFieldScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Lift the width limit when the content is wider than the available space.
        long modifiedConstraints = measurable.maxIntrinsicWidth(ConstraintsOps.maxHeight(constraints)) < ConstraintsOps.maxWidth(constraints) 
                ? constraints : ConstraintsOps.copy(constraints, ConstraintsOps.minWidth(constraints), Integer.MAX_VALUE, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints));
        // Equal widths also take the unbounded branch, since only a strictly smaller intrinsic
        // width keeps the original constraints.
        Placeable placeable = ConstraintsOps.measure(measurable, modifiedConstraints);
        // The viewport never exceeds the maximum width, while the placeable may be wider. For
        // example, max 300 and content 500 give width 300 and placeable width 500.
        int width = Math.min(placeable.getWidth(), ConstraintsOps.maxWidth(constraints));
        int height = placeable.getHeight();
        Function1 block = placementScope -> {
            // The cursor rect in the scroller: the caret's left edge and the default cursor thickness, mirrored in RTL.
            TextLayoutResultProxy proxy = (TextLayoutResultProxy) this.textLayoutResultProvider.invoke();
            // cursorOffset refers to the untransformed text, so it is mapped to the transformed
            // text before querying the layout. Without a layout yet, a zero rect is used.
            Rect rect = proxy == null ? Rect.Companion.getZero() : proxy.getValue().getCursorRect(this.transformedText.getOffsetMapping().originalToTransformed(this.cursorOffset));
            int thickness = ConstraintsOps.roundToPx(scope, TextFieldCursor_androidKt.getDefaultCursorThickness());
            boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
            // Example: placeable width 500, caret left 120 and thickness 2 give 120 to 122 in LTR,
            // and 378 to 380 in RTL.
            float left = rtl ? placeable.getWidth() - rect.getLeft() - thickness : rect.getLeft();
            float right = rtl ? placeable.getWidth() - rect.getLeft() : rect.getLeft() + thickness;
            // This update runs before getOffset is read on the next line, so the placement uses
            // the offset computed from this cursor rect.
            this.scrollerPosition.update(Orientation.Horizontal, new Rect(left, rect.getTop(), right, rect.getBottom()), width, placeable.getWidth());
            ((Placeable.PlacementScope) placementScope).placeRelative(placeable, Math.round(-this.scrollerPosition.getOffset()), 0, 0f);
            return Unit.INSTANCE;
        };
        return scope.layout(width, height, MapsKt.emptyMap(), block);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalScrollLayoutModifier)) return false;
        HorizontalScrollLayoutModifier that = (HorizontalScrollLayoutModifier)other;
        // Identity, not equals: two modifiers match only when they share the same scroller state
        // object.
        if (this.scrollerPosition != that.scrollerPosition) return false;
        if (this.cursorOffset != that.cursorOffset) return false;
        if (!this.transformedText.equals(that.transformedText)) return false;
        return Intrinsics.areEqual(this.textLayoutResultProvider, that.textLayoutResultProvider);
    }

    @Override
    public int hashCode() {
        int result = this.scrollerPosition.hashCode() * 31;
        result = HashMixer.mixInt(this.cursorOffset, result, 31);
        result = (this.transformedText.hashCode() + result) * 31;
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
