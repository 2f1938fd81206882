/*
 * Runs a refresh on a Target, and for any nonzero mode clears its pending value first.
 */
package unnamed;

public final class ModeRunnable implements Runnable {
    public final byte mode;
    public final Target target;

    public ModeRunnable(Target target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        byte mode = this.mode;
        Target target = this.target;

        switch (mode) {
            case 0:
                target.update();
                break;
            // Every nonzero mode lands here, so update always sees pending as null.
            default:
                target.pending = null;
                target.update();
        }
    }
}
