/*
 * Lets the app's companion side steer the same app's web server as if it were another device. Each
 * test starts the activity and protects the server with an API token. It then moves the server to
 * a free loopback port. The factory taken from DevicesViewModelFactory.partsOf holds credentials
 * and builds device clients. pair writes a device into the companion store and its token into that
 * factory. Tests reach the server through view models, connection pools or clients, then check the
 * effect on the app's own state. pump runs the Robolectric main looper while waiting, because
 * device-side work posted to the main thread would otherwise never run.
 */
package com.zenrevan.lenscast.companion

import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.ui.AddDeviceSaved
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel
import com.zenrevan.lenscast.companion.ui.AddDeviceMode
import com.zenrevan.lenscast.companion.ui.AddStateErrorAlt
import com.zenrevan.lenscast.companion.ui.AddStateReady
import com.zenrevan.lenscast.companion.ui.AddStateSubmittingLegacy
import com.zenrevan.lenscast.companion.ui.InputError
import com.zenrevan.lenscast.companion.ui.DevicesViewModel
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.net.ServerSocket
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.ApiMethod
import unnamed.CaptureAllFinished
import unnamed.CertificatePinningException
import android.media.MediaFormat
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceDiscovery
import android.provider.MediaStore
import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.RecordingStartRequest
import org.robolectric.shadows.ShadowMediaCodec
import standin.StandInH264Encoder
import unnamed.DeviceClientFactory
import unnamed.DeviceState
import unnamed.KeyedEntryPool
import unnamed.MediaKind
import unnamed.ReadyState
import unnamed.SettingsStore
import unnamed.SettingsSync
import unnamed.StreamingManager
import unnamed.StreamingServerController
import unnamed.StreamViewModel
import unnamed.CredentialType
import unnamed.web.PreferenceCodec
import android.media.MediaCodecInfo
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import com.zenrevan.lenscast.companion.console.StreamRung
import com.zenrevan.lenscast.companion.console.RungStatus
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The companion client steering the started app's own web server on 127.0.0.1 (the "other device"),
 * behind its API token: devices paired into the app's companion roster, reached through the
 * devices list, the device connection and the client.
 */
@RunWith(RobolectricTestRunner::class)
class CompanionAppTest {
    private lateinit var app: MainApplication
    private lateinit var activity: MainActivity
    private lateinit var manager: StreamingManager
    private lateinit var factory: DeviceClientFactory
    private var port = 0
    /**
     * One scope per test instance. The SupervisorJob keeps one failed child from cancelling the
     * others, and stop cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun start() {
        AndroidKeyStoreProvider.install()
        // Registers an AVC encoder for the shadow codec. Its input buffer is 640 * 480 * 3 / 2 =
        // 460800 bytes and its output buffer 65536 bytes, so the app can encode video while the
        // tests run.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 65536, StandInH264Encoder()::process))
        // Serves MediaStore's authority from the test's content provider, so the app's gallery
        // writes have somewhere to go.
        Robolectric.setupContentProvider(standin.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app = RuntimeEnvironment.getApplication() as MainApplication
        manager = app.streamingManager()
        val settings = app.settingsStore()
        // The stored hash has the form $1000$base64(salt)$base64(PBKDF2-HMAC-SHA256 of the token).
        // The iteration count passed here, 1000, matches that leading field.
        val salt = "0123456789abcdef".toByteArray(StandardCharsets.UTF_8)
        val hash = Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("t0ken", 1000, salt))
        // settings.set suspends, so runBlocking makes all three writes finish before the port is
        // changed below.
        runBlocking {
            settings.set(SettingsStore.booleanSetting("auth_enabled", false), true)
            settings.set(SettingsStore.booleanSetting("api_token_enabled", false), true)
            settings.set(SettingsStore.stringSetting("api_token_hash", ""), "\$1000\$" + Base64.getEncoder().encodeToString(salt) + "\$" + hash)
        }
        // The probe socket is closed at once to free the port for the server. Another process
        // could take it in the meantime.
        port = ServerSocket(0).use { it.localPort }
        settings.update(SettingsStore.STREAMING_PORT, port)
        val deadline = System.currentTimeMillis() + 60_000
        // Waits up to 60 s for the server controller to report the new port. Each round idles the
        // main looper for 10 ms, so main-thread work set off by the settings change can run.
        while (manager.serverController.port != port && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // startWeb must report success before connections to the port are polled below.
        assertTrue(manager.startWeb())
        // The server may still be moving to its port: wait until it accepts connections there.
        while (System.currentTimeMillis() < deadline && runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure) {
            // Each failed connection attempt waits 50 ms, under the same 60 s deadline as the port
            // wait.
            Thread.sleep(50)
        }
        // The first part of the pair is the client factory. The second, a connection pool, is used
        // in detectionEventsArriveOverTheStream.
        factory = DevicesViewModelFactory.partsOf(app).first
    }

    @After
    fun stop() {
        // Cancelling the scope, clearing the view models and stopping the web server end the
        // coroutines, polls and server this test started before the next test sets up its own.
        scope.cancel()
        activity.viewModelStore.clear()
        manager.stopWeb()
    }

    /** Adds the app's server to its own companion roster, as a paired device with the given token. */
    private fun pair(id: String, token: String, tls: Boolean = false, pin: String? = null): CompanionDevice {
        // The device points at the app's own server on the test port with a TOKEN credential. The
        // defaults give plain HTTP and no pinned fingerprint.
        val device = CompanionDevice(id, id, "127.0.0.1", port, tls, pin, CredentialType.TOKEN, null, System.currentTimeMillis(), null)
        app.companionDeviceStore().saveDevice(device)
        factory.save(id, StoredCredentials(CredentialType.TOKEN, null, null, token))
        return device
    }

