/*
 * Drives the settings screen of a fully started MainActivity against a local HTTP server that
 * plays the release feed. The server answers the feed path with JSON naming release v1.3.0 and one
 * APK asset, and the settings store is pointed at it before the route opens. The test then taps
 * the dark theme switch and Check for updates through ScreenProbe, waits for the update banner,
 * and reads the stored dark theme flag. The finally block stops the server, destroys the activity
 * and idles the main looper, so a failed assertion still leaves nothing running for the next test.
 */
package com.zenrevan.lenscast.ui

import android.view.View
import com.sun.net.httpserver.HttpServer
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.SettingsStore

/**
 * From the app's start, the "app-settings" route (the settings screen): the dark theme switch reaches the app's settings
 * store (the theme the activity follows), and Check for updates asks the app's update checker,
 * which reads the release feed the settings point at (a server on 127.0.0.1), and shows the newer
 * release.
 */
@RunWith(RobolectricTestRunner::class)
class AppSettingsScreenTest {

    @Test
    fun darkThemeSwitchAndUpdateCheck() {
        // Port 0 lets the system pick a free port, which is read back later from
        // server.address.port, so repeated runs never collide on a fixed port. Backlog 0 takes the
        // system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/releases/latest") { exchange ->
            val body = """{"tag_name":"v1.3.0","name":"1.3.0","body":"","html_url":"http://127.0.0.1/r",
                "assets":[{"name":"lenscast-1.3.0.apk","browser_download_url":"http://127.0.0.1/a.apk","size":1234}]}""".toByteArray()
            // The exact body length is sent as the content length, so the client gets a
            // fixed-length response rather than a chunked one.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        try {
            runBlocking {
                app.settingsStore().set(SettingsStore.UPDATE_RELEASES_URL, "http://127.0.0.1:${server.address.port}/releases/latest")
            }
            // The installed version name is made 1.2.9, one step below the served v1.3.0, which is
            // what the test expects to count as a newer release.
            Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.9"
            ScreenProbe.open(controller, "app-settings")
            val window = activity.window.decorView

            // The app section and the updates close the settings list.
            click(ScreenProbe.scrollTo(window, "Dark theme"))
            click(ScreenProbe.scrollTo(window, "Check for updates"))
            // The banner appears only after the check's answer comes back off the main thread, so
            // it is polled rather than looked up once.
            assertNotNull(await(window, "Update available: v1.3.0", clickable = false))
            // The switch was tapped before the check, so by now its write to the settings store
            // has had the whole update round trip to land.
            assertTrue(app.settingsStore().darkTheme.value)
        } finally {
            server.stop(0)
            controller.pause().stop().destroy()
            // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    /** The node showing label, once the screen (or the check, off the main thread) has shown it. */
    private fun await(window: View, label: String, clickable: Boolean) = ScreenProbe.await(window, label, clickable, tries = 80, sleepMs = 50)
}
