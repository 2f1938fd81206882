package com.zenrevan.lenscast.ui

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.EncryptedGalleryTest
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.net.ServerSocket
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.DetectionModelStore
import unnamed.SettingsStore
import unnamed.TokenType
import unnamed.web.PreferenceCodec

/**
 * From the app's start, a companion device's console: the device (the app's own web server on
 * 127.0.0.1, behind its API token) is opened at the devices roster's route "camera?device=ID";
 * the console shows the device and its status, and its Torch switch turns the device's torch on.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleScreenTest {

    @Test
    fun consoleShowsTheDeviceAndSwitchesItsTorch() {
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider::class.java, MediaStore.AUTHORITY)
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite")
        val app = RuntimeEnvironment.getApplication() as MainApplication
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val settings = app.settingsStore()
        val salt = "0123456789abcdef".toByteArray(StandardCharsets.UTF_8)
        val hash = Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("t0ken", 1000, salt))
        runBlocking {
            settings.set(SettingsStore.booleanSetting("api_token_enabled", false), true)
            settings.set(SettingsStore.stringSetting("api_token_hash", ""), "\$1000\$" + Base64.getEncoder().encodeToString(salt) + "\$" + hash)
        }
        val port = ServerSocket(0).use { it.localPort }
        settings.update(SettingsStore.STREAMING_PORT, port)
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val manager = app.streamingManager()
        try {
            assertTrue(until { manager.serverController.port == port })
            assertTrue(manager.startWeb())
            assertTrue(until { runCatching { java.net.Socket("127.0.0.1", port).close() }.isSuccess })
            app.companionDeviceStore().saveDevice(
                CompanionDevice("cam1", "Porch camera", "127.0.0.1", port, false, null, TokenType.TOKEN, null, 0L, null))
            DevicesViewModelFactory.partsOf(app).first.save("cam1", StoredCredentials(TokenType.TOKEN, null, null, "t0ken"))

            controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("navigate_to", "camera?device=cam1"))
            ShadowLooper.idleMainLooper()
            val window = activity.window.decorView
            await(window, "Porch camera", clickable = false)
            // The console's controls stand once the device's status has come in.
            assertFalse(app.captureController.torchOn.value)
            click(await(window, "Torch"))
            assertTrue(until { app.captureController.torchOn.value })
        } finally {
            manager.stopAllStreaming()
            controller.pause().stop().destroy()
            app.cameraProvider().releaseResources()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    private fun await(window: View, label: String, clickable: Boolean = true): SemanticsNode {
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            find(window, label, clickable)?.let { return it }
            Thread.sleep(25)
        }
        return find(window, label, clickable)!!
    }

    private fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }
}
