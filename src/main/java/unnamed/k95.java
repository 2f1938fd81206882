/*
 * Turns a Java Class into its Kotlin KClass through Kotlin's Reflection.getOrCreateKotlinClass.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class reference (Foo::class) as the gallery screen takes it. */
public final class k95 {
    private k95() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
