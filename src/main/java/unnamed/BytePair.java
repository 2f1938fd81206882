package unnamed;

public final class BytePair {
    public final byte first;
    public final byte second;

    public BytePair(int first, int second) {
        // Narrowing keeps the low 8 bits: 200 becomes -56 and 256 becomes 0.
        this.first = (byte) first;
        this.second = (byte) second;
    }
}
