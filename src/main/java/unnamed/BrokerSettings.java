/*
 * Holds one broker's connection data as an immutable value, compared and hashed over all five
 * fields, password included.
 */
package unnamed;

import java.util.Objects;

/** MQTT broker address and credentials, from the mqtt_* settings. */
public final class BrokerSettings {
    public final String host;
    public final int port;
    public final boolean useTls;
    public final String username;
    public final String password;

    public BrokerSettings(String host, int port, boolean useTls, String username, String password) {
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrokerSettings)) {
            return false;
        }
        BrokerSettings that = (BrokerSettings) other;
        // Objects.equals lets host, username and password be null: two nulls match, a null and a
        // value don't.
        return port == that.port && useTls == that.useTls && Objects.equals(host, that.host)
                && Objects.equals(username, that.username) && Objects.equals(password, that.password);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same five fields as equals, so equal settings always hash alike.
        return Objects.hash(host, port, useTls, username, password);
    }

    @Override
    public String toString() {
        // The password stays out of logs.
        return "BrokerSettings(host=" + host + ", port=" + port + ", useTls=" + useTls + ", username=" + username + ")";
    }
}
