/*
 * Immutable holder of two packed color values with value equality: equals compares each field
 * through ColorValues.equal, hashCode combines both longs, and toString renders each through
 * ColorValues.toColorString.
 */
package unnamed;

/**
 * Parameter class holding the colors for selection rendering.
 *
 * @property selectionHandleColor The color of the selection handle.
 * @property selectionBackgroundColor The color of the selection background.
 */
public final class SelectionColors {
	public final long selectionHandleColor;
	public final long selectionBackgroundColor;

	public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
		this.selectionHandleColor = selectionHandleColor;
		this.selectionBackgroundColor = selectionBackgroundColor;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		// instanceof also rejects null, so equals(null) returns false.
		if (!(other instanceof SelectionColors)) return false;

		SelectionColors that = (SelectionColors) other;

		if (!ColorValues.equal(this.selectionHandleColor, that.selectionHandleColor)) return false;

		return ColorValues.equal(this.selectionBackgroundColor, that.selectionBackgroundColor);
	}

	@Override
	public final int hashCode() {
		// Mixes the handle hash first and multiplies it by 31 before adding the background hash,
		// so swapping the two colors usually changes the result.
		int result = Long.hashCode(this.selectionHandleColor);
		result = 31 * result + Long.hashCode(this.selectionBackgroundColor);
		return result;
	}

	@Override
	public final String toString() {
		return "SelectionColors(selectionHandleColor=" + ColorValues.toColorString(this.selectionHandleColor) + ", selectionBackgroundColor=" + ColorValues.toColorString(this.selectionBackgroundColor) + ")";
	}
}
