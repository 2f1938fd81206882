/*
 * Immutable bundle of web-stream totals plus a map of per-client snapshots, passed on as one
 * value. All fields are final, so a reader sees one fixed set of figures. The clients map is
 * stored as given.
 */
package unnamed;

import java.util.Map;

/** The web-stream client totals (StreamingManager.getClientStats), with one snapshot per client id. */
public final class ClientStats {
    public final int totalConnections;
    public final int activeClients;
    public final long totalBytes;
    public final int averageFps;
    public final int droppedFrames;
    /**
     * Running time in milliseconds.
     */
    public final long uptimeMs;
    public final NetworkQuality quality;
    /**
     * Raw Map keyed by client id, with ClientSnapshot values according to the class comment; no
     * type checks are made here.
     */
    public final Map clients;
    public final int totalFrames;

    public ClientStats(int totalConnections, int activeClients, long totalBytes, int averageFps, int droppedFrames, long uptimeMs, NetworkQuality quality, Map clients, int totalFrames) {
        this.totalConnections = totalConnections;
        this.activeClients = activeClients;
        this.totalBytes = totalBytes;
        this.averageFps = averageFps;
        this.droppedFrames = droppedFrames;
        this.uptimeMs = uptimeMs;
        this.quality = quality;
        this.clients = clients;
        this.totalFrames = totalFrames;
    }
}