    @Test
    fun devicesListShowsLiveStatus() = runBlocking {
        // cam2's token does not match the stored hash, so its probe should end as UNAUTHORIZED.
        pair("cam1", "t0ken")
        pair("cam2", "wrong")
        val model = ViewModelProvider(activity, DevicesViewModelFactory())[DevicesViewModel::class.java]
        val ready = withTimeout(60_000L) {
            // Waits for the first ReadyState with no row still PROBING, so both probes have
            // finished before the states are compared.
            model.state.first { it is ReadyState && it.rows.none { row -> row.state == DeviceState.PROBING } } as ReadyState
        }
        assertEquals(mapOf("cam1" to DeviceState.ONLINE, "cam2" to DeviceState.UNAUTHORIZED), ready.rows.associate { it.device.id to it.state })
        // Capture-all takes a photo on the ONLINE device (the app itself) only.
        model.captureAll()
        assertEquals(CaptureAllFinished(1, 1), withTimeout(30_000L) { model.events.first { it is CaptureAllFinished } })
        model.requestRemove("cam2")
        // Removal takes a request followed by a confirm. Afterwards both the store entry and the
        // saved credentials for cam2 must be gone.
        model.confirmRemove("cam2")
        assertEquals(listOf("cam1"), (model.state.value as ReadyState).rows.map { it.device.id })
        assertEquals(null, app.companionDeviceStore().findDevice("cam2"))
        assertEquals(null, factory.credentialsFor("cam2"))
    }

