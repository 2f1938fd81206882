package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConnectionSettings;
import unnamed.MqttConnection;
import unnamed.MqttPackets;
import unnamed.PacketHeader;
import unnamed.Pair2;

/** The app's MQTT client against Debian's mosquitto broker on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttConnectionTest {
    private Process broker;
    private int port;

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
    public void publishesRetainedAndBrokerSendsWillWhenConnectionDrops() throws Exception {
        MqttConnection connection = new MqttConnection();
        connection.connect(new ConnectionSettings("127.0.0.1", port, false, null, null, "lenscast_test",
                "lc/cam/status", "offline".getBytes(StandardCharsets.UTF_8)));
        connection.publish("lc/cam/status", true, "online".getBytes(StandardCharsets.UTF_8));

        try (Socket sub = new Socket("127.0.0.1", port)) {
            sub.setSoTimeout(5000);
            InputStream in = sub.getInputStream();
            OutputStream out = sub.getOutputStream();
            out.write(MqttPackets.encodeConnectPacket("watcher", 60, null, null, "watcher/gone", new byte[0]));
            ByteArrayOutputStream subscribe = new ByteArrayOutputStream();
            MqttPackets.writeShort(subscribe, 1);
            MqttPackets.writeUtf8String(subscribe, "lc/cam/status");
            subscribe.write(0);
            out.write(MqttPackets.buildPacket(0x82, subscribe.toByteArray()));
            out.flush();

            assertEquals("online", nextPublishPayload(in));
            // A lost socket (no DISCONNECT) makes the broker publish the will.
            connection.socket.close();
            connection.onIoError(new java.io.IOException("test drop"));
            assertEquals("offline", nextPublishPayload(in));
        }
    }

    private static ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** Reads packets until a PUBLISH and returns its payload (QoS 0: topic, then payload). */
    private static String nextPublishPayload(InputStream in) throws Exception {
        byte[] chunk = new byte[256];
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
                    return new String(Arrays.copyOfRange(packet.body, 2 + topicLength, packet.body.length), StandardCharsets.UTF_8);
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
