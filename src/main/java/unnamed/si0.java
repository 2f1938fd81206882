/*
 * Gives screen code a node key-hash setter and the string joins that string templates become.
 */
package unnamed;

import unnamed.ui.NodeUpdates;

/** Compose helpers as the settings, automation and capture screens call them. */
public final class si0 {
    private si0() {
    }

    /** Sets the compound key hash on the node being emitted (when inserting or when it changed). */
    public static void K(int keyHash, qo2 composer, r41 setter, qo2 applyComposer) {
        // Only applyComposer reaches NodeUpdates. The composer argument is not used.
        NodeUpdates.set(applyComposer.composer, keyHash, setter);
    }

    /** A string template's concatenation of two parts. */
    public static String C(String first, String second) {
        // Java string concatenation turns a null part into the text null, so C(null, "x") gives
        // nullx. D behaves the same way.
        return first + second;
    }

    /** A string template's concatenation of four parts. */
    public static String D(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
