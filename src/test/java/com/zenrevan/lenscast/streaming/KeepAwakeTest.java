/*
 * Builds no activity: the application alone acquires the wake lock, which the test finds as
 * Robolectric's latest one. It then requires a web API token and moves the server to a free port.
 * It waits until the server controller and the auth source have both taken their settings, then
 * starts the server. Finally it turns keep-awake off with an authorized PUT, after which the
 * captured lock must be released.
 */
package com.zenrevan.lenscast.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.web.WebApp;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import standin.AndroidKeyStoreProvider;
import unnamed.SettingsStore;
import unnamed.StreamingManager;
import unnamed.WebAuthSource;

/** Keep-awake: from the app's start a partial wake lock is held; turning the setting off over the app's web API releases it. */
@RunWith(RobolectricTestRunner.class)
public class KeepAwakeTest {

    @Test
    public void wakeLockFollowsTheSetting() throws Exception {
        AndroidKeyStoreProvider.install();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Polled rather than read once, since the lock may only appear after the main looper runs.
        assertTrue(await(() -> ShadowPowerManager.getLatestWakeLock() != null && ShadowPowerManager.getLatestWakeLock().isHeld()));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // mFlags keeps the lock level in its low 16 bits and extra flags above them; the mask
        // leaves the level, which must be PARTIAL_WAKE_LOCK.
        int flags = ReflectionHelpers.getField(lock, "mFlags");
        assertEquals(PowerManager.PARTIAL_WAKE_LOCK, flags & 0xFFFF);

        StreamingManager manager = app.streamingManager();
        SettingsStore store = app.settingsStore();
        WebApp.requireToken(store, "awake-token");
        int port = WebApp.freePort();
        store.update(SettingsStore.STREAMING_PORT, port);
        WebAuthSource auth = new WebAuthSource(store);
        // The server starts only once it holds the new port and token auth is on with a stored
        // hash.
        assertTrue(await(() -> manager.serverController.port == port && auth.apiTokenHash() != null && auth.authSettings().enabled));
        try {
            assertTrue(manager.startWeb());
            // The bearer token is the one required above; the JSON changes only keepAwakeEnabled
            // under streaming.
            Request put = new Request.Builder().url("http://127.0.0.1:" + port + "/api/settings")
                    .header("Authorization", "Bearer awake-token")
                    .put(RequestBody.create("{\"streaming\":{\"keepAwakeEnabled\":false}}", MediaType.get("application/json")))
                    .build();
            try (Response response = new OkHttpClient().newCall(put).execute()) {
                assertEquals(200, response.code());
            }
            // lock is the object captured at the start; that same object must now report not held.
            assertTrue(await(() -> !lock.isHeld()));
        } finally {
            manager.stopWeb();
        }
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // One fixed 30 s limit for every wait; returns the final check so callers can assert on
        // it.
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
