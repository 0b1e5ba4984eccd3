package unnamed;

/**
 * Width queries take a Density; height queries take none.
 */
public interface IntrinsicSizeable {
	float minIntrinsicWidth(Density paramDensity);

	float minIntrinsicHeight();

	float maxIntrinsicWidth(Density paramDensity);

	float maxIntrinsicHeight();
}
