package com.zenrevan.lenscast.ui

import android.content.Intent
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.companion.model.CompanionDevice
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.TokenType

/**
 * From the app's start, the "devices" route shows the companion roster through DevicesViewModel:
 * empty at first, and the top bar's refresh reads the roster again and lists the device saved since.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest {

    @Test
    fun devicesScreenShowsTheRosterAndRefreshReadsItAgain() {
        AndroidKeyStoreProvider.install()
        releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "devices"))
        ShadowLooper.idleMainLooper()
        assertNotNull(find(activity, "No devices yet"))

        (activity.application as MainApplication).companionDeviceStore().saveDevice(
            CompanionDevice("cam1", "Porch camera", "127.0.0.1", 1, false, null, TokenType.TOKEN, null, 0L, null))
        val refresh = find(activity, "Refresh")!!
        refresh.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertNotNull(find(activity, "Porch camera"))
        controller.pause().stop().destroy()
        // Leaves no dispatch or frame pending for the next test (see releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Compose's main-thread dispatcher is made once per class loader and outlives a test: when an
     * earlier test ended with a dispatch or a frame pending, Robolectric's reset dropped the posted
     * message but the dispatcher (and its Choreographer) still count it as scheduled, so nothing of
     * this test's effects and recompositions would run. This clears those three flags.
     */
    private fun releaseUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(dispatcher.choreographer, false)
    }

    private fun find(activity: MainActivity, label: String): SemanticsNode? {
        // Frames (recomposition, the navigation transition) come from the main looper's clock.
        repeat(60) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        return search(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode, label)
    }

    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun search(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (label in texts) return node
        return node.children.firstNotNullOfOrNull { search(it, label) }
    }
}
