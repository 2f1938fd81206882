/*
 * Serves a fixed latest-release JSON from a local HttpServer and points the app's update checker
 * at it through the UPDATE_RELEASES_URL setting. Between two check() calls, the installed version
 * is changed in Robolectric's package info. With 1.2.9 installed, the result is UpdateAvailable,
 * with the .apk asset picked over the text file. With 1.3.0 installed, the result is UpToDate,
 * carrying the release tag and the installed name. The server is stopped in finally even when an
 * assertion fails.
 */
package com.zenrevan.lenscast.automation

import com.sun.net.httpserver.HttpServer
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpToDate`
import com.zenrevan.lenscast.update.model.`UpdateCheckResult$UpdateAvailable`
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import unnamed.SettingsStore
import unnamed.UpdateCheckUseCase

/** The app's update checker reads the latest release from the releases URL in the settings (a feed on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun newerReleaseIsOfferedWithItsApkAndTheSameOneIsNot() = runBlocking {
        // Port 0 lets the system pick a free port; the URL below reads the real one back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The asset list puts a non-apk file first, so a checker that simply took the first asset
        // would fail the apk name check.
        server.createContext("/releases/latest") { exchange ->
            val body = """{"tag_name":"v1.3.0","name":"1.3.0","body":"Faster streams","html_url":"http://127.0.0.1/r",
                "assets":[{"name":"notes.txt","browser_download_url":"http://127.0.0.1/n","size":3},
                {"name":"lenscast-1.3.0.apk","browser_download_url":"http://127.0.0.1/a.apk","size":1234}]}""".toByteArray()
            // The declared length must equal the body's byte count; use closes the response body,
            // which ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val store = app.settingsStore()
            store.set(SettingsStore.UPDATE_RELEASES_URL, "http://127.0.0.1:${server.address.port}/releases/latest")
            val checker = app.updateCheckerLazy.value as UpdateCheckUseCase

            // 1.2.9 is below the release's 1.3.0, so an update is expected.
            installed("1.2.9")
            val newer = checker.check() as `UpdateCheckResult$UpdateAvailable`
            assertEquals("v1.3.0", newer.release.tagName)
            assertEquals("lenscast-1.3.0.apk", newer.apkAsset.name)

            installed("1.3.0")
            // Same version as the release name: the result must equal UpToDate holding the tag
            // v1.3.0 and the installed 1.3.0.
            assertEquals(`UpdateCheckResult$UpToDate`("v1.3.0", "1.3.0"), checker.check())
        } finally {
            server.stop(0)
        }
    }

    private fun installed(version: String) {
        // Changes the version the app reads for its own package without installing anything.
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }
}
