package unnamed;

/**
 * Final-field pair of an r3 value and a LensCastHelpers value, with no equality override.
 */
public final class ResultPair {
    public final r3 first;
    public final LensCastHelpers second;

    public ResultPair(r3 first, LensCastHelpers second) {
        this.first = first;
        this.second = second;
    }
}
