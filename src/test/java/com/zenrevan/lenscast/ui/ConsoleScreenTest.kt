/*
 * Tests the companion console by pairing the app with its own web server through RemoteDevice and
 * opening the console route for device cam1. openConsole runs an optional setup on the app, waits
 * for the device's name to show, then hands the device to the test body, and use closes the
 * RemoteDevice afterwards. The tests act through semantics nodes or raw touch events on the
 * Compose root. They check the device side: its torch state, the live view's tagged frame, the
 * audio written to ShadowAudioTrack, and the recording switch.
 */
package com.zenrevan.lenscast.ui

import android.media.MediaFormat
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.RecordingConfig
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import standin.StandInH264Encoder
import unnamed.RecordingQuality
import unnamed.RecordingTrigger
import unnamed.ui.CONSOLE_FRAME_TAG

/**
 * From the app's start, a companion device's console: the device (the app's own web server on
 * 127.0.0.1, behind its API token, paired as RemoteDevice does) is opened at the devices roster's
 * route "camera?device=ID"; the console shows the device and its status, its Torch switch turns the device's torch on, its
 * live view shows the rung in use (the MJPEG rung's frames), hold-to-talk plays the phone's mic on
 * the device, and the Recording switch opens on the device's recording state.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleScreenTest {

    @Test
    fun consoleShowsTheDeviceAndSwitchesItsTorch() = openConsole { device ->
        // The console's controls stand once the device's status has come in.
        assertFalse(device.app.captureController.torchOn.value)
        click(await(device.window, "Torch"))
        assertTrue(device.until { device.app.captureController.torchOn.value })
    }

    @Test
    fun consoleLiveViewShowsTheMjpegRungsFrames() = openConsole({ it.streamingManager().whepOwner.server.stop() }) { device ->
        // WHEP is off on the device and its HLS cuts no segment (no encoder): the view falls to MJPEG.
        await(device.window, "MJPEG · LIVE", clickable = false, timeoutMs = 180_000L)
        // The tagged node is searched after each frame run; its presence shows the view has a
        // frame on screen.
        assertTrue(device.until { tagged(device.window, CONSOLE_FRAME_TAG) != null })
    }

    @Test
    fun consoleHoldToTalkPlaysThePhonesMicOnTheDevice() {
        // The phone's mic gives a ramp of samples; the device's speaker records what it plays.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 30 ms and fills the buffer with 0, 1, 2, … as 16-bit samples, so
            // played bytes can be matched by their position.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(30L)
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = i.toShort()
                return sizeInShorts
            }
        })
        val played = java.io.ByteArrayOutputStream()
        // Audio may be written from another thread, so the buffer is written and read under its
        // own lock.
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(played) { played.write(data) } }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            openConsole { device ->
                val talk = await(device.window, "Microphone", clickable = false)
                val root = root(device.window) as View
                // The press lands at the center of the mic control in root coordinates. It is sent
                // to the Compose root as a raw touch because hold-to-talk needs a held press, not
                // a click.
                val at = talk.boundsInRoot.center
                val down = SystemClock.uptimeMillis()
                root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
                try {
                    assertTrue(device.until { synchronized(played) { played.size() >= 960 } })
                    val first = synchronized(played) { played.toByteArray() }
                    // Little-endian 16-bit PCM puts sample i's low byte at index 2*i: sample 1 at
                    // byte 2 and sample 2 at byte 4, matching the ramp.
                    assertEquals(1, first[2].toInt())
                    assertEquals(2, first[4].toInt())
                } finally {
                    // The release sits in finally, so the hold ends even when an assertion fails.
                    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
                    ShadowLooper.idleMainLooper()
                }
            }
        } finally {
            // Shadow audio listeners and sources are static, so they are removed for later tests.
            ShadowAudioTrack.removeAudioDataListener(speaker)
            ShadowAudioRecord.clearSource()
        }
    }

    @Test
    fun consoleRecordingSwitchOpensOnTheDevicesState() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
        // Recording starts in the setup step, before the console opens, so the switch must take
        // its state from the device.
        openConsole({ it.clockHolder.startRecording(RecordingConfig(0L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MANUAL)) }) { device ->
            // The device records already: the switch shows it without a tap.
            assertTrue(device.until { find(device.window, "Recording", true)?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
            // Stops the device's recording before the RemoteDevice closes.
            device.app.clockHolder.stopRecording()
        }
    }

    /** Opens "camera?device=cam1" on the app paired with itself (RemoteDevice) after [before], then runs [body]. */
    private fun openConsole(before: (MainApplication) -> Unit = {}, body: (RemoteDevice) -> Unit) = RemoteDevice().use { device ->
        before(device.app)
        device.open("camera?device=cam1")
        // Waiting for the device's name lets its status arrive before the body runs.
        await(device.window, "Porch camera", clickable = false)
        body(device)
    }

    /** The node carrying the given test tag, after letting frames run. */
    private fun tagged(window: View, tag: String): SemanticsNode? {
        // Lets 100 ms of main-looper frames run before the depth-first search for the tag.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        fun search(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull(::search)
        return search(root(window)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Polls every 25 ms until the deadline, then makes one last find whose !! throws if the label
     * is still missing.
     */
    private fun await(window: View, label: String, clickable: Boolean = true, timeoutMs: Long = 20_000L): SemanticsNode {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            find(window, label, clickable)?.let { return it }
            Thread.sleep(25)
        }
        return find(window, label, clickable)!!
    }
}
