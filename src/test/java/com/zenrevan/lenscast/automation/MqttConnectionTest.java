/*
 * Tests the app's MQTT client on its own against a local mosquitto on a fresh port per test. The
 * client connects with a will and publishes a retained status. A raw subscriber then reads the
 * retained payload first. After the client's socket drops without a DISCONNECT, the subscriber
 * reads the will.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenrevan.lenscast.web.WebApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConnectionSettings;
import unnamed.MqttConnection;

/** The app's MQTT client against Debian's mosquitto broker on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttConnectionTest {
    private Process broker;
    private int port;

    @Before
    public void startBroker() throws Exception {
        port = WebApp.freePort();
        broker = LiveApp.mosquitto(port);
    }

    @After
    public void stopBroker() {
        broker.destroy();
    }

    @Test
    public void publishesRetainedAndBrokerSendsWillWhenConnectionDrops() throws Exception {
        MqttConnection connection = new MqttConnection();
        // The will is set on the same status topic with the payload offline.
        connection.connect(new ConnectionSettings("127.0.0.1", port, false, null, null, "lenscast_test",
                "lc/cam/status", "offline".getBytes(StandardCharsets.UTF_8)));
        // Retained, so the subscriber that connects afterwards still receives online.
        connection.publish("lc/cam/status", true, "online".getBytes(StandardCharsets.UTF_8));

        try (Socket sub = new Socket("127.0.0.1", port)) {
            sub.setSoTimeout(5000);
            InputStream in = sub.getInputStream();
            OutputStream out = sub.getOutputStream();
            LiveApp.subscribe(out, "lc/cam/status");

            assertEquals("online", nextPublishPayload(in));
            // A lost socket (no DISCONNECT) makes the broker publish the will.
            connection.socket.close();
            connection.onIoError(new java.io.IOException("test drop"));
            assertEquals("offline", nextPublishPayload(in));
        }
    }

    /**
     * Static, so it keeps leftover bytes between the two reads in the test.
     */
    private static ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** Reads packets until a PUBLISH and returns its payload. */
    private static String nextPublishPayload(InputStream in) throws Exception {
        // Index 1 is the payload in nextPublish's {topic, payload} pair.
        return LiveApp.nextPublish(in, buffer)[1];
    }
}
