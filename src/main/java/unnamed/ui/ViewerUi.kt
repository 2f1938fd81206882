/*
 * Shows this device's gallery captures in a pager. The route takes the gallery's view model from
 * the previous back-stack entry and builds a page table at the tapped capture. It decodes photos
 * for the current page and its two neighbours into a map, then hands everything with a delete
 * handler to GalleryPager. The repository's item list only decides whether the tapped id exists,
 * while the pages come from the view model's visible items.
 */
@file:JvmName("ViewerUi")

package unnamed.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContainer
import unnamed.BackNavigator
import unnamed.ComposeSupport
import unnamed.ContainerViewModelFactory
import unnamed.GalleryNavigator
import unnamed.MediaKind
import unnamed.SwitchSupplier
import unnamed.viewer.PageTable

/**
 * The media viewer of this device's gallery ("viewer/{mediaId}"): GalleryPager
 * over the captures the gallery shows, opened at the one the gallery tapped; a photo page shows its
 * image zoomable (read decrypted through GalleryRepository.openMedia, off the main thread, for the
 * current page and its neighbours), a video page plays it. The pager's bar goes back and deletes
 * the current capture: SwitchSupplier kind 0 queues it in the gallery's view
 * model (the gallery's undo, then its flush, as for the gallery's own delete) and the pager shows
 * the neighbouring page, going back only when no page remains.
 */
@Composable
fun ViewerRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val mediaId = entry.arguments?.getString("mediaId").orEmpty()
    val container = LocalContext.current.applicationContext as AppContainer
    val repository = container.galleryRepository()
    // The gallery's view model: the gallery that opened the viewer holds it (else the viewer's own entry).
    val model = remember(entry) {
        // With the previous entry as owner, the gallery's instance is shared, so deletes queued
        // here show in the gallery on return; the factory builds one only if that owner has none.
        ViewModelProvider(navController.previousBackStackEntry ?: entry, ContainerViewModelFactory(container, true))[GalleryViewModel::class.java]
    }
    val visible = model.visibleItems.collectAsState()
    // Computed once per mediaId from the repository's current items; an id missing there gives an
    // empty list and a page count of 0, even if the id appears later.
    val known = remember(mediaId) { (repository.items().value as List<*>).any { (it as CaptureHistory).id == mediaId } }
    val captures = if (known) (visible.value as List<*>).map { it as CaptureHistory } else emptyList()
    val pager = remember(mediaId) {
        // The page count reads the live visible list; a tapped id at index 5 opens page 5, and a
        // missing id opens page 0.
        PageTable(captures.indexOfFirst { it.id == mediaId }.coerceAtLeast(0)) { if (known) (visible.value as List<*>).size else 0 }
    }
    // The decrypted photos by capture id.
    val photos = remember(mediaId) { mutableStateMapOf<String, Bitmap>() }
    // Reruns when the page or the list changes. For page 4 it checks pages 3, 4 and 5, skipping
    // out-of-range indices, non-photos and photos already decoded.
    LaunchedEffect(pager, pager.currentPage, captures) {
        for (page in pager.currentPage - 1..pager.currentPage + 1) {
            val capture = captures.getOrNull(page) ?: continue
            if (capture.type != MediaKind.PHOTO || capture.id in photos) continue
            // A null from openMedia or decodeStream stores nothing, so that photo is tried again
            // the next time the effect runs; use closes the stream.
            withContext(Dispatchers.IO) { repository.openMedia(capture.id)?.stream?.use { BitmapFactory.decodeStream(it) } }
                ?.let { photos[capture.id] = it }
        }
    }
    // Rebuilt on every composition with the capture on the current page, which is null when no
    // page exists.
    val delete = SwitchSupplier(pager, captures.getOrNull(pager.currentPage), GalleryNavigator, BackNavigator { navController.popBackStack() },
        model, visible, 0)
    ComposeSupport.GalleryPager(captures, null, pager, delete, null, { navController.popBackStack() }, photos, null,
        unnamed.Composer.of(currentComposer), 0)
}
