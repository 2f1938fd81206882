/*
 * Runs one telemetry round against a single config read at the start of run, which is used from
 * the enable check through to the last publish. The telemetry snapshot is taken first. After that
 * the config is applied, discovery published and topics built, and only then are the values sent.
 */
package unnamed;

import kotlin.text.Charsets;

/**
 * MqttAlertPublisher's periodic work, every 30 s on the "MqttTelemetry" thread (tag 1): while MQTT
 * and the sensors are enabled, (re)connect, publish discovery, then the telemetry that
 * clientsProvider supplies to the sensor state topics. The body was CallbackTask case 26.
 */
public final class PublisherTask implements Runnable {
    public final MqttAlertPublisher publisher;
    public final byte kind;

    public PublisherTask(MqttAlertPublisher publisher, byte kind) {
        this.publisher = publisher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MqttAlertPublisher mqttAlertPublisher = publisher;
        MqttConfig config = (MqttConfig) mqttAlertPublisher.configProvider.get();
        // A disabled round returns before anything is fetched, connected or logged.
        if (!MqttConfig.isEnabled(config) || !config.sensorsEnabled) {
            return;
        }
        MqttConnection writer = mqttAlertPublisher.writer;
        // Each metric is published only when present, not retained, as decimal text
        // (battery 87 becomes "87"). An exception stops the remaining publishes and is
        // logged once as a telemetry failure.
        try {
            // The snapshot is taken before updateConfig. A provider that throws therefore ends the
            // round as a logged telemetry failure before the config is applied.
            TelemetrySnapshot telemetry = (TelemetrySnapshot) mqttAlertPublisher.clientsProvider.get();
            mqttAlertPublisher.updateConfig(config);
            mqttAlertPublisher.publishDiscovery(config);
            MqttTopicSet topics = mqttAlertPublisher.buildTopics(config);
            Number battery = telemetry.batteryPercent;
            if (battery != null) {
                publish(writer, topics, SensorType.BATTERY, String.valueOf(battery.intValue()));
            }
            // Thermal is sent as its text, unchanged.
            String thermal = telemetry.thermal;
            if (thermal != null) {
                publish(writer, topics, SensorType.THERMAL, thermal);
            }
            // intValue drops any fraction, so a bitrate of 2500000.9 bps is sent as 2500000.
            Number encodedBitrate = telemetry.encodedBitrateBps;
            if (encodedBitrate != null) {
                publish(writer, topics, SensorType.ENCODED_BITRATE, String.valueOf(encodedBitrate.intValue()));
            }
            Number clients = telemetry.activeClients;
            if (clients != null) {
                publish(writer, topics, SensorType.CLIENTS, String.valueOf(clients.intValue()));
                return;
            }
            return;
        } catch (Exception e) {
            MqttAlertPublisher.logFailure("telemetry", config, e);
            return;
        }
    }

    /** One metric's text to its sensor's state topic, not retained. */
    private static void publish(MqttConnection writer, MqttTopicSet topics, SensorType sensor, String text) {
        // The text is encoded as UTF-8 bytes, and the topic comes from lookupName for the sensor.
        writer.publish(topics.lookupName(sensor), false, text.getBytes(Charsets.UTF_8));
    }
}
