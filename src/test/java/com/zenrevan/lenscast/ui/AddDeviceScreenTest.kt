/*
 * Builds the main activity, moves the web server to a free port and starts it. It then works the
 * Compose UI through ScreenProbe: opens the devices screen, clicks Add device, fills Name, Host
 * and Port, and saves. It checks the companion device store's roster and the list on screen. The
 * device typed in is the app's own running server, and teardown stops it, runs the activity down
 * and idles the main looper.
 */
package com.zenrevan.lenscast.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.SettingsStore

/**
 * From the app's start, the devices screen's Add device opens the add-device form; the address of
 * the app's own web server typed in and saved, the device is reached and joins the companion roster,
 * and the form goes back to the devices list.
 */
@RunWith(RobolectricTestRunner::class)
class AddDeviceScreenTest {

    @Test
    fun savesATypedDeviceIntoTheRoster() {
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val manager = app.streamingManager()
        val port = ServerSocket(0).use { it.localPort }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port)
        // One 20 s deadline covers both waits below.
        val deadline = System.currentTimeMillis() + 20_000
        // The port setting reaches the server controller asynchronously; startWeb must run only
        // after that.
        while (manager.serverController.port != port && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(manager.startWeb())
        // Retries a TCP connect until the server accepts. If the deadline passes, the test goes on
        // anyway.
        while (System.currentTimeMillis() < deadline && runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            Thread.sleep(50)
        }
        ScreenProbe.open(controller, "devices")
        val window = activity.window.decorView

        click(find(window, "Add device", clickable = true)!!)
        type(window, "Name", "Self")
        type(window, "Host", "127.0.0.1")
        type(window, "Port", port.toString())
        click(find(window, "Save", clickable = true)!!)
        val roster = { app.companionDeviceStore().roster }
        // Up to 200 passes of at least 25 ms each, so 5 s or more; once the roster is non-empty,
        // the remaining passes do nothing.
        repeat(200) { if (roster().isEmpty()) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(25) } }
        // Exactly one device, with the port that was typed in.
        assertEquals(listOf(port), roster().map { it.port })
        assertNotNull(find(window, "Self"))

        manager.stopWeb()
        controller.pause().stop().destroy()
        // Lets work posted during teardown run before the next test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Types text into the form's field with this label. */
    private fun type(window: View, label: String, text: String) {
        // Picks the clickable node with that label and invokes its SetText semantics action, which
        // replaces the field's text outright; !! throws if the label or the action is missing.
        find(window, label, clickable = true)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
