/*
 * Holds the topic strings and per-entity topic maps of one MQTT config, so publishers look them up
 * instead of rebuilding them.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The topics of one MQTT config, as MqttAlertPublisher.buildTopics lays them out: availability
 * (lock), event, and per-entity maps for binary sensor state and config, stream state, sensor
 * state and config, and client events.
 */
public final class MqttTopicSet {
    public final Object lock;
    public final String event;
    public final LinkedHashMap stateTopics;
    public final LinkedHashMap camera;
    public final LinkedHashMap cameraProvider;
    public final LinkedHashMap sensorStates;
    public final LinkedHashMap cameraInfos;
    public final LinkedHashMap clientEvents;

    public MqttTopicSet(String status, String event, LinkedHashMap stateTopics, LinkedHashMap configTopics, LinkedHashMap streamTopics, LinkedHashMap sensorStates, LinkedHashMap sensorConfigs, LinkedHashMap clientEvents) {
        // The constructor's names differ from the fields': status goes to lock, configTopics to
        // camera, streamTopics to cameraProvider and sensorConfigs to cameraInfos. The maps are
        // kept as passed, not copied.
        this.lock = status;
        this.event = event;
        this.stateTopics = stateTopics;
        this.camera = configTopics;
        this.cameraProvider = streamTopics;
        this.sensorStates = sensorStates;
        this.cameraInfos = sensorConfigs;
        this.clientEvents = clientEvents;
    }

    /** State topic of a telemetry sensor. */
    public final String lookupName(SensorType sensor) {
        // Returns null when sensorStates holds no state topic for that sensor.
        return (String) sensorStates.get(sensor);
    }
}
