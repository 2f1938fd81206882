package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bound no-argument callable shared by several call sites (StreamingManager's bound references);
 * {@link #variant} selects which action runs against the bound receiver.
 */
public final class WatchdogTask extends SuspendLambdaBase implements ValueSource {
    public final byte variant;

    public WatchdogTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /**
     * Each case casts the receiver to its own type, so pairing a variant with the wrong receiver
     * throws ClassCastException.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            // Variants 0 to 25 are in WatchdogTask2.java (not built yet).
            case 26:
                return ((StreamingManager) this.receiver).status();
            case 27:
                StreamingManager streamingManager = (StreamingManager) this.receiver;
                // Each value is read on its own, so the stats may mix values from slightly
                // different moments.
                boolean started = streamingManager.started.get();
                boolean rtspRunning = streamingManager.rtspServer.running.get();
                boolean clockReady = ClockUtils.isReady();
                int size = ((CopyOnWriteArrayList) streamingManager.httpServer.sessionManager.registry.clients).size();
                boolean rtmpConnected = streamingManager.rtmpPusher.isConnected();
                boolean srtConnected = streamingManager.srtPusher.isConnected();
                return new StreamStats(started, rtspRunning, clockReady, size, rtmpConnected, srtConnected);
            case 28:
                return ((StreamingManager) this.receiver).getEncoderConfig();
            // Any variant above 28 behaves like 28.
            default:
                return ((StreamingManager) this.receiver).getEncoderConfig();
        }
    }
}
