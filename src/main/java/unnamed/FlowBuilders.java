/*
 * Builds a MutableSharedFlow, wrapped in a DispatcherHandle.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** kotlinx.coroutines MutableSharedFlow builder. */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow), taking the extra buffer
     * capacity first. MainActivity's (8, 1, DROP_OLDEST) keeps the last event for a collector that
     * subscribes after it was sent (a navigate_to read in onCreate, before the screens collect).
     */
    public static DispatcherHandle create(int extraBufferCapacity, int replay, BufferOverflow overflow) {
        // The first two arguments swap places here, because replay comes first in
        // MutableSharedFlow. So create(8, 1, DROP_OLDEST) gives replay 1 with 8 extra buffer
        // slots.
        return new DispatcherHandle(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, overflow));
    }
}
