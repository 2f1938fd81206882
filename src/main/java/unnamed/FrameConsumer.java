/*
 * Adapts a frame handler to StreamingManager's consumer interface and isolates its failures. A
 * RuntimeException thrown while handling a frame is logged with label and not rethrown, so the
 * caller always gets Unit back.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

/**
 * A named camera-frame consumer of StreamingManager (LazyProvider 2, 3, 4: "encoded", "whip",
 * "whep"): each RawFrame goes to its handler; a failing frame is logged and dropped.
 */
public final class FrameConsumer implements ComposeFunction1 {
    public final StreamingManager manager;
    public final String label;
    public final ComposeFunction1 handler;

    public FrameConsumer(StreamingManager manager, String label, ComposeFunction1 handler) {
        this.manager = manager;
        this.label = label;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object frame) {
        try {
            // A frame that is not a RawFrame makes this cast throw ClassCastException. That is a
            // RuntimeException, so such a frame is also logged and dropped.
            this.handler.invoke((RawFrame) frame);
        } catch (RuntimeException e) {
            Log.w("StreamingManager", "Dropped a frame for the " + this.label + " output", e);
        }
        return Unit.INSTANCE;
    }
}
