/*
 * a and INSTANCE are the same single object, and toString returns "kotlin.Unit".
 */
package unnamed;

/** Kotlin's Unit: the one value of a function that returns nothing. */
public final class q67 {
    public static final q67 a = new q67();
    public static final q67 INSTANCE = a;

    private q67() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
