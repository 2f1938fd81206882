/*
 * Builds a Typeface through a static Typeface method found by reflection, passing a one-element
 * font family array with a sans-serif fallback.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceBuilderApi28 extends TypefaceBuilderBase {
    @Override
    public final Typeface createTypeface(Object obj) {
        // The array's element type must match the class given to findCreateMethod, and access or
        // invocation errors are rethrown unchecked.
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) createMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Diagnostics.rethrowUnchecked(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class cls) throws NoSuchMethodException {
        // The parameter array type is built from cls, and setAccessible allows the declared method
        // to be invoked.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
