/*
 * Runnable acting on a FlushOwner by mode: mode 0 only calls process, while any other mode first
 * hands the owner's pending value to every listener, sets flushed, then calls process.
 */
package unnamed;

public final class FlushTask implements Runnable {
    public final byte mode;
    public final FlushOwner owner;

    public FlushTask(FlushOwner owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final byte mode = this.mode;
        final FlushOwner owner = this.owner;
        switch (mode) {
            case 0 -> {
                owner.process();
            }
            default -> {
                for (FlushListener listener : owner.listeners) {
                    listener.onFlush(owner.pendingValue);
                }
                owner.flushed = true;
                owner.process();
            }
        }
    }
}
