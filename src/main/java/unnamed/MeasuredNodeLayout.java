/*
 * Adds nothing; passes context and placeables to BaseLayout.
 */
package unnamed;

public final class MeasuredNodeLayout extends BaseLayout {
    public MeasuredNodeLayout(MeasureContext context, LayoutItem[] placeables) {
        super(context, placeables);
    }
}
