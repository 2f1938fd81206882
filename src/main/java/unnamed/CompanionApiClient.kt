package unnamed

import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.AuditResponse
import com.zenrevan.lenscast.companion.client.dto.BatchDeleteRequest
import com.zenrevan.lenscast.companion.client.dto.BatchDeleteResponse
import com.zenrevan.lenscast.companion.client.dto.CommandResponse
import com.zenrevan.lenscast.companion.client.dto.DetectionEventsResponse
import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.companion.client.dto.FocusRequest
import com.zenrevan.lenscast.companion.client.dto.GalleryResponse
import com.zenrevan.lenscast.companion.client.dto.IntervalCaptureStartRequest
import com.zenrevan.lenscast.companion.client.dto.IntervalCaptureStatus
import com.zenrevan.lenscast.companion.client.dto.LensSelectRequest
import com.zenrevan.lenscast.companion.client.dto.LensesResponse
import com.zenrevan.lenscast.companion.client.dto.LoginRequest
import com.zenrevan.lenscast.companion.client.dto.LoginResponse
import com.zenrevan.lenscast.companion.client.dto.RecordingStartRequest
import com.zenrevan.lenscast.companion.client.dto.RecordingStatus
import com.zenrevan.lenscast.companion.client.dto.SettingsUpdate
import com.zenrevan.lenscast.companion.client.dto.SirenRequest
import com.zenrevan.lenscast.companion.client.dto.StreamClientsInfo
import com.zenrevan.lenscast.companion.client.dto.SystemInfo
import com.zenrevan.lenscast.companion.client.dto.TorchRequest
import com.zenrevan.lenscast.companion.client.dto.ZoomRequest
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * HTTP client for the JSON API of one paired LensCast device ([device]). A device paired over TLS
 * with a pinned fingerprint is trusted only with that certificate. [credentials] gives the stored
 * credentials; the Authorization value made from them is cached in [cachedAuth] until a 401.
 */
