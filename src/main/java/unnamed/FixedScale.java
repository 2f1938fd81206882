/*
 * Scale strategy that ignores both arguments and returns the same packed factor for every size.
 * Every instance is equal to every other.
 */
package unnamed;

public final class FixedScale implements ScaleStrategy {

    @Override
    public long scaleFactor(long intrinsicSize, long constraints) {
        return 4575657222473777152L; // 1.0, packed long
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedScale)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // One constant hash for all instances, consistent with equals.
        return 1065353216;
    }

    @Override
    public String toString() {
        return "FixedScale(value=1.0)";
    }
}
