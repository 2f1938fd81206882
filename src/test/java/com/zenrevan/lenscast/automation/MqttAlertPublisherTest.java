package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenrevan.lenscast.core.DetectionAlert;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DetectionKind;
import unnamed.BrokerSettings;
import unnamed.MqttAlertPublisher;
import unnamed.MqttConfig;
import unnamed.MqttPackets;
import unnamed.PacketHeader;
import unnamed.Pair2;
import unnamed.StreamKind;

/** Home Assistant discovery and a detection alert reach Debian's mosquitto broker on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
    }

    @Test
    public void publishesDiscoveryThenAlert() throws Exception {
        MqttConfig config = new MqttConfig(true, new BrokerSettings("127.0.0.1", port, false, "", ""), "homeassistant/", false);
        MqttAlertPublisher publisher = new MqttAlertPublisher(() -> config, "cam1", "Porch", () -> Collections.singletonMap(StreamKind.WEB, true), () -> null);
        publisher.updateConfig(config);
        publisher.publishDiscovery(config);

        try (Socket sub = new Socket("127.0.0.1", port)) {
            sub.setSoTimeout(5000);
            InputStream in = sub.getInputStream();
            OutputStream out = sub.getOutputStream();
            out.write(MqttPackets.encodeConnectPacket("watcher", 60, null, null, "watcher/gone", new byte[0]));
            ByteArrayOutputStream subscribe = new ByteArrayOutputStream();
            MqttPackets.writeShort(subscribe, 1);
            MqttPackets.writeUtf8String(subscribe, "homeassistant/#");
            subscribe.write(0);
            out.write(MqttPackets.buildPacket(0x82, subscribe.toByteArray()));
            out.flush();

            // Retained: the three binary sensor configs, availability and the stream state.
            Map<String, String> seen = new HashMap<>();
            while (seen.size() < 5) {
                String[] message = nextPublish(in);
                seen.put(message[0], message[1]);
            }
            String motion = seen.get("homeassistant/binary_sensor/lenscast_cam1_motion/config");
            assertTrue(motion, motion.contains("\"state_topic\":\"homeassistant/lenscast/cam1/motion/state\""));
            assertTrue(motion, motion.contains("\"availability_topic\":\"homeassistant/lenscast/cam1/status\""));
            assertEquals("online", seen.get("homeassistant/lenscast/cam1/status"));
            assertEquals("ON", seen.get("homeassistant/lenscast/cam1/stream/web/state"));

            assertTrue(publisher.publishAlert(new DetectionAlert(DetectionKind.MOTION, 0.7, List.of("Door"), List.of(), null, null, 5L)));
            String[] event = nextPublish(in);
            assertEquals("homeassistant/lenscast/cam1/event", event[0]);
            assertTrue(event[1], event[1].contains("\"zones\":[\"Door\"]"));
            assertEquals("ON", nextPublish(in)[1]);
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
