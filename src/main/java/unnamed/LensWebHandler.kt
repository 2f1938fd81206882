/*
 * Serves a local web API and an automation status from one class whose eight untyped fields change
 * meaning with the constructor used, so each method works only on an instance built by the
 * matching constructor and casts its fields to suit. getStatus reads the current value of each
 * state flow, plus the wall clock, into one snapshot. The camera methods parse a JSON body with a
 * lazily built Moshi adapter, apply the change on the main dispatcher and answer with a serialized
 * SuccessResponse; they throw IllegalArgumentException for bad input and IllegalStateException
 * when the camera cannot apply it. registerUnifiedPush reports bad input, conflicts, the target
 * limit and failed saves in its JSON response rather than by throwing.
 */
package unnamed

import android.util.Log

import com.squareup.moshi.JsonAdapter
import com.zenrevan.lenscast.core.push.StoredPushSubscription
import com.zenrevan.lenscast.streaming.model.LensSelectRequest
import com.zenrevan.lenscast.streaming.model.SuccessResponse
import com.zenrevan.lenscast.streaming.model.TapFocusRequest
import com.zenrevan.lenscast.streaming.model.TorchRequest
import com.zenrevan.lenscast.streaming.model.UnifiedPushRegisterResponseDto
import com.zenrevan.lenscast.streaming.model.ZoomRequest
import com.zenrevan.lenscast.streaming.web.`UnifiedPushWebHandler$RegisterRequest` as RegisterRequest

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConditionSnapshot as StatusSnapshot
import unnamed.BatteryConditions as TokenState
import unnamed.WifiConditions as PushGate
import unnamed.ThermalConditions as HealthMonitor
import unnamed.StreamConditions as Publisher
import unnamed.CameraConditions as CameraController
import unnamed.RecordingConditions as PowerState
import unnamed.CameraUiState2 as SettingsRepository
import unnamed.LightConditions as LimitState
import unnamed.ThermalStatus as HealthLevel
import unnamed.SynchronizedLazy as LazyValue
import unnamed.OpenTarget as PushKind
import unnamed.WebPushSender as PushNotifier
import unnamed.SetZoomRatioAction as ZoomSwitch
import unnamed.ZoomRatioState as ZoomInfo

/**
 * Each constructor gives these fields their own role: the automation conditions' view of the
 * device (built from the eight state sources the conditions read, getStatus takes one snapshot of
 * them), the web API's camera controls (selectLens, setTorch, setZoom, setTapFocus, each run on the
 * main thread) and its UnifiedPush registration (registerUnifiedPush). The handler's other roles
 * are in LensWebHandler2.kt.
 */
class LensWebHandler {
    /**
     * The status role puts the TokenState here. The push role puts the PushSubscriptionStore here,
     * which registerUnifiedPush loads, counts and synchronizes on. The camera role puts a lazy
     * value here.
     */
    @JvmField
    val lock: Any?

    @JvmField
    var provider: Any? = null

    /**
     * Holds the HealthMonitor in the status role, the tap-focus request adapter in the camera
     * role, and the time source that stamps new subscriptions in the push role.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the Publisher in the status role, the zoom request adapter in the camera role and the
     * registration request adapter in the push role.
     */
    @JvmField
    var camera: Any? = null

    /**
     * Holds the CameraController in the status role, or the CameraService in the camera role,
     * which setZoom reads for its maximum zoom ratio.
     */
    @JvmField
    var cameraProvider: Any? = null

    /**
     * Holds the PowerState in the status role and the torch request adapter in the camera role.
     */
    @JvmField
    var context: Any? = null

    /**
     * Holds the settings read for torchEnabled in the status role, the nullable settings that
     * setZoom saves into in the camera role, and the registration response adapter in the push
     * role.
     */
    @JvmField
    val cameraInfos: Any?

    @JvmField
    var job: Any? = null

    /**
     * Status role: stores each source as given, with job taking the LimitState. Only this
     * constructor makes the casts in getStatus hold; the other constructors leave LazyValue
     * objects in these fields, so getStatus on them fails with ClassCastException.
     */
    constructor(
        tokens: TokenState,
        gate: PushGate,
        health: HealthMonitor,
        publisher: Publisher,
        controller: CameraController,
        power: PowerState,
        settings: SettingsRepository,
        limits: LimitState
    ) {
        lock = tokens
        provider = gate
        state = health
        camera = publisher
        cameraProvider = controller
        context = power
        cameraInfos = settings
        job = limits
    }

