/*
 * Loads sun.misc.Unsafe once, in the static initializer, by reading its private static theUnsafe
 * field through reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** The JVM's sun.misc.Unsafe instance, as kotlinx.coroutines' atomicfu code uses it. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failed lookup makes the class fail to load, and any later use then gets
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
