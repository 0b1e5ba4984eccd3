package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Width queries take a LayoutDirection; height queries take none.
 */
public interface IntrinsicSizeable {
	float minIntrinsicWidth(LayoutDirection layoutDirection);

	float minIntrinsicHeight();

	float maxIntrinsicWidth(LayoutDirection layoutDirection);

	float maxIntrinsicHeight();
}
