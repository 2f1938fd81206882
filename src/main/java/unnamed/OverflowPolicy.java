/*
 * Re-exposes the three BufferOverflow constants as static fields of this class; each field is the
 * same enum instance, and the private constructor blocks instantiation.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** kotlinx.coroutines BufferOverflow: what a full shared-flow buffer does with a new value. */
public final class OverflowPolicy {
    public static final BufferOverflow SUSPEND = BufferOverflow.SUSPEND;
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
    public static final BufferOverflow DROP_LATEST = BufferOverflow.DROP_LATEST;

    private OverflowPolicy() {
    }
}