    @Test
    fun pairingPinsTheCertificateSeenOnFirstUse() = runBlocking {
        val keys = KeyStore.getInstance("PKCS12")
        val store = File.createTempFile("device", ".p12").also { it.delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // The running JDK's keytool generates an EC secp256r1 key pair with a self-signed
        // certificate into a PKCS12 file, and its exit code must be 0. The temp file was deleted
        // beforehand so that keytool creates the store rather than finding an empty file.
        assertEquals(0, ProcessBuilder(keytool, "-genkeypair", "-keyalg", "EC", "-groupname", "secp256r1", "-alias", "device",
            "-dname", "CN=LensCast", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.path,
            "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start().waitFor())
        store.inputStream().use { keys.load(it, "changeit".toCharArray()) }
        // After load the key store lives in memory, so the file is no longer needed.
        store.delete()
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "changeit".toCharArray()) }
        // Only the key managers are given. Null trust managers and a null random source take the
        // defaults.
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        // The app's server moves to HTTPS with this identity (its own issuer stands in for it here).
        StreamingServerController.reconfigureDefault(manager.serverController, port, true, { tls.serverSocketFactory }, 0)
        // The restarted server must report success and HTTPS before the pairing form probes it.
        assertTrue(manager.serverController.startServer() && manager.serverController.useHttps)
        // Trust on first use: the pairing form probes the device, the user accepts the certificate it shows.
        val form = ViewModelProvider(activity, DevicesViewModelFactory())[AddDeviceViewModel::class.java]
        form.onHostChange("127.0.0.1")
        form.onPortChange(port.toString())
        form.onUseTlsChange(true)
        form.onTokenChange("t0ken")
        form.onSaveClicked()
        // The expected fingerprint is SHA-256 over the certificate's DER encoding, written as
        // uppercase hex pairs joined by colons. For example, bytes 0x0A and 0xFF give "0A:FF".
        val seen = MessageDigest.getInstance("SHA-256").digest(keys.getCertificate("device").encoded).joinToString(":") { "%02X".format(it) }
        // The form stops in AddStateSubmittingLegacy with the fingerprint it saw and saves only
        // after onTofuAccepted.
        assertEquals(seen, (withTimeout(60_000L) { form.uiState.first { it is AddStateSubmittingLegacy } } as AddStateSubmittingLegacy).fingerprint)
        form.onTofuAccepted()
        val added = (withTimeout(60_000L) { form.uiState.first { it is AddDeviceSaved } } as AddDeviceSaved).device
        assertEquals(seen, app.companionDeviceStore().findDevice(added.id)!!.tlsFingerprint)
        // A status call through the saved device succeeds over HTTPS with the fingerprint stored
        // at pairing.
        assertTrue(factory.create(added).getStatus().streaming.webStreamingActive)
        // cam2 is pinned to "AB" repeated 32 times, 64 hex digits that differ from the server's
        // fingerprint, so any request to it must throw CertificatePinningException.
        val moved = factory.create(pair("cam2", "t0ken", true, "AB".repeat(32)))
        try {
            moved.execute(ApiMethod.GET, "/api/status", null)
            fail("a certificate other than the pinned one must be refused")
        } catch (expected: CertificatePinningException) {
        }
    }

    @Test
    fun addDeviceTestsTheConnection() = runBlocking {
        val form = ViewModelProvider(activity, DevicesViewModelFactory())[AddDeviceViewModel::class.java]
        form.onHostChange("127.0.0.1")
        form.onPortChange(port.toString())
        form.onTokenChange("wrong")
        form.onTestClicked()
        // A wrong token makes the connection test end in AddStateErrorAlt with UNAUTHORIZED.
        assertEquals(InputError.UNAUTHORIZED, (withTimeout(60_000L) { form.uiState.first { it is AddStateErrorAlt } } as AddStateErrorAlt).error)
        // Editing the form leaves the error; with the right token the device answers. A test saves nothing.
        form.onTokenChange("t0ken")
        form.onTestClicked()
        // With the right token the test ends in a ready state with testPassed set.
        withTimeout(60_000L) { form.uiState.first { it is AddStateReady && it.testPassed } }
        assertTrue(app.companionDeviceStore().roster.isEmpty())
        // A mistyped host with TLS on is reported as a failed connection.
        form.onHostChange("127.0.0 .1")
        form.onUseTlsChange(true)
        form.onTestClicked()
        // The malformed host is reported as CONNECTION_FAILED, through the same error state as the
        // wrong token.
        assertEquals(InputError.CONNECTION_FAILED, (withTimeout(60_000L) { form.uiState.first { it is AddStateErrorAlt } } as AddStateErrorAlt).error)
    }

    @Test
    fun addDeviceReadsTheQrCode() = runBlocking {
        val form = ViewModelProvider(activity, DevicesViewModelFactory())[AddDeviceViewModel::class.java]
        form.onModeChanged(AddDeviceMode.QR)
        // A string that is not a device URL leaves the form ready, with qrInvalid set.
        form.onQrDecoded("not a device")
        assertTrue((form.uiState.value as AddStateReady).qrInvalid)
        // A plain http URL fills in host and port with TLS off and sends the form back to MANUAL
        // mode, where the token is entered. The port stays as text, hence port.toString() in the
        // check.
        form.onQrDecoded("http://127.0.0.1:$port/")
        val read = form.uiState.value as AddStateReady
        assertEquals(AddDeviceMode.MANUAL, read.mode)
        assertEquals(listOf("127.0.0.1", port.toString(), false), listOf(read.form.host, read.form.port, read.form.useTls))
        form.onTokenChange("t0ken")
        form.onSaveClicked()
        val added = (withTimeout(60_000L) { form.uiState.first { it is AddDeviceSaved } } as AddDeviceSaved).device
        assertEquals(port, app.companionDeviceStore().findDevice(added.id)!!.port)
    }

    @Test
    fun addDeviceDiscoversLensCastDevicesOnTheNetwork() = runBlocking {
        val form = ViewModelProvider(activity, DevicesViewModelFactory())[AddDeviceViewModel::class.java]
        form.onModeChanged(AddDeviceMode.DISCOVER)
        // Robolectric has no mDNS network: the test hands the scan what it would find, another phone's
        // advert as this app makes it, seen on another host, and this device's own advert.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        // The form's scan registered exactly one discovery listener for the _http._tcp. service
        // type. single() fails on none or several.
        val scan = nsd.getDiscoveryListeners("_http._tcp.")!!.single()
        val other = ServiceDiscovery.buildInfo(8080, "LensCast (Pixel)")
        // uniqueName is expected to give the name this device advertises under, so this advert
        // stands for the device's own.
        val own = ServiceDiscovery.buildInfo(port, ServiceDiscovery.uniqueName("LensCast"))
        scan.onServiceFound(other)
        scan.onServiceFound(own)
        // Each found service is resolved through its own resolve listener with one host address.
        // The main looper is idled afterwards so the result reaches the form.
        for ((found, host) in listOf(other to "192.0.2.7", own to "127.0.0.1")) {
            val resolved = ServiceDiscovery.buildInfo(found.port, found.serviceName)
            resolved.hostAddresses = listOf(InetAddress.getByName(host))
            nsd.getResolveListeners(found)!!.single().onServiceResolved(resolved)
            ShadowLooper.idleMainLooper()
        }
        val ready = withTimeout(60_000L) { form.uiState.first { it is AddStateReady && it.discovered.isNotEmpty() } } as AddStateReady
        // single() shows that the device's own advert was left out and only the other one remains.
        val service = ready.discovered.single()
        assertEquals(listOf("LensCast (Pixel)", "192.0.2.7", 8080), listOf(service.name, service.host, service.port))
        form.onDiscoveredTap(service)
        val picked = form.uiState.value as AddStateReady
        assertEquals(listOf(AddDeviceMode.MANUAL, "LensCast (Pixel)", "192.0.2.7", "8080"),
            listOf(picked.mode, picked.form.name, picked.form.host, picked.form.port))
        // Tapping a result ends the scan, so no discovery listener is left registered.
        assertTrue(nsd.getDiscoveryListeners("_http._tcp.").isNullOrEmpty())
    }

    @Test
    fun consoleSteersTorchAndRecording() = runBlocking {
        pair("cam1", "t0ken")
        // The pool is built over the test's scope, so its polling is cancelled with that scope in
        // stop.
        val connection = KeyedEntryPool(app.companionDeviceStore(), factory, scope).acquire("cam1")
        connection.start()
        // Waits for the connection's first non-null status, which must show the torch off.
        assertFalse(withTimeout(60_000L) { connection.status.first { it != null } }!!.torchOn)
        // The device switches its torch on its main thread: this (main) thread runs its looper meanwhile.
        val lit = scope.async { connection.requireSession().setTorch(true).success }
        // The async call runs on the IO dispatcher. pump idles the main looper here for up to 20 s
        // until the call completes, and only then does await run.
        pump(20_000L) { lit.isCompleted }
        assertTrue(lit.await())
        // The device side shows the switch in the app's capture controller.
        assertTrue(app.captureController.torchOn.value)
        // The connection's status poll brings the device's new torch state back.
        assertTrue(withTimeout(60_000L) { connection.status.first { it!!.torchOn } }!!.torchOn)
        val session = connection.requireSession()
        // A RecordingStartRequest with default values starts a recording. The device's status must
        // report it before the stop, and after the stop the app's recording flag must be false.
        assertTrue(session.startRecording(RecordingStartRequest()).success)
        assertTrue(session.getRecordingStatus().isRecording)
        assertTrue(session.stopRecording().success)
        assertFalse(app.clockHolder.recordingActive.state.value as Boolean)
    }

    @Test
    fun consolePollsTheDeviceStatus() = runBlocking {
        pair("cam1", "t0ken")
        // The "cam1" key gives each device its own console in the view-model store, and the
        // factory is built with that device id.
        val console = ViewModelProvider(activity, DevicesViewModelFactory("cam1"))["cam1", DeviceConsoleViewModel::class.java]
        assertFalse(withTimeout(60_000L) { console.status.first { it != null } }!!.torchOn)
        // The console's settings must report the port the server moved to in start.
        assertEquals(port, withTimeout(60_000L) { console.settings.first { it != null } }!!.streaming.port)
        // The torch is switched on at the device itself; the console's poll brings it in.
        assertTrue(app.captureController.enable(true))
        // The poll has 30 s to bring the torch state set on the device back to the console.
        assertTrue(withTimeout(30_000L) { console.status.first { it!!.torchOn } }!!.torchOn)
    }

    @Test
    fun settingsSyncExportsTheDeviceSettings() = runBlocking {
        pair("cam1", "t0ken")
        val sync = SettingsSync(factory.create(app.companionDeviceStore().findDevice("cam1")!!), true, scope)
        val export = sync.exportSettings()!!
        // The export is JSON text that must contain the streaming port. The export itself is the
        // assertion message if it does not.
        assertTrue(export, export.contains("\"port\":$port"))
        assertEquals(port, factory.create(app.companionDeviceStore().findDevice("cam1")!!).getSettings().streaming.port)
        // lensesFlow is filled asynchronously on the test's scope, so the test waits for its first
        // non-null value.
        val lenses = withTimeout(60_000L) { sync.lensesFlow.first { it != null } } as com.zenrevan.lenscast.companion.client.dto.LensesResponse
        assertTrue(lenses.lenses.isNotEmpty())
    }

    @Test
    fun galleryIsBrowsedAndDeleted() = runBlocking {
        // The repository's history is replaced directly with one photo entry, "a1", backed by this
        // temp file, so the gallery serves exactly that item.
        val file = File.createTempFile("capture", ".jpg").apply { writeText("photo") }
        (app.cameraRepository().history as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = listOf(CaptureHistory("a1", MediaKind.PHOTO, "a1.jpg", file.path, 1000L, 5L, 0L, null, false))
        val client = factory.create(pair("cam1", "t0ken"))
        assertEquals(listOf("a1"), client.getGallery(0, 30, null).items.map { (it as com.zenrevan.lenscast.companion.client.dto.GalleryItem).id })
        client.deleteMedia("a1")
        // deleteMedia must remove the backing file, not just the list entry, and the next gallery
        // page must come back empty.
        assertFalse(file.exists())
        assertTrue(client.getGallery(0, 30, null).items.isEmpty())
    }

    @Test
    fun detectionEventsArriveOverTheStream() = runBlocking {
        pair("cam1", "t0ken")
        // The app's own connection pool, as the device console gets it.
        val connection = DevicesViewModelFactory.partsOf(app).second.acquire("cam1")
        connection.start()
        // Events raised on the device until the connection's event stream delivers one.
        val events = withTimeout(60_000L) {
            // Adds an event every 500 ms until the stream has delivered one, so an event added
            // before the stream subscribed cannot stall the test. n++ runs before 1000L + n, so
            // the first event is "e0" with timestamp 1001.
            var n = 0
            while (connection.events.value.isEmpty()) {
                app.repository().add(DetectionEvent("e${n++}", "MOTION", "camera", 1000L + n, null, emptyList<String>(), emptyList<String>(), emptyList<String>(), null, null))
                delay(500L)
            }
            connection.events.value
        }
        assertEquals("MOTION", events.first().type)
    }

    @Test
    fun consoleSwitchesTheDeviceStreams() = runBlocking {
        pair("cam1", "t0ken")
        // A free RTSP port, found the same way as the web port in start.
        val rtspPort = ServerSocket(0).use { it.localPort }
        app.settingsStore().update(SettingsStore.RTSP_PORT, rtspPort)
        val rtsp = manager.rtspServer
        // Waits until the RTSP server has moved to that port, so its started flag below refers to
        // the new port.
        withTimeout(60_000L) { while (rtsp.port != rtspPort) delay(20L) }
        val streams = ViewModelProvider(activity, DevicesViewModelFactory("cam1"))["cam1", StreamViewModel::class.java]
        assertFalse((withTimeout(60_000L) { streams.settingsState.first { it != null } } as AllSettings).streaming.rtspEnabled)
        // The console's RTSP switch: the device's RTSP server starts, and its status says so.
        streams.updateStreaming { it.copy(rtspEnabled = true) }
        // Waits until the RTSP server has started and the view model has no pending actions. Its
        // settings state then reflects the applied change.
        withTimeout(30_000L) { while (!rtsp.started.get() || streams.pendingActions.isNotEmpty()) delay(50L) }
        val status = factory.create(app.companionDeviceStore().findDevice("cam1")!!).getStatus().streaming
        assertTrue(status.rtspEnabled && status.rtspStreamingActive)
        assertTrue((streams.settingsState.value as AllSettings).streaming.rtspEnabled)
        streams.updateStreaming { it.copy(rtspEnabled = false) }
        withTimeout(30_000L) { while (rtsp.started.get()) delay(50L) }
        // A failure count of 0 shows that neither streaming update failed.
        assertEquals(0L, streams.failureCount.value)
    }
    @Test
    fun consoleOpensTheLiveWhepView() {
        pair("cam1", "t0ken")
        val console = ViewModelProvider(activity, DevicesViewModelFactory("cam1"))["cam1", DeviceConsoleViewModel::class.java]
        console.openLiveView()
        // Opening the live view starts at the WHEP rung.
        assertEquals(StreamRung.WHEP, console.uiState.rung)
        // The viewer's offer reaches the device's /whep behind its token; the device's answer connects the link.
        pump(60_000L) { console.uiState.status == RungStatus.LIVE || console.uiState.rung != StreamRung.WHEP }
        // The wait above ends when WHEP is live or when the console has fallen to another rung. A
        // fall fails here, with the console's reason as the message.
        assertEquals(console.uiState.reason, StreamRung.WHEP, console.uiState.rung)
        // Exactly one WHEP session must exist on the device for this viewer.
        assertEquals(1, manager.whepOwner.sessions.size)
        // Closing the console ends the viewer's session on the device.
        activity.viewModelStore.clear()
        pump(30_000L) { manager.whepOwner.sessions.isEmpty() }
    }

    @Test
    fun consoleTalkbackPlaysThePhonesMicOnTheDevice() {
        pair("cam1", "t0ken")
        // The phone's mic gives a ramp of samples, 30 ms a frame; the device's speaker records what it plays.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 30 ms and then fills the requested frame with the ramp 0, 1, 2 … as
            // shorts.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(30L)
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = i.toShort()
                return sizeInShorts
            }
        })
        val played = java.io.ByteArrayOutputStream()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(played) { played.write(data) } }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            val console = ViewModelProvider(activity, DevicesViewModelFactory("cam1"))["cam1", DeviceConsoleViewModel::class.java]
            console.startTalkback()
            // Waits until the device's speaker has been handed at least 960 bytes.
            pump(30_000L) { synchronized(played) { played.size() >= 960 } }
            val first = synchronized(played) { played.toByteArray() }
            // Played samples are 16-bit little-endian, so sample 1's low byte sits at index 2 and
            // sample 2's at index 4. Reading 1 and 2 there means the ramp arrived unchanged.
            assertEquals(1, first[2].toInt())
            assertEquals(2, first[4].toInt())
            // Released: the mic stops and the device's uplink ends, so its speaker plays no more.
            console.stopTalkback()
            // After a 1 s settle the size is sampled, then compared again 1 s later. Any growth
            // would mean the speaker kept playing.
            Thread.sleep(1000L)
            val after = synchronized(played) { played.size() }
            Thread.sleep(1000L)
            assertEquals(after, synchronized(played) { played.size() })
        } finally {
            // The listener and the source are static shadow state, so they are removed even if an
            // assertion fails.
            ShadowAudioTrack.removeAudioDataListener(speaker)
            ShadowAudioRecord.clearSource()
        }
    }

    @Test
    fun consoleLiveViewFallsFromWhepToHlsAndAStallDemotesItToMjpeg() {
        // The device's encoder can be held, as a stalled camera would: its server still answers.
        val stalled = java.util.concurrent.atomic.AtomicBoolean(false)
        val encoder = StandInH264Encoder()
        // This encoder's input buffer is 1920 * 1080 * 3 / 2 = 3110400 bytes, and the wrapped
        // encoder keeps its own state across calls.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 65536) { input, output -> if (!stalled.get()) encoder.process(input, output) })
        // Robolectric has no H.264 decoder: a stand-in listed for video/avc (the shadow codec takes the samples).
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("standin.avc.decoder").setIsEncoder(false).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel42 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        pair("cam1", "t0ken")
        // The device is already streaming: its playlist answers 503 until its first segment is cut.
        val warm = System.currentTimeMillis() + 90_000L
        // Polls the playlist with the bearer token every 200 ms for up to 90 s until it answers
        // 200. Any exception counts as not ready.
        while (System.currentTimeMillis() < warm && runCatching {
                val connection = java.net.URL("http://127.0.0.1:$port/hls/playlist.m3u8").openConnection() as java.net.HttpURLConnection
                connection.setRequestProperty("Authorization", "Bearer t0ken")
                connection.readTimeout = 20_000
                // The response code is read first, then the connection is disconnected, and the
                // code becomes the lambda's value.
                connection.responseCode.also { connection.disconnect() }
            }.getOrNull() != 200) Thread.sleep(200)
        // The device's WHEP endpoint is off: the first rung fails and the view falls to HLS.
        manager.whepOwner.server.stop()
        val console = ViewModelProvider(activity, DevicesViewModelFactory("cam1"))["cam1", DeviceConsoleViewModel::class.java]
        console.openLiveView()
        pump(30_000L) { console.uiState.rung != StreamRung.WHEP }
        assertEquals(StreamRung.HLS, console.uiState.rung)
        // The console must hold an HLS player once its rung is HLS.
        val player = console.hlsPlayer!!.player
        // The player loads the device's live playlist and its segments: the H.264 track comes out of them.
        pump(90_000L) { player.currentTracks.groups.any { it.type == androidx.media3.common.C.TRACK_TYPE_VIDEO } || console.uiState.rung != StreamRung.HLS }
        assertEquals(console.uiState.reason, StreamRung.HLS, console.uiState.rung)
        // Window 0 of the player's timeline must be live, as the device's playlist is.
        assertTrue(player.currentTimeline.getWindow(0, androidx.media3.common.Timeline.Window()).isLive)
        // The device stops cutting segments: 12 s buffering without a segment load demote the rung.
        stalled.set(true)
        // The stall is given up to 120 s to demote the rung.
        pump(120_000L) { console.uiState.rung != StreamRung.HLS }
        assertEquals(StreamRung.MJPEG, console.uiState.rung)
        // Demotion to MJPEG releases the console's HLS player.
        assertEquals(null, console.hlsPlayer)
        // The MJPEG rung reads the device's /stream: live with the first JPEG decoded.
        pump(60_000L) { console.uiState.status == RungStatus.LIVE || console.uiState.rung != StreamRung.MJPEG }
        assertEquals(console.uiState.reason, RungStatus.LIVE, console.uiState.status)
        assertTrue(console.mjpegClient!!.frame.value != null)
        // Stopping the MJPEG client ends its read: no later frame sets it live again.
        val mjpeg = console.mjpegClient!!
        mjpeg.stop()
        Thread.sleep(1_000L)
        // After stop, the client's status settles at MjpegIdle and stays there.
        assertEquals(unnamed.MjpegIdle, mjpeg.status.value)
    }

    /** Runs the main looper (the player's thread) in step with the clock until [done] holds. */
    private fun pump(timeoutMs: Long, done: () -> Boolean) {
        // Checks done every 20 ms. Each round idles the main looper for 20 ms of shadow time and
        // sleeps 20 ms of real time, so delays posted to the looper advance with the wall clock.
        // At the deadline the final assertTrue(done()) fails the test.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
