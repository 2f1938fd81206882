/*
 * The private constructor leaves G0 as the only instance.
 */
package unnamed;

/** Kotlin's UNINITIALIZED_VALUE: what a lazy holds until its initializer has run. */
public final class j25 {
    public static final j25 G0 = new j25();

    private j25() {
    }
}
