/*
 * Carries MQTT connection parameters, set once by the constructor with no checks on port, nulls or
 * TLS.
 */
package unnamed;

/**
 * Where and how MqttConnection connects: broker address, TLS, credentials, client id and the
 * last-will message the broker publishes (retained) when the connection drops.
 */
public final class ConnectionSettings {
    public final String host;
    public final int port;
    public final boolean useTls;
    public final String username;
    public final String password;
    public final String clientId;
    public final String willTopic;
    /**
     * The array is kept as passed, not copied, so later changes the caller makes to it show
     * through.
     */
    public final byte[] willPayload;

    public ConnectionSettings(String host, int port, boolean useTls, String username, String password, String clientId, String willTopic, byte[] willPayload) {
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.willTopic = willTopic;
        this.willPayload = willPayload;
    }
}
