/*
 * Flips the MQTT switch on a companion device's app settings screen and checks the change in the
 * device's own settings store.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.ui.ScreenProbe.click
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore

/**
 * From the app's start, a companion device's app settings ("app-settings?device=ID"; the device is
 * the app's own web server on 127.0.0.1, behind its API token): its MQTT switch reaches the
 * device's settings store.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteAppSettingsScreenTest {

    @Test
    fun theMqttSwitchReachesTheDevice() {
        RemoteDevice().use { device ->
            val before = device.settings.get(SettingsStore.MQTT_ENABLED)
            device.open("app-settings?device=cam1")
            click(device.await("MQTT"))
            // The switch's write goes through the device's web server asynchronously, so the
            // result is polled.
            assertTrue(device.until { device.settings.get(SettingsStore.MQTT_ENABLED) == !before })
        }
    }
}
