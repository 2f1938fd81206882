/*
 * Either builds a coil image loader or restarts the camera on settings changes, depending on which
 * constructor made the instance; the fields of the other use stay null. build and watch each check
 * their own field first and throw IllegalStateException on the wrong kind of instance, so the two
 * uses never mix. In the builder use, callers fill components and slot before build reads them
 * once.
 */
package unnamed

import android.content.Context
import coil3.ImageLoader
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Two roles, one per constructor; [slot] belongs to both.
 * - (context, 11): coil3's ImageLoader.Builder. [components] and the extras in [slot] (a
 *   [RegistryMap]) are handed to the real builder by [build].
 * - (restart, watched, cameraSession, scope): the camera restart watcher. [watch] runs [restart]
 *   each time the watched camera settings change while a camera is open; [slot]
 *   holds the job running [watch].
 */
class NodeReference {
    @JvmField var components: ComponentRegistry? = null
    @JvmField var slot: Any? = null

    private val builder: ImageLoader.Builder?
    private val restart: Any?
    private val watched: Flow<Any?>?
    private val cameraSession: CameraSession?
    private val scope: CoroutineScope?

    constructor(context: Context, kind: Byte) {
        // Any kind other than 11 throws IllegalArgumentException before a builder is made.
        require(kind.toInt() == 11) { "No builder for kind $kind" }
        builder = ImageLoader.Builder(context)
        slot = RegistryMap()
        restart = null
        watched = null
        cameraSession = null
        scope = null
    }

    constructor(restart: Any, watched: Flow<*>, cameraSession: CameraSession, scope: CoroutineScope) {
        builder = null
        this.restart = restart
        @Suppress("UNCHECKED_CAST")
        this.watched = watched as Flow<Any?>
        this.cameraSession = cameraSession
        this.scope = scope
    }

    /** The image loader with the components and extras given to this builder. */
    fun build(): StreamManager {
        val target = builder ?: throw IllegalStateException("Not an image loader builder")
        // A null components leaves the builder's own registry untouched.
        components?.let { target.components(it.toCoil()) }
        val extras = (slot as RegistryMap).entries
        for ((key, value) in extras) {
            // crossfade(ms) is stored as its duration holder; coil takes the transition factory.
            target.extras.set(key.key, if (value is MemoryCache) value.factory else value)
        }
        // target.build() makes the ImageLoader, which is returned inside a StreamManager.
        return StreamManager(target.build())
    }

    /**
     * Collects the watched settings; the first value is the one the camera started with, so only
     * later changes restart it, and only while a camera is open.
     */
    suspend fun watch() {
        val source = watched ?: throw IllegalStateException("Not a restart watcher")
        // Only the watcher constructor sets cameraSession and scope, and watched was checked just
        // above, so the !! operators hold for a watcher.
        val session = cameraSession!!
        @Suppress("UNCHECKED_CAST")
        val task = restart as suspend (CoroutineScope) -> Any?
        val cameras = (session.context.applicationContext as MainApplication).cameraProvider()
        // distinctUntilChanged drops repeated equal values and drop(1) drops the first. Example:
        // settings A, A, B, B, C restart the camera for B and for C only, and each time only if a
        // camera is open at that moment.
        source.distinctUntilChanged().drop(1).collect {
            // The streaming session's camera, or the one the camera screen opened (which the web and RTSP streams read).
            if (session.isEnabled() || cameras.openState.value == true) {
                // The restart runs inside collect, so the next settings value waits until the
                // restart returns.
                task(scope!!)
            }
        }
    }
}
