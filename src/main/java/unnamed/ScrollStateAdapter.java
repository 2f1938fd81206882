/*
 * Filters scroll entries and forwards timeouts. apply returns null for a null entry. It also
 * returns null when bit 2048 of config.flags is set and StatusChecks.isBlocked accepts the entry's
 * status; otherwise it returns the entry unchanged. onTimeout passes its arguments to
 * CoroutineBuilders.scheduleTimeout along with config.timeoutTarget.
 */
package unnamed;

public final class ScrollStateAdapter implements NullableMapper, TimeoutCallback {
    public final AdapterConfig config;

    public ScrollStateAdapter(AdapterConfig config) {
        this.config = config;
    }

    @Override
    public Object apply(Object obj) {
        ScrollEntry entry = (ScrollEntry) obj;
        if (entry == null ||
            ((this.config.flags & 2048) != 0 && StatusChecks.isBlocked(entry.status))) {
            return null;
        }
        return entry;
    }

    @Override
    public void onTimeout(long timestamp, VorbisBitReader reader) {
        CoroutineBuilders.scheduleTimeout(timestamp, reader, this.config.timeoutTarget);
    }
}
