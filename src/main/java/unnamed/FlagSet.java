package unnamed;

/**
 * Wrapper around a {@link FlagBitSet}.
 */
public final class FlagSet {
    public final androidx.media3.common.FlagSet bits;

    public FlagSet(final androidx.media3.common.FlagSet bits) {
        this.bits = bits;
    }

    /**
     * Returns true if the set contains any of the provided flags.
     */
    public boolean containsAny(final int... flags) {
        // With no flags passed, the result is false. The loop stops at the first flag present.
        for (int f : flags) {
            if (bits.contains(f)) return true;
        }
        return false;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagSet)) return false;
        final FlagSet that = (FlagSet) other;
        return this.bits.equals(that.bits);
    }

    @Override
    public int hashCode() {
        return bits.hashCode();
    }
}
