/*
 * Drives one viewer session through a status flow. start sets Connecting and runs runSession; any
 * failure other than cancellation is published as a ViewerException. runSession builds the peer,
 * posts an offer that already holds its candidates, applies the answer, waits for a first frame
 * and then polls the link. The resource location it stores in resourceUrl is read back by start's
 * cleanup, which closes the peer and deletes the resource. state must be set before start;
 * disconnect cancels job and returns the status to Idle.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.audio.JavaAudioDeviceModule

// Plays a WHEP stream: posts a recv-only offer, applies the answer and then
// watches the WebRTC link until it fails or the session is cancelled.
class WhepViewer(
    private val config: CompanionApiClient,
    private val eglProvider: EglProvider,
    scope: ViewerCoroutineScope,
) {
    private val scope: CoroutineScope = scope
    /**
     * Monotonic time source for the first-frame deadline, so wall-clock changes cannot move it.
     */
    private val clock: () -> Long = { SystemClock.elapsedRealtime() }
    /**
     * Pause between link polls; since it is a suspending delay, cancellation ends the watch loops
     * here.
     */
    private val delayer: suspend (Long) -> Unit = { delay(it) }

    private val _status = MutableStateFlow<ViewerState>(ViewerState.Idle)
    val status: StateFlow<ViewerState> = _status.asStateFlow()

    /**
     * Peer that start runs. start throws IllegalStateException if it is null, and disconnect
     * clears it.
     */
    @Volatile
    var state: ViewerPeer? = null
    var job: Job? = null

    // Location of the WHEP resource taken from the last accepted answer.
    @Volatile
    private var resourceUrl: String? = null

    /** Deletes the WHEP resource; a missing resource (404/410) counts as deleted. */
    suspend fun deleteResource(url: String): Boolean {
        val request = Request.Builder()
            .url(url)
            .method("DELETE", ByteArray(0).toRequestBody())
            .header("X-Requested-With", "XMLHttpRequest")
            .build()
        // use closes the response on every path. For example, 204 gives true, 410 gives true and
        // 500 gives false.
        return executeCall(config.httpClient, request).use { response ->
            val code = response.code
            code in 200..299 || code == 404 || code == 410
        }
    }

    /**
     * Negotiates the recv-only peer, waits for the first frame and then keeps
     * watching the link; it only returns when cancelled before the answer is applied.
     */
    suspend fun runSession(p: ViewerPeer) {
        // Only WebRtcViewerPeer is handled; any other ViewerPeer makes this cast throw
        // ClassCastException.
        val peer = p as WebRtcViewerPeer
        WebRtc.ensureInitialized(peer.context)
        // The audio module, factory and connection are stored on the peer as each is made, so they
        // are attached to it even if a later step throws.
        val module = JavaAudioDeviceModule.builder(peer.context)
            .setEnableVolumeLogger(false)
            .createAudioDeviceModule()
        peer.audioDeviceModule = module
        val factory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(peer.eglBase.eglBaseContext))
            .setAudioDeviceModule(module)
            .createPeerConnectionFactory()
        peer.peerConnectionFactory = factory
        // No ICE servers are configured, and gathering runs only once.
        val configuration = PeerConnection.RTCConfiguration(emptyList())
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
        val observer = peer.observer
        val connection = factory.createPeerConnection(configuration, observer)
            ?: throw PeerException("libwebrtc failed to create the WHEP viewer peer connection")
        peer.peerConnection = connection
        // Both transceivers only receive, so the viewer sends no media.
        val direction = RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
        connection.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
            RtpTransceiver.RtpTransceiverInit(direction),
        )
        connection.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
            RtpTransceiver.RtpTransceiverInit(direction),
        )
        val description = WebRtc.createDescription("WHEP", true) { sdpObserver ->
            connection.createOffer(sdpObserver, MediaConstraints())
        } ?: throw PeerException("WHEP SDP create produced no description")
        // Applying the local offer starts ICE gathering, which awaitCandidates then waits on for
        // up to 1500 ms.
        WebRtc.setDescription(connection, true, description, "WHEP")
        // Gathered candidates are folded into the offer, so no trickle ICE is needed.
        val candidates = observer.awaitCandidates(1500L)
        // The description is read after the wait. Each candidate gets an a= prefix because its sdp
        // line starts with candidate:.
        val localSdp = connection.localDescription.description
        val offer = appendCandidates(localSdp, candidates.map { "a=" + it.sdp })

        // Logs just the m= lines, joined as m=video ... | m=audio ...; if there are none, it logs
        // the offer length instead.
        val mLines = offer.lineSequence().filter { it.startsWith("m=") }.joinToString(" | ")
        Log.i(
            "WhepViewer",
            "WHEP offer POST: " + (if (mLines.isBlank()) "(no m-lines, ${offer.length} chars)" else mLines),
        )
        // The POST runs on IO and cannot be cancelled, so a cancel cannot drop a resource the
        // server has already created. Cancellation is checked afterwards.
        val answer = withContext(Dispatchers.IO + NonCancellable) {
            val request = Request.Builder()
                .url(config.absoluteUrl("/whep"))
                .post(offer.toRequestBody(sdpMediaType))
                .build()
            // A missing body becomes an empty string, which then fails the v= check below.
            config.httpClient.newCall(request).execute().use { response ->
                WhepAnswer(response.code, response.body?.string().orEmpty(), response.header("Location"))
            }
        }

        // coroutineContext is the caller's context here, not the NonCancellable one, so it
        // reflects a cancel that arrived during the POST.
        if (!coroutineContext.isActive) {
            // Cancelled while the POST was in flight: release the resource it created.
            val url = resolveLocation(config.absoluteUrl("/whep"), answer.location)
            if (url != null) {
                withContext(NonCancellable) { deleteResource(url) }
            }
            return
        }

        // Only 200 or 201 with a body that starts with v= after trimming is accepted. For example,
        // 204 gives 'not SDP (HTTP 204)', and 403 gives 'offer refused (HTTP 403)' plus up to 120
        // body characters.
        if (answer.code != 201 && answer.code != 200 || !answer.body.trim().startsWith("v=")) {
            val code = answer.code
            val message = if (code in 200..299) {
                "WHEP answer body is not SDP (HTTP $code)"
            } else {
                val snippet = answer.body.take(120).let { if (it.isBlank()) "" else it }
                "WHEP offer refused (HTTP $code)" + (if (!snippet.isBlank()) ": $snippet" else "")
            }
            throw WhepException(message)
        }
        // Stored before the answer is applied, so if applying it or a later wait throws, start's
        // cleanup still deletes the resource.
        resourceUrl = resolveLocation(config.absoluteUrl("/whep"), answer.location)
        // Re-reads the connection from the peer and fails if it has been cleared in the meantime.
        val remote = peer.peerConnection ?: throw PeerException("WHEP peer is not open")
        WebRtc.setDescription(
            remote,
            false,
            SessionDescription(SessionDescription.Type.ANSWER, answer.body),
            "WHEP",
        )

        // For example, an answer applied at clock 10000 gives a deadline of 16000, which leaves
        // room for about 60 polls of 100 ms.
        val deadline = clock() + 6000L
        while (true) {
            // With no video sink set, a CONNECTED link counts as playing; otherwise a rendered
            // frame is required.
            if (peer.firstFrameRendered ||
                (peer.videoSink == null && peer.linkState == PeerLinkState.CONNECTED)
            ) {
                _status.value = ViewerState.Playing
                break
            }
            // A failed or closed link ends the wait at once instead of at the deadline.
            val link = peer.linkState
            if (link == PeerLinkState.FAILED || link == PeerLinkState.CLOSED) {
                throw WhepException("WebRTC link ${link.name.lowercase(Locale.ROOT)} before the first frame")
            }
            if (clock() >= deadline) {
                throw WhepException("no video within 6000ms of the answer (link ${peer.linkState})")
            }
            delayer(100L)
        }

        // Checks the link every second and leaves only by throwing or by cancellation, so once
        // playing, runSession never returns normally.
        while (true) {
            val link = peer.linkState
            if (link == PeerLinkState.FAILED || link == PeerLinkState.CLOSED) {
                throw WhepException("WebRTC link ${link.name.lowercase(Locale.ROOT)} during playback")
            }
            delayer(1000L)
        }
    }

    suspend fun start() {
        // Throws IllegalStateException when state is null, for example after disconnect.
        val active = checkNotNull(state)
        _status.value = ViewerState.Connecting
        try {
            runSession(active)
        } catch (e: CancellationException) {
            throw e
        } catch (failure: Throwable) {
            // One shot: do not retry or mask the failure; surface it.
            _status.value = ViewerException(failure.message ?: "WHEP session failed")
        } finally {
            // NonCancellable lets the close and the DELETE run even after the job was cancelled.
            withContext(NonCancellable) {
                active.close()
                resourceUrl?.let { deleteResource(it) }
                // Cleared so that a later session does not delete this resource a second time.
                resourceUrl = null
            }
        }
    }

    fun disconnect() {
        // disconnect does not close the peer or delete the resource itself; that happens in
        // start's finally block once the cancellation reaches it.
        job?.cancel(null)
        job = null
        state = null
        // Status returns to Idle from any state, including an error.
        if (_status.value != ViewerState.Idle) {
            _status.value = ViewerState.Idle
        }
    }

    companion object {
        // A WHEP offer is SDP -- fixed MIME for the POST body.
        val sdpMediaType: MediaType = "application/sdp".toMediaType()
    }
}
