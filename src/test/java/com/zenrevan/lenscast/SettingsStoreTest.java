/*
 * Checks SettingsStore's integer settings for their defaults and their clamping to a range. A
 * plain Application replaces MainApplication, so the app's own startup does not run. Writes are
 * suspending and run inside runBlocking; reads through get return the stored, clamped value.
 */
package com.zenrevan.lenscast;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    @Test
    public void portDefaultsThenKeepsWrittenValueWithinBounds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore store = new SettingsStore(app);
        // A fresh store reads the default 8080 before any write.
        assertEquals(Integer.valueOf(8080), store.get(SettingsStore.STREAMING_PORT));

        // store.set is a suspend function, so runBlocking's continuation is handed through for
        // Java to call it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.set(SettingsStore.STREAMING_PORT, 70000, continuation));
        // 70000 is above the port range, so it is stored as the top bound, 65535.
        assertEquals(Integer.valueOf(65535), store.get(SettingsStore.STREAMING_PORT));

        // A second store in the same process reads the same file.
        assertEquals(Integer.valueOf(65535), new SettingsStore(app).get(SettingsStore.STREAMING_PORT));
    }

    @Test
    public void brokerPortReadByNameHasTableDefaultAndBounds() throws Exception {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        // brokerPort exposes the setting as observable state that already holds the default 1883
        // before any write.
        assertEquals(Integer.valueOf(1883), store.brokerPort.state.getValue());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.set(SettingsStore.MQTT_BROKER_PORT, 0, continuation));
        // 0 is below the lower bound, so 1 is stored instead.
        assertEquals(Integer.valueOf(1), store.get(SettingsStore.MQTT_BROKER_PORT));
    }
}
