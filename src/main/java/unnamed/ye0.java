/*
 * Static helpers under short names: string joining, a float hash step through HashSupport, and a
 * key-hash call handed to c63.k.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Three-part string concatenation under the name WebAuthGate uses for it. */
public final class ye0 {
    private ye0() {
    }

    public static String I(String a, String b, String c) {
        // Uses plain Java concatenation, so a null part appears as null: I("a", null, "c") gives
        // "anullc".
        return a + b + c;
    }

    /** Two-part string concatenation (the capture screen's start time text). */
    public static String H(String a, String b) {
        return a + b;
    }

    /** (hash + value's hash) * multiplier: a data class's hash step over a float field. */
    public static int F(float value, int hash, int multiplier) {
        return HashSupport.mix(value, hash, multiplier);
    }

    /** A layout node's set-compound-key-hash block (the camera screen's call shape): hands on to c63.k. */
    public static void M(int keyHash, yj0 composer, nd setter, yj0 composer2, Function1 reconcile) {
        // keyHash comes before the composer in this signature but after it in c63.k's, so the
        // order is swapped here.
        c63.k(composer, keyHash, setter);
    }
}
