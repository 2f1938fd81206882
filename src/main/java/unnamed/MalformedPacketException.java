/*
 * A checked exception, so every method that lets it escape must declare it.
 */
package unnamed;

/**
 * Thrown when bytes read from the MQTT broker do not form a valid packet.
 */
public final class MalformedPacketException extends Exception {
    public MalformedPacketException(String message) {
        super(message);
    }
}
