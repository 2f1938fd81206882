/*
 * Opens the shared capture viewer over a remote device's captures. The route builds its own
 * CapturePreviewViewModel and IO scope per device id, as the remote gallery does. It passes the
 * collected list, a page table and a delete callback to showCaptureGallery. Deletes reuse
 * deleteRemote, so the list reloads after each one.
 */
@file:JvmName("RemoteViewerUi")

package unnamed.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CapturePreviewViewModel
import unnamed.CaptureUtils3
import unnamed.DeleteTarget
import unnamed.viewer.PageTable

/**
 * The media viewer of a companion device's gallery ("viewer/{mediaId}?device=ID", opened from the
 * remote gallery's row): CaptureUtils3.showCaptureGallery over the device's
 * captures (its media source, CapturePreviewViewModel over the device's client, the pooled session
 * or a new one, draws each photo and video), opened at the one the gallery tapped; its delete
 * removes the capture on the device, and back pops the route.
 */
@Composable
fun RemoteViewerRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val deviceId = entry.arguments?.getString("device") ?: return
    // A missing mediaId becomes the empty string; then no capture matches and the viewer opens at
    // the first page.
    val mediaId = entry.arguments?.getString("mediaId").orEmpty()
    val app = LocalContext.current.applicationContext as MainApplication
    val scope = remember(deviceId) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    DisposableEffect(scope) { onDispose { scope.cancel() } }
    val source = remember(deviceId) {
        val (clients, pool) = DevicesViewModelFactory.partsOf(app)
        val device = app.companionDeviceStore().findDevice(deviceId)
        CapturePreviewViewModel(device?.let { pool.acquire(it.id).obtainSession() ?: clients.create(it) }, true, scope)
    }
    // itemsState is untyped, so every item is cast to CaptureHistory here.
    val captures = (source.itemsState.collectAsState().value as List<*>).map { it as CaptureHistory }
    // Lets the page table's count lambda read the newest list without rebuilding the table each
    // time the list changes.
    val latest = rememberUpdatedState(captures)
    // Opened at the tapped capture once the device's list is read; the pages follow the list after.
    val pager = remember(captures.isEmpty()) { PageTable(captures.indexOfFirst { it.id == mediaId }.coerceAtLeast(0)) { latest.value.size } }
    // The delete target is cast to DeleteTarget, and its id is deleted through deleteRemote on
    // this route's scope.
    CaptureUtils3.showCaptureGallery(captures, mediaId, pager, source, { target -> scope.launch { deleteRemote(source, (target as DeleteTarget).id) } },
        null, { navController.popBackStack() }, unnamed.Composer.of(currentComposer), 0)
}

/**
 * The key the device's gallery API finds a media by: its id, or for a content:// id (which holds
 * slashes that the API's one path segment can't carry) the number that ends it, which the device's
 * gallery resolves to that entry.
 */
fun remoteMediaKey(id: String): String =
    if (id.startsWith("content://")) id.substringAfterLast('/') else id
