/*
 * Runs each settings check in a fresh activity through onSettings. The store is seeded, the
 * "settings" route is opened, and the test waits for the Streaming header before acting. Controls
 * are driven by semantics actions (OnClick, SetText, SetProgress, OnImeAction). Results are read
 * from the settings store, and for RTSP and the camera also from the live server and camera. Reads
 * are polled because writes land after the action returns. onSettings clears the store and tears
 * the activity down afterwards.
 */
package com.zenrevan.lenscast.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import standin.TestPatternCamera
import unnamed.AspectRatio
import unnamed.GridOverlay
import unnamed.RtspHolder
import unnamed.SettingsRepository
import unnamed.SettingsStore
import unnamed.SettingsWireTable
import unnamed.PrefKeys
import unnamed.web.PreferenceCodec

/**
 * From the app's start, the "settings" route shows the settings screen; its RTSP
 * section's Enable RTSP switch and a new port typed in the field it then shows reach the app's
 * settings store, and through it the RTSP server, which is enabled and takes the port. Its security section shows the stored web
 * login and writes the password and the API token as the web server checks them. Its streaming
 * section writes the JPEG quality, its audio section echo cancellation; its camera section shows the stored camera settings and writes a
 * change, which the open camera takes, its stabilization row the same, its scene row the stored scene; its viewfinder rows show the stored
 * grid and write an aid; its photo section the stored quality, and a ratio and RAW picked there; its backup rows the same.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * The port is typed only after the switch is turned on. The loop then waits up to 200 rounds,
     * each of 50 ms looper time and a 25 ms sleep, for the server to report that port and its
     * started flag.
     */
    @Test
    fun rtspPortAndSwitchReachTheStoreAndTheRtspServer() = onSettings { window, app ->
        val rtsp = app.getStreamingManager().rtspServer
        // A free port in place of the default 8554, which a running app may hold.
        val port = ServerSocket(0).use { it.localPort }
        try {
            // The RTSP section lies below the streaming section; its port field shows once RTSP is on.
            click(ScreenProbe.scrollTo(window, "Enable RTSP"))
            // The port goes in as its decimal digits through SetText alone. No Done is pressed
            // here, unlike in type().
            await(window, "RTSP port").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(port.toString()))
            repeat(200) {
                // return@repeat ends only this round, not the loop. Once the condition holds, the
                // remaining rounds return at once without idling, and the asserts below report any
                // round-out.
                if (rtsp.port == port && rtsp.started.get()) return@repeat
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(25)
            }
            // The store and the server are checked separately, so a failure shows which side
            // missed the change.
            assertEquals(port, app.settingsStore().get(SettingsStore.RTSP_PORT))
            assertTrue(app.settingsStore().get(RtspHolder.RTSP_ENABLED))
            assertEquals(port, rtsp.port)
            assertTrue(rtsp.started.get())
        } finally {
            // finally turns RTSP off even after a failed assertion, so the server does not keep
            // the port into the next test.
            app.getStreamingManager().setRtspEnabled(false)
        }
    }

    @Test
    fun webLoginAndApiTokenReachTheStore() = onSettings({
        // The seed runs before the route opens, so the security section first composes with login
        // on and the stored username.
        it.edit { p ->
            p[PrefKeys.AUTH_ENABLED] = true
            p[PrefKeys.AUTH_USERNAME] = "owner"
        }
    }) { window, app ->
        val store = app.settingsStore()
        // The security section lies below the first screenful of the list.
        assertEquals("owner", ScreenProbe.scrollTo(window, "Username", clickable = false).config[SemanticsProperties.EditableText].text)
        // type presses Done after the text, so the password is written on the IME action.
        type(await(window, "Password"), "s3cret")
        click(await(window, "Require API token"))
        type(await(window, "API token"), "t0ken")
        repeat(200) {
            // Both hashes must be present. Waiting on only one would let the asserts race the
            // other write.
            if (store.preferences[PrefKeys.API_TOKEN_HASH] != null && store.preferences[PrefKeys.AUTH_PASSWORD_HASH] != null) return@repeat
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        // The store keeps hashes, not the typed text, so the check goes through verifyPassword
        // with the plain value.
        assertTrue(PreferenceCodec.verifyPassword("s3cret", store.preferences[PrefKeys.AUTH_PASSWORD_HASH] as String))
        assertTrue(PreferenceCodec.verifyPassword("t0ken", store.preferences[PrefKeys.API_TOKEN_HASH] as String))
        // Compared against true, so an absent key, read as null, fails the assertion.
        assertEquals(true, store.preferences[PrefKeys.API_TOKEN_ENABLED])
    }

    @Test
    fun streamingSectionWritesTheJpegQuality() = onSettings { window, app ->
        val store = app.settingsStore()
        // With nothing seeded, the label shows 70; the text must match exactly, including the
        // number.
        val quality = await(window, "JPEG quality: 70", clickable = false)
        val rows = quality.parent!!.children
        // The slider is the label's next sibling under the same parent, so if the label sits at
        // index 3 the slider is at 4. SetProgress(85f) sets it as a drag would, and the store
        // receives the Int 85.
        rows[rows.indexOfFirst { it.id == quality.id } + 1].config[SemanticsActions.SetProgress].action!!.invoke(85f)
        // awaitTrue returns quietly on timeout; the assertEquals after it is what fails.
        awaitTrue { store.get(SettingsStore.JPEG_QUALITY) == 85 }
        assertEquals(85, store.get(SettingsStore.JPEG_QUALITY))
    }

    @Test
    fun audioSectionWritesEchoCancellation() = onSettings { window, app ->
        val store = app.settingsStore()
        // scrollTo starts from the list's top and steps item by item, so the row is found wherever
        // it sits.
        click(ScreenProbe.scrollTo(window, "Echo cancellation"))
        // One click is expected to make it false, so with nothing seeded echo cancellation starts
        // on.
        awaitTrue { !store.get(RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION) }
        assertFalse(store.get(RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION))
    }

    @Test
    fun cameraSectionShowsAndWritesTheStoredCameraSettings() = onSettings({
        // Manual white balance is seeded together with 3200, so the colour temperature row appears
        // showing that value.
        it.set(SettingsWireTable.WHITE_BALANCE, "MANUAL")
        it.set(SettingsWireTable.COLOR_TEMPERATURE, 3200)
    }) { window, app ->
        val store = app.settingsStore()
        // The colour temperature shows while the stored white balance is manual.
        ScreenProbe.scrollTo(window, "Colour temperature: 3200", clickable = false)
        // scrollTo restarts from index 0. With nothing seeded, the frame rate label shows 24.
        val frameRate = ScreenProbe.scrollTo(window, "Frame rate: 24", clickable = false)
        // The frame rate's slider follows its label.
        val rows = frameRate.parent!!.children
        rows[rows.indexOfFirst { it.id == frameRate.id } + 1].config[SemanticsActions.SetProgress].action!!.invoke(30f)
        // Both the store and the current camera's "frame_rate" control must reach 30. The ?.
        // covers the moment before a camera is current.
        awaitTrue { store.get(SettingsWireTable.FRAME_RATE) == 30 && TestPatternCamera.current()?.controls?.get("frame_rate") == 30 }
        assertEquals(30, store.get(SettingsWireTable.FRAME_RATE))
        // The camera the camera screen opened takes it.
        assertEquals(30, TestPatternCamera.current().controls["frame_rate"])
    }

    @Test
    fun stabilizationAndSceneRowsShowAndWriteTheStoredSettings() = onSettings({ it.set(SettingsWireTable.SCENE_MODE, "night") }) { window, app ->
        val store = app.settingsStore()
        // One click turns stabilisation off, so it starts on.
        click(ScreenProbe.scrollTo(window, "Image stabilisation"))
        awaitTrue { !store.get(SettingsWireTable.STABILIZATION) }
        assertFalse(store.get(SettingsWireTable.STABILIZATION))
        // The stored scene mode shows as its option (a menu's options open in a popup, which this host doesn't draw).
        ScreenProbe.scrollTo(window, "NIGHT")
    }

    @Test
    fun viewfinderRowsShowAndWriteTheStoredAids() = onSettings({ it.set(SettingsRepository.GRID_STYLE, GridOverlay.GOLDEN_RATIO) }) { window, app ->
        val store = app.settingsStore()
        // The seeded grid style shows as its enum name.
        ScreenProbe.scrollTo(window, "GOLDEN_RATIO")
        // Once scrollTo has brought the grid row into view, the zebras row is found without
        // further scrolling.
        click(await(window, "Exposure zebras"))
        awaitTrue { store.get(SettingsRepository.ZEBRAS_ENABLED) }
        assertTrue(store.get(SettingsRepository.ZEBRAS_ENABLED))
        // Histogram stays off, because the click changes only the zebras key.
        assertFalse(store.get(SettingsRepository.HISTOGRAM_ENABLED))
    }

    @Test
    fun photoSectionShowsAndWritesTheStoredPhotoSettings() = onSettings({ it.set(SettingsRepository.PHOTO_JPEG_QUALITY, 75) }) { window, app ->
        val store = app.settingsStore()
        // The seeded 75 must show in place of the unseeded value.
        ScreenProbe.scrollTo(window, "JPEG quality: 75", clickable = false)
        click(await(window, "4:3"))
        click(await(window, "Save RAW with JPEG"))
        // The ratio and RAW writes are awaited together, since either may land first.
        awaitTrue { store.get(SettingsRepository.RAW_CAPTURE_ENABLED) && store.get(SettingsRepository.PHOTO_ASPECT_RATIO) == AspectRatio.R4_3 }
        assertEquals(AspectRatio.R4_3, store.get(SettingsRepository.PHOTO_ASPECT_RATIO))
        // The stand-in camera takes no RAW, which the section then says.
        await(window, "This camera does not support RAW", clickable = false)
    }

    @Test
    fun backupRowsShowAndWriteTheStoredBackup() = onSettings({ it.set(SettingsStore.BACKUP_WEBDAV_URL, "http://127.0.0.1:9/dav") }) { window, app ->
        val store = app.settingsStore()
        // The field's editable text, not its label, is compared with the seeded URL.
        assertEquals("http://127.0.0.1:9/dav", ScreenProbe.scrollTo(window, "WebDAV URL", clickable = false).config[SemanticsProperties.EditableText].text)
        // Wi-Fi-only starts on, and one click turns it off.
        click(await(window, "Back up on Wi-Fi only"))
        awaitTrue { !store.get(SettingsStore.BACKUP_WIFI_ONLY) }
        assertFalse(store.get(SettingsStore.BACKUP_WIFI_ONLY))
    }

    /**
     * Starts the app with the stored settings that [seed] writes, opens the "settings" route and,
     * once its list shows, runs [check] on the window; then clears the store and closes the activity.
     */
    private fun onSettings(seed: suspend (SettingsStore) -> Unit = {}, check: (View, MainApplication) -> Unit) {
        AndroidKeyStoreProvider.install()
        // Released before the activity is built, so its first composition can schedule frames.
        ScreenProbe.releaseUiDispatcher()
        // The activity is built here rather than through startApp, so CameraApp.prepare is not run
        // by this class.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val store = app.settingsStore()
        // seed is a suspend function, so it runs in runBlocking. Its values are written before the
        // route opens, which means the screen's first composition reads them.
        runBlocking { seed(store) }
        ScreenProbe.open(controller, "settings")
        val window = activity.window.decorView
        try {
            // The Streaming header marks the list as composed; it takes no clicks, hence clickable
            // = false.
            await(window, "Streaming", clickable = false)
            check(window, app)
        } finally {
            // Cleared in finally, so neither the seeds nor the test's writes carry into a later
            // test.
            runBlocking { store.edit { it.clear() } }
            // The lifecycle is wound down in order: pause, stop, destroy.
            controller.pause().stop().destroy()
            // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    /**
     * Runs at most 200 rounds, about 10 s of looper time and 5 s of sleep. On timeout it returns
     * without failing, leaving the next assert to report.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
    }

    /** Types text into the field, then presses its Done. */
    private fun type(field: SemanticsNode, text: String) {
        // SetText replaces the field's whole text.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // config[...] throws if the field declares no IME action.
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }
}
