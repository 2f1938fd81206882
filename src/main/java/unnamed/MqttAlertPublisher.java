/*
 * Sends detection alerts, client connect events and device discovery to an MQTT broker through one
 * MqttConnection. updateConfig is the step that ends a previous broker session (offline
 * availability, cleared retained discovery, disconnect) and connects with new settings.
 * publishDiscovery sends retained config, availability and stream-state messages, while
 * publishAlert and publishClientEvent encode JSON on the caller's thread and queue the send on a
 * single-thread executor. Every topic string comes from buildTopics, and progress is kept in the
 * volatile state field, which this class replaces rather than changes.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.core.DetectionAlert;
import com.zenrevan.lenscast.core.DetectionEventWire;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$ClientEventWire;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$DeviceInfo;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$DiscoveryPayload;
import com.zenrevan.lenscast.core.mqtt.MqttTopics$SensorDiscoveryPayload;
import com.squareup.moshi.JsonAdapter;
import kotlin.text.Charsets;
import unnamed.automation.ArrayIterator;
import unnamed.automation.ArrayUtils;
import unnamed.automation.CameraUtils;
import unnamed.automation.CharCase;
import unnamed.automation.CoreUtils;
import unnamed.automation.EntryList;
import unnamed.automation.MathUtils;
import unnamed.automation.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MqttAlertPublisher {

    /**
     * Encoded to UTF-8 once and shared by every publish, so changing one of these arrays changes
     * every later message.
     */
    public static final byte[] PAYLOAD_ON = "ON".getBytes(Charsets.UTF_8);
    public static final byte[] PAYLOAD_OFF = "OFF".getBytes(Charsets.UTF_8);
    public static final byte[] PAYLOAD_ONLINE = "online".getBytes(Charsets.UTF_8);
    public static final byte[] PAYLOAD_OFFLINE = "offline".getBytes(Charsets.UTF_8);
    /**
     * A retained message with an empty payload makes an MQTT broker drop the retained message on
     * that topic; clearDiscovery relies on this.
     */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    /**
     * Read again for every alert and client event, so a config change applies from the next
     * message.
     */
    public final ValueSource configProvider;
    public final String deviceId;
    public final String deviceName;
    /**
     * get() returns a map from StreamKind to Boolean, sent as retained ON or OFF by
     * publishDiscovery.
     */
    public final ValueSource detectedStatesProvider;
    public final ValueSource clientsProvider;
    /**
     * get() returns a Number, used both for the client-event throttle gap of 1000 and for event
     * timestamps.
     */
    public final ValueSource clock;

    public final MqttConnection writer;
    public final ExecutorService executor;
    /**
     * Volatile so a replacement made on one thread is seen by other threads.
     */
    public volatile PublisherState state;
    /**
     * Last accepted event time per client key; read and written only inside synchronized(this) in
     * publishClientEvent.
     */
    public final HashMap lastClientEventTimes;

    public MqttAlertPublisher(ValueSource configProvider, String deviceId, String deviceName, ValueSource detectedStatesProvider, ValueSource clientsProvider) {
        CurrentTimeSupplier clockSource = CurrentTimeSupplier.INSTANCE;
        this.configProvider = configProvider;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.detectedStatesProvider = detectedStatesProvider;
        this.clientsProvider = clientsProvider;
        this.clock = clockSource;
        this.writer = new MqttConnection();
        // One worker thread, so queued alert and client-event publishes run in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 4));
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 5));
        this.state = new PublisherState(null, 15);
        this.lastClientEventTimes = new HashMap();
        // PublisherTask first runs 30 s after construction, then 30 s after each previous run
        // ends, since scheduleWithFixedDelay measures from completion.
        scheduler.scheduleWithFixedDelay(new PublisherTask(this, (byte) 1), 30000L, 30000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns at once if state says discovery is already published; otherwise sends, in order,
     * retained binary-sensor configs, sensor configs when enabled, the online availability message
     * and each stream's ON/OFF state. No exception is caught here, so one thrown by a publish
     * stops the remaining steps before the final state copy.
     */
    public final void publishDiscovery(MqttConfig config) {
        if (state.discoveryPublished) {
            return;
        }
        MqttTopicSet topics = buildTopics(config);
        EntryList detectionTypes = BinarySensorKind.all();
        detectionTypes.getClass();
        ArrayIterator detectionIterator = new ArrayIterator(detectionTypes, (byte) 0);
        while (detectionIterator.hasNext()) {
            BinarySensorKind detection = (BinarySensorKind) detectionIterator.next();
            String configTopic = (String) MathUtils.requireValue(detection, topics.camera);
            SynchronizedLazy discoveryAdapterRef = MqttPayloads.discoveryAdapter;
            String key = detection.getDetectionType().getKey();
            JsonAdapter adapter = (JsonAdapter) MqttPayloads.discoveryAdapter.getValue();
            String displayKey;
            if (key.length() > 0) {
                // Display name starts with a title-cased first letter
                char first = key.charAt(0);
                Locale locale = Locale.US;
                displayKey = CharCase.titlecase(first, locale) + key.substring(1);
            } else {
                displayKey = key;
            }
            // Example: a key of "person" becomes "LensCast Person"; an empty key gives "LensCast
            // ".
            String displayName = "LensCast ".concat(displayKey);
            // buildTopics uses the same uniqueId helper for the config topic, so the id in the
            // payload matches the topic path.
            String uniqueId = MqttPayloads.uniqueId(deviceId, key);
            String stateTopic = (String) MathUtils.requireValue(detection, topics.stateTopics);
            String availabilityTopic = (String) topics.lock;
            int offDelay = detection.getOffDelay();
            // Every entity carries the same identifier list, "lenscast_" plus deviceId, with
            // deviceName in both of the next two fields.
            MqttTopics$DeviceInfo device = new MqttTopics$DeviceInfo(ArrayUtils.listOfOne("lenscast_".concat(deviceId)), deviceName, deviceName, null, 8, null);
            byte[] payload = adapter.toJson(new MqttTopics$DiscoveryPayload(displayName, uniqueId, stateTopic, availabilityTopic, null, null, key, offDelay, device, 48, null))
                    .getBytes(Charsets.UTF_8);
            // Retained, so a subscriber that connects later still receives the config.
            writer.publish(configTopic, true, payload);
        }
        boolean sensorsEnabled = config.sensorsEnabled;
        state = PublisherState.copy(state, false, sensorsEnabled, false, 11);
        // Sensor configs go out only when the config enables sensors; their state topics come from
        // topics.lookupName rather than a requireValue lookup.
        if (sensorsEnabled) {
            EntryList sensorTypes = SensorType.all();
            sensorTypes.getClass();
            ArrayIterator sensorIterator = new ArrayIterator(sensorTypes, (byte) 0);
            while (sensorIterator.hasNext()) {
                SensorType sensor = (SensorType) sensorIterator.next();
                String configTopic = (String) MathUtils.requireValue(sensor, topics.cameraInfos);
                SynchronizedLazy discoveryAdapterRef = MqttPayloads.discoveryAdapter;
                String key = sensor.getWireName();
                JsonAdapter adapter = (JsonAdapter) MqttPayloads.sensorDiscoveryAdapter.getValue();
                String displayKey;
                if (key.length() > 0) {
                    // Display name starts with a title-cased first letter
                    char first = key.charAt(0);
                    Locale locale = Locale.US;
                    displayKey = CharCase.titlecase(first, locale) + key.substring(1);
                } else {
                    displayKey = key;
                }
                String displayName = "LensCast ".concat(displayKey);
                String uniqueId = MqttPayloads.uniqueId(deviceId, key);
                String stateTopic = topics.lookupName(sensor);
                String availabilityTopic = (String) topics.lock;
                String deviceClass = sensor.getDeviceClass();
                String unitOfMeasurement = sensor.getUnitOfMeasurement();
                String stateClass = sensor.getStateClass();
                String icon = sensor.getIcon();
                MqttTopics$DeviceInfo device = new MqttTopics$DeviceInfo(ArrayUtils.listOfOne("lenscast_".concat(deviceId)), deviceName, deviceName, null, 8,
                        null);
                byte[] payload = adapter.toJson(new MqttTopics$SensorDiscoveryPayload(displayName, uniqueId, stateTopic, availabilityTopic, deviceClass, unitOfMeasurement, stateClass, icon, device))
                        .getBytes(Charsets.UTF_8);
                writer.publish(configTopic, true, payload);
            }
        }
        // Availability goes online only after every config message has been published.
        writer.publish((String) topics.lock, true, PAYLOAD_ONLINE);
        Map cameraStates = (Map) detectedStatesProvider.get();
        state = PublisherState.copy(state, false, false, !cameraStates.isEmpty(), 7);
        for (Map.Entry stateEntry : (Set<Map.Entry>) cameraStates.entrySet()) {
            StreamKind cameraKey = (StreamKind) stateEntry.getKey();
            boolean isOn = (Boolean) stateEntry.getValue();
            // Each stream state is retained as ON or OFF according to the Boolean in the
            // provider's map.
            writer.publish((String) MathUtils.requireValue(cameraKey, topics.cameraProvider), true, isOn ? PAYLOAD_ON : PAYLOAD_OFF);
        }
        state = PublisherState.copy(state, true, false, false, 13);
    }

    /**
     * Empties retained discovery topics, but only while the connection reports connected.
     * Detection config topics are always cleared; sensor config and state topics only when
     * sensorsDiscovered is true; stream state topics only when streamsDiscovered is true. The
     * first exception stops the clearing and is logged as a warning, not rethrown.
     */
    public final void clearDiscovery(MqttConfig config, boolean sensorsDiscovered, boolean streamsDiscovered) {
        byte[] emptyPayload = EMPTY_PAYLOAD;
        MqttConnection publisher = writer;
        boolean connected;
        synchronized (publisher.lock) {
            connected = publisher.connected;
        }
        if (!connected) {
            return;
        }
        try {
            MqttTopicSet topics = buildTopics(config);
            EntryList detectionTypes = BinarySensorKind.all();
            detectionTypes.getClass();
            ArrayIterator detectionIterator = new ArrayIterator(detectionTypes, (byte) 0);
            while (detectionIterator.hasNext()) {
                BinarySensorKind detection = (BinarySensorKind) detectionIterator.next();
                publisher.publish((String) MathUtils.requireValue(detection, topics.camera), true, emptyPayload);
            }
            if (sensorsDiscovered) {
                EntryList sensorTypes = SensorType.all();
                sensorTypes.getClass();
                ArrayIterator sensorIterator = new ArrayIterator(sensorTypes, (byte) 0);
                while (sensorIterator.hasNext()) {
                    SensorType sensor = (SensorType) sensorIterator.next();
                    publisher.publish((String) MathUtils.requireValue(sensor, topics.cameraInfos), true, emptyPayload);
                    publisher.publish(topics.lookupName(sensor), true, emptyPayload);
                }
            }
            if (streamsDiscovered) {
                EntryList streamKeys = StreamKind.all();
                streamKeys.getClass();
                ArrayIterator streamIterator = new ArrayIterator(streamKeys, (byte) 0);
                while (streamIterator.hasNext()) {
                    StreamKind cameraKey = (StreamKind) streamIterator.next();
                    publisher.publish((String) MathUtils.requireValue(cameraKey, topics.cameraProvider), true, emptyPayload);
                }
            }
        } catch (Exception clearError) {
            CoreUtils.logWarning("Discovery clear on close failed: ", clearError.getMessage(), "MqttAlertPublisher");
        }
    }

    /**
     * When the config differs from the one in state, the old session ends first: offline
     * availability and cleared discovery go out while still connected, because both return early
     * once disconnected; then the connection is closed and state restarts from the new config. If
     * the connection is down afterwards, it connects with settings built from the new config.
     */
    public final void updateConfig(MqttConfig config) throws IOException, MalformedPacketException {
        MqttConnection publisher = writer;
        if (!Equality.areEqual(state.config, config)) {
            PublisherState currentState = state;
            MqttConfig oldConfig = currentState.config;
            if (oldConfig != null) {
                markOffline(oldConfig);
                clearDiscovery(oldConfig, currentState.sensorsDiscovered, currentState.streamsDiscovered);
            }
            publisher.disconnect();
            state = new PublisherState(config, 14);
        }
        boolean connected;
        synchronized (publisher.lock) {
            connected = publisher.connected;
        }
        if (!connected) {
            MqttTopicSet topics = buildTopics(config);
            MqttConnection publisher2 = writer;
            String deviceIdString = deviceId;
            deviceIdString.getClass();
            BrokerSettings brokerSettings = config.broker;
            // The username is trimmed and a blank one becomes null; "  " gives null.
            String cleanUsername = StringUtils.trim(brokerSettings.username).toString();
            if (cleanUsername.length() <= 0) {
                cleanUsername = null;
            }
            String lastDeviceName = brokerSettings.host;
            int brokerPort = brokerSettings.port;
            boolean useTls = brokerSettings.useTls;
            String configuredDeviceName = brokerSettings.password;
            // The password is passed only when a username is present and the password is
            // non-empty, otherwise null, so a connection without a username sends no password.
            String clientIdCandidate = (cleanUsername != null && cleanUsername.length() != 0 && configuredDeviceName.length() > 0) ? configuredDeviceName : null;
            String discoveryPrefix = "lenscast_".concat(deviceIdString);
            String availabilityTopic = (String) topics.lock;
            byte[] offlinePayload = PAYLOAD_OFFLINE;
            // Arguments in order: host, port, TLS flag, username, password, "lenscast_" plus
            // deviceId, the availability topic and the offline payload.
            ConnectionSettings mqttSettings = new ConnectionSettings(lastDeviceName, brokerPort, useTls, cleanUsername, clientIdCandidate, discoveryPrefix, availabilityTopic, offlinePayload);
            publisher2.connect(mqttSettings);
            state = PublisherState.copy(state, false, false, false, 13);
        }
    }

    /**
     * Sends only when MQTT is enabled and sensors are on in the config. The throttle check runs
     * under synchronized(this), so two threads reporting the same client kind cannot both pass it.
     * Example: events at 1000 and 1500 differ by 500, so the second is dropped and the stored time
     * stays 1000; one at 2000 differs by 1000, which is not below 1000, so it is sent.
     */
    public final void publishClientEvent(ClientKind client, boolean sent, int activeCount) {
        client.getClass();
        MqttConfig config = (MqttConfig) configProvider.get();
        if (!MqttConfig.isEnabled(config) || !config.sensorsEnabled) {
            return;
        }
        boolean shouldSend;
        // At most one event per client kind within a second
        synchronized (this) {
            Long previousTime = (Long) lastClientEventTimes.get(client.getKey());
            long currentTime = ((Number) clock.get()).longValue();
            Long lastTime;
            if (previousTime != null && currentTime - previousTime < 1000) {
                lastTime = null;
            } else {
                lastTime = currentTime;
            }
            if (lastTime != null) {
                lastClientEventTimes.put(client.getKey(), lastTime);
                shouldSend = true;
            } else {
                shouldSend = false;
            }
        }
        if (!shouldSend) {
            return;
        }
        SynchronizedLazy discoveryAdapterRef = MqttPayloads.discoveryAdapter;
        // The clock is read again here, so the JSON timestamp can differ slightly from the time
        // stored for throttling.
        long eventTime = ((Number) clock.get()).longValue();
        JsonAdapter jsonAdapter = (JsonAdapter) MqttPayloads.clientEventAdapter.getValue();
        // sent picks the status string: true gives "connected", false gives "disconnected".
        MqttTopics$ClientEventWire clientEvent = new MqttTopics$ClientEventWire(client.getKey(), sent ? "connected" : "disconnected", activeCount, eventTime);
        String rawJson = jsonAdapter.toJson(clientEvent);
        byte[] payloadBytes = rawJson.getBytes(Charsets.UTF_8);
        payloadBytes.getClass();
        // JSON is encoded on the caller's thread; only the send runs on the executor.
        executor.execute(new PublishRunnable(this, config, client, payloadBytes, (byte) 3));
    }

    /**
     * Returns false only when MQTT is disabled; true means the send was queued, not that the
     * broker received it.
     */
    public final boolean publishAlert(DetectionAlert alert) {
        alert.getClass();
        MqttConfig config = (MqttConfig) configProvider.get();
        if (!MqttConfig.isEnabled(config)) {
            return false;
        }
        SynchronizedLazy alertJsonAdapter = MqttPayloads.alertAdapter;
        byte[] payloadBytes = MqttPayloads.encodeAlert(alert);
        executor.execute(new PublishRunnable(this, alert, payloadBytes, config, (byte) 4));
        return true;
    }

    /**
     * Sends a retained "offline" to the availability topic while connected; errors are logged, not
     * thrown, so updateConfig still goes on to clearDiscovery and disconnect.
     */
    public final void markOffline(MqttConfig config) {
        MqttConnection publisher = writer;
        boolean connected;
        synchronized (publisher.lock) {
            connected = publisher.connected;
        }
        if (!connected) {
            return;
        }
        try {
            MqttTopicSet topics = buildTopics(config);
            publisher.publish((String) topics.lock, true, PAYLOAD_OFFLINE);
        } catch (Exception offlineError) {
            CoreUtils.logWarning("Retained offline on close failed: ", offlineError.getMessage(), "MqttAlertPublisher");
        }
    }

    /**
     * Logs one warning line naming the action and the broker as host:port, followed by the
     * exception message.
     */
    public static void logFailure(String action, MqttConfig config, Exception failure) {
        BrokerSettings brokerSettings = config.broker;
        String lastDeviceName = brokerSettings.host;
        int brokerPort = brokerSettings.port;
        String errorMessage = failure.getMessage();
        Log.w("MqttAlertPublisher", "MQTT " + action + " to " + lastDeviceName + ":" + brokerPort + " failed: " + errorMessage);
    }

    /**
     * Builds every topic from config.topicPrefix and deviceId. Trailing slashes are dropped, so
     * prefix "ha/" with deviceId "abc" gives root "ha/lenscast/abc", status
     * "ha/lenscast/abc/status" and event "ha/lenscast/abc/event". Per-kind maps follow:
     * binary-sensor state root/<key>/state, binary-sensor config
     * ha/binary_sensor/<uniqueId>/config, stream state root/stream/<key>/state, sensor state
     * root/<wireName>/state, sensor config ha/sensor/<uniqueId>/config and client events
     * root/clients/<key>/event.
     */
    public final MqttTopicSet buildTopics(MqttConfig config) {
        SynchronizedLazy topicsAdapter = MqttPayloads.discoveryAdapter;
        String discoveryPrefix = config.topicPrefix;
        discoveryPrefix.getClass();
        String configuredDeviceName = deviceId;
        configuredDeviceName.getClass();
        String rootPrefix = StringUtils.trimEnd(discoveryPrefix, '/');
        String topicRoot = rootPrefix + "/lenscast/" + configuredDeviceName;
        String cameraName = topicRoot.concat("/status");
        String cameraId = topicRoot.concat("/event");
        Iterable detectionTypes = BinarySensorKind.all();
        int initialCapacity = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes, 10));
        // LinkedHashMap keeps entries in the order all() returns the kinds; the initial capacity
        // is never below 16.
        LinkedHashMap eventMap = new LinkedHashMap(initialCapacity < 16 ? 16 : initialCapacity);
        for (Object element : detectionTypes) {
            String alertTopic = CameraUtils.concatFour(topicRoot, "/", ((BinarySensorKind) element).getDetectionType().getKey(), "/state");
            eventMap.put(element, alertTopic);
        }
        Iterable detectionTypes2 = BinarySensorKind.all();
        int initialCapacity2 = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes2, 10));
        LinkedHashMap controlMap = new LinkedHashMap(initialCapacity2 < 16 ? 16 : initialCapacity2);
        for (Object element : detectionTypes2) {
            controlMap.put(element, rootPrefix + "/binary_sensor/" + MqttPayloads.uniqueId(configuredDeviceName, ((BinarySensorKind) element).getDetectionType().getKey()) + "/config");
        }
        Iterable detectionTypes3 = StreamKind.all();
        int initialCapacity3 = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes3, 10));
        LinkedHashMap streamMap = new LinkedHashMap(initialCapacity3 < 16 ? 16 : initialCapacity3);
        for (Object element : detectionTypes3) {
            streamMap.put(element, CameraUtils.concatFour(topicRoot, "/stream/", ((StreamKind) element).getKey(), "/state"));
        }
        Iterable detectionTypes4 = SensorType.all();
        int initialCapacity4 = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes4, 10));
        LinkedHashMap sensorStateMap = new LinkedHashMap(initialCapacity4 < 16 ? 16 : initialCapacity4);
        for (Object element : detectionTypes4) {
            sensorStateMap.put(element, CameraUtils.concatFour(topicRoot, "/", ((SensorType) element).getWireName(), "/state"));
        }
        Iterable detectionTypes5 = SensorType.all();
        int initialCapacity5 = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes5, 10));
        LinkedHashMap sensorConfigMap = new LinkedHashMap(initialCapacity5 < 16 ? 16 : initialCapacity5);
        for (Object element : detectionTypes5) {
            sensorConfigMap.put(element, rootPrefix + "/sensor/" + MqttPayloads.uniqueId(configuredDeviceName, ((SensorType) element).getWireName()) + "/config");
        }
        Iterable detectionTypes6 = ClientKind.all();
        int initialCapacity6 = MathUtils.mapCapacity(CollectionUtils.sizeOrDefault(detectionTypes6, 10));
        LinkedHashMap clientEventMap = new LinkedHashMap(initialCapacity6 >= 16 ? initialCapacity6 : 16);
        for (Object element : detectionTypes6) {
            clientEventMap.put(element, CameraUtils.concatFour(topicRoot, "/clients/", ((ClientKind) element).getKey(), "/event"));
        }
        return new MqttTopicSet(cameraName, cameraId, eventMap, controlMap, streamMap, sensorStateMap, sensorConfigMap, clientEventMap);
    }
}
