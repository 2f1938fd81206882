/*
 * Runs one queued MQTT publish against the config it captured. It first applies that config,
 * publishes discovery and builds the topics, then writes the payload. The two constructors each
 * fill either client or alert and leave the other null, so kind has to match the constructor that
 * was used.
 */
package unnamed;

import com.zenrevan.lenscast.core.DetectionAlert;

/**
 * One publish on MqttAlertPublisher's worker thread: tag 3 a client event, tag 4 a detection
 * alert. Each first (re)connects and publishes discovery for the config it was queued with;
 * failures are logged, never thrown.
 */
public final class PublishRunnable implements Runnable {
    public final MqttAlertPublisher publisher;
    public final MqttConfig config;
    public final ClientKind client;
    public final DetectionAlert alert;
    public final byte[] payload;
    public final byte kind;

    /**
     * Client-event form, meant for kind 3. run reads alert only when kind is not 3.
     */
    public PublishRunnable(MqttAlertPublisher publisher, MqttConfig config, ClientKind client, byte[] payload, byte kind) {
        this.publisher = publisher;
        this.config = config;
        this.client = client;
        this.alert = null;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * Alert form. run takes the alert path for any kind other than 3.
     */
    public PublishRunnable(MqttAlertPublisher publisher, DetectionAlert alert, byte[] payload, MqttConfig config, byte kind) {
        this.publisher = publisher;
        this.config = config;
        this.client = null;
        this.alert = alert;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // The config is applied before discovery and topic building, so the connection, the
            // discovery and the topics all follow the config captured at queue time.
            publisher.updateConfig(config);
            publisher.publishDiscovery(config);
            MqttTopicSet topics = publisher.buildTopics(config);
            if (kind == 3) {
                // Published with retain false, so the broker keeps no copy for later subscribers.
                // The topic is whatever the map holds for this client.
                publisher.writer.publish((String) topics.clientEvents.get(client), false, payload);
                return;
            }
            // The event JSON, then ON for the alert's binary sensor (it turns off by itself).
            publisher.writer.publish(topics.event, false, payload);
            // Alert kinds that have no binary sensor get only the event JSON.
            BinarySensorKind sensor = BinarySensorKind.forKind(alert.kind);
            if (sensor != null) {
                publisher.writer.publish((String) topics.stateTopics.get(sensor), false, MqttAlertPublisher.PAYLOAD_ON);
            }
        } catch (Exception e) {
            // Kind 3 labels the failure as a client event; every other kind labels it as an alert.
            MqttAlertPublisher.logFailure(kind == 3 ? "client event" : "alert", config, e);
        }
    }
}
