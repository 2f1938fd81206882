/*
 * Helpers shared by the automation tests. await pumps the main looper and polls with a 30 s
 * deadline; every other helper that waits relies on it. The MQTT helpers speak the raw protocol
 * over a plain socket: mosquitto starts a broker, subscribe connects and subscribes, and
 * nextPublish reads PUBLISH packets. nextPublish keeps leftover bytes in a buffer the caller owns,
 * so one buffer must be passed to every call on a stream. webDav and validatedNetwork give backup
 * tests a server and a network the app accepts.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.camera.CameraApp;
import com.zenrevan.lenscast.web.WebApp;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.TestPatternCamera;
import unnamed.MotionSync;
import unnamed.MqttPackets;
import unnamed.PacketHeader;
import unnamed.Pair2;
import unnamed.SettingsStore;
import unnamed.StreamingManager;

/**
 * The running app (MainActivity from the manifest): its motion detector seeing a scene change, its web stream on a free port;
 * and the servers on 127.0.0.1 it talks to: Debian's mosquitto broker (with a watcher subscribed to it) and a WebDAV folder.
 */
final class LiveApp {
    private LiveApp() {}

    static MainApplication app() {
        return CameraApp.prepare();
    }

    /** Starts the activity, switches motion detection on and changes the scene until an event is logged. */
    static void raise(MainApplication app) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPatternCamera camera = TestPatternCamera.current();
        app.settingsStore().update(MotionSync.ENABLED, true);
        // The scene changes only after motionCount passes 12, so the change reaches a detector
        // that is already counting. The finally block clears the scene even if no event is logged.
        await(() -> app.streamingManager().motionDetector.motionCount.get() > 12);
        camera.setScene(0xFF000000);
        try {
            await(() -> !app.getDetectionEventStore().events.isEmpty());
        } finally {
            camera.setScene(null);
        }
    }

    /** Moves the web server to a free port (8080 may be taken on this machine) and starts the web stream there. */
    static StreamingManager webOnFreePort(MainApplication app) throws Exception {
        StreamingManager manager = app.getStreamingManager();
        int port = WebApp.freePort();
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port);
        // Waiting for the new port in the stream URL shows the setting reached the manager before
        // the stream starts.
        assertTrue(await(() -> manager.getStreamUrl().contains(":" + port + "/")));
        assertTrue(manager.startWeb());
        return manager;
    }

    /** Starts mosquitto on port; gives its process once it takes connections (or after 5 s). */
    static Process mosquitto(int port) throws Exception {
        Process broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true).start();
        // 100 tries with 50 ms sleeps comes to about 5 s. The broker process is returned either
        // way, so a slow start shows up later as a refused connection.
        for (int i = 0; i < 100; i++) {
            // A connection that succeeds is closed again at once by try-with-resources; it only
            // shows the port is open.
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return broker;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        return broker;
    }

    /** Connects as "watcher" (its will on watcher/gone) over out and subscribes to topic. */
    static void subscribe(OutputStream out, String topic) throws Exception {
        // Client id watcher, keep-alive 60 s, and a will on watcher/gone with an empty payload.
        out.write(MqttPackets.encodeConnectPacket("watcher", 60, null, null, "watcher/gone", new byte[0]));
        ByteArrayOutputStream subscribe = new ByteArrayOutputStream();
        // SUBSCRIBE body: packet id 1, the topic filter, then one byte requesting QoS 0.
        MqttPackets.writeShort(subscribe, 1);
        MqttPackets.writeUtf8String(subscribe, topic);
        subscribe.write(0);
        // 0x82 is the MQTT SUBSCRIBE type with the flag bits that packet requires.
        out.write(MqttPackets.buildPacket(0x82, subscribe.toByteArray()));
        out.flush();
    }

    /** Next PUBLISH read from in (buffer holds what was read past the last one) as {topic, payload}; QoS 0 delivery: topic, then payload. */
    static String[] nextPublish(InputStream in, ByteArrayOutputStream buffer) throws Exception {
        byte[] chunk = new byte[1024];
        while (true) {
            // A null result means the buffer does not yet hold a whole packet. Otherwise the pair
            // holds the packet and the count of bytes it used.
            Pair2 decoded = MqttPackets.decodeMqttPacket(buffer.toByteArray());
            if (decoded != null) {
                byte[] all = buffer.toByteArray();
                int used = (Integer) decoded.second;
                // Only the bytes after the decoded packet stay in the buffer, for the next call.
                buffer.reset();
                buffer.write(all, used, all.length - used);
                PacketHeader packet = (PacketHeader) decoded.first;
                // Type 3 is PUBLISH. Other packets, such as the CONNACK and SUBACK that answer
                // subscribe, are dropped and reading goes on.
                if (packet.type == 3) {
                    // Big-endian topic length: body bytes 0x00 0x0D give 13, so the topic is
                    // body[2..14] and the payload starts at body[15].
                    int topicLength = (packet.body[0] & 0xff) << 8 | packet.body[1] & 0xff;
                    // At QoS 0 a PUBLISH carries no packet id, so the payload follows the topic
                    // directly.
                    return new String[]{new String(packet.body, 2, topicLength, StandardCharsets.UTF_8),
                            new String(Arrays.copyOfRange(packet.body, 2 + topicLength, packet.body.length), StandardCharsets.UTF_8)};
                }
                continue;
            }
            int n = in.read(chunk);
            // The stream ended before a PUBLISH arrived.
            if (n < 0) {
                throw new java.io.EOFException();
            }
            buffer.write(chunk, 0, n);
        }
    }

    /** A started WebDAV folder on 127.0.0.1: each PUT's body goes to puts under its path, every request gets 201. */
    static HttpServer webDav(Map<String, byte[]> puts) throws IOException {
        // Port 0 lets the system choose a free port; callers read it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("PUT".equals(exchange.getRequestMethod())) {
                puts.put(exchange.getRequestURI().getRawPath(), body);
            }
            // A length of -1 sends the 201 with no body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Makes the active network an internet one, validated (and no more: not unmetered). */
    static void validatedNetwork(MainApplication app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The new capabilities replace those of whichever network is active right now.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Generous: a loaded machine (the full suite beside other work) can take many seconds.
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round runs 10 ms of main-looper time, then sleeps 20 ms of real time so
            // background threads can make progress.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
