/*
 * Composition local backed by one ComputedValueHolder, built around compute at construction and
 * returned as its default holder. defaultProvidedValue$runtime wraps a value in a ProvidedValue
 * whose third argument is true only when that value is null.
 */
package unnamed;

import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ValueHolder;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds pass the DefaultValueProvider of kind 17 as default, and both get the same
 * ComputedValueHolder around compute.
 */
public final class ContentWrapper extends ProvidableCompositionLocal {
    public final byte kind;
    public final ComputedValueHolder valueHolder;

    public ContentWrapper(Function1 compute, byte kind) {
        super(kind == 1 ? new DefaultValueProvider((byte) 17) : new DefaultValueProvider((byte) 17));
        this.kind = kind;
        this.valueHolder = new ComputedValueHolder(compute);
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes true as the last argument and every other kind passes false. All
                // other arguments are the same in both branches.
                return new ProvidedValue(this, obj, obj == null, null, null, null, true);
            default:
                return new ProvidedValue(this, obj, obj == null, null, null, null, false);
        }
    }

    @Override
    public final ValueHolder getDefaultValueHolder$runtime() {
        // Every kind returns the same holder.
        return this.valueHolder;
    }
}
