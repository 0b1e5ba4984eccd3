package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Strokes the outline of {@link #shape} with {@link #brush}, {@link #cornerRadius} wide. */
public final class ShapeNode extends ModifierNode implements DrawingNode, SemanticsProvider {
	/**
	 * Used as the stroke width in draw: zero gives one pixel, NaN draws nothing, and any other
	 * value is converted and rounded up.
	 */
	public float cornerRadius;
	public SolidBrush brush;
	public OutlineShape shape;
	/**
	 * Keeps the last brush, outline and drawer, so draw reuses the drawer while both are
	 * unchanged.
	 */
	public final OutlineCache pathCache;
	public GraphicsLayer layer;
	public OwnerCallback painter;
	
	@Override
	public final boolean canFocus() {
		return false;
	}
	
	@Override
	public final boolean isClipped() {
		return false;
	}
	
	public ShapeNode(final float cornerRadius, final SolidBrush brush, final OutlineShape shape) {
		this.pathCache = new OutlineCache();
		this.cornerRadius = cornerRadius;
		this.brush = brush;
		this.shape = shape;
	}
	
	/**
	 * Gives the layer back to the owner's graphics context and drops painter. draw recreates
	 * painter on demand.
	 */
	@Override
	public final void onReset() {
		final GraphicsLayer layer = this.layer;
		if (layer != null) {
			NodeListUtils.requireOwner(this).getGraphicsContext().releaseLayer(layer);
			this.layer = null;
		}
		
		this.painter = null;
	}
	
	@Override
	public final void draw(final ContentDrawScope contentDrawScope) {
		contentDrawScope.a();
		final ShapeOutline outline = this.shape.createOutline(
			contentDrawScope.f.getSize(), contentDrawScope.getLayoutDirection(), contentDrawScope);
		final float cornerRadius = this.cornerRadius;
		final SolidBrush brush = this.brush;
		if (this.painter == null) {
			this.painter = new OwnerCallback(this, (byte) 8);
		}
		
		// A zero width draws a one-pixel hairline; an unspecified (NaN) width draws nothing.
		float strokePx;
		if (DpValues.equal(cornerRadius, 0.0f)) {
			strokePx = 1.0f;
		} else if (DpValues.equal(cornerRadius, Float.NaN)) {
			strokePx = 0.0f;
		} else {
			// A converted width of 2.3 becomes 3 pixels.
			strokePx = (float) Math.ceil(contentDrawScope.C(cornerRadius));
		}
		
		// Widths of zero or below, including the NaN case, draw nothing.
		if (strokePx > 0.0f) {
			final OutlineCache pathCache = this.pathCache;
			BinaryFunction drawer;
			// The drawer is rebuilt when the brush or outline differs from the cached one, or when
			// no drawer is cached.
			if (!Intrinsics.areEqual(brush, pathCache.lastBrush) || !outline.equals(pathCache.lastOutline)
					|| (drawer = (BinaryFunction) pathCache.drawer) == null) {
				pathCache.lastBrush = brush;
				pathCache.lastOutline = outline;
				if (outline instanceof PathOutline) {
					final PathOutline pathOutline = (PathOutline) outline;
					final ShapePath outlinePath = pathOutline.path;
					final Bounds bounds = outlinePath.getBounds();
					ShapePath path = (ShapePath) pathCache.outerPath;
					if (path == null) {
						path = ShapePaths.create();
						pathCache.outerPath = path;
					}

					path.reset();
					final float left = bounds.left;
					final float bottom = bounds.bottom;
					final float right = bounds.right;
					final float top = bounds.top;
					// Any NaN edge throws before the rectangle is built.
					if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
						ShapePaths.throwIllegalArgument("Invalid rectangle, make sure no value is NaN");
					}

					RectF rectF = path.rect;
					if (rectF == null) {
						rectF = new RectF();
						path.rect = rectF;
					}
					rectF.set(left, top, right, bottom);
					path.path.addRect(path.rect, Path.Direction.CCW);
					path.combine(path, outlinePath, 0);
					// Width in the high 32 bits, height in the low 32 bits.
					final long size = (long) (int) (float) Math.ceil(bounds.right - bounds.left) << 32
							| (int) (float) Math.ceil(bounds.bottom - bounds.top) & 0xffffffffL;
					TintFilter colorFilter;
					int tinted;
					if (brush != null) {
						// The tint always uses the brush color at full alpha. tinted records
						// whether a filter exists.
						final long opaque = ColorOps.withAlpha(1.0f, brush.color);
						colorFilter = new TintFilter(5, opaque);
						tinted = 1;
					} else {
						colorFilter = null;
						tinted = 0;
					}

					final FloatHolder floatHolder = new FloatHolder();
					floatHolder.value = Float.NaN;
					final ObjectHolder objectHolder = new ObjectHolder();
					drawer = new PathOutlineDrawer(pathCache, bounds, pathOutline, brush, floatHolder, objectHolder,
						size, tinted, path, colorFilter);
				} else if (outline instanceof RoundedOutline) {
					final RoundedOutline roundedOutline = (RoundedOutline) outline;
					final RoundRect roundRect = roundedOutline.roundRect;
					final Bounds bounds = roundedOutline.getBounds();
					// Simple round rects are drawn directly. Others go through the cached outer
					// and inner paths.
					if (ShapeOutline.isSimpleRoundRect(roundRect)) {
						drawer = new RoundRectDrawer(pathCache, bounds, roundRect, brush);
					} else {
						ShapePath outer = (ShapePath) pathCache.outerPath;
						if (outer == null) {
							outer = ShapePaths.create();
							pathCache.outerPath = outer;
						}

						ShapePath inner = (ShapePath) pathCache.innerPath;
						if (inner == null) {
							inner = ShapePaths.create();
							pathCache.innerPath = inner;
						}

						final FloatHolder floatHolder = new FloatHolder();
						floatHolder.value = Float.NaN;
						final ObjectHolder objectHolder = new ObjectHolder();
						drawer = new RoundRectPathDrawer(pathCache, bounds, floatHolder, objectHolder, outer, inner,
							roundRect, brush);
					}
				} else {
					// Any other outline kind returns without stroking.
					if (!(outline instanceof RectOutline)) {
						SharedLambda.noWhenBranchMatched();
						return;
					}

					final Bounds rect = ((RectOutline) outline).rect;
					drawer = new RectDrawer(pathCache, rect, brush);
				}

				pathCache.drawer = drawer;
			}
			drawer.invoke(contentDrawScope, strokePx);
			return;
		}
	}
	
	@Override
	public final void applySemantics(final SemanticsReceiver semanticsPropertyReceiver) {
		SemanticsProps.setShape(semanticsPropertyReceiver, this.shape);
	}
}
