package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the captured decoration composable with its arguments and the updated changed flags.
public final class ForwardingLambda implements Function2 {
	public final TextFieldDefaults key;
	public final Function2 delegate;
	public final boolean enabled;
	public final boolean visible;
	public final VisualTransformation style;
	public final InteractionSource extra;
	public final Function2 placeholder;

	public final TextFieldColors options;

	public final int flags;

	public final String label;

	public final Shape spec;

	public final ComposableLambda scopeA;
	public final ComposableLambda scopeB;
	public final ComposableLambda scopeC;
	public final ComposableLambda scopeD;
	public final ComposableLambda scopeE;
	public final ComposableLambda scopeF;

	/**
	 * obj is the Composer; obj2 is ignored. The flags get bit 1 set before updateChangedFlags.
	 */
	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		Composer managedSlotAllocator = (Composer) obj;

		TextFieldDecorations.decorationBox(this.key, this.label, this.delegate, this.enabled, this.visible, this.style,
			this.extra, this.placeholder, (Function2) this.scopeA, (Function2) this.scopeB,
			(Function2) this.scopeC, (Function2) this.scopeD, (Function2) this.scopeE, this.spec,
			this.options, (Function2) this.scopeF, managedSlotAllocator, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), 0);

		return Unit.INSTANCE;
	}

	/**
	 * Parameter names don't match the fields. Values are stored by position: singleLine goes into
	 * enabled, enabled into visible, modifier into style, and so on. decorationBox then receives
	 * them in the order invoke lists.
	 */
	public ForwardingLambda(
		final TextFieldDefaults composer,
		final String value,
		final Function2 onValueChange,
		final boolean singleLine,
		final boolean enabled,
		final VisualTransformation modifier,
		final InteractionSource colors,
		final Function2 visualTransformation,
		final ComposableLambda keyboardOptions,
		final ComposableLambda keyboardActions,
		final ComposableLambda trailingIcon,
		final ComposableLambda textStyle,
		final ComposableLambda contentPadding,
		final Shape shape,
		final TextFieldColors shapeSize,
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
