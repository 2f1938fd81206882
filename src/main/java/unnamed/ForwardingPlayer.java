/*
 * Wraps a loadable source and forwards its buffered and next-load positions, loading state,
 * continue-loading requests and buffer re-evaluation to it. It also holds a frozen list built from
 * the given items.
 */
package unnamed;

import java.util.List;

public final class ForwardingPlayer implements LoadableSource {
    public final LoadableSource delegate;
    public final FrozenList items;

    public ForwardingPlayer(LoadableSource delegate, List items) {
        this.delegate = delegate;
        this.items = FrozenList.copyOf(items);
    }
    /**
     * Each override passes its argument and result straight through, so the delegate alone decides
     * loading and buffering behaviour.
     */
    @Override
    public final long getBufferedPosition() {
        return this.delegate.getBufferedPosition();
    }
    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }
    @Override
    public final boolean continueLoading(LoadRequest request) {
        return this.delegate.continueLoading(request);
    }
    @Override
    public final long getNextLoadPosition() {
        return this.delegate.getNextLoadPosition();
    }
    @Override
    public final void reevaluateBuffer(long position) {
        this.delegate.reevaluateBuffer(position);
    }
}
