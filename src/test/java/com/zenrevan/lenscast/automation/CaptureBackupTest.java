/*
 * Checks the backup path from start to end in a running app. A photo is taken, then backup is
 * configured through the settings store, and WorkManager's workers upload to a local WebDAV stub
 * that records every PUT. The test owns the process-wide WorkManager for its whole run: it clears
 * any earlier instance before initializing its own and clears it again in finally. The uploaded
 * bytes are compared with the test pattern's JPEG.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.WorkManager;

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

import standin.TestPatternCamera;
import unnamed.SettingsStore;

/** Turning the WebDAV backup on in the running app's settings puts its captures, decrypted, into the WebDAV folder (a server on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class CaptureBackupTest {

    @Test
    public void capturesGoToTheWebDavFolderOnceBackupIsOn() throws Exception {
        MainApplication app = LiveApp.app();
        // The network is up and validated, as WorkManager wants for a CONNECTED constraint.
        LiveApp.validatedNetwork(app);
        // WorkManager is one per process: this app gets its own, whatever an earlier test set up.
        forgetWorkManager();
        // A single-thread executor runs the workers on a real background thread, one at a time.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // Concurrent map: the HTTP server's thread writes while the test thread polls it.
        Map<String, byte[]> puts = new ConcurrentHashMap<>();
        HttpServer server = LiveApp.webDav(puts);
        SettingsStore settings = app.settingsStore();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The photo exists before backup is on, so the upload covers a capture made while
            // backup was off.
            app.mediaSaveOwner().takePhoto();

            // This path is the prefix asserted on the uploaded file below.
            settings.update(SettingsStore.BACKUP_WEBDAV_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/dav/lenscast");
            // Wi-Fi-only is turned off because validatedNetwork gives the network no unmetered
            // capability.
            settings.update(SettingsStore.BACKUP_WIFI_ONLY, false);
            // Backup is switched on last, after the URL and the Wi-Fi choice are already stored.
            settings.update(SettingsStore.BACKUP_ENABLED, true);

            assertTrue(LiveApp.await(() -> !puts.isEmpty()));
            String path = puts.keySet().iterator().next();
            assertTrue(path, path.startsWith("/dav/lenscast/IMG_") && path.endsWith(".jpg"));
            // nextJpeg(90) produces the pattern's JPEG again, so equal bytes mean the upload is
            // exactly the captured image.
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), puts.get(path));
        } finally {
            // Backup is turned off and the server stopped with no delay, so nothing uploads once
            // the test ends.
            settings.update(SettingsStore.BACKUP_ENABLED, false);
            server.stop(0);
            app.cameraProvider().releaseResources();
            forgetWorkManager();
        }
    }

    /**
     * WorkManager keeps the first instance made in the process (and with it that test's app, whose
     * objects its workers then use) even after setDelegate(null): the test starts without one and
     * leaves none behind.
     */
    private static void forgetWorkManager() throws ReflectiveOperationException {
        // Both static fields are cleared through reflection; set(null, null) writes null into a
        // static field.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
