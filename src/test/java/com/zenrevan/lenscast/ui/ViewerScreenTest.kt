/*
 * Each test starts the app through startApp and makes captures through the application's own save
 * path, or through a recording with an AVC encoder registered. It then opens the "gallery" route
 * and drives the viewer with clicks, a synthetic swipe and Back. Results are read both from the
 * window's semantics and from the gallery repository. The class's own await polls find and returns
 * null instead of throwing.
 */
package com.zenrevan.lenscast.ui

import android.media.MediaFormat
import android.net.Uri
import android.os.SystemClock
import android.view.SurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import standin.StandInH264Encoder
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import unnamed.viewer.StreamDataSource
import com.zenrevan.lenscast.capture.model.RecordingConfig
import unnamed.MediaKind
import unnamed.RecordingQuality
import unnamed.RecordingTrigger

/**
 * From the app's start, the running app's photos open from the gallery in the media viewer
 * ("viewer/{mediaId}", GalleryPager): the pager shows the tapped capture
 * (its name over the page), a swipe shows the next capture, and Back returns to the gallery; a
 * recorded video's page is the player's surface.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerScreenTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var app: MainApplication

    @Before
    fun start() {
        controller = ScreenProbe.startApp()
        app = controller.get().application as MainApplication
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        // Camera resources are released after the activity is destroyed.
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun opensAPhotoFromTheGalleryAndGoesBack() {
        // The returned uri is the capture's id in the history, which nameOf maps to the file name
        // shown on the gallery row.
        val name = nameOf(app.mediaSaveOwner().takePhoto().uri)
        val window = openGallery()

        click(await(window, name))
        assertNotNull(await { find(window, name) })
        assertNotNull(find(window, "1 / 1"))
        // "Image unavailable" being absent means the page loaded the photo.
        assertNull(find(window, "Image unavailable"))
        click(await(window, "Back"))
        // "Choose items" is taken as the gallery's sign; "1 / 1" being gone means the pager
        // closed.
        assertNotNull(await(window, "Choose items"))
        assertNull(find(window, "1 / 1"))
    }

    @Test
    fun aSwipeShowsTheNextCapture() {
        app.mediaSaveOwner().takePhoto()
        // Sleeps past a full second between the two captures, so their times differ by at least
        // one second.
        Thread.sleep(1100)
        app.mediaSaveOwner().takePhoto()
        // Index 0 is the capture tapped, and index 1 is the page a left swipe should bring in.
        val captures = (app.galleryRepository().items().value as List<*>).map { (it as CaptureHistory).fileName }
        val window = openGallery()

        click(await(window, captures[0]))
        assertNotNull(await { find(window, captures[0]) })
        // Only the current page's name shows, so the second name is absent before the swipe.
        assertNull(find(window, captures[1]))
        swipeLeft(window)
        assertNotNull(await { find(window, captures[1]) })
        assertNull(find(window, captures[0]))
    }

    @Test
    fun aRecordedVideoOpensInThePlayer() {
        // Registers an AVC encoder with a 460800-byte input buffer (640*480*3/2, one 640x480 YUV
        // 4:2:0 frame) and 65536 output bytes; each frame passes through process.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
        val recordings = app.clockHolder
        recordings.startRecording(RecordingConfig(0L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MANUAL))
        // Idles while the recorder holds 3 samples or fewer. The rounds left after that do
        // nothing, so the loop is bounded by 400 × (10 ms looper + 20 ms sleep).
        repeat(400) { if (recordings.recorder!!.samples <= 3) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS).also { Thread.sleep(20) } }
        recordings.stopRecording()
        // single fails unless the gallery holds exactly one video.
        val video = (app.galleryRepository().items().value as List<*>).map { it as CaptureHistory }.single { it.type == MediaKind.VIDEO }
        val window = openGallery()

        click(await(window, video.fileName))
        assertNotNull(await { find(window, video.fileName) })
        assertNull(find(window, "Video unavailable"))
        // The page's view is the player's surface: the player took its holder.
        fun surface(view: View): SurfaceView? = view as? SurfaceView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { surface(g.getChildAt(it)) } }
        // A callback on the fake holder shows that something attached itself to the page's
        // surface.
        assertTrue(Shadows.shadowOf(surface(window)!!).fakeSurfaceHolder.callbacks.isNotEmpty())
    }

    /** The player's source opened past the start (a seek) reads the decrypted capture from there. */
    @Test
    fun thePlayersSourceReadsFromTheSoughtPosition() {
        val id = app.mediaSaveOwner().takePhoto().uri
        val media = app.galleryRepository().mediaUrlBuilder
        val whole = media.openStream(id)!!.use { it.readBytes() }
        // The lambda reopens the whole stream; the source must skip to the DataSpec's position
        // itself.
        val source = StreamDataSource { media.openStream(id) }
        // Position 100 with an unset length, so the read runs from byte 100 to the end.
        source.open(DataSpec(Uri.parse(id), 100L, C.LENGTH_UNSET.toLong()))
        val read = ByteArray(16)
        var n = 0
        // read may return fewer bytes than asked, so the loop gathers 16. A 0 or a negative result
        // fails the test instead of looping forever.
        while (n < read.size) n += source.read(read, n, read.size - n).also { assertTrue(it > 0) }
        source.close()
        // copyOfRange's end is exclusive, so this compares bytes 100 through 115 of the whole
        // stream.
        assertArrayEquals(whole.copyOfRange(100, 116), read)
    }

    @Test
    fun deleteQueuesTheCaptureShowsTheNextAndGoesBackWhenNoneRemains() {
        app.mediaSaveOwner().takePhoto()
        Thread.sleep(1100)
        app.mediaSaveOwner().takePhoto()
        val gallery = app.galleryRepository()
        val captures = (gallery.items().value as List<*>).map { it as CaptureHistory }
        val window = openGallery()

        click(await(window, captures[0].fileName))
        assertNotNull(await { find(window, captures[0].fileName) })
        delete(window)
        // Queued for the gallery's undo, not deleted yet; the pager shows the neighbouring capture.
        assertNotNull(await { find(window, captures[1].fileName) })
        assertNotNull(find(window, "1 / 1"))
        // libraryState holds the ids queued for deletion, and the file still opens while it is
        // queued.
        assertEquals(setOf(captures[0].id), gallery.libraryState().value)
        assertNotNull(gallery.openMedia(captures[0].id))
        // Deleting the last remaining page leaves the viewer for the gallery, which offers Undo.
        delete(window)
        assertNotNull(await(window, "Undo"))
        assertNotNull(find(window, "Choose items"))
        // Leaving the gallery deletes the queued captures for good.
        controller.get().onBackPressedDispatcher.onBackPressed()
        // find runs its frames here, so the navigation has finished before the repository is
        // checked.
        assertNull(find(window, "Choose items"))
        assertNull(gallery.openMedia(captures[0].id))
        assertNull(gallery.openMedia(captures[1].id))
    }

    /** The pager bar's Delete, then the confirmation's. */
    private fun delete(window: View) {
        click(await(window, "Delete"))
        // The confirmation lives in the dialog's own window, not the activity's, so it is searched
        // there.
        click(ScreenProbe.find(ScreenProbe.dialogWindow(), "Delete", clickable = true)!!)
    }

    /**
     * first throws if no history entry has the id.
     */
    private fun nameOf(id: String) = (app.cameraRepository().history.value as List<*>).map { it as CaptureHistory }.first { it.id == id }.fileName

    private fun openGallery(): View {
        val activity = controller.get()
        ScreenProbe.open(controller, "gallery")
        return activity.window.decorView
    }

    /** A finger drawn from right to left across the upper part of the screen, one move a frame. */
    private fun swipeLeft(window: View) {
        // The first RootForTest view receives the touch events directly.
        fun root(view: View): View? = view.takeIf { it is RootForTest } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val view = root(window)!!
        val y = view.height / 3f
        // Every event of one gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            // obtain(downTime, eventTime, action, x, y, metaState 0).
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // 16 ms of looper time per event, roughly one frame.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, view.width * 0.8f)
        // The finger moves to 0.74, 0.68 and onward of the width; the tenth step reaches 0.8 - 0.6
        // = 0.2, where UP lands.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, view.width * (0.8f - step * 0.06f))
        send(MotionEvent.ACTION_UP, view.width * 0.2f)
    }

    /** The clickable node showing label, once the screen shows it. */
    private fun await(window: View, label: String): SemanticsNode = await { find(window, label, clickable = true) }!!

    /**
     * 40 tries 25 ms apart, then a last one; each find inside node() also runs its own 60 frames.
     */
    private fun await(node: () -> SemanticsNode?): SemanticsNode? {
        repeat(40) {
            node()?.let { return it }
            Thread.sleep(25)
        }
        return node()
    }
}
