/*
 * Maps a lifecycle state to the event that moves into or out of it. upEventTo gives the event that
 * enters a state on the way up. upEventFrom gives the event that leaves a state upward.
 * downEventFrom gives the event that leaves a state downward. Any state with no such event yields
 * null.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventMapper
{
    public static Lifecycle.Event upEventTo(final Lifecycle.State lifecycleState2) {
        switch (lifecycleState2) {
            // INITIALIZED and DESTROYED return null, since no upward event leads into them.
            default: {
                return null;
            }
            case CREATED: {
                return Lifecycle.Event.ON_CREATE;
            }
            case STARTED: {
                return Lifecycle.Event.ON_START;
            }
            case RESUMED: {
                return Lifecycle.Event.ON_RESUME;
            }
        }
    }
    
    public static Lifecycle.Event upEventFrom(final Lifecycle.State lifecycleState2) {
        switch (lifecycleState2) {
            // RESUMED (the top state) and DESTROYED return null, since neither has an upward event
            // out of it.
            default: {
                return null;
            }
            case INITIALIZED: {
                return Lifecycle.Event.ON_CREATE;
            }
            case CREATED: {
                return Lifecycle.Event.ON_START;
            }
            case STARTED: {
                return Lifecycle.Event.ON_RESUME;
            }
        }
    }
    
    public static Lifecycle.Event downEventFrom(final Lifecycle.State lifecycleState2) {
        switch (lifecycleState2) {
            // INITIALIZED and DESTROYED return null. Example: CREATED returns ON_DESTROY, the
            // event that leads down to DESTROYED.
            default: {
                return null;
            }
            case CREATED: {
                return Lifecycle.Event.ON_DESTROY;
            }
            case STARTED: {
                return Lifecycle.Event.ON_STOP;
            }
            case RESUMED: {
                return Lifecycle.Event.ON_PAUSE;
            }
        }
    }
}
