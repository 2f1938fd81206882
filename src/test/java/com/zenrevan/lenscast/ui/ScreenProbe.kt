/*
 * Drives Compose screens under Robolectric by reading the semantics tree of the window's Compose
 * root instead of its views. Every lookup first advances the main looper's clock in 50 ms steps,
 * so that recomposition and transitions run. It then walks the tree depth first, matching a label
 * against each node's text or content description. await retries find with real sleeps for loads
 * that run off the main thread, and scrollTo pages a list by index. Callers release the UI
 * dispatcher before building an activity, so frames an earlier test left scheduled cannot block
 * this one.
 */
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
import com.zenrevan.lenscast.camera.CameraApp
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Reads and clicks the Compose screens of the running activity (and of its latest dialog) under Robolectric. */
object ScreenProbe {

    /**
     * Compose's main-thread dispatcher is made once per class loader and outlives a test: when an
     * earlier test ended with a dispatch or a frame pending, Robolectric's reset dropped the posted
     * message but the dispatcher (and its Choreographer) still count it as scheduled, so nothing of
     * this test's effects and recompositions would run. This clears those three flags.
     */
    fun releaseUiDispatcher() {
        // Main is a CoroutineContext; its interceptor element is the AndroidUiDispatcher whose
        // private flags are reset below.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Fields are looked up by name through reflection; getDeclaredField throws
            // NoSuchFieldException if a name is absent.
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(dispatcher.choreographer, false)
    }

    /**
     * The node showing label (text or content description) in the given window, after letting
     * frames run (50 ms steps); with clickable, the first such node that takes clicks.
     */
    @JvmOverloads fun find(window: View, label: String, clickable: Boolean = false, frames: Int = 60): SemanticsNode? {
        // Frames (recomposition, the navigation transition) come from the main looper's clock.
        repeat(frames) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        // The 60 steps move the looper clock 3 seconds ahead before the search. The !! fails if
        // the window holds no Compose root.
        return search(root(window)!!.semanticsOwner.rootSemanticsNode, label, clickable)
    }

    /**
     * The node showing label (clickable unless told), once the screen shows it: find is asked up to
     * tries + 1 times, sleepMs apart (the screen's load runs off the main thread).
     */
    fun await(window: View, label: String, clickable: Boolean = true, tries: Int = 40, sleepMs: Long = 25): SemanticsNode {
        // With the defaults, 40 misses 25 ms apart give a background load about a second of wall
        // time. Each find call also runs its own 3 seconds of looper time.
        repeat(tries) {
            find(window, label, clickable)?.let { return it }
            Thread.sleep(sleepMs)
        }
        // The last try's !! throws, so a label that never shows fails the test here.
        return find(window, label, clickable)!!
    }

    /** Starts the app (MainActivity from the manifest), readied as CameraApp.prepare does, on a released dispatcher. */
    fun startApp(): ActivityController<MainActivity> {
        CameraApp.prepare()
        releaseUiDispatcher()
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Opens route as the app's navigate_to extra does. */
    fun open(controller: ActivityController<MainActivity>, route: String) {
        // newIntent delivers the intent to the running activity rather than starting another one;
        // the route rides in the "navigate_to" extra.
        controller.newIntent(Intent(controller.get(), MainActivity::class.java).putExtra("navigate_to", route))
        // This runs only what is due at the current clock; the frames of the navigation come from
        // the later finds, which advance time.
        ShadowLooper.idleMainLooper()
    }

    /** As find with clickable, but the last such node (where one label stands on several, in order). */
    fun findLast(window: View, label: String): SemanticsNode? {
        // Gives the same 3 seconds of looper time as find.
        repeat(60) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        var last: SemanticsNode? = null
        fun walk(node: SemanticsNode) {
            // search returns the node itself only when that node matches, so only self-matches are
            // kept. Because the walk is pre-order, last ends as the final match in tree order; for
            // example, of two clickable "Delete" nodes it keeps the later one.
            if (search(node, label, true) === node) last = node
            node.children.forEach(::walk)
        }
        walk(root(window)!!.semanticsOwner.rootSemanticsNode)
        return last
    }

    /** The latest dialog's window, once the frames that show it have run. */
    fun dialogWindow(): View {
        // One second of looper time lets the dialog appear.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        // getLatestDialog is the most recently shown dialog; the !! fails if there is none.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * Scrolls the screen's list (the node that scrolls to an index) item by item from its top until
     * a node shows label (clickable unless told); that node.
     */
    fun scrollTo(window: View, label: String, clickable: Boolean = true): SemanticsNode {
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        // Returns the first node, in pre-order, that offers ScrollToIndex.
        fun list(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.ScrollToIndex) != null) node else node.children.firstNotNullOfOrNull(::list)
        val list = list(root(window)!!.semanticsOwner.rootSemanticsNode)!!
        // The list takes indexes below its item count only.
        for (index in 0 until 100) {
            // runCatching turns a refused index into the end of the loop. A list of 12 items
            // therefore stops after index 11 and falls through to the error; at most 100 indexes
            // are tried.
            if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isFailure) break
            // 250 ms of looper time per step lets the scroll and the items it brings in compose.
            repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
            // The root is read again on every step because scrolling changes the tree. The search
            // covers the whole window, not only the list.
            search(root(window)!!.semanticsOwner.rootSemanticsNode, label, clickable)?.let { return it }
        }
        error("No item shows $label")
    }

    fun click(node: SemanticsNode) {
        // config[...] throws when the node has no OnClick. A node found with clickable = false
        // must still take clicks for this call to work.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun root(view: View): RootForTest? {
        // Depth-first search for the first view that implements RootForTest.
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun search(node: SemanticsNode, label: String, clickable: Boolean): SemanticsNode? {
        // Text holds a list of AnnotatedString, and both lists are joined into one. The label must
        // equal an entry exactly, so "JPEG quality" does not match "JPEG quality: 70".
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // rootSemanticsNode is the merged tree, so a button carries its child text and its OnClick
        // on the same node.
        if (label in texts && (!clickable || node.config.getOrNull(SemanticsActions.OnClick) != null)) return node
        // Pre-order: a node is tested before its children, and the first child subtree is searched
        // before the next.
        return node.children.firstNotNullOfOrNull { search(it, label, clickable) }
    }
}
