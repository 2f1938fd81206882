@file:JvmName("RemoteCaptureUi")

package unnamed.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A companion device's capture ("capture?device=ID"): Take photo has the device take one (POST
 * /api/capture through the device console's API session); a refused or failed capture shows why.
 * The device's gallery holds the photo.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteCaptureRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val deviceId = entry.arguments?.getString("device") ?: return
    val console: DeviceConsoleViewModel =
        viewModel(entry, "console-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val device by console.device.collectAsState()
    var message by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RemoteTitle(stringResource(R.string.capture_section_quick), device?.name) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(enabled = !busy, onClick = {
                busy = true
                console.scope.launch {
                    message = try {
                        val client = console.currentClient() ?: throw IllegalStateException(deviceId)
                        client.captureNow().let { if (it.success) null else it.error ?: it.reason }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        error.message ?: error.toString()
                    } finally {
                        busy = false
                    }
                }
            }) {
                Text(stringResource(R.string.capture_photo))
            }
            message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            TextButton(onClick = { navController.navigate("gallery?device=" + Uri.encode(deviceId)) }) {
                Text(stringResource(R.string.camera_gallery_cd))
            }
        }
    }
}
