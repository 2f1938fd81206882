package unnamed;

/** Three-part string concatenation under the name WebAuthGate uses for it. */
public final class ye0 {
    private ye0() {
    }

    public static String I(String a, String b, String c) {
        return a + b + c;
    }
}
