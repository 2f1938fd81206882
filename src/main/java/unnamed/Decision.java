/*
 * Value pair of a c12 verdict and a y02 next state, with field-wise equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class Decision {
    public final c12 verdict;
    public final y02 nextState;

    public Decision(c12 verdict, y02 nextState) {
        this.verdict = verdict;
        this.nextState = nextState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Decision)) {
            return false;
        }
        Decision decision = (Decision) obj;
        // verdict is compared with its own equals, so it must be non-null; hashCode likewise needs
        // both fields to be non-null.
        return this.verdict.equals(decision.verdict) && l83.m(this.nextState, decision.nextState);
    }

    public final int hashCode() {
        return this.nextState.hashCode() + (this.verdict.hashCode() * 31);
    }

    public final String toString() {
        return "Decision(verdict=" + this.verdict + ", nextState=" + this.nextState + ')';
    }
}
