/*
 * One shared INSTANCE owns a single EventBus built from DEFAULT_OPTIONS. dispatch wraps each
 * listener in a ListenerEvent tagged 1 and registers it with the given provider.
 */
package unnamed;

public final class ChannelDispatcher {
    public static final Options DEFAULT_OPTIONS = new Options(true, null, null);
    public static final ChannelDispatcher INSTANCE = new ChannelDispatcher();
    public final EventBus eventBus = new EventBus(ChannelDispatcher.DEFAULT_OPTIONS);

    public final void dispatch(ExecutorProvider provider, Listener2 listener) {
        ListenerEvent event = new ListenerEvent(listener, (byte) 1);
        this.eventBus.register(provider, event);
    }
}
