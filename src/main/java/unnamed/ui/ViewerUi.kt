@file:JvmName("ViewerUi")

package unnamed.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContainer
import unnamed.ComposeSupport
import unnamed.MediaKind
import unnamed.viewer.PageTable

/**
 * The media viewer of this device's gallery ("viewer/{mediaId}"): the first commit's GalleryPager
 * over the gallery's captures, opened at the one the gallery tapped; a photo page shows its image
 * zoomable (read decrypted through GalleryRepository.openMedia, off the main thread, for the
 * current page and its neighbours), a video page plays it. The pager's bar goes back and deletes
 * the current capture.
 */
@Composable
fun ViewerRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val mediaId = entry.arguments?.getString("mediaId").orEmpty()
    val repository = (LocalContext.current.applicationContext as AppContainer).galleryRepository()
    val captures = remember(mediaId) {
        val all = (repository.items().value as List<*>).map { it as CaptureHistory }
        if (all.any { it.id == mediaId }) all else emptyList()
    }
    val pager = remember(captures) { PageTable(captures.indexOfFirst { it.id == mediaId }.coerceAtLeast(0)) { captures.size } }
    // The decrypted photos by capture id.
    val photos = remember(captures) { mutableStateMapOf<String, Bitmap>() }
    LaunchedEffect(pager, pager.currentPage) {
        for (page in pager.currentPage - 1..pager.currentPage + 1) {
            val capture = captures.getOrNull(page) ?: continue
            if (capture.type != MediaKind.PHOTO || capture.id in photos) continue
            withContext(Dispatchers.IO) { repository.openMedia(capture.id)?.stream?.use { BitmapFactory.decodeStream(it) } }
                ?.let { photos[capture.id] = it }
        }
    }
    val delete = {
        captures.getOrNull(pager.currentPage)?.let { repository.delete(it.id) }
        navController.popBackStack()
    }
    ComposeSupport.GalleryPager(captures, null, pager, delete, null, { navController.popBackStack() }, photos, null,
        unnamed.Composer.of(currentComposer), 0)
}
