/*
 * Checks for a newer app release. check reads the releases URL from settings, fetch downloads and
 * parses the release JSON, and compareVersions decides whether its tag is newer than the installed
 * version name. Network, HTTP and parsing failures become an Error result instead of an exception,
 * so callers branch only on the result type.
 */
package unnamed

import android.content.Context
import com.zenrevan.lenscast.update.model.GitHubRelease
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$Error`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpToDate`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpdateAvailable`
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The update check: reads the latest release from the releases URL in the settings
 * ([SettingsStore.UPDATE_RELEASES_URL]) and compares its tag with the installed version name.
 */
class UpdateCheckUseCase(private val context: Context, private val settings: SettingsStore) {

    /**
     * An UpdateCheckResult: UpdateAvailable (a newer release and its APK), UpToDate, or Error (no
     * URL set, the request or its JSON failed, or a newer release has no APK).
     */
    suspend fun check(): Any = withContext(Dispatchers.IO) {
        val url = settings.get(SettingsStore.UPDATE_RELEASES_URL)
        // An empty URL returns Error before any network call is made.
        if (url.isEmpty()) return@withContext `UpdateCheckResult$Error`("No releases URL is set")
        val release = try {
            fetch(url)
        } catch (e: IOException) {
            return@withContext `UpdateCheckResult$Error`("Update check failed: " + e.message)
        } catch (e: RuntimeException) {
            // This also catches Moshi's JsonDataException, which is unchecked, when the JSON has
            // the wrong shape.
            return@withContext `UpdateCheckResult$Error`("Update check failed: " + e.message)
        }
        // A missing version name counts as "0", so any release with a nonzero part is newer.
        val local = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        // Equal and older tags both count as up to date: tag "v1.2.0" against local "1.2" compares
        // [1,2,0] with [1,2], padded with 0, and gives 0.
        if (compareVersions(release.tagName, local) <= 0) {
            return@withContext `UpdateCheckResult$UpToDate`(release.tagName, local)
        }
        // The first asset whose name ends in .apk, in any case, is chosen; "app.APK" matches.
        val apk = release.assets.firstOrNull { it.name.endsWith(".apk", ignoreCase = true) }
            ?: return@withContext `UpdateCheckResult$Error`("Release " + release.tagName + " has no APK")
        `UpdateCheckResult$UpdateAvailable`(release, apk)
    }

    private fun fetch(url: String): GitHubRelease {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // A 15-second limit on connecting and on each read, so a stalled server ends in an
            // IOException.
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Accept", "application/vnd.github+json")
            // Reading responseCode sends the request; any code outside 200..299, such as 404,
            // becomes IOException("HTTP 404").
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code")
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            // A body that is the literal null parses to null and also becomes an IOException.
            return MoshiHolder.moshi.adapter(GitHubRelease::class.java).fromJson(body)
                ?: throw IOException("Empty release")
        } finally {
            // Runs on every path, including the throws above, and releases the connection.
            connection.disconnect()
        }
    }

    companion object {
        /**
         * Compares dotted versions number by number ("v1.10" is newer than "1.9"); a leading "v" and
         * anything after "-" or "+" are ignored, a missing or non-numeric part counts as 0.
         */
        @JvmStatic
        fun compareVersions(a: String, b: String): Int {
            val left = parts(a)
            val right = parts(b)
            for (i in 0 until maxOf(left.size, right.size)) {
                // getOrElse pads the shorter list with 0, so "1.2" and "1.2.0" compare equal;
                // "v1.10" against "1.9" is [1,10] against [1,9] and gives a positive result.
                val c = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        /**
         * For example, " V2.3-rc1+build " is trimmed, loses its V, is cut at '-' to "2.3" and
         * yields [2,3]; an empty string yields [0].
         */
        private fun parts(version: String): List<Int> =
            version.trim().removePrefix("v").removePrefix("V").substringBefore('-').substringBefore('+')
                .split('.').map { it.toIntOrNull() ?: 0 }
    }
}
