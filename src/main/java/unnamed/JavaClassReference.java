/*
 * Wraps a Java `Class` as a `ClassHolder`. Equality and hash code follow the wrapped class, so two
 * wrappers of the same class are equal.
 */
package unnamed;

public final class JavaClassReference implements ClassHolder {
    public final Class type;

    public JavaClassReference(Class type) {
        this.type = type;
    }

    @Override
    public final Class getJavaClass() {
        return type;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof JavaClassReference && type.equals(((JavaClassReference) other).type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return type.toString() + " (Kotlin reflection is not available)";
    }
}
