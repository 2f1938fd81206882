package unnamed;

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
            // Variants 0 to 25 are in WatchdogTask2.java.
            case 26:
                return ((StreamingManager) this.receiver).webTlsFactory();
            case 27:
                // The inputs this variant once gathered inline are kept in WatchdogTask2 (case 27).
                return ((StreamingManager) this.receiver).encodedStreamInputs();
            case 28:
                return ((StreamingManager) this.receiver).audioConfig();
            // Any variant above 28 behaves like 28.
            default:
                return ((StreamingManager) this.receiver).audioConfig();
        }
    }
}
