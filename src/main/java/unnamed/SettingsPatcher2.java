/*
 * A single callable object whose byte kind picks one of two behaviours: kind 0 looks up a chain
 * node by the stored int, and kind 1 schedules a run of positions on a Repeater starting at it.
 * The int is the only data carried. Invoke receives the target object and casts it to the type its
 * kind requires.
 */
package unnamed;

/**
 * Moved unchanged out of SettingsPatcher (its kinds 0 and 1, which act on other objects than the
 * settings): they wait on the lazy layout's ChainNode, Repeater, SnapshotScope, ConfigProvider and
 * PrefetchOwner, which no file holds.
 */
public final class SettingsPatcher2 implements ComposeFunction1 {
    public final byte kind;
    public final int value;

    public SettingsPatcher2(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The owner argument is not kept. This form always builds the kind 1 variant.
     */
    public SettingsPatcher2(PrefetchOwner owner, int value) {
        this.kind = 1;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                ChainNode chainNode = (ChainNode) obj;
                // Kind 0 returns the node at index value from the chain.
                return chainNode.nodeAt(value);
            case 1:
                Repeater repeater = (Repeater) obj;
                SnapshotScope snapshotScope = ConfigProvider.current();
                ComposeFunction1 e = snapshotScope != null ? snapshotScope.readObserver() : null;
                // The scope and observer read before this call are what the finally block hands
                // back to restore.
                SnapshotScope nonObservable = ConfigProvider.enterNonObservable(snapshotScope);
                try {
                    // Any negative count other than -1, such as -3, also schedules nothing, since
                    // the loop test fails at once.
                    int count = repeater.count;
                    // A count of -1 falls back to two steps. A count of 0 schedules nothing.
                    if (count == -1) {
                        count = 2;
                    }
                    // Schedules consecutive positions starting at value. For example, value 5 with
                    // count 2 schedules 5 and 6.
                    for (int step = 0; step < count; step++) {
                        repeater.schedule(value + step);
                    }
                } finally {
                    // Runs even when schedule throws, so the earlier scope is put back on every
                    // exit.
                    ConfigProvider.restore(snapshotScope, nonObservable, e);
                }
                // Kind 1 works only by side effect, so it returns Unit to still give the function
                // a result.
                return Unit.INSTANCE;
            default:
                // Kinds other than 0 and 1 are accepted by the first constructor but fail only
                // here, with IllegalStateException.
                throw new IllegalStateException();
        }
    }
}
