/*
 * Immutable value of the MQTT settings, with equality over all four fields. The broker is compared
 * by its own equals, so two configs holding the same values compare equal.
 */
package unnamed;

import java.util.Objects;

/**
 * MQTT publishing settings: on/off, broker, Home Assistant discovery prefix (topicPrefix) and
 * whether the telemetry sensors are published (sensorsEnabled).
 */
public final class MqttConfig {
    public final boolean enabled;
    public final BrokerSettings broker;
    public final String topicPrefix;
    public final boolean sensorsEnabled;

    public MqttConfig(boolean enabled, BrokerSettings broker, String topicPrefix, boolean sensorsEnabled) {
        this.enabled = enabled;
        this.broker = broker;
        this.topicPrefix = topicPrefix;
        this.sensorsEnabled = sensorsEnabled;
    }

    /** Publishing runs only when MQTT is switched on. */
    public static boolean isEnabled(MqttConfig config) {
        // A missing config counts as off.
        return config != null && config.enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MqttConfig)) {
            return false;
        }
        MqttConfig that = (MqttConfig) other;
        return enabled == that.enabled && sensorsEnabled == that.sensorsEnabled
                && Objects.equals(broker, that.broker) && Objects.equals(topicPrefix, that.topicPrefix);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal configs always have equal
        // hashes.
        return Objects.hash(enabled, broker, topicPrefix, sensorsEnabled);
    }

    @Override
    public String toString() {
        return "MqttConfig(enabled=" + enabled + ", broker=" + broker + ", topicPrefix=" + topicPrefix + ", sensorsEnabled=" + sensorsEnabled + ")";
    }
}
