/*
 * Forwards to Kotlin's Reflection to get the KClass of a Java Class; the raw types accept any
 * class.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass), as the screens call it. */
public final class xr3 {
    private xr3() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
