/*
 * Serves as shared counters for the stream's threads: connects and disconnects maintain the
 * clients map, drops bump an atomic counter, and every aggregate is computed at call time, never
 * cached. overallQuality grades by the loss ratio over frames and currentQuality by mean
 * throughput. Each of them walks the live map or sums under the samples lock, so its result
 * reflects the moment of the call.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Statistics of the live stream: one ClientTracker per web viewer, connection and drop counters,
 * and the last 20 throughput samples (kbit/s) of encoded sends, from which the network quality
 * is judged.
 */
public final class StreamStats {
    /**
     * A raw map from viewer id to ClientTracker; values are cast back when read.
     */
    public final ConcurrentHashMap clients = new ConcurrentHashMap();
    public final AtomicInteger totalConnections = new AtomicInteger(0);
    public final AtomicInteger dropped = new AtomicInteger(0);
    /** Throughput samples in kbit/s, oldest first; guarded by itself. */
    public final ao samples = new ao();
    public final long startedAt = System.currentTimeMillis();

    public final ClientTracker clientConnected(String id, String address) {
        ClientTracker tracker = new ClientTracker(id, address);
        // A reused id replaces the earlier tracker, yet totalConnections still counts it.
        this.clients.put(id, tracker);
        this.totalConnections.incrementAndGet();
        return tracker;
    }

    public final void clientDisconnected(String id) {
        this.clients.remove(id);
    }

    public final void frameDropped() {
        this.dropped.incrementAndGet();
    }

    public final int activeClientCount() {
        return this.clients.size();
    }

    public final long totalBytesSent() {
        long total = 0L;
        for (Object tracker : this.clients.values()) {
            // Each tracker is locked while its byte count is read.
            synchronized (tracker) {
                total += ((ClientTracker) tracker).bytesSent;
            }
        }
        return total;
    }

    /** Mean of the viewers' frame rates over the last second; 0 with no viewers. */
    public final int averageFps() {
        if (this.clients.isEmpty()) {
            return 0;
        }
        long sum = 0L;
        int n = 0;
        for (Object tracker : this.clients.values()) {
            sum += ((ClientTracker) tracker).fpsMeter.count();
            n++;
        }
        // Integer division truncates: 30 and 25 fps give 55 / 2 = 27. n is checked again because
        // the map may empty after the isEmpty test.
        return n == 0 ? 0 : (int) (sum / n);
    }

    public final int droppedFrames() {
        return this.dropped.get();
    }

    public final long uptimeMillis() {
        return System.currentTimeMillis() - this.startedAt;
    }

    /** Quality from the share of frames dropped among all frames meant for viewers. */
    public final NetworkQuality overallQuality() {
        long sent = 0L;
        for (Object tracker : this.clients.values()) {
            // Frames sent counts only the viewers connected now, while the drop counter covers the
            // whole uptime.
            sent += ((ClientTracker) tracker).frameCount;
        }
        long lost = this.dropped.get();
        if (sent + lost == 0L) {
            return NetworkQuality.EXCELLENT;
        }
        // For example, 950 sent and 50 dropped give 0.05, which is not under 0.05, so the result
        // is FAIR.
        double ratio = (double) lost / (double) (sent + lost);
        if (ratio < 0.01) {
            return NetworkQuality.EXCELLENT;
        }
        if (ratio < 0.05) {
            return NetworkQuality.GOOD;
        }
        if (ratio < 0.15) {
            return NetworkQuality.FAIR;
        }
        return ratio < 0.3 ? NetworkQuality.POOR : NetworkQuality.CRITICAL;
    }

    /** Quality from the mean throughput of the recent encoded sends; EXCELLENT before any sample. */
    public final NetworkQuality currentQuality() {
        long sum = 0L;
        int n;
        // The sum is taken under the samples lock, so no sample is added midway.
        synchronized (this.samples) {
            n = this.samples.size();
            for (Object sample : this.samples) {
                sum += ((Number) sample).longValue();
            }
        }
        if (n == 0) {
            return NetworkQuality.EXCELLENT;
        }
        // The mean is in whole kbit/s: samples of 2500 and 1500 give 2000, which is GOOD.
        long kbps = sum / n;
        if (kbps >= 4000L) {
            return NetworkQuality.EXCELLENT;
        }
        if (kbps >= 2000L) {
            return NetworkQuality.GOOD;
        }
        if (kbps >= 1000L) {
            return NetworkQuality.FAIR;
        }
        return kbps >= 500L ? NetworkQuality.POOR : NetworkQuality.CRITICAL;
    }
}
