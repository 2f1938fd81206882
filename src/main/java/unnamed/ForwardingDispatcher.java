/*
 * Forwards each dispatched event and its int argument unchanged to the wrapped EventDispatcher,
 * adding no behavior of its own.
 */
package unnamed;

public final class ForwardingDispatcher implements Dispatcher {
    public final EventDispatcher delegate;

    public ForwardingDispatcher(EventDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(Event event, int i) {
        this.delegate.dispatch(event, i);
    }
}