class CompanionApiClient(
    val device: CompanionDevice,
    private val credentials: () -> StoredCredentials?,
) {
    /** The device entry this client dials (host, port, TLS, pinned fingerprint). */
    val config: CompanionDevice get() = device

    /** Base URL of the device, e.g. `http://127.0.0.1:8080`. */
    val endpoint: String = (if (device.useTls) "https" else "http") + "://" +
        (if (device.host.contains(':') && !device.host.startsWith("[")) "[${device.host}]" else device.host) +
        ":" + device.port

    @Volatile
    var cachedAuth: String? = null

    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        // Calls made on this client directly (the live view's WHEP and MJPEG, talkback) carry the same headers.
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            for ((name, value) in authHeaders()) if (chain.request().header(name) == null) request.header(name, value)
            chain.proceed(request.build())
        }
        .apply {
            val pinned = device.tlsFingerprint
            if (device.useTls && !pinned.isNullOrBlank()) {
                // The device's certificate is self-signed and names no host: the pinned
                // fingerprint alone decides trust.
                val trustManager = PinnedTrustManager(pinned)
                val context = SSLContext.getInstance("TLS")
                context.init(null, arrayOf(trustManager), null)
                sslSocketFactory(context.socketFactory, trustManager)
                hostnameVerifier { _, _ -> true }
            }
        }
        .build()

    fun absoluteUrl(path: String): String = endpoint + path

    fun urlFor(path: String): String = absoluteUrl(path)

    /** Headers every call carries: the Authorization value, when there are credentials. */
    fun authHeaders(): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        authorization()?.let { headers["Authorization"] = it }
        headers["X-Requested-With"] = "XMLHttpRequest"
        return headers
    }

    private fun authorization(): String? {
        cachedAuth?.let { return it }
        val stored = credentials() ?: return null
        val value = if (stored.kind == CredentialType.TOKEN) {
            stored.token?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }
        } else {
            stored.username?.let { Credentials.basic(it, stored.password ?: "") }
        }
        cachedAuth = value
        return value
    }

    /**
     * Sends one request and returns the response body. 401 throws [AuthException] (dropping the
     * cached Authorization value when [clearAuthOnUnauthorized]), 403 [ForbiddenException], any
     * other status outside 200..299 [RequestFailedException]; a certificate that is not the
     * pinned one gives [CertificatePinningException].
     */
    suspend fun request(
        method: ApiMethod,
        path: String,
        body: String?,
        clearAuthOnUnauthorized: Boolean = true,
    ): String {
        val builder = Request.Builder().url(absoluteUrl(path))
        for ((name, value) in authHeaders()) builder.header(name, value)
        val requestBody = body?.toRequestBody(JSON)
        when (method) {
            ApiMethod.GET -> builder.get()
            ApiMethod.POST -> builder.post(requestBody ?: EMPTY.toRequestBody(JSON))
            ApiMethod.PUT -> builder.put(requestBody ?: EMPTY.toRequestBody(JSON))
            ApiMethod.DELETE -> builder.delete(requestBody)
        }
        val call = httpClient.newCall(builder.build())
        val response = try {
            suspendCancellableCoroutine<Response> { continuation ->
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
                    override fun onResponse(call: Call, response: Response) = continuation.resume(response)
                })
                continuation.invokeOnCancellation { call.cancel() }
            }
        } catch (e: IOException) {
            // A pinning failure may be wrapped anywhere in the cause chain.
            var cause: Throwable? = e
            while (cause != null) {
                if (cause is FingerprintMismatchException) {
                    throw CertificatePinningException(
                        "Certificate fingerprint mismatch (expected ${Fingerprints.format(cause.expected)})",
                        e,
                    )
                }
                cause = cause.cause
            }
            throw RequestFailedException(e.message ?: "Network unreachable", e)
        }
        response.use {
            val text = it.body.string()
            if (it.code == 401) {
                if (clearAuthOnUnauthorized) cachedAuth = null
                throw AuthException()
            }
            if (it.code == 403) throw ForbiddenException()
            if (!it.isSuccessful) throw RequestFailedException(it.code)
            return text
        }
    }

    /** Runs [method] on [path] with an optional JSON [body] and returns the raw response text. */
    suspend fun execute(method: ApiMethod, path: String, body: String?): Any? = request(method, path, body)

    internal suspend fun <T> call(type: Class<T>, method: ApiMethod, path: String, body: Any? = null): T {
        val text = request(method, path, body?.let { encode(it) })
        val adapter = MoshiHolder.moshi.adapter(type)
        return try {
            adapter.fromJson(text)
        } catch (e: Exception) {
            throw RequestFailedException("Malformed response from $path", e)
        } ?: throw RequestFailedException("Empty response from $path", null)
    }

    private fun encode(value: Any): String {
        @Suppress("UNCHECKED_CAST")
        val adapter = MoshiHolder.moshi.adapter(value.javaClass as Class<Any>)
        return adapter.toJson(value)
    }

    // Status, system and settings

    suspend fun getStatus(): DeviceStatus = call(DeviceStatus::class.java, ApiMethod.GET, "/api/status")

    suspend fun getSystemInfo(): SystemInfo = call(SystemInfo::class.java, ApiMethod.GET, "/api/system")

    suspend fun getLenses(): LensesResponse = call(LensesResponse::class.java, ApiMethod.GET, "/api/lenses")

    suspend fun selectLens(index: Int): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/lens", LensSelectRequest(index))

    suspend fun getSettings(): AllSettings = call(AllSettings::class.java, ApiMethod.GET, "/api/settings")

    suspend fun getAllSettings(): AllSettings = getSettings()

    suspend fun updateSettings(update: SettingsUpdate) {
        request(ApiMethod.PUT, "/api/settings", encode(update))
    }

    suspend fun setZoom(ratio: Float): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/zoom", ZoomRequest(ratio.toDouble()))

    suspend fun setTorch(enabled: Boolean): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/torch", TorchRequest(enabled))

    suspend fun setFocus(x: Double, y: Double): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/focus", FocusRequest(x, y))

    suspend fun setSiren(active: Boolean): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/siren", SirenRequest(active))

    suspend fun getStreamClients(): StreamClientsInfo =
        call(StreamClientsInfo::class.java, ApiMethod.GET, "/api/stream/clients")

    suspend fun login(username: String, password: String): LoginResponse =
        call(LoginResponse::class.java, ApiMethod.POST, "/api/auth/login", LoginRequest(username, password))

    // Commands

    suspend fun sendCommand(command: String): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/commands/" + urlEncode(command))

    /** Restarts the remote app; [mode] "soft" restarts its services only. */
    suspend fun executeRemote(mode: String?): CommandResponse = call(
        CommandResponse::class.java,
        ApiMethod.POST,
        "/api/system/restart" + (mode?.let { "?mode=" + urlEncode(it) } ?: ""),
    )

    suspend fun getAuditLog(pageSize: Int): AuditResponse =
        call(AuditResponse::class.java, ApiMethod.GET, "/api/audit?limit=$pageSize")

    suspend fun loadAudit(page: Int): AuditResponse =
        call(AuditResponse::class.java, ApiMethod.GET, "/api/audit?page=$page")

    // Detection events and gallery

    suspend fun getDetectionEvents(): DetectionEventsResponse =
        call(DetectionEventsResponse::class.java, ApiMethod.GET, "/api/detection/events")

    suspend fun getGallery(page: Int, size: Int, type: String?): GalleryResponse = call(
        GalleryResponse::class.java,
        ApiMethod.GET,
        "/api/gallery?page=$page&size=$size" + (type?.let { "&type=" + urlEncode(it) } ?: ""),
    )

    suspend fun deleteMedia(id: String) {
        request(ApiMethod.DELETE, "/api/media/" + urlEncode(id), null)
    }

    suspend fun deleteMedia(ids: List<String>): BatchDeleteResponse =
        call(BatchDeleteResponse::class.java, ApiMethod.POST, "/api/media/batch-delete", BatchDeleteRequest(ids))

    // Capture and recording

    suspend fun captureNow(): CommandResponse = call(CommandResponse::class.java, ApiMethod.POST, "/api/capture")

    suspend fun getRecordingStatus(): RecordingStatus =
        call(RecordingStatus::class.java, ApiMethod.GET, "/api/recording")

    suspend fun startRecording(request: RecordingStartRequest): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/recording/start", request)

    suspend fun stopRecording(): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/recording/stop")

    suspend fun cancelRecordingSchedule(): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.DELETE, "/api/recording/schedule")

    suspend fun getIntervalCaptureStatus(): IntervalCaptureStatus =
        call(IntervalCaptureStatus::class.java, ApiMethod.GET, "/api/interval")

    suspend fun startIntervalCapture(intervalSeconds: Int, totalCaptures: Int?, flashMode: String?): CommandResponse = call(
        CommandResponse::class.java,
        ApiMethod.POST,
        "/api/interval/start",
        IntervalCaptureStartRequest(intervalSeconds, totalCaptures, flashMode),
    )

    suspend fun stopIntervalCapture(): CommandResponse =
        call(CommandResponse::class.java, ApiMethod.POST, "/api/interval/stop")

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private const val EMPTY = ""

        @JvmStatic
        fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }
}
