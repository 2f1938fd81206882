package com.zenrevan.lenscast.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.RtspHolder
import unnamed.SettingsStore

/**
 * From the app's start, the "settings" route shows the streaming settings; a new RTSP port (typed,
 * then Done) and the Enable RTSP switch reach the app's settings store, and through it the RTSP
 * server, which takes the port and is enabled.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun rtspPortAndSwitchReachTheStoreAndTheRtspServer() {
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val rtsp = app.getStreamingManager().rtspServer
        ScreenProbe.open(controller, "settings")
        val window = activity.window.decorView
        // A free port in place of the default 8554, which a running app may hold.
        val port = ServerSocket(0).use { it.localPort }
        try {
            val field = await(window, "RTSP port")
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(port.toString()))
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
            click(await(window, "Enable RTSP"))
            repeat(200) {
                if (rtsp.port == port && rtsp.started.get()) return@repeat
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(25)
            }
            assertEquals(port, app.settingsStore().get(SettingsStore.RTSP_PORT))
            assertTrue(app.settingsStore().get(RtspHolder.RTSP_ENABLED))
            assertEquals(port, rtsp.port)
            assertTrue(rtsp.started.get())
        } finally {
            app.getStreamingManager().setRtspEnabled(false)
            controller.pause().stop().destroy()
            // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }
}
