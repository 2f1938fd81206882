/*
 * Shared setup for the camera tests. prepare installs the test key store provider, registers a
 * file-backed MediaStore provider and points the detection model download at a local address.
 * start does the same and then launches MainActivity. Tests that stream video call addVideoEncoder
 * before streaming. await is the polling helper for waits that need the main looper to keep
 * running.
 */
package com.zenrevan.lenscast.camera;

import android.media.MediaFormat;
import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.AndroidKeyStoreProvider;
import standin.StandInH264Encoder;
import unnamed.DetectionModelStore;

/** The app with its camera, gallery (MediaStore in files) and detection model kept on this machine; started from MainActivity. */
public final class CameraApp {
    private CameraApp() {}

    /** Readies the key store, MediaStore and the (unreachable) detection model download; gives the application. */
    public static MainApplication prepare() {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(standin.FileMediaProvider.class, MediaStore.AUTHORITY);
        // A local address, so the model download never leaves this machine; DetectionModelStore
        // reads this property.
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** As prepare, then starts MainActivity. */
    public static MainApplication start() {
        MainApplication app = prepare();
        Robolectric.buildActivity(MainActivity.class).setup();
        return app;
    }

    /** The device's H.264 video encoder at 640x480: a stand-in. */
    static void addVideoEncoder() {
        // The input buffer holds one YUV 4:2:0 frame, 640 * 480 * 3 / 2 = 460800 bytes; 65536 is
        // the output buffer size, and process encodes each buffer.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(
                640 * 480 * 3 / 2, 65536, new StandInH264Encoder()::process));
    }

    /** Runs the main looper until condition holds or 10 s pass; gives condition. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline: ten seconds from now, whatever the looper's own clock does.
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass idles only 10 ms of looper time, then sleeps 20 ms so worker threads can
            // progress.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more, so a condition met right at the deadline still counts.
        return condition.getAsBoolean();
    }
}
