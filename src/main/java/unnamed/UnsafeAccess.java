package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** The runtime's sun.misc.Unsafe, for compare-and-swap on fields. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