    /** The camera role without the settings that keep the zoom ratio (the camera screen's zoom step). */
    constructor(cameraService: CameraService) : this(cameraService, null)

    /**
     * Camera role: each JSON adapter is wrapped in LazyValue, so it is built on first use. job
     * yields the SuccessResponse adapter that every camera method uses to format its reply.
     */
    constructor(controller: CameraService, settings: SettingsRepository?) {
        cameraProvider = controller
        cameraInfos = settings
        lock = LazyValue(LensAdapterFactory(2))
        provider = LazyValue(LensAdapterFactory(3))
        state = LazyValue(LensAdapterFactory(4))
        camera = LazyValue(LensAdapterFactory(5))
        context = LazyValue(LensAdapterFactory(6))
        job = LazyValue(LensAdapterFactory(7))
    }

    /**
     * Push role: the time comes from CurrentTimeSupplier.INSTANCE, so registerUnifiedPush can read
     * the current time through the ValueSource cast on state.
     */
    constructor(store: PushSubscriptionStore, notifier: PushNotifier) {
        val clock = CurrentTimeSupplier.INSTANCE
        lock = store
        provider = notifier
        state = clock
        camera = LazyValue(PushAdapterFactory(17))
        cameraProvider = LazyValue(PushAdapterFactory(18))
        context = LazyValue(PushAdapterFactory(19))
        cameraInfos = LazyValue(PushAdapterFactory(20))
        job = LazyValue(PushAdapterFactory(21))
    }

    fun getStatus(): StatusSnapshot {
        val now = Calendar.getInstance()
        val tokens = lock as TokenState
        val hasToken = tokens.hasToken()
        // Unlike the boolean reads, tokenCount and limit may be null and are passed into the
        // snapshot unchanged.
        val tokenCount = tokens.tokenCount.flow.value as Int?
        val leased = tokens.leased.flow.value as Boolean
        val reserved = (provider as PushGate).reserved.flow.value as Boolean
        val publisher = camera as Publisher
        val rtcActive = publisher.rtcActive.flow.value as Boolean
        val sessions = (publisher.sessionCount.value as Number).toInt()
        val streaming = (cameraProvider as CameraController).streamState.value is ActiveStream
        val powerActive = (context as PowerState).active.flow.value as Boolean
        val healthNormal = (state as HealthMonitor).level.flow.value == HealthLevel.NORMAL
        val torchEnabled = (cameraInfos as SettingsRepository).torchEnabled.flow.value as Boolean
        val limit = (job as LimitState).limit.flow.value as Int?
        val hourMinutes = now.get(Calendar.HOUR_OF_DAY) * 60
        val minuteOfDay = now.get(Calendar.MINUTE) + hourMinutes
        val dayStart = Dates.dayStartMillis(now)
        // Shifts Calendar's SUNDAY=1 to SATURDAY=7 numbering so Monday (2) gives (2 + 5) % 7 = 0
        // and Sunday (1) gives 6.
        val dayOfWeek = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return StatusSnapshot(
            minuteOfDay,
            dayStart,
            dayOfWeek,
            hasToken,
            tokenCount,
            leased,
            reserved,
            rtcActive,
            sessions,
            streaming,
            powerActive,
            healthNormal,
            torchEnabled,
            limit
        )
    }

