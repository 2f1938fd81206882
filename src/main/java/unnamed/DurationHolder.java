package unnamed;

public final class DurationHolder {
    public final byte kind;
    public final int value;

    public DurationHolder(int kind, long value) {
        // Negative values are rejected by checkArgument before anything is stored.
        androidx.core.util.Preconditions.checkArgument(value >= 0L);
        this.kind = (byte) kind;
        // Narrowing keeps the low 32 bits, e.g. 3_000_000_000 becomes -1_294_967_296.
        this.value = (int) value;
    }
}
