package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;
import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.camera.EncryptedGalleryTest;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.DetectionModelStore;
import unnamed.SettingsStore;

/** Turning the WebDAV backup on in the running app's settings puts its captures, decrypted, into the WebDAV folder (a server on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class CaptureBackupTest {

    @Test
    public void capturesGoToTheWebDavFolderOnceBackupIsOn() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The network is up and validated, as WorkManager wants for a CONNECTED constraint.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager is one per process: this app gets its own, whatever an earlier test set up.
        forgetWorkManager();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        Map<String, byte[]> puts = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("PUT".equals(exchange.getRequestMethod())) {
                puts.put(exchange.getRequestURI().getRawPath(), body);
            }
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        SettingsStore settings = app.settingsStore();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            app.mediaSaveOwner().takePhoto();

            settings.update(SettingsStore.BACKUP_WEBDAV_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/dav/lenscast");
            settings.update(SettingsStore.BACKUP_WIFI_ONLY, false);
            settings.update(SettingsStore.BACKUP_ENABLED, true);

            assertTrue(LiveApp.await(() -> !puts.isEmpty()));
            String path = puts.keySet().iterator().next();
            assertTrue(path, path.startsWith("/dav/lenscast/IMG_") && path.endsWith(".jpg"));
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), puts.get(path));
        } finally {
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
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
