/*
 * Lists a remote device's captures and deletes them. The route builds a CapturePreviewViewModel
 * over a client for the device and collects its items. For each capture it draws a row with the
 * source's thumbnail, the file name and a delete button. The view model and an IO coroutine scope
 * are remembered per device id, and the scope is cancelled when the route leaves composition,
 * ending loads and deletes still running. deleteRemote is shared with the viewer: it deletes
 * through the source's API and reloads that same source.
 */
@file:JvmName("RemoteGalleryUi")

package unnamed.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CapturePreviewViewModel

/**
 * A companion device's gallery ("gallery?device=ID"): the device's captures, paged in by its media
 * source (CapturePreviewViewModel over the device's companion client, the pooled session or a new
 * one), each with the thumbnail the source draws and its name; a capture opens in the device's media
 * viewer; its delete removes it on the device, then the list is read again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteGalleryRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val deviceId = entry.arguments?.getString("device") ?: return
    val app = LocalContext.current.applicationContext as MainApplication
    // SupervisorJob keeps one failed child from cancelling the scope, so a failing delete does not
    // stop later ones.
    val scope = remember(deviceId) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    // The scope belongs to no view model, so cancelling it on dispose is what stops the work this
    // route started.
    DisposableEffect(scope) { onDispose { scope.cancel() } }
    val source = remember(deviceId) {
        val (clients, pool) = DevicesViewModelFactory.partsOf(app)
        // When the store has no device with this id, the view model is given null instead of a
        // client.
        val device = app.companionDeviceStore().findDevice(deviceId)
        // The pool's existing session is preferred; a new client is created for the device only
        // when the pool returns none.
        CapturePreviewViewModel(device?.let { pool.acquire(it.id).obtainSession() ?: clients.create(it) }, true, scope)
    }
    val captures by source.itemsState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.gallery_title)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // itemsState is untyped, so each item is cast and a non-CaptureHistory item throws
            // here; capture ids are the keys and must be unique.
            items((captures as List<*>).map { it as CaptureHistory }, key = { it.id }) { capture ->
                val open = { unnamed.DispatchingLambda(unnamed.NavigationController.of(navController), Uri.encode(deviceId), 16).invoke(Uri.encode(capture.id)) }
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(64.dp).clickable { open() }) {
                        source.renderThumbnail(capture, ModifierView.of(Modifier.fillMaxSize()), unnamed.Composer.of(currentComposer), 0)
                    }
                    Text(capture.fileName, Modifier.weight(1f).padding(start = 12.dp).clickable { open() })
                    // The delete runs on the route's IO scope rather than in composition, and
                    // leaving the screen cancels it.
                    IconButton(onClick = { scope.launch { deleteRemote(source, capture.id) } }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.gallery_delete))
                    }
                }
            }
        }
    }
}

/** Deletes the capture id on the device and reads the gallery again; a failure shows as the source's error. */
internal suspend fun deleteRemote(source: CapturePreviewViewModel, id: String) {
    // Without a capture API the delete does nothing and sets no error.
    val api = source.captureApi ?: return
    try {
        api.deleteMedia(remoteMediaKey(id))
        // The reload runs only after the delete returned; a failed delete leaves the list as it
        // was.
        source.reload(true)
    } catch (error: CancellationException) {
        // Cancellation is rethrown rather than shown as an error.
        throw error
    } catch (error: Exception) {
        // An exception without a message sets the error state to null.
        source.errorState.value = error.message
    }
}
