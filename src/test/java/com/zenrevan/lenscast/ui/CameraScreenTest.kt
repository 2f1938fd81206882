/*
 * Drives the camera start screen of a real MainActivity against the app's streaming manager,
 * capture history and lens store. Both tests give the web server a free port before the activity
 * starts and poll shared app state with until. In finally they stop all streaming, destroy the
 * activity and release the camera, so later tests start clean. The status test works through a
 * popup menu whose open state keeps the main looper busy, so it steps that looper one task at a
 * time instead of idling it.
 */
package com.zenrevan.lenscast.ui

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.camera.CameraApp
import com.zenrevan.lenscast.ui.ScreenProbe.await
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowLooper
import unnamed.SettingsStore

/**
 * From the app's start, the camera screen (the start destination) shows its controls; its web
 * stream toggle starts the app's web stream, its shutter takes a photo into the capture history,
 * and its lens strip names the front lens "Front Wide" and switches to it. Its server status menu
 * shows the running web server's address, and its start/stop row stops the server.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    @Test
    fun streamsAndTakesAPhoto() {
        val app = CameraApp.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // 8080 may be taken on this machine: the web server moves to a free port.
        val port = ServerSocket(0).use { it.localPort }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port)
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val window = controller.get().window.decorView
        val manager = app.streamingManager()
        // Reads the current history size on each call; it is compared with the count taken before
        // the shutter.
        val history = { (app.cameraRepository().history.value as List<*>).size }
        try {
            val before = history()
            // An earlier test's stream may still run: the toggle starts from a stopped web stream.
            manager.stopAllStreaming()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Waits until the Web control is on screen and the stream reads stopped. await throws
            // if the label never shows, so the let only turns a found node into true.
            assertTrue(until { await(window, "Web").let { true } && !manager.getStreamState().web })
            Thread.sleep(600)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            click(await(window, "Web"))
            assertTrue(until { manager.getStreamState().web })
            // The shutter is the clickable node inside the "Take photo" control.
            val shutter = await(window, "Take photo", clickable = false)
            // The labelled node itself need not carry OnClick, so the first clickable node at or
            // below it, depth first, is tapped.
            click(clickableIn(shutter)!!)
            // Compared with the count taken at the start, so photos left by earlier tests don't
            // matter.
            assertTrue(until { history() > before })
            click(await(window, "Front Wide"))
            assertTrue(until { app.lensStore().selectedLens() == "front" })
        } finally {
            manager.stopAllStreaming()
            controller.pause().stop().destroy()
            app.cameraProvider().releaseResources()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun statusShowsTheServerAddress() {
        val app = CameraApp.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val port = ServerSocket(0).use { it.localPort }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port)
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = app.streamingManager()
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(controller.get().windowManager).views }
        try {
            val window = controller.get().window.decorView
            // An earlier test may have stopped the server the app starts: it runs again here.
            manager.ensureServerRunning()
            assertTrue(until { manager.isRunning() })
            // The menu is searched for the address without the stream path, e.g. a URL ending in
            // :PORT/stream is looked for up to :PORT.
            val address = manager.getStreamUrl().removeSuffix("/stream")
            click(await(window, "Server status"))
            // The menu is a popup, the latest window. While it is open Compose polls its place on
            // every frame, so the main looper never idles: its tasks run one at a time, a bounded number.
            fun popupShows(label: String, clickable: Boolean = false): SemanticsNode? {
                // Up to 200 rounds of 50 single tasks, 10,000 tasks in all, with the newest window
                // searched after each round. Returns null if every round misses.
                repeat(200) {
                    repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
                    ScreenProbe.find(windows().last(), label, clickable, frames = 0)?.let { return it }
                }
                return null
            }
            assertTrue(popupShows(address) != null)
            click(popupShows("Stop server", clickable = true)!!)
            // The menu closes: its tasks run until the popup's window is gone.
            repeat(10_000) { if (windows().size > 1) shadowOf(Looper.getMainLooper()).runOneTask() }
            assertTrue(until { !manager.isRunning() })
        } finally {
            manager.stopAllStreaming()
            controller.pause().stop().destroy()
            app.cameraProvider().releaseResources()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    /**
     * Null when neither the node nor any descendant has an OnClick action.
     */
    private fun clickableIn(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { clickableIn(it) }


    /**
     * Polls for up to 15 s, running 20 ms of main-looper work and sleeping 20 ms between tries so
     * background threads move on. The last call decides, so a condition met right at the deadline
     * still passes.
     */
    private fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }
}
