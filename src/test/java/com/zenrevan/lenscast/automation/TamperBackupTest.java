/*
 * Checks that unplugging the charger, while the app streams with tamper detection and backup on,
 * sends the captures to a local WebDAV folder at once, even though the network is metered and
 * backup waits for an unmetered one. The test starts the activity, a web stream on a free port and
 * one photo. It then changes settings and sends two sticky battery broadcasts through power. The
 * plugged broadcast must cause no upload, and the unplugged one must. Uploads land in puts, filled
 * by the server while this thread polls. The finally block undoes every process-wide piece so
 * later tests do not inherit them.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.sun.net.httpserver.HttpServer;
import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.TestPatternCamera;
import unnamed.DetectionEventStore;
import unnamed.SettingsStore;
import unnamed.StreamingManager;

/**
 * Unplugging the running app while it streams with tamper detection on expedites the backup: the
 * captures reach the WebDAV folder (a server on 127.0.0.1) although backup is Wi-Fi only and the
 * network is metered.
 */
@RunWith(RobolectricTestRunner.class)
public class TamperBackupTest {

    @Test
    public void unpluggingWhileStreamingBacksTheCapturesUpAtOnce() throws Exception {
        MainApplication app = LiveApp.app();
        // A validated network that is not unmetered: the Wi-Fi-only periodic backup waits.
        LiveApp.validatedNetwork(app);
        // WorkManager is one per process: this app gets its own for this test, and it is dropped after.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()));
        // Written by the server as uploads arrive and read by this thread, so it must be safe for
        // both; its keys are checked as request paths at the end.
        Map<String, byte[]> puts = new ConcurrentHashMap<>();
        HttpServer server = LiveApp.webDav(puts);
        SettingsStore settings = app.settingsStore();
        // Stays null until the web stream is up, so the finally block stops it only when it got
        // that far.
        StreamingManager manager = null;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            manager = LiveApp.webOnFreePort(app);
            // One capture exists before backup is switched on, so there is something to upload.
            app.mediaSaveOwner().takePhoto();
            settings.update(SettingsStore.TAMPER_DETECTION_ENABLED, true);
            // Built from the server's actual port and the /dav path that the uploaded keys must
            // start with.
            settings.update(SettingsStore.BACKUP_WEBDAV_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/dav");
            settings.update(SettingsStore.BACKUP_ENABLED, true);
            // Waits, within LiveApp.await's limit, for brokerDiscoveryEnabled to turn true before
            // any battery event is sent.
            assertTrue(LiveApp.await(() -> (Boolean) app.settings().brokerDiscoveryEnabled.state.getValue()));
            // Plugged in first: a second later nothing may have been uploaded, which shows the
            // later upload comes from the unplug and not from enabling backup.
            power(app, 1);
            Thread.sleep(1000);
            assertTrue(puts.isEmpty());

            // The unplug is the event under test; after it the upload must arrive without waiting
            // for an unmetered network.
            power(app, 0);

            assertTrue(LiveApp.await(() -> !puts.isEmpty()));
            // Only the first key is checked; it must name an IMG_ file under the configured /dav
            // path.
            assertTrue(puts.keySet().iterator().next().startsWith("/dav/IMG_"));
        } finally {
            // Both switches go back to off for the tests that run after this one.
            settings.update(SettingsStore.BACKUP_ENABLED, false);
            settings.update(SettingsStore.TAMPER_DETECTION_ENABLED, false);
            if (manager != null) {
                manager.stopWeb();
            }
            server.stop(0);
            WorkManagerImpl.setDelegate(null);
            // The event store and the camera are process-wide: the next test's app starts without the
            // tamper event and with the camera closed.
            DetectionEventStore.instance = null;
            TestPatternCamera.close();
        }
    }

    /** The system's sticky battery broadcast with the charger plugged (1) or not (0). */
    private static void power(MainApplication app, int plugged) {
        // Sticky, so a receiver registered later still gets this state; level 80 of scale 100
        // keeps the charge constant while only the plugged value changes.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        // Delivers the broadcast to its receivers on the main looper before the method returns.
        ShadowLooper.idleMainLooper();
    }
}
