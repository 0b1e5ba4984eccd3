/*
 * Captures every argument of one TextFieldDecorations.decorationBox call so that call can be
 * replayed later as a two-argument function taking a Composer. The constructor only stores the
 * arguments. invoke casts its first argument to Composer, passes the fields back in
 * decorationBox's order, casts the six ComposableLambda fields to Function2, and returns Unit. The
 * stored flags are never altered, so every replay sends the same updated value.
 */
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
	public final TextFieldDefaults defaults;
	public final Function2 innerTextField;
	public final boolean enabled;
	public final boolean singleLine;
	public final VisualTransformation visualTransformation;
	public final InteractionSource interactionSource;
	public final Function2 label;

	public final TextFieldColors colors;

	/**
	 * The changed bits given to the constructor; invoke derives the value it passes from these
	 * each time rather than storing it.
	 */
	public final int flags;

	public final String value;

	public final Shape shape;

	/**
	 * Held as ComposableLambda but cast to Function2 when passed, so each must also be a Function2
	 * or invoke throws ClassCastException.
	 */
	public final ComposableLambda placeholder;
	public final ComposableLambda leadingIcon;
	public final ComposableLambda trailingIcon;
	public final ComposableLambda prefix;
	public final ComposableLambda suffix;
	public final ComposableLambda container;

	/**
	 * composerArg is the Composer; changedArg is ignored. The flags get bit 1 set before updateChangedFlags.
	 */
	@Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
		Composer composer = (Composer) composerArg;

		// The final 0 goes to decorationBox's last parameter as is on every replay.
		TextFieldDecorations.decorationBox(this.defaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation,
			this.interactionSource, this.label, (Function2) this.placeholder, (Function2) this.leadingIcon,
			(Function2) this.trailingIcon, (Function2) this.prefix, (Function2) this.suffix, this.shape,
			this.colors, (Function2) this.container, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), 0);

		return Unit.INSTANCE;
	}

	/**
	 * The parameters are named after decorationBox's parameters, and each is stored in the
	 * field of the same name; decorationBox then receives them in the order invoke lists (the
	 * fields are declared in another order).
	 */
	public ForwardingLambda(
		final TextFieldDefaults defaults,
		final String value,
		final Function2 innerTextField,
		final boolean enabled,
		final boolean singleLine,
		final VisualTransformation visualTransformation,
		final InteractionSource interactionSource,
		final Function2 label,
		final ComposableLambda placeholder,
		final ComposableLambda leadingIcon,
		final ComposableLambda trailingIcon,
		final ComposableLambda prefix,
		final ComposableLambda suffix,
		final Shape shape,
		final TextFieldColors colors,
		final ComposableLambda container,
		final int flags) {
		// Stores each reference as given; nothing is checked for null here.
		this.defaults = defaults;
		this.value = value;
		this.innerTextField = innerTextField;
		this.enabled = enabled;
		this.singleLine = singleLine;
		this.visualTransformation = visualTransformation;
		this.interactionSource = interactionSource;
		this.label = label;
		this.placeholder = placeholder;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.prefix = prefix;
		this.suffix = suffix;
		this.shape = shape;
		this.colors = colors;
		this.container = container;
		this.flags = flags;
	}
}
