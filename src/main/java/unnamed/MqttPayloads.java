/*
 * Holds one Moshi instance and lazily built JSON adapters for the MQTT discovery, sensor
 * discovery, event and client-event payloads. It also builds Home Assistant unique ids and encodes
 * a DetectionAlert as event JSON through alertAdapter.
 */
package unnamed;

import com.squareup.moshi.Moshi;
import com.zenrevan.lenscast.core.DetectionAlert;
import com.zenrevan.lenscast.core.DetectionEventWire;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$ClientEventWire;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$DiscoveryPayload;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$SensorDiscoveryPayload;

/** JSON adapters of the MQTT payloads (built on first use) and Home Assistant unique ids. */
public final class MqttPayloads {
    public static final Moshi moshi = new Moshi.Builder().build();
    public static final SynchronizedLazy discoveryAdapter = new SynchronizedLazy(() -> moshi.adapter(MqttTopics$DiscoveryPayload.class));
    public static final SynchronizedLazy sensorDiscoveryAdapter = new SynchronizedLazy(() -> moshi.adapter(MqttTopics$SensorDiscoveryPayload.class));
    public static final SynchronizedLazy alertAdapter = new SynchronizedLazy(() -> moshi.adapter(DetectionEventWire.class));
    public static final SynchronizedLazy clientEventAdapter = new SynchronizedLazy(() -> moshi.adapter(MqttTopics$ClientEventWire.class));

    private MqttPayloads() {
    }

    /** Example: device "cam1", key "motion" gives "lenscast_cam1_motion". */
    public static String uniqueId(String deviceId, String key) {
        // The parts are joined unchanged, with no escaping or checks.
        return "lenscast_" + deviceId + "_" + key;
    }

    /** The alert as the event JSON published on <root>/event. */
    public static byte[] encodeAlert(DetectionAlert alert) {
        // The source is fixed as "lenscast" and the last wire field is always null. Every other
        // field is copied from the alert, with kind turned into its wireName.
        DetectionEventWire wire = new DetectionEventWire(alert.kind.wireName(), alert.value, alert.timestampMs, "lenscast",
                alert.zones, alert.labels, alert.batteryPercent, alert.snapshotJpegBase64, null);
        // getValue builds the adapter on the first encode; the JSON text is then turned into UTF-8
        // bytes for the packet payload.
        return ((com.squareup.moshi.JsonAdapter) alertAdapter.getValue()).toJson(wire).getBytes(kotlin.text.Charsets.UTF_8);
    }
}
