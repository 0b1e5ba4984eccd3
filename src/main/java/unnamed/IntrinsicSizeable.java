package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Width queries take a Density; height queries take none.
 */
public interface IntrinsicSizeable {
	float minIntrinsicWidth(LayoutDirection paramDensity);

	float minIntrinsicHeight();

	float maxIntrinsicWidth(LayoutDirection paramDensity);

	float maxIntrinsicHeight();
}
