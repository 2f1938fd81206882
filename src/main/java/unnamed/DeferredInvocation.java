/*
 * Holds a scheduling request for later: each invoke passes the stored action, config, delay and
 * scope to the host's schedule method, once per call, and returns Unit.INSTANCE.
 */
package unnamed;

public final class DeferredInvocation implements ValueSource {
    public final Host host;
    public final ValueSource action;
    public final FontResolver config;
    public final long delayMs;
    public final LayoutDirection scope;

    public DeferredInvocation(Host coroutineScope, ValueSource action, FontResolver config, long delayMs, LayoutDirection scope) {
        super();
        this.host = coroutineScope;
        this.action = action;
        this.config = config;
        this.delayMs = delayMs;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        this.host.schedule(this.action, this.config, this.delayMs, this.scope);
        return Unit.INSTANCE;
    }
}