    fun registerUnifiedPush(textInstance: String?): String {
        // A parse exception and a null result are both treated as invalid JSON. The reply then
        // carries the current UnifiedPush count.
        val request = runCatching {
            ((camera as LazyValue).value as JsonAdapter<*>).fromJson(textInstance) as RegisterRequest?
        }.getOrNull()
        if (request == null) {
            val responseAdapter = (cameraInfos as LazyValue).value as JsonAdapter<Any?>
            val count = (lock as PushSubscriptionStore).countOf(PushKind.UNIFIEDPUSH)
            return responseAdapter.toJson(UnifiedPushRegisterResponseDto(false, count, "invalid JSON"))
        }
        val store = lock as PushSubscriptionStore
        // Missing key fields become empty strings and are left for PushKeys.isValid to judge.
        val endpoint = request.endpoint ?: ""
        val p256dh = request.p256dh ?: ""
        val auth = request.auth ?: ""
        val instance = request.instance
        val label = request.label
        val description = request.distributor
        val replace = request.replacedEndpoint
        val now = ((state as ValueSource).get() as Number).toLong()
        // The load, edit and save below run while holding the store's monitor, so concurrent
        // registrations that also lock the store cannot overwrite each other's lists.
        val outcome = synchronized(store) {
            val trimmedEndpoint = endpoint.trim()
            // A null or blank instance is stored as "default".
            val name = (instance?.trim() ?: "").ifEmpty { "default" }
            // Instance names longer than 64 characters or holding control characters are rejected.
            val instanceName = if (name.length <= 64 && name.none { Character.isISOControl(it) }) name else null
            if (PushKeys.isValid(trimmedEndpoint, p256dh, auth) && instanceName != null) {
                var subscriptions: List<StoredPushSubscription> = store.load()
                val existing = subscriptions.firstOrNull { it.endpoint == trimmedEndpoint }
                // An endpoint already stored under another kind is never taken over; the reply
                // reports CONFLICT and leaves the list unchanged.
                if (existing != null && existing.resolveKind() != PushKind.UNIFIEDPUSH) {
                    RegisterOutcome(RegisterResult.CONFLICT, store.countOf(PushKind.UNIFIEDPUSH))
                } else {
                    // The replaced endpoint only counts when it is non-blank and differs from the
                    // new endpoint. Only UnifiedPush entries with that endpoint are dropped.
                    val replaced = replace?.trim()?.takeIf { it.isNotEmpty() && it != trimmedEndpoint }
                    if (replaced != null) {
                        subscriptions = subscriptions.filterNot {
                            it.endpoint == replaced && it.resolveKind() == PushKind.UNIFIEDPUSH
                        }
                    }
                    // Counts UnifiedPush targets other than this endpoint after any replacement.
                    // With 16 stored, registering a new endpoint that replaces one of them leaves
                    // 15 others and passes the check.
                    val others = subscriptions.count {
                        it.resolveKind() == PushKind.UNIFIEDPUSH && it.endpoint != trimmedEndpoint
                    }
                    val kind = PushKind.UNIFIEDPUSH
                    // The limit of 16 applies only to endpoints not yet stored; re-registering a
                    // stored UnifiedPush endpoint always updates it.
                    if (existing?.resolveKind() != kind && others >= 16) {
                        RegisterOutcome(RegisterResult.LIMIT_REACHED, others)
                    } else {
                        // Label and distributor are trimmed, become null when empty, and are cut
                        // to 64 and 128 characters.
                        val subscription = StoredPushSubscription(
                            trimmedEndpoint,
                            p256dh.trim(),
                            auth.trim(),
                            now,
                            emptyList(),
                            kind.wireName,
                            instanceName,
                            label?.trim()?.takeIf { it.isNotEmpty() }?.take(64),
                            description?.trim()?.takeIf { it.isNotEmpty() }?.take(128)
                        )
                        // Any entry with the same endpoint is removed and the new one appended, so
                        // each endpoint appears once and an updated entry moves to the end.
                        val updated = subscriptions.filter { it.endpoint != subscription.endpoint } + subscription
                        // The cache takes the new list before the write, so it holds the change
                        // even when persist returns false and PERSIST_FAILED is reported.
                        store.cached = updated
                        val persisted = Utilities.persist(
                            store.storage,
                            (store.adapter.value as JsonAdapter<Any?>).toJson(updated),
                            "Failed to persist push subscriptions"
                        )
                        // The count returned for success and PERSIST_FAILED alike is the
                        // UnifiedPush total in the new list.
                        val total = updated.count { it.resolveKind() == PushKind.UNIFIEDPUSH }
                        val result = if (!persisted) {
                            RegisterResult.PERSIST_FAILED
                        } else if (existing == null) {
                            RegisterResult.ADDED
                        } else {
                            RegisterResult.UPDATED
                        }
                        RegisterOutcome(result, total)
                    }
                }
            } else {
                RegisterOutcome(RegisterResult.INVALID, store.countOf(PushKind.UNIFIEDPUSH))
            }
        }
        val dto = when (outcome.result) {
            RegisterResult.ADDED, RegisterResult.UPDATED ->
                UnifiedPushRegisterResponseDto(true, outcome.count, null)
            RegisterResult.INVALID ->
                UnifiedPushRegisterResponseDto(false, outcome.count, "invalid endpoint, key material, or instance")
            RegisterResult.CONFLICT ->
                UnifiedPushRegisterResponseDto(
                    false,
                    outcome.count,
                    "endpoint is already registered as a browser subscription"
                )
            RegisterResult.LIMIT_REACHED ->
                UnifiedPushRegisterResponseDto(false, outcome.count, "UnifiedPush target limit reached (16)")
            RegisterResult.PERSIST_FAILED ->
                UnifiedPushRegisterResponseDto(false, outcome.count, "failed to persist the UnifiedPush target")
        }
        return ((cameraInfos as LazyValue).value as JsonAdapter<Any?>).toJson(dto)
    }

