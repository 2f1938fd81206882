package com.zenrevan.lenscast.companion

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import unnamed.ApiMethod
import unnamed.AuthException
import unnamed.CertificatePinningException
import unnamed.CompanionApiClient
import unnamed.TokenType

/** The companion API client against a small device API on 127.0.0.1. */
class CompanionApiClientTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    private fun device(port: Int, tls: Boolean = false, pin: String? = null) =
        CompanionDevice("cam1", "Cam", "127.0.0.1", port, tls, pin, TokenType.TOKEN, null, 0L, null)

    private fun token(value: String) = { StoredCredentials(TokenType.TOKEN, null, null, value) }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun statusNeedsTheDeviceToken() = runBlocking {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/api/status") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer s3cret"
            reply(exchange, if (authorized) 200 else 401, if (authorized) STATUS_JSON else "{}")
        }
        http.start()
        server = http
        val device = device(http.address.port)

        val status = CompanionApiClient(device, token("s3cret")).getStatus()
        assertTrue(status.torchOn)
        assertEquals(2.5, status.zoomRatio, 0.0)
        try {
            CompanionApiClient(device, token("wrong")).getStatus()
            fail("a rejected token must fail")
        } catch (expected: AuthException) {
        }
    }

    @Test
    fun pinnedDeviceRefusesAnotherCertificate() = runBlocking {
        val store = File.createTempFile("device", ".p12").also { it.delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-keyalg", "EC", "-groupname", "secp256r1", "-alias", "device",
            "-dname", "CN=LensCast", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit",
        ).redirectErrorStream(true).start().waitFor()
        assertEquals(0, made)
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(store).use { load(it, "changeit".toCharArray()) } }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(keys.getCertificate("device").encoded)
            .joinToString(":") { "%02X".format(it) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "changeit".toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        https.httpsConfigurator = HttpsConfigurator(tls)
        https.createContext("/api/settings/export") { reply(it, 200, "exported") }
        https.start()
        server = https
        val port = https.address.port

        val pinned = CompanionApiClient(device(port, true, fingerprint), token("t"))
        assertEquals("exported", pinned.execute(ApiMethod.GET, "/api/settings/export", null))
        val other = CompanionApiClient(device(port, true, "AB".repeat(32)), token("t"))
        try {
            other.execute(ApiMethod.GET, "/api/settings/export", null)
            fail("a certificate other than the pinned one must be refused")
        } catch (expected: CertificatePinningException) {
        }
        store.delete()
        Unit
    }
}

/** A device status as the device API sends it. */
internal const val STATUS_JSON = """{"streaming":{"isActive":true,"url":"http://127.0.0.1/stream",
    "webStreamingEnabled":true,"webStreamingActive":true,"clientCount":1,"audioEnabled":false,
    "audioUrl":"","rtspEnabled":false,"rtspStreamingActive":false,"rtspUrl":""},
    "thermal":"NONE","battery":{"level":80,"isCharging":true,"isPowerSaveMode":false},
    "camera":"BACK","torchOn":true,"sirenActive":false,"zoomRatio":2.5}"""
