/*
 * Sends detection alerts to webhooks. send checks the enable flag, serialises the alert once with
 * Moshi, and gives one task to a single-thread executor that posts the same body to each URL in
 * turn. That executor runs tasks one at a time in submit order. flush relies on this: it waits on
 * an empty task to know that everything queued earlier has finished.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.core.DetectionAlert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts detection alerts as JSON to the webhook URLs of the settings, off the caller's thread. */
class WebhookSender(private val settings: DetectionSettings) {
    private val client = OkHttpClient()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(11.toByte()))
    private val adapter = MoshiHolder.moshi.adapter(DetectionAlert::class.java)

    /**
     * Queues one POST per URL. Returns false when webhooks are off or there is no URL; true means
     * queued, not delivered (failures are logged).
     */
    fun send(alert: DetectionAlert, urls: List<String>): Boolean {
        // The flag is read at call time; a task already queued still posts even if webhooks are
        // switched off afterwards.
        if (!settings.webhookEnabled.state.value || urls.isEmpty()) {
            return false
        }
        val body = adapter.toJson(alert)
        executor.execute {
            for (url in urls) {
                // Each URL has its own try, so a malformed URL or a network error is logged and
                // the remaining URLs are still tried.
                try {
                    val request = Request.Builder().url(url)
                        .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            Log.w("WebhookNotifier", "Webhook " + url + " answered " + response.code)
                        }
                    }
                } catch (e: Exception) {
                    Log.w("WebhookNotifier", "Webhook " + url + " failed: " + e.message)
                }
            }
        }
        return true
    }

    /** Blocks until the posts queued so far have run (false on timeout). */
    fun flush(timeoutMillis: Long): Boolean = try {
        // A timeout, an interruption or an execution failure all end in the catch below and give
        // false.
        executor.submit {}.get(timeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
        true
    } catch (e: Exception) {
        false
    }
}
