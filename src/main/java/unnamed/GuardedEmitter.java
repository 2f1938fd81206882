/*
 * Forwards a pair of move events to the sink only while the shared state reference still holds
 * this emitter, so a replaced emitter stops delivering.
 */
package unnamed;

public final class GuardedEmitter {
    public final ObservableRef state;
    public final SurfaceCallbacks sink;

    public GuardedEmitter(
            final ObservableRef state,
            final SurfaceCallbacks sink
    ) {
        this.state = state;
        this.sink = sink;
    }

    public final void emitIfCurrent(
            final DispatchEvent event,
            final DispatchEvent otherEvent
    ) {
        if (Equality.areEqual((GuardedEmitter) this.state.current.get(), this)) {
            this.sink.onMove(event, otherEvent);
        }
    }
}
