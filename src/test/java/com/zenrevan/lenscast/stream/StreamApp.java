/*
 * Shared setup for the stream tests. It registers encoders with Robolectric's ShadowMediaCodec and
 * starts the app through its launcher activity, optionally with the web server on a free port. It
 * also polls conditions while driving the paused main looper. Tests call the add methods before
 * start.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.AndroidKeyStoreProvider;
import standin.StandInAacEncoder;
import standin.StandInH264Encoder;
import unnamed.StreamingManager;
import unnamed.StreamingServerController;

/** The started app (MainActivity from the manifest) for the stream tests, with the device's encoders Robolectric lacks. */
final class StreamApp {
    private StreamApp() {}

    /** The device's H.264 video encoder: a stand-in. */
    static void addVideoEncoder() {
        // Input buffers hold one 1920x1080 4:2:0 frame, 1920 * 1080 * 3 / 2 = 3 110 400 bytes;
        // encoded output gets 64 KiB buffers.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 65536, new StandInH264Encoder()::process));
    }

    /** The device's AAC audio encoder: a stand-in. */
    static void addAudioEncoder() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(16384, 16384, new StandInAacEncoder()::process));
    }

    /** Starts the app; gives its application. */
    static MainApplication start() {
        // Installed before the activity is built, as in serverOnFreePort; setup() then takes the
        // activity through create, start and resume.
        AndroidKeyStoreProvider.install();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        return app;
    }

    /** Starts the app and its web server on a free port (serverController.port); gives its StreamingManager. */
    static StreamingManager serverOnFreePort() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        StreamingManager manager = ((MainApplication) RuntimeEnvironment.getApplication()).getStreamingManager();
        int port;
        // Binding port 0 and closing the socket yields a port that was free a moment ago; the
        // server then binds it itself.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        StreamingServerController.reconfigureDefault(manager.serverController, port, false, null, 2);
        assertTrue(manager.serverController.startServer());
        return manager;
    }

    /** Runs the main looper until condition holds or timeoutMs pass, sleeping sleepMs between looks. */
    static void until(BooleanSupplier condition, long timeoutMs, long sleepMs) throws InterruptedException {
        // Never asserts: on timeout it just returns, so callers check the condition themselves
        // afterwards.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // With the main looper paused, posted work runs only here, 10 ms of it per pass; the
            // sleep gives background threads real time.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(sleepMs);
        }
    }
}
