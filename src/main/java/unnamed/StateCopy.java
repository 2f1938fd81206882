/*
 * A StateBase subtype that is built empty or from an existing StateBase.
 */
package unnamed;

public final class StateCopy extends StateBase {
    public StateCopy() {
    }

    public StateCopy(StateBase stateBase) {
        super(stateBase);
    }
}
