/*
 * Loading the class registers a TelemetryFactory binding with the shared TelemetryRegistry exactly
 * once; client is volatile.
 */
package unnamed;

public abstract class TelemetryInitializer {
    public static volatile TelemetryClient client;

    static {
        final TelemetryRegistry d = TelemetryRegistry.instance;
        d.handlers.register(TelemetryKey.create(), new FactoryBinding(new TelemetryFactory((byte) 1), (byte) 1));
    }
}
