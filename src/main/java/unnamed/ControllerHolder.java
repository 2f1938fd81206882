/*
 * Immutable pair of an event store and a coroutine scope, both set once at construction; the class
 * holds them and runs nothing itself.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the detection event store and the application scope it works in (ServiceFactory 24).
 */
public final class ControllerHolder {
    public final DetectionEventStore eventStore;
    public final CoroutineScope scope;

    public ControllerHolder(DetectionEventStore eventStore, CoroutineScope scope) {
        this.eventStore = eventStore;
        this.scope = scope;
    }
}
