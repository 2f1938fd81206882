/*
 * Countdown state that carries the seconds left. Equality, hash and text all come from that one
 * integer, so two Counting states with the same count compare equal.
 */
package unnamed;

public final class Counting implements CountdownState {
    public final int secondsRemaining;

    public Counting(int secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Counting)) {
            return false;
        }
        Counting otherCountdown = (Counting)other;
        return this.secondsRemaining == otherCountdown.secondsRemaining;
    }

    @Override
    public int hashCode() {
        // The count is its own hash, which matches equals.
        return this.secondsRemaining;
    }

    @Override
    public String toString() {
        return "Counting(secondsRemaining=" + this.secondsRemaining + ")";
    }
}
