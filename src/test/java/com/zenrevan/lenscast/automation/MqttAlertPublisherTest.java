/*
 * Checks the MQTT alert path from start to end in a running app. Each test starts mosquitto on a
 * free port. The test points the app's settings at that broker, subscribes a watcher to the whole
 * discovery prefix, and triggers a motion event. Messages are collected by topic until the motion
 * state arrives. Teardown stops the broker and resets the process-wide event store and camera.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.web.WebApp;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestPatternCamera;
import unnamed.DetectionEventStore;
import unnamed.SettingsStore;

/** In the running app, with MQTT set up, a motion event sends Home Assistant discovery and the alert to Debian's mosquitto on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MqttAlertPublisherTest {
    private Process broker;
    private int port;
    /**
     * Holds bytes read past the last PUBLISH; it must be the same buffer for every nextPublish
     * call on this socket.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Before
    public void startBroker() throws Exception {
        port = WebApp.freePort();
        broker = LiveApp.mosquitto(port);
    }

    @After
    public void stopBroker() {
        broker.destroy();
        // The event store and the camera are process-wide: the next test's app starts without this
        // event and with the camera closed.
        DetectionEventStore.instance = null;
        TestPatternCamera.close();
    }

    @Test
    public void motionInTheRunningAppPublishesDiscoveryAndAlert() throws Exception {
        MainApplication app = LiveApp.app();
        SettingsStore settings = app.settingsStore();
        settings.update(SettingsStore.MQTT_BROKER_HOST, "127.0.0.1");
        settings.update(SettingsStore.MQTT_BROKER_PORT, port);
        settings.update(SettingsStore.MQTT_ENABLED, true);
        // Waits until the app's settings show the broker enabled on this port before raising
        // motion, so the publisher connects here.
        assertTrue(LiveApp.await(() -> (Boolean) app.settings().brokerEnabled.state.getValue()
                && ((Integer) app.settings().brokerPort.state.getValue()) == port));

        try (Socket sub = new Socket("127.0.0.1", port)) {
            // A 15 s read timeout makes a PUBLISH that never arrives fail the test instead of
            // hanging it.
            sub.setSoTimeout(15000);
            InputStream in = sub.getInputStream();
            OutputStream out = sub.getOutputStream();
            // The subscription is made before motion is raised, so no publish on the prefix is
            // missed.
            LiveApp.subscribe(out, "homeassistant/#");

            LiveApp.raise(app);
            String id = app.deviceId();
            String root = "homeassistant/lenscast/" + id;
            // Discovery (binary sensor configs, availability, stream states), then the event and motion ON.
            Map<String, String> seen = new HashMap<>();
            // Each topic keeps its latest payload. The loop stops at the motion state, so
            // everything published before it is in the map.
            while (!seen.containsKey(root + "/motion/state")) {
                String[] message = LiveApp.nextPublish(in, buffer);
                seen.put(message[0], message[1]);
            }
            // The motion sensor's discovery config must name the same state topic the app later
            // publishes ON to.
            String motion = seen.get("homeassistant/binary_sensor/lenscast_" + id + "_motion/config");
            assertTrue(String.valueOf(motion), motion.contains("\"state_topic\":\"" + root + "/motion/state\""));
            assertEquals("online", seen.get(root + "/status"));
            assertTrue(seen.get(root + "/event"), seen.get(root + "/event").contains("\"type\":\"motion\""));
            assertEquals("ON", seen.get(root + "/motion/state"));
            // The stored event records mqtt among its dispatched actions.
            assertTrue(((DetectionEvent) app.getDetectionEventStore().events.get(0)).dispatchedActions.contains("mqtt"));
        }
    }
}
