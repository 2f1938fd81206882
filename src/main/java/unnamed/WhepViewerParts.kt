/*
 * Supplies the parts a WHEP viewer session is built from: its state objects, the shared EGL
 * context, the peer wrapper that owns the WebRTC library objects, and suspending helpers for SDP
 * creation, HTTP calls and resolving the session's Location. A session calls
 * WebRtc.ensureInitialized before making a factory, fills the peer's factory, audio module and
 * connection, and later frees them through close. createDescription turns the library's
 * callback-based SDP creation into one suspending call that yields null on failure or after five
 * seconds. The observer writes linkState from whatever thread reports it, so that field and
 * firstFrameRendered are volatile for readers elsewhere.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule

/** A WHEP viewer's state: idle, connecting, playing, or the [ViewerException] that ended its session. */
interface ViewerState {
    /**
     * Singletons, so states compare by identity and carry no data.
     */
    object Idle : ViewerState

    object Connecting : ViewerState

    object Playing : ViewerState
}

// The console's names (ConsoleEventHandler case 3) for the viewer and its states.
typealias WhepClient = WhepViewer
typealias WhepState = ViewerState
typealias WhepIdle = ViewerState.Idle
typealias WhepConnecting = ViewerState.Connecting
typealias WhepLive = ViewerState.Playing
typealias WhepFailed = ViewerException

/** The scope a WHEP viewer's session runs in. */
typealias ViewerCoroutineScope = CoroutineScope

/** The WebRTC link's state as the peer observer reports it. */
typealias PeerLinkState = PeerConnection.IceConnectionState

/** The EGL context the viewer's decoders share, made on first use. */
class EglProvider {
    /**
     * Kotlin's default lazy is synchronized, so EglBase.create runs once even when two threads ask
     * for it first at the same time.
     */
    val eglBase: EglBase by lazy { EglBase.create() }
}

/** What a viewer plays through; closing it frees the link. */
interface ViewerPeer {
    fun close()
}

/**
 * A WHEP viewer's WebRTC peer: the library objects the session makes and the link state its
 * observer reports. Without a [videoSink] no frame is rendered.
 */
class WebRtcViewerPeer(
    val context: Context,
    val eglBase: EglBase,
    val videoSink: VideoSink? = null,
) : ViewerPeer {
    /**
     * Set by the session and freed by close; each stays null until the session fills it.
     */
    var audioDeviceModule: JavaAudioDeviceModule? = null
    var peerConnectionFactory: PeerConnectionFactory? = null
    var peerConnection: PeerConnection? = null

    /**
     * Volatile so a write from one thread is seen by reads on others.
     */
    @Volatile
    var firstFrameRendered = false

    @Volatile
    var linkState: PeerLinkState = PeerLinkState.NEW

    /**
     * The callback gets an untyped state and casts it, so anything but an IceConnectionState makes
     * the cast throw.
     */
    val observer = PeerConnectionObserver("WhepViewer") { state ->
        linkState = state as PeerLinkState
        Unit
    }

    /**
     * Disposes the connection before the factory that made it, then releases the audio module;
     * nulling each field makes a second close do nothing.
     */
    override fun close() {
        peerConnection?.dispose()
        peerConnection = null
        peerConnectionFactory?.dispose()
        peerConnectionFactory = null
        audioDeviceModule?.release()
        audioDeviceModule = null
    }
}

class PeerException(message: String) : Exception(message)

class WhepException(message: String) : Exception(message)

/** The WHEP endpoint's answer to an offer: status, body and the session resource's Location. */
data class WhepAnswer(val code: Int, val body: String, val location: String?)

/** The Location header resolved against the URL the offer went to; null without one. */
fun resolveLocation(base: String, location: String?): String? =
    location?.let { base.toHttpUrl().resolve(it)?.toString() }

/** The SDP with the candidate lines added. */
fun appendCandidates(sdp: String, lines: List<String>): String = WebRtcHelper.appendLines(sdp, lines)

/** Runs the call on the IO dispatcher; the caller closes the response. */
suspend fun executeCall(client: OkHttpClient, request: Request): Response =
    withContext(Dispatchers.IO) { client.newCall(request).execute() }

/** The WebRTC library's set-up and its description calls, suspending until the peer answers. */
object WebRtc {
    /**
     * Guards PeerConnectionFactory.initialize, which must run once per process before any factory
     * is built.
     */
    private val initialized = AtomicBoolean(false)

    fun ensureInitialized(context: Context) {
        // compareAndSet lets only the first caller initialize, and concurrent or later calls skip
        // it. The application context is passed so the library keeps no reference to a
        // shorter-lived context.
        if (initialized.compareAndSet(false, true)) {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context.applicationContext).createInitializationOptions(),
            )
        }
    }

    /** The description [create] makes through the observer it is given; null when it failed or timed out. */
    suspend fun createDescription(tag: String, answer: Boolean, create: (SdpObserver) -> Unit): SessionDescription? =
        withTimeoutOrNull(5000L) {
            // A timeout cancels this suspension; the isActive checks then keep a late callback
            // from resuming a finished continuation, which would throw.
            suspendCancellableCoroutine { continuation ->
                create(object : SdpObserver {
                    override fun onCreateSuccess(description: SessionDescription) {
                        if (continuation.isActive) continuation.resume(description)
                    }

                    // Set callbacks are ignored because this observer only reports creation.
                    override fun onSetSuccess() {}

                    // Failure resumes with null, so the caller sees the same result as a timeout;
                    // tag and answer only shape the log line.
                    override fun onCreateFailure(error: String) {
                        Log.w("WebRtc", tag + " SDP " + (if (answer) "answer" else "offer") + " failed: " + error)
                        if (continuation.isActive) continuation.resume(null)
                    }

                    override fun onSetFailure(error: String) {}
                })
            }
        }

    /**
     * Runs WebRtcHelper.setDescription on the IO dispatcher rather than on the caller's
     * dispatcher.
     */
    suspend fun setDescription(peerConnection: PeerConnection, local: Boolean, description: SessionDescription, tag: String) =
        withContext(Dispatchers.IO) { WebRtcHelper.setDescription(peerConnection, local, description, tag) }
}
