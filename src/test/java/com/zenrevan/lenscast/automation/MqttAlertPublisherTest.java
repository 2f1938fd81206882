package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MqttPackets;
import unnamed.PacketHeader;
import standin.TestPatternCamera;
import unnamed.DetectionEventStore;
import unnamed.Pair2;
import unnamed.SettingsStore;

/** In the running app, with MQTT set up, a motion event sends Home Assistant discovery and the alert to Debian's mosquitto on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MqttAlertPublisherTest {
    private Process broker;
    private int port;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Before
    public void startBroker() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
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
        assertTrue(LiveApp.await(() -> (Boolean) app.settings().brokerEnabled.state.getValue()
                && ((Integer) app.settings().brokerPort.state.getValue()) == port));

        try (Socket sub = new Socket("127.0.0.1", port)) {
            sub.setSoTimeout(15000);
            InputStream in = sub.getInputStream();
            OutputStream out = sub.getOutputStream();
            out.write(MqttPackets.encodeConnectPacket("watcher", 60, null, null, "watcher/gone", new byte[0]));
            ByteArrayOutputStream subscribe = new ByteArrayOutputStream();
            MqttPackets.writeShort(subscribe, 1);
            MqttPackets.writeUtf8String(subscribe, "homeassistant/#");
            subscribe.write(0);
            out.write(MqttPackets.buildPacket(0x82, subscribe.toByteArray()));
            out.flush();

            LiveApp.raise(app);
            String id = app.deviceId();
            String root = "homeassistant/lenscast/" + id;
            // Discovery (binary sensor configs, availability, stream states), then the event and motion ON.
            Map<String, String> seen = new HashMap<>();
            while (!seen.containsKey(root + "/motion/state")) {
                String[] message = nextPublish(in);
                seen.put(message[0], message[1]);
            }
            String motion = seen.get("homeassistant/binary_sensor/lenscast_" + id + "_motion/config");
            assertTrue(String.valueOf(motion), motion.contains("\"state_topic\":\"" + root + "/motion/state\""));
            assertEquals("online", seen.get(root + "/status"));
            assertTrue(seen.get(root + "/event"), seen.get(root + "/event").contains("\"type\":\"motion\""));
            assertEquals("ON", seen.get(root + "/motion/state"));
            assertTrue(((DetectionEvent) app.getDetectionEventStore().events.get(0)).dispatchedActions.contains("mqtt"));
        }
    }

    /** Next PUBLISH as {topic, payload}; QoS 0 delivery: topic, then payload. */
    private String[] nextPublish(InputStream in) throws Exception {
        byte[] chunk = new byte[1024];
        while (true) {
            Pair2 decoded = MqttPackets.decodeMqttPacket(buffer.toByteArray());
            if (decoded != null) {
                byte[] all = buffer.toByteArray();
                int used = (Integer) decoded.second;
                buffer.reset();
                buffer.write(all, used, all.length - used);
                PacketHeader packet = (PacketHeader) decoded.first;
                if (packet.type == 3) {
                    int topicLength = (packet.body[0] & 0xff) << 8 | packet.body[1] & 0xff;
                    return new String[]{new String(packet.body, 2, topicLength, StandardCharsets.UTF_8),
                            new String(Arrays.copyOfRange(packet.body, 2 + topicLength, packet.body.length), StandardCharsets.UTF_8)};
                }
                continue;
            }
            int n = in.read(chunk);
            if (n < 0) {
                throw new java.io.EOFException();
            }
            buffer.write(chunk, 0, n);
        }
    }
}
