/*
 * Starts the whole app as a companion device of itself, so remote screens can talk to a real web
 * server in the same process. Setup goes in a fixed order: token settings and port first, then the
 * activity, then waiting until the server has taken the port and accepts connections, and only
 * then storing the device and its credentials. Screen queries and waits poll with a 20 second
 * deadline. close stops streaming, destroys the activity and releases the camera. A failure during
 * setup closes what was started before rethrowing.
 */
package com.zenrevan.lenscast.ui

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.CameraApp
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import java.io.Closeable
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.SettingsStore
import unnamed.CredentialType
import unnamed.MediaKind
import unnamed.web.PreferenceCodec

/**
 * The app started (MainApplication and MainActivity) with its own web server on 127.0.0.1 behind
 * the API token "t0ken", paired with itself as the companion device "cam1" ("Porch camera"): the
 * device the Remote*ScreenTest screens show. [close] stops what it started.
 */
class RemoteDevice : Closeable {
    /**
     * The Robolectric application that the activity below runs in, so the test reads the same
     * stores the screens write.
     */
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val settings: SettingsStore = app.settingsStore()
    private val controller: org.robolectric.android.controller.ActivityController<MainActivity>
    val activity: MainActivity
    val window: View get() = activity.window.decorView
    private val manager = app.streamingManager()

    init {
        // Runs before the activity is built, so camera setup happens before the app starts using
        // the camera.
        CameraApp.prepare()
        // Grants camera, microphone and notification permissions so capture and recording aren't
        // stopped by permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val salt = "0123456789abcdef".toByteArray(StandardCharsets.UTF_8)
        // PBKDF2-HMAC-SHA256 of the token with 1000 iterations and the fixed salt, Base64 encoded.
        val hash = Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("t0ken", 1000, salt))
        runBlocking {
            settings.set(SettingsStore.booleanSetting("api_token_enabled", false), true)
            // The stored hash joins the iteration count (1000, the same one passed to the hash),
            // the Base64 salt and the Base64 hash with "$" separators.
            settings.set(SettingsStore.stringSetting("api_token_hash", ""), "\$1000\$" + Base64.getEncoder().encodeToString(salt) + "\$" + hash)
        }
        // Binding port 0 gets a free port from the system. The socket is closed right away, so the
        // app's server can bind the same port.
        val port = ServerSocket(0).use { it.localPort }
        // Set before the activity is built, so the streaming manager starts with this port.
        settings.update(SettingsStore.STREAMING_PORT, port)
        ScreenProbe.releaseUiDispatcher()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // If any step fails, close tears down the activity and streaming before the error is
        // rethrown, so a half-started app doesn't stay behind.
        try {
            // The server controller only reports the port once it has picked up the setting
            // written above.
            assertTrue(until { manager.serverController.port == port })
            assertTrue(manager.startWeb())
            // Waits until a plain TCP connection to the port succeeds, which shows the server is
            // accepting connections.
            assertTrue(until { runCatching { Socket("127.0.0.1", port).close() }.isSuccess })
            // The device entry points at the app's own server on the chosen port. Its last-seen
            // time is left null.
            app.companionDeviceStore().saveDevice(
                CompanionDevice("cam1", "Porch camera", "127.0.0.1", port, false, null, CredentialType.TOKEN, null, 0L, null))
            // The first element of partsOf(app) stores credentials. The plain token saved here is
            // what the companion client sends to the server.
            DevicesViewModelFactory.partsOf(app).first.save("cam1", StoredCredentials(CredentialType.TOKEN, null, null, "t0ken"))
        } catch (e: Throwable) {
            close()
            throw e
        }
    }

    /** Opens route as the app's navigate_to extra does. */
    fun open(route: String) = ScreenProbe.open(controller, route)

    /** The node showing label (clickable unless told), once the screen shows it. */
    fun await(label: String, clickable: Boolean = true): SemanticsNode {
        // Polls for up to 20 seconds. After the deadline, the final lookup's `!!` throws if the
        // label never appeared.
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            ScreenProbe.find(window, label, clickable)?.let { return it }
            Thread.sleep(25)
        }
        return ScreenProbe.find(window, label, clickable)!!
    }

    /** The device's gallery holds these photos (id, file name), each a small JPEG file; their files. */
    fun photos(vararg names: Pair<String, String>): List<File> {
        // Each file is a 64×48 bitmap written as a JPEG at quality 90, so the files are real,
        // decodable images.
        val files = names.map { File.createTempFile("capture", ".jpg").apply { outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } } }
        // The history is replaced outright, not appended to. The cast assumes the repository
        // exposes a MutableStateFlow.
        @Suppress("UNCHECKED_CAST")
        (app.cameraRepository().history as MutableStateFlow<Any?>).value =
            names.zip(files).map { (name, file) -> CaptureHistory(name.first, MediaKind.PHOTO, name.second, file.path, 1000L, file.length(), 0L, null, false) }
        return files
    }

    /** The image described as label (after letting frames run; also inside a clickable), if the screen shows one. */
    fun image(label: String): SemanticsNode? {
        // Called only so frames run before the tree is read. Its result is discarded.
        ScreenProbe.find(window, label)
        fun root(view: View): RootForTest? =
            view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun search(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                // Matches when any item in the content description list equals label exactly.
                it.config.getOrNull(SemanticsProperties.Role) == Role.Image &&
                    label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            } ?: node.children.firstNotNullOfOrNull { search(it) }
        // The unmerged tree is searched because in the merged tree an image inside a clickable is
        // folded into its parent's node.
        return search(root(window)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Alternates 20 ms of main-looper time with a 20 ms sleep until the condition holds or 20
     * seconds pass. It returns the condition's last value instead of failing.
     */
    fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }

    override fun close() {
        // Streaming stops first, so the web server is down before the activity and camera
        // resources it uses are released.
        manager.stopAllStreaming()
        controller.pause().stop().destroy()
        app.cameraProvider().releaseResources()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
