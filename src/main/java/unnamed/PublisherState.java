/*
 * Immutable record of MQTT discovery progress for one config. The mask constructor and copy let
 * callers choose, bit by bit, which values to keep and which to replace.
 */
package unnamed;

/**
 * What MqttAlertPublisher has done for its current config: discovery published, sensor and stream
 * topics discovered (so clearDiscovery knows what to clear). Replaced as a whole, never mutated.
 */
public final class PublisherState {
    public final MqttConfig config;
    public final boolean discoveryPublished;
    public final boolean sensorsDiscovered;
    public final boolean streamsDiscovered;

    public PublisherState(MqttConfig config, boolean discoveryPublished, boolean sensorsDiscovered, boolean streamsDiscovered) {
        this.config = config;
        this.discoveryPublished = discoveryPublished;
        this.sensorsDiscovered = sensorsDiscovered;
        this.streamsDiscovered = streamsDiscovered;
    }

    /** Bit 0 of mask leaves config null; the flags start false. */
    public PublisherState(MqttConfig config, int mask) {
        // Mask 1 yields a null config, and mask 0 keeps the given config. Either way, all three
        // flags start false.
        this((mask & 1) != 0 ? null : config, false, false, false);
    }

    /**
     * Copy with new flags; bits 1, 2 and 3 of mask keep the state's discoveryPublished,
     * sensorsDiscovered and streamsDiscovered instead of the given ones. The config is kept.
     */
    public static PublisherState copy(PublisherState state, boolean discoveryPublished, boolean sensorsDiscovered, boolean streamsDiscovered, int mask) {
        // Example: copy(state, true, false, false, 12) sets discoveryPublished to true. It keeps
        // both discovered flags from state, because 12 is 4 + 8.
        return new PublisherState(state.config,
                (mask & 2) != 0 ? state.discoveryPublished : discoveryPublished,
                (mask & 4) != 0 ? state.sensorsDiscovered : sensorsDiscovered,
                (mask & 8) != 0 ? state.streamsDiscovered : streamsDiscovered);
    }
}
