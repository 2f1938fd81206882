/*
 * Receives a WebRTC stats report and passes the current wall-clock time to the viewer, leaving the
 * report's content unread.
 */
package unnamed;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

/** A WHEP viewer's stats answer (kind 16): the report's arrival clears the viewer's request. */
public final class DispatchCallback implements RTCStatsCollectorCallback {
    public final WhepOwner owner;
    public final WhepViewer2 viewer;
    public final byte kind;

    public DispatchCallback(WhepOwner owner, WhepViewer2 viewer, byte kind) {
        this.owner = owner;
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        this.viewer.onStatsReceived(System.currentTimeMillis());
    }
}
