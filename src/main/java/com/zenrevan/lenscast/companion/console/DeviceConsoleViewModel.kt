/*
 * Runs the console for one paired device: it borrows the device's connection from a keyed pool,
 * fills the device, status, settings and error flows from the roster and the device's API session,
 * and keeps a poll loop running from construction. The live view tries WHEP, then HLS, then MJPEG;
 * each rung's client reports through a ConsoleEventHandler or PlayerEventRelay back into
 * setRungStatus and advanceRung, and only the rung named in liveView may change its status.
 * Talkback, the rungs, the scope and the pooled connection are all given up in onCleared, in that
 * order.
 */
package com.zenrevan.lenscast.companion.console

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.companion.model.CompanionDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.CaptureController
import unnamed.CompanionApiClient
import unnamed.ConsoleEventHandler
import unnamed.DeviceConnection
import unnamed.DeviceConsolePollLoop
import unnamed.EglProvider
import unnamed.HlsPlayer
import unnamed.HlsRungCallback
import unnamed.KeyedEntryPool
import unnamed.MjpegClient
import unnamed.PlayerEventRelay
import unnamed.TalkbackSession
import unnamed.TransformRouter
import unnamed.WebRtcViewerPeer
import unnamed.WhepViewer

/** The console's live-view rungs, best first: a rung that fails hands on to the next. */
enum class StreamRung { WHEP, HLS, MJPEG }

enum class RungStatus { CONNECTING, LIVE, FAILED }

/** The live view: the rung in use (null: none left or not opened), its status and why it failed. */
data class LiveViewState(val rung: StreamRung?, val status: RungStatus?, val reason: String?)

/**
 * One paired device's console: its roster entry, live status (refreshed every five seconds while
 * the console is open) and settings, read through the device's pooled connection, and its live view.
 */
