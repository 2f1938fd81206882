/*
 * A single shared object, a, whose text matches Kotlin's Unit. It is a different object from
 * kotlin.Unit.INSTANCE, so identity checks against that object fail.
 */
package unnamed;

/** Kotlin's Unit: the one value of a function that returns nothing. */
public final class x65 {
    public static final x65 a = new x65();

    private x65() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
