/*
 * Runs one of two actions on a j91 target, chosen by variant: 0 only calls getClass on it, and any
 * other value calls k.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final byte variant;
    public final j91 target;

    public DeferredRunnable(j91 j91Target, byte b) {
        this.variant = b;
        this.target = j91Target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.target.getClass();
                break;
            default:
                this.target.k();
                break;
        }
    }
}
