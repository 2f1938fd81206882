/*
 * Both methods return the same plain == comparison of the two longs; neither treats any bit
 * specially.
 */
package unnamed;

/** Equality of packed values (a Color's ULong): the same bits. */
public final class LongEquality {
    private LongEquality() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
