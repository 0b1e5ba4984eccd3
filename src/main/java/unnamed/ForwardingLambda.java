package unnamed;

// Re-invokes the captured decoration composable with its arguments and the updated changed flags.
public final class ForwardingLambda implements BinaryFunction {
	public final UiDefaults key;
	public final BinaryFunction delegate;
	public final boolean enabled;
	public final boolean visible;
	public final TextTransform style;
	public final InteractionSource extra;
	public final BinaryFunction placeholder;

	public final FieldColors options;

	public final int flags;

	public final String label;

	public final FieldShape spec;

	public final ComposableLambda scopeA;
	public final ComposableLambda scopeB;
	public final ComposableLambda scopeC;
	public final ComposableLambda scopeD;
	public final ComposableLambda scopeE;
	public final ComposableLambda scopeF;

	/**
	 * obj is the Composer; obj2 is ignored. The flags get bit 1 set before ChangedFlags.update.
	 */
	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		Composer managedSlotAllocator = (Composer) obj;

		this.key.decorationBox(this.label, this.delegate, this.enabled, this.visible, this.style,
			this.extra, this.placeholder, this.scopeA, this.scopeB,
			this.scopeC, this.scopeD, this.scopeE, this.spec,
			this.options, this.scopeF, managedSlotAllocator, ChangedFlags.update(this.flags | 0x1));

		return Unit.a;
	}

	/**
	 * Parameter names don't match the fields. Values are stored by position: singleLine goes into
	 * enabled, enabled into visible, modifier into style, and so on. decorationBox then receives
	 * them in the order invoke lists.
	 */
	public ForwardingLambda(
		final UiDefaults composer,
		final String value,
		final BinaryFunction onValueChange,
		final boolean singleLine,
		final boolean enabled,
		final TextTransform modifier,
		final InteractionSource colors,
		final BinaryFunction visualTransformation,
		final ComposableLambda keyboardOptions,
		final ComposableLambda keyboardActions,
		final ComposableLambda trailingIcon,
		final ComposableLambda textStyle,
		final ComposableLambda contentPadding,
		final FieldShape shape,
		final FieldColors shapeSize,
		final ComposableLambda color,
		final int flags) {
		this.key = composer;
		this.label = value;
		this.delegate = onValueChange;
		this.enabled = singleLine;
		this.visible = enabled;
		this.style = modifier;
		this.extra = colors;
		this.placeholder = visualTransformation;
		this.scopeA = keyboardOptions;
		this.scopeB = keyboardActions;
		this.scopeC = trailingIcon;
		this.scopeD = textStyle;
		this.scopeE = contentPadding;
		this.spec = shape;
		this.options = shapeSize;
		this.scopeF = color;
		this.flags = flags;
	}
}
