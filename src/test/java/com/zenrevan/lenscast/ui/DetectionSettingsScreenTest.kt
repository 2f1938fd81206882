/*
 * Walks from the settings list into the detection settings and checks that each control reaches
 * both the settings store and the running motion detector. The detector and the Record on motion
 * setting are captured from the application before the screen opens, and polling helpers in this
 * class wait for Compose frames and background writes. The finally block turns both settings off
 * again and tears down the activity, so later tests in the process start with motion detection
 * off.
 */
package com.zenrevan.lenscast.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionSettings
import unnamed.MotionSync

/**
 * From the app's start, the settings screen's Detection row opens the detection settings
 * ("detection-settings"); the Motion detection switch and then the sensitivity slider it shows
 * reach the app's settings store, and through it the streaming manager's running motion detector;
 * the Record on motion switch reaches the store too.
 */
@RunWith(RobolectricTestRunner::class)
class DetectionSettingsScreenTest {

    @Test
    fun motionSwitchAndSensitivityReachTheStoreAndTheMotionDetector() {
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as MainApplication
        val store = app.settingsStore()
        // The streaming manager's detector is held directly, so the test can see the switch take
        // effect on the running detector and not only in the store.
        val detector = app.getStreamingManager().motionDetector
        // The Record on motion setting key is taken from DetectionSettings, so the test reads the
        // same key the screen writes.
        val recordOnMotion = DetectionSettings(store).recordOnMotion.setting
        ScreenProbe.open(controller, "settings")
        val window = activity.window.decorView
        try {
            // The Detection row lies below the settings list's first screenful ("Streaming").
            await(window) { find(window, "Streaming") }
            // scrollTo brings the off-screen row into the list before it is clicked.
            click(ScreenProbe.scrollTo(window, "Detection"))
            click(await(window) { find(window, "Motion detection", clickable = true) })
            // awaitTrue returns quietly on timeout, so the assertion after it is what actually
            // fails the test.
            awaitTrue { detector.enabled }
            assertTrue(store.get(MotionSync.ENABLED))
            // The sensitivity slider shows once motion detection is on: the screen's first slider.
            val slider = await(window) { first(window) { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
            // The slider's progress is a percent: 80 becomes a detector sensitivity of 0.8f and a
            // stored SENSITIVITY_PERCENT of 80, as the next two lines check.
            slider.config[SemanticsActions.SetProgress].action!!.invoke(80f)
            awaitTrue { detector.sensitivity == 0.8f }
            assertEquals(80, store.get(MotionSync.SENSITIVITY_PERCENT))
            // Record on motion writes through SettingsChangeListener (kind 1).
            click(await(window) { find(window, "Record on motion", clickable = true) })
            awaitTrue { store.get(recordOnMotion) }
            assertTrue(store.get(recordOnMotion))
        } finally {
            // The store writes are suspending, so they run in runBlocking. Resetting them here
            // keeps a failed assertion from leaving motion detection or recording on.
            runBlocking {
                store.set(MotionSync.ENABLED, false)
                store.set(recordOnMotion, false)
            }
            controller.pause().stop().destroy()
            // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    /**
     * Tries the lookup up to 40 times, 25 ms apart, which is about one second. The last lookup's
     * `!!` then throws if the node never appeared.
     */
    private fun await(window: View, lookup: () -> SemanticsNode?): SemanticsNode {
        repeat(40) {
            lookup()?.let { return it }
            Thread.sleep(25)
        }
        return lookup()!!
    }

    /**
     * Polls up to 200 times. Each round lets 50 ms of main looper time run and sleeps 25 ms, so
     * background writes and frames can land. It returns without failing when the time runs out.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
    }

    /** The first node that matches, after letting frames run. */
    private fun first(window: View, matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        // 20 idles of 50 ms run a second of frames before the semantics tree is read. The search
        // is depth first, parent before children.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        fun search(node: SemanticsNode): SemanticsNode? = if (matches(node)) node else node.children.firstNotNullOfOrNull { search(it) }
        return search(root(window)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Finds the Compose view that implements RootForTest by searching the view tree depth first.
     * Its semantics owner is the entry into the UI's node tree.
     */
    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
