/*
 * Hands its five parts to HelperUtils.startBuilderFive and returns the builder it gets back, for
 * the caller to finish.
 */
package unnamed;

/** Starts a toString text from five parts. */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static StringBuilder begin(String first, String second, String third, String fourth, String fifth) {
        return HelperUtils.startBuilderFive(first, second, third, fourth, fifth);
    }
}
