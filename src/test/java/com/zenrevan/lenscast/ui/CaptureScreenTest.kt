/*
 * Exercises the capture route's photo, interval and recording controls through openCapture.
 * openCapture starts the app with its own WorkManager, opens the route, runs the test body and
 * tears everything down. Assertions read the app's capture history, its settings store and the
 * recorder config held by clockHolder. They poll with until because those values change off the
 * main thread. Recording tests register an AVC encoder with ShadowMediaCodec before tapping Start
 * now.
 */
package com.zenrevan.lenscast.ui

import android.media.MediaFormat
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.impl.WorkManagerImpl
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.CameraApp
import com.zenrevan.lenscast.ui.ScreenProbe.click
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import standin.StandInH264Encoder
import unnamed.CaptureRepository
import unnamed.SettingsStore

/**
 * From the app's start, the "capture" route shows the recording start (none set) and its controls:
 * Take photo puts a photo into the app's capture history, Start interval runs the app's interval
 * capture (its first photo lands too) and Stop interval ends it; a recording option changed there
 * reaches the recorder.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureScreenTest {

    @Test
    fun takesAPhotoAndRunsTheIntervalCapture() = openCapture { app, window ->
        val captures = { (app.cameraRepository().history.value as List<*>).size }
        assertNotNull(await(window, "Set start time"))
        assertNotNull(await(window, "Start now"))
        click(await(window, "Take photo"))
        assertTrue(until { captures() == 1 })
        // The interval's first photo is the second entry, so the wait is for exactly 2.
        click(await(window, "Start interval"))
        assertTrue(until { captures() == 2 })
        click(await(window, "Stop interval"))
        // After Stop, the Start interval button shows again; that is the check that the interval
        // ended.
        assertNotNull(await(window, "Start interval"))
    }

    /** The recording options (CaptureSettingsContent): audio switched off reaches the recorder's config. */
    @Test
    fun recordingOptionReachesTheRecorder() = openCapture { app, window ->
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
        click(await(window, "Include audio"))
        click(await(window, "Start now"))
        // The switch is tapped before Start now, so the config the recorder started with must
        // carry includeAudio false.
        assertTrue(until { app.clockHolder.config?.includeAudio == false })
        click(await(window, "Stop recording"))
        // Waits for the recorder to report stopped before openCapture tears down.
        assertTrue(until { app.clockHolder.recordingActive.state.value == false })
    }

    /**
     * The recording options show the stored ones (the audio setting too), a slider moved there is
     * stored, and a recording takes them.
     */
    @Test
    fun recordingOptionsShowAndWriteTheirStoredValues() {
        val store = CameraApp.prepare().settingsStore()
        runBlocking {
            // Stored before openCapture starts the screen, so these are the values it must show
            // first: 120, 30 and audio off.
            store.set(CaptureRepository.DURATION_SECONDS, 120)
            store.set(CaptureRepository.REPEAT_INTERVAL_SECONDS, 30)
            store.set(SettingsStore.RECORDING_AUDIO_ENABLED, false)
        }
        openCapture { app, window ->
            ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
            assertNotNull(ScreenProbe.await(window, "Repeat every: 30", clickable = false))
            val duration = ScreenProbe.await(window, "Duration: 120", clickable = false)
            val row = duration.parent!!.children
            // Label and slider share a parent. The slider is the first sibling, at or after the
            // Duration label, that has SetProgress.
            val slider = row.drop(row.indexOfFirst { it.id == duration.id }).first { it.config.contains(SemanticsActions.SetProgress) }
            // SetProgress sets the value directly, and 300f is expected to be stored as the Int
            // 300.
            slider.config[SemanticsActions.SetProgress].action!!.invoke(300f)
            assertTrue(until { app.settingsStore().get(CaptureRepository.DURATION_SECONDS) == 300 })
            assertNotNull(ScreenProbe.await(window, "Duration: 300", clickable = false))
            click(await(window, "Start now"))
            // The recording must start with both stored values: a 300 s duration as a Long, and
            // audio off from the setting stored before the screen opened.
            assertTrue(until { app.clockHolder.config?.let { it.durationSeconds == 300L && !it.includeAudio } == true })
            click(await(window, "Stop recording"))
            assertTrue(until { app.clockHolder.recordingActive.state.value == false })
        }
    }

    /** Starts the app on the "capture" route, runs block, and leaves no activity, camera or WorkManager behind. */
    private fun openCapture(block: (MainApplication, View) -> Unit) {
        val app = CameraApp.prepare()
        ScreenProbe.releaseUiDispatcher()
        // WorkManager is one per process: this app gets its own, whatever an earlier test set up.
        forgetWorkManager()
        // A single-thread executor runs the app's work off the main thread, one job at a time.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ScreenProbe.open(controller, "capture")

        // The body gets the app and the activity's decor view, which holds the Compose content the
        // probes search.
        block(app, activity.window.decorView)

        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        forgetWorkManager()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * WorkManager keeps the first instance made in the process (and with it that test's app, whose
     * objects its workers then use) even after setDelegate(null): this test starts without one and
     * leaves none behind.
     */
    private fun forgetWorkManager() {
        // With both static fields null, the initialize call in openCapture does not meet an
        // instance left from before.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The clickable node showing label, once the screen shows it. */
    private fun await(window: View, label: String) = ScreenProbe.await(window, label, tries = 100, sleepMs = 50)

    /**
     * Polls for up to 20 s, running 50 ms of main-looper work and sleeping 50 ms per try. The last
     * check decides.
     */
    private fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return condition()
    }
}
