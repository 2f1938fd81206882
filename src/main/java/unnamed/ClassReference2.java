/*
 * Wraps a java.lang.Class and answers name, instance and equality questions about it without full
 * Kotlin reflection. b gives a qualified name and c a simple name; both are null for anonymous
 * classes, and b is also null for local ones. Arrays are named by their component type. d tests
 * whether a value belongs to the class, consulting the static classIds table first. equals and
 * hashCode both go through wo7.W, so equal references hash alike.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ClassReference2 implements bb3, sy0 {

    public final Class<?> jClass;

    // Maps each function interface class to its arity
    public static final Map classIds;

    static {
        // Each class's position in this array becomes its map value, so gl2 maps to 0, Function1
        // to 1 and vl2, the 23rd entry, to 22.
        Class[] functionClasses = new Class[] {
                gl2.class,
                Function1.class,
                wl2.class,
                yl2.class,
                zl2.class,
                am2.class,
                bm2.class,
                cm2.class,
                dm2.class,
                em2.class,
                hl2.class,
                jl2.class,
                kl2.class,
                ll2.class,
                ml2.class,
                nl2.class,
                ol2.class,
                pl2.class,
                ql2.class,
                rl2.class,
                tl2.class,
                ul2.class,
                vl2.class
        };
        Iterable iterable = im5.V(functionClasses);
        ArrayList pairs = new ArrayList<>(u01.s0(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int next = index + 1;
            // The index can only turn negative after int overflow, which 23 entries never reach.
            if (index < 0) {
                im5.p0();
                throw null;
            }
            Class functionClass = (Class) item;
            Integer arity = index;
            pairs.add(new mn4(functionClass, arity));
            index = next;
        }
        classIds = bu3.A0(pairs);
    }

    public ClassReference2(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class<?> a() {
        return this.jClass;
    }

    public final String b() {
        Class jClass = this.jClass;
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) return null;
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            // Only a primitive component gets a name from xg1.n; a String[] has a non-primitive
            // component and is therefore named kotlin.Array.
            String primitiveName = componentType.isPrimitive() ? xg1.n(componentType.getName()) : null;
            String canonicalName = primitiveName != null ? primitiveName.concat("Array") : null;
            return canonicalName == null ? "kotlin.Array" : canonicalName;
        }
        String qualifiedName = xg1.n(jClass.getName());
        return qualifiedName == null ? jClass.getCanonicalName() : qualifiedName;
    }

    public final String c() {
        Class it = this.jClass;
        if (it.isAnonymousClass()) {
            return null;
        } else if (it.isLocalClass()) {
            String name = it.getSimpleName();
            Method method = it.getEnclosingMethod();
            // The enclosing method is tried before the enclosing constructor, and a local class
            // with neither falls back to cj6.G0 with '$'.
            if (method != null) return cj6.H0(name, method.getName() + "$", name);
            Constructor constructor = it.getEnclosingConstructor();
            if (constructor != null) {
                return cj6.H0(name, constructor.getName() + "$", name);
            }
            return cj6.G0(name, '$', name);
        } else if (it.isArray()) {
            Class componentType = it.getComponentType();
            String primitiveName = componentType.isPrimitive() ? xg1.R(componentType.getName()) : null;
            String arrayName = primitiveName != null ? primitiveName.concat("Array") : null;
            // As in b, a non-primitive component, or a primitive one that xg1.R leaves unnamed,
            // gives the plain name Array.
            return arrayName == null ? "Array" : arrayName;
        }
        String name2 = xg1.R(it.getName());
        return name2 == null ? it.getSimpleName() : name2;
    }

    public final boolean d(Object value) {
        Class cls = this.jClass;
        // A class found in classIds is checked by e57.C with its table index instead of by
        // isInstance.
        Integer num = (Integer) classIds.get(cls);
        if (num != null) {
            return e57.C(num.intValue(), value);
        }
        // Class.isInstance is false for every value when the class is primitive, so a primitive
        // class is first replaced through wo7.W(k95.a(cls)).
        if (cls.isPrimitive()) {
            cls = wo7.W(k95.a(cls));
        }
        return cls.isInstance(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals;
        // Only another ClassReference2 can compare equal, and hashCode uses the same wo7.W value,
        // so equals and hashCode agree.
        if ((other instanceof ClassReference2) && wo7.W(this).equals(wo7.W((bb3) other))) equals = true;
        else equals = false;
        return equals;
    }

    @Override
    public final int hashCode() {
        return wo7.W(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
