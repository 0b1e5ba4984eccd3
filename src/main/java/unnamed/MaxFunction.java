/*
 * Wraps Math.max(int, int) as a Kotlin function reference usable as Function2: invoke takes any
 * two Numbers, truncates each with intValue and boxes the larger, e.g. (3, 7.9) gives 7.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxFunction extends FunctionReferenceImpl implements Function2 {

    public static final MaxFunction INSTANCE = new MaxFunction(2, Math.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(final Object first, final Object second) {
        int firstValue = ((Number)first).intValue();
        return Integer.valueOf(Math.max(firstValue, ((Number)second).intValue()));
    }

    public MaxFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
