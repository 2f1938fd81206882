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
        if (!MqttConfig.isEnabled(config) || !config.sensorsEnabled) {
            return;
        }
        MqttConnection writer = mqttAlertPublisher.writer;
        // Each metric is published only when present, not retained, as decimal text
        // (battery 87 becomes "87"). An exception stops the remaining publishes and is
        // logged once as a telemetry failure.
        try {
            TelemetrySnapshot telemetry = (TelemetrySnapshot) mqttAlertPublisher.clientsProvider.get();
            mqttAlertPublisher.updateConfig(config);
            mqttAlertPublisher.publishDiscovery(config);
            MqttTopicSet topics = mqttAlertPublisher.buildTopics(config);
            Number battery = telemetry.batteryPercent;
            if (battery != null) {
                int batteryLevel = battery.intValue();
                String batteryTopic = topics.lookupName(SensorType.BATTERY);
                String batteryText = String.valueOf(batteryLevel);
                byte[] batteryBytes = batteryText.getBytes(Charsets.UTF_8);
                batteryBytes.getClass();
                writer.publish(batteryTopic, false, batteryBytes);
            }
            String thermal = telemetry.thermal;
            if (thermal != null) {
                String thermalTopic = topics.lookupName(SensorType.THERMAL);
                byte[] thermalBytes = thermal.getBytes(Charsets.UTF_8);
                thermalBytes.getClass();
                writer.publish(thermalTopic, false, thermalBytes);
            }
            Number encodedBitrate = telemetry.encodedBitrateBps;
            if (encodedBitrate != null) {
                int bitrateValue = encodedBitrate.intValue();
                String bitrateTopic = topics.lookupName(SensorType.ENCODED_BITRATE);
                String bitrateText = String.valueOf(bitrateValue);
                byte[] bitrateBytes = bitrateText.getBytes(Charsets.UTF_8);
                bitrateBytes.getClass();
                writer.publish(bitrateTopic, false, bitrateBytes);
            }
            Number clients = telemetry.activeClients;
            if (clients != null) {
                int clientCount = clients.intValue();
                String clientsTopic = topics.lookupName(SensorType.CLIENTS);
                String clientsText = String.valueOf(clientCount);
                byte[] clientsBytes = clientsText.getBytes(Charsets.UTF_8);
                clientsBytes.getClass();
                writer.publish(clientsTopic, false, clientsBytes);
                return;
            }
            return;
        } catch (Exception e) {
            MqttAlertPublisher.logFailure("telemetry", config, e);
            return;
        }
    }
}
