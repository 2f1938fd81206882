package unnamed;

public final class LifecycleEventMapper
{
    /**
     * Returns the event that moves up into the given state. Any other state gives null.
     */
    public static LifecycleEvent upEventTo(final LifecycleState2 lifecycleState2) {
        switch (lifecycleState2) {
            default: {
                return null;
            }
            case CREATED: {
                return LifecycleEvent.ON_CREATE;
            }
            case STARTED: {
                return LifecycleEvent.ON_START;
            }
            case RESUMED: {
                return LifecycleEvent.ON_RESUME;
            }
        }
    }
    
    /**
     * Returns the event that moves up out of the given state. RESUMED and any other state give
     * null.
     */
    public static LifecycleEvent upEventFrom(final LifecycleState2 lifecycleState2) {
        switch (lifecycleState2) {
            default: {
                return null;
            }
            case INITIALIZED: {
                return LifecycleEvent.ON_CREATE;
            }
            case CREATED: {
                return LifecycleEvent.ON_START;
            }
            case STARTED: {
                return LifecycleEvent.ON_RESUME;
            }
        }
    }
    
    /**
     * Returns the event that moves down out of the given state. Any other state gives null.
     */
    public static LifecycleEvent downEventFrom(final LifecycleState2 lifecycleState2) {
        switch (lifecycleState2) {
            default: {
                return null;
            }
            case CREATED: {
                return LifecycleEvent.ON_DESTROY;
            }
            case STARTED: {
                return LifecycleEvent.ON_STOP;
            }
            case RESUMED: {
                return LifecycleEvent.ON_PAUSE;
            }
        }
    }
}
