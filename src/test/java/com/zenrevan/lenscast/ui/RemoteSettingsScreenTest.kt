/*
 * Flips a remote device's recording-audio switch from its settings screen and checks that the
 * device's own settings store changed. The value is read before the click, so the test holds
 * whatever the default is and expects its negation: false becomes true, and true becomes false.
 */
package com.zenrevan.lenscast.ui

import com.zenrevan.lenscast.ui.ScreenProbe.click
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore

/**
 * From the app's start, a companion device's streaming settings ("settings?device=ID"; the device is
 * the app's own web server on 127.0.0.1, behind its API token): the device's settings show, and
 * switching its recording audio writes the change to the device's settings store.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteSettingsScreenTest {

    @Test
    fun aSwitchReachesTheDeviceSettings() {
        RemoteDevice().use { device ->
            val before = device.settings.get(SettingsStore.RECORDING_AUDIO_ENABLED)
            device.open("settings?device=cam1")
            click(device.await("Recording audio"))
            // Polled, because the write travels to the device's store after the click returns.
            assertTrue(device.until { device.settings.get(SettingsStore.RECORDING_AUDIO_ENABLED) == !before })
        }
    }
}
