/*
 * Built by CameraService.evaluate from a single HostState read; inUse means streaming or at least
 * one recording, and viewer clients count only in clientCount.
 */
package unnamed;

/** The camera's use when an event came: bound or not, held by a background user, viewer count. */
public final class CameraUsage {
    public final RebindTrigger event;
    public final boolean bound;
    public final boolean inUse;
    public final int clientCount;
    public final boolean activityVisible;

    public CameraUsage(RebindTrigger event, boolean bound, boolean inUse, int clientCount, boolean activityVisible) {
        this.event = event;
        this.bound = bound;
        this.inUse = inUse;
        this.clientCount = clientCount;
        this.activityVisible = activityVisible;
    }
}
