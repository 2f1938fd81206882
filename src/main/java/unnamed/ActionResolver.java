/*
 * Turns one CameraUsage snapshot into a binding action by switching on its event, and each case
 * weighs bound, visible and held differently.
 */
package unnamed;

/** Decides the binding action for an event from the camera's use at that moment. */
public final class ActionResolver {
    private ActionResolver() {
    }

    public static BindingAction resolve(CameraUsage usage) {
        // held is true when the camera is in use or has at least one client.
        boolean held = usage.inUse || usage.clientCount > 0;
        switch (usage.event) {
            case ActivityResumed:
                // A bound camera gets its preview back by itself; an unbound one is bound again.
                return usage.bound ? NoAction.INSTANCE : new BindAction(true);
            case RebindIfFree:
                // A camera recording or streaming is not rebound under its users.
                return held ? NoAction.INSTANCE : new BindAction(usage.activityVisible);
            case ActivityStopping:
                // With background users the camera stays bound and only the preview goes.
                return usage.bound && held ? DetachAction.INSTANCE : NoAction.INSTANCE;
            default:
                // Example: an unbound, unheld, hidden camera gives NoAction, while an unbound
                // camera that is held while hidden gives BindAction(false).
                return !usage.bound && (held || usage.activityVisible) ? new BindAction(usage.activityVisible) : NoAction.INSTANCE;
        }
    }
}