    suspend fun selectLens(token: String?): String {
        // A null parse result becomes IllegalArgumentException. Unlike setTorch and setZoom, parse
        // exceptions are not caught here, so they reach the caller.
        val request = ((provider as LazyValue).value as JsonAdapter<*>).fromJson(token) as LensSelectRequest?
            ?: throw IllegalArgumentException("Invalid lens selection JSON")
        // Suspends until the lens change finishes on the main thread. Its result is discarded.
        withContext(
            Dispatchers.Main,
            DeferredCall(this, request, null, 15) as (suspend CoroutineScope.() -> Any?)
        )
        return ((job as LazyValue).value as JsonAdapter<Any?>).toJson(SuccessResponse())
    }


    suspend fun setTorch(bodyJson: String?): String {
        // Malformed JSON, a null body and a missing enabled field all end in the same
        // IllegalArgumentException.
        val request = try {
            ((context as LazyValue).value as JsonAdapter<*>).fromJson(bodyJson) as TorchRequest?
        } catch (e: Exception) {
            null
        }
        if (request == null) {
            throw IllegalArgumentException("Invalid torch JSON (expected {\"enabled\": true})")
        }
        val enabled = request.enabled
            ?: throw IllegalArgumentException("Invalid torch JSON (expected {\"enabled\": true})")
        // The main-thread call returns false when the camera has no torch, which becomes
        // IllegalStateException.
        val applied = withContext(
            Dispatchers.Main,
            TorchSwitch(this, enabled, null) as (suspend CoroutineScope.() -> Boolean)
        )
        if (applied) {
            return ((job as LazyValue).value as JsonAdapter<Any?>).toJson(SuccessResponse())
        }
        throw IllegalStateException("Torch not available")
    }

    suspend fun setZoom(bodyJson: String?): String {
        val request = try {
            ((camera as LazyValue).value as JsonAdapter<*>).fromJson(bodyJson) as ZoomRequest?
        } catch (e: Exception) {
            null
        }
        if (request == null) {
            throw IllegalArgumentException("Invalid zoom JSON (expected {\"zoomRatio\": 2.0})")
        }
        // zoomRatio wins when both fields are present; ratio is the fallback.
        val ratio = request.zoomRatio ?: request.ratio
            ?: throw IllegalArgumentException("Invalid zoom JSON (expected {\"zoomRatio\": 2.0})")
        val requested = ratio.toFloat()
        // The camera gets the unclamped request; only the saved setting is clamped below.
        val available = withContext(
            Dispatchers.Main,
            ZoomSwitch(this, requested, null) as (suspend CoroutineScope.() -> Boolean)
        )
        if (!available) {
            throw IllegalStateException("Zoom not available")
        }
        val settings = cameraInfos as SettingsRepository?
        if (settings != null) {
            // Falls back to 10 when the zoom state can't be read. A request of 12 is then saved as
            // 10, and a request of 0.5 is saved as 1.0 with any maximum.
            val maxZoom = runCatching {
                (((cameraProvider as CameraService).zoomState.flow.value as ZoomInfo).maxZoomRatio as Number).toFloat()
            }.getOrNull() ?: 10.0f
            val clamped = requested.coerceIn(1.0f, maxZoom)
            try {
                val current = settings.load()
                settings.save(current.copy(zoomRatio = clamped))
            } catch (e: Throwable) {
                // A failed save still reports success.
            }
        }
        return ((job as LazyValue).value as JsonAdapter<Any?>).toJson(SuccessResponse())
    }

    suspend fun setTapFocus(bodyJson: String?): String {
        val tapRequest = ((state as LazyValue).value as JsonAdapter<*>).fromJson(bodyJson) as TapFocusRequest?
            ?: throw IllegalArgumentException("Invalid tap focus JSON")
        // Coordinates are clamped to the unit square, e.g. 1.3 becomes 1.0 and -0.2 becomes 0.0.
        // Parse exceptions are not caught.
        val x = tapRequest.focusX.toFloat().coerceIn(0.0f, 1.0f)
        val y = tapRequest.focusY.toFloat().coerceIn(0.0f, 1.0f)
        withContext(
            Dispatchers.Main,
            TapFocusCall(this, x, y, null) as (suspend CoroutineScope.() -> Any?)
        )
        // Logged only after the main-thread focus call has returned.
        Log.d("LensWebHandler", "Tap focus: x=$x, y=$y")
        return ((job as LazyValue).value as JsonAdapter<Any?>).toJson(SuccessResponse())
    }
}