class DeviceConsoleViewModel(
    val deviceId: String,
    private val connections: KeyedEntryPool,
    val scope: CoroutineScope,
    private val context: Context? = null,
) : ViewModel() {
    /**
     * Taken from the pool at construction and handed back in onCleared, so each console holds
     * exactly one reference to its device's connection.
     */
    val connection: DeviceConnection = connections.acquire(deviceId)

    private val deviceState = MutableStateFlow<CompanionDevice?>(null)
    val device: StateFlow<CompanionDevice?> = deviceState.asStateFlow()

    private val statusState = MutableStateFlow<DeviceStatus?>(null)
    val status: StateFlow<DeviceStatus?> = statusState.asStateFlow()

    private val settingsState = MutableStateFlow<AllSettings?>(null)
    val settings: StateFlow<AllSettings?> = settingsState.asStateFlow()

    // The last failure's message; cleared by the next successful status read.
    private val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()

    /**
     * Holds the poll loop started in init; it ends with the scope in onCleared.
     */
    var pollJob: Job? = null

    private val liveViewState = MutableStateFlow(LiveViewState(null, null, null))
    val liveView: StateFlow<LiveViewState> = liveViewState.asStateFlow()
    /**
     * A snapshot of the live view for code that decides on the current rung, not a flow to
     * collect.
     */
    val uiState: LiveViewState get() = liveViewState.value

    /** The WHEP rung's viewer while that rung is in use. */
    var whepClient: WhepViewer? = null

    /** The HLS rung's player while that rung is in use. */
    var hlsPlayer: HlsPlayer? = null
    /**
     * The collector of the HLS player's errors, cancelled when the HLS rung stops.
     */
    private var hlsErrors: Job? = null

    /** The MJPEG rung's client while that rung is in use. */
    var mjpegClient: MjpegClient? = null

    /**
     * The device's interval capture and recording, steered and polled through the device's API
     * session from first use; a "viewer" role may look but not steer.
     */
    val captureControls: CaptureController by lazy {
        // With no roster entry the device cannot be steered; any role but "viewer" can.
        val control = connection.findDevice().let { it != null && it.role != "viewer" }
        // The same control flag goes to all three capability parameters, and the session is read
        // once, at first use.
        CaptureController(currentClient(), control, control, control, scope)
    }

    /** The hold-to-talk session while the user talks to the device. */
    var talkback: TalkbackSession? = null

    // Watches the WHEP or MJPEG rung's state.
    private var rungWatch: Job? = null
    /**
     * One EGL provider for the console, shared by the WHEP viewer and its WebRTC peer.
     */
    private val eglProvider = EglProvider()

    /**
     * The first load and the poll loop start at once, each in its own coroutine on the console's
     * scope.
     */
    init {
        scope.launch { load() }
        pollJob = scope.launch { DeviceConsolePollLoop(this@DeviceConsoleViewModel, 2).invoke(this) }
    }

    /** The device's API session, or null while the device is not in the roster. */
    fun currentClient(): CompanionApiClient? = connection.obtainSession()

    /** The first load when the console opens. */
    suspend fun load() = DeviceConsolePollLoop(this, 0).invoke(scope)

    /** A full reload on the user's request. */
    suspend fun refresh() = DeviceConsolePollLoop(this, 1).invoke(scope)

    /** What is known before the network answers: the roster entry and the connection's last status. */
    fun loadInitialState() {
        deviceState.value = connection.findDevice()
        // The connection's cached status fills in only while the console has none, so it never
        // replaces a status already read from the network.
        connection.status.value?.let { if (statusState.value == null) statusState.value = it }
    }

    suspend fun loadSettings() {
        // Without a session (device not in the roster) nothing is read and no error is set.
        val client = currentClient() ?: return
        read { settingsState.value = client.getAllSettings() }
    }

    suspend fun refreshStatus() {
        val client = currentClient() ?: return
        // Only a successful status read clears the error; a successful settings read leaves it.
        if (read { statusState.value = client.getStatus() }) errorState.value = null
    }

    /**
     * Runs one read and records its failure: true on success, false with the message stored, or
     * the exception's simple class name when it has no message.
     */
    private suspend fun read(block: suspend () -> Unit): Boolean = try {
        block()
        true
    } catch (e: CancellationException) {
        // Cancellation is passed on rather than recorded, so closing the console shows no error.
        throw e
    } catch (e: Exception) {
        errorState.value = e.message ?: e.javaClass.simpleName
        false
    }

    /** Opens the live view on its first rung, WHEP; called on the main thread, where the HLS player lives. */
    fun openLiveView() {
        startRung(StreamRung.WHEP)
    }

    private fun startRung(rung: StreamRung) {
        // The rung is marked CONNECTING before the session check, so the failure below is recorded
        // against this rung.
        liveViewState.value = LiveViewState(rung, RungStatus.CONNECTING, null)
        // With no session the rung goes to FAILED with this reason and no client is started.
        val client = currentClient() ?: return setRungStatus(rung, RungStatus.FAILED, "device not paired")
        when (rung) {
            StreamRung.WHEP -> startWhep(client)
            StreamRung.HLS -> startHls(client)
            StreamRung.MJPEG -> startMjpeg(client)
        }
    }

    /**
     * The WHEP viewer plays the device's /whep; its states go to ConsoleEventHandler case 3 on the
     * main thread, so a failure starts the HLS rung where its player lives.
     */
    private fun startWhep(client: CompanionApiClient) {
        val viewer = WhepViewer(client, eglProvider, scope)
        // WHEP and HLS need the context given at construction; with the default null,
        // requireNotNull throws here.
        viewer.state = WebRtcViewerPeer(requireNotNull(context).applicationContext, eglProvider.eglBase)
        whepClient = viewer
        rungWatch = scope.launch(Dispatchers.Main) { viewer.status.collect(ConsoleEventHandler(this@DeviceConsoleViewModel, viewer, StreamRung.WHEP, 3)) }
        // The viewer keeps its start coroutine in viewer.job.
        viewer.job = scope.launch { viewer.start() }
    }

    /** The MJPEG client reads the device's /stream; its states go to ConsoleEventHandler case 5. */
    private fun startMjpeg(client: CompanionApiClient) {
        val mjpeg = MjpegClient(client)
        mjpegClient = mjpeg
        // Unlike WHEP, the MJPEG watch runs on the scope's own dispatcher.
        rungWatch = scope.launch { mjpeg.status.collect(ConsoleEventHandler(this@DeviceConsoleViewModel, mjpeg, StreamRung.MJPEG, 5)) }
        mjpeg.start(scope)
    }

    /**
     * The served media3 player on the device's playlist: its playing state reaches the console
     * through PlayerEventRelay kind 0, its failures through ConsoleEventHandler case 4.
     */
    private fun startHls(client: CompanionApiClient) {
        val player = HlsRungCallback(requireNotNull(context).applicationContext, 5.toByte()).invoke(client) as HlsPlayer
        hlsPlayer = player
        player.player.addListener(PlayerEventRelay(this, 0))
        // Kept in hlsErrors so stopHls can cancel it.
        hlsErrors = scope.launch { player.errors.collect(ConsoleEventHandler(this@DeviceConsoleViewModel, player, StreamRung.HLS, 4)) }
    }

    /** The HLS rung is live while its player plays. */
    fun refreshPlaybackState() {
        val player = hlsPlayer ?: return
        // Player callbacks change the view only while HLS is the current, unfailed rung, so a late
        // callback never overwrites FAILED or another rung's status; a paused or buffering player
        // reads as CONNECTING.
        if (uiState.rung == StreamRung.HLS && uiState.status != RungStatus.FAILED) {
            setRungStatus(StreamRung.HLS, if (player.player.isPlaying) RungStatus.LIVE else RungStatus.CONNECTING, null)
        }
    }

    fun setRungStatus(rung: StreamRung, status: RungStatus, reason: String?) {
        // A report from a rung that is no longer current is dropped, such as a WHEP state arriving
        // after the view moved on to HLS.
        liveViewState.value.let { if (it.rung == rung) liveViewState.value = it.copy(status = status, reason = reason) }
    }

    /** Demotes the live view to the next rung, freeing the failed one's client; none left keeps the reason. */
    fun advanceRung() {
        // With no rung in use there is nothing to demote.
        val failed = uiState.rung ?: return
        stopRungs()
        // The next rung by declaration order: MJPEG (ordinal 2) gives index 3, which is past the
        // end, so next is null.
        val next = StreamRung.entries.getOrNull(failed.ordinal + 1)
        // stopRungs leaves liveView alone, so uiState.reason is still the failed rung's reason
        // when no rung is left.
        if (next != null) startRung(next) else liveViewState.value = LiveViewState(null, null, uiState.reason)
    }

    private fun stopRungs() {
        // The watch is cancelled first, so states that the stopping clients report reach no
        // handler.
        rungWatch?.cancel()
        rungWatch = null
        whepClient?.disconnect()
        whepClient = null
        mjpegClient?.stop()
        mjpegClient = null
        stopHls()
    }

    private fun stopHls() {
        val player = hlsPlayer ?: return
        // Cleared before release, so a second stop returns at once and never releases the player
        // twice.
        hlsPlayer = null
        hlsErrors?.cancel()
        // A media3 player is used on its application looper; off that thread the release is posted
        // there.
        player.player.applicationLooper.let { looper ->
            if (looper.thread === Thread.currentThread()) player.release() else android.os.Handler(looper).post { player.release() }
        }
    }

    /** Hold-to-talk pressed: the phone's mic goes to the device's speaker. */
    fun startTalkback() {
        val client = currentClient() ?: return
        // Only one session at a time: pressing again while talking leaves the running session
        // alone.
        if (talkback == null) talkback = TransformRouter(14).invoke(client) as TalkbackSession
    }

    fun stopTalkback() {
        talkback?.stop()
        talkback = null
    }

    /**
     * Stops talkback and the rungs before cancelling the scope, then returns the connection taken
     * at construction to the pool.
     */
    override fun onCleared() {
        stopTalkback()
        stopRungs()
        scope.cancel()
        connections.release(deviceId)
    }
}
