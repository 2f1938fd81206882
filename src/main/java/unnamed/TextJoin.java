/*
 * Joins by Java string concatenation, so a null second becomes "null".
 */
package unnamed;

/**
 * Joins two pieces of text.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
