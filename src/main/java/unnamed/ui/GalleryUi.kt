/*
 * Material3 building blocks of the gallery screen. The scaffold and alert dialog forward their
 * slots, and the selection mode has its own bottom bar. The delete dialog has buttons and a title,
 * and the body loads the pictures for the cards. The bar and the dialog parts share the states
 * held by their argument objects: the bar's Delete puts the selection into the dialog state, and
 * the dialog's buttons then use it or clear it. The body starts a picture loader for each shown
 * list, and openCapture navigates to a capture's viewer.
 */
@file:JvmName("GalleryUi")

package unnamed.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CaptureShareUtils
import unnamed.ComposableLambda
import unnamed.DialogContent
import unnamed.GalleryBottomBar
import unnamed.GalleryContent
import unnamed.GalleryApi
import unnamed.GalleryContentLambda
import unnamed.GalleryRepository
import unnamed.MediaKind
import unnamed.StateDismissContent
import unnamed.c66
import unnamed.i22
import unnamed.in1
import unnamed.x65

/**
 * The gallery screen's parts (GalleryScreenKt.GalleryScreen lays them out in a scaffold): the
 * scaffold, the selection's bottom bar and the body around the selection bar and
 * gallery content, the delete confirmation and the undo snackbar's host, in Material3.
 */

@Composable
fun galleryScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(topBar = topBar, bottomBar = bottomBar, snackbarHost = snackbarHost, content = content)
}

@Composable
fun galleryDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
) {
    AlertDialog(onDismissRequest = onDismiss, confirmButton = confirmButton, dismissButton = dismissButton, icon = icon, title = title, text = text)
}

/** The delete confirmation's icon. */
@JvmField
val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }

@Composable
fun gallerySnackbarHost(host: c66) {
    SnackbarHost(host.state)
}

/**
 * In selection mode, the selection bar (ComposableLambda kind 0: how many are chosen,
 * Share and Delete) over the navigation bars' inset: Share hands the chosen captures to the share
 * sheet (CaptureShareUtils.shareCaptures), Delete asks first (the dialog state takes the selection).
 */
@Composable
fun galleryBottomBar(bar: GalleryBottomBar) {
    // A null or false state hides the bar: nothing is emitted, so the scaffold's bottom slot stays
    // empty.
    if (bar.selectionModeState.value != true) return
    // Share and Delete close over this set as it was read in this composition; a change of
    // selection recomposes and builds new callbacks.
    val selected = bar.selectedState.value as Set<*>
    val share = in1 {
        // Keeps the captures list's order and skips ids that are not in it, so ids {b, c} over
        // captures [a, b, c] share [b, c].
        CaptureShareUtils.shareCaptures(bar.context, (bar.capturesState.value as List<*>).filter { (it as CaptureHistory).id in selected })
        x65.a
    }
    val delete = in1 {
        // The dialog state now holds the ids that galleryDialogPart's Delete button reads back
        // later; both Delete and Cancel set it to null again.
        bar.dialogState.value = selected.toSet()
        x65.a
    }
    Surface(tonalElevation = 3.dp) {
        ComposerAdapter(ComposableLambda(i22(navigationBarsPadding()), selected.size, share, delete), ComposerAdapter.YJ0)
            .invoke(currentComposer, 0)
    }
}

/** The delete confirmation's parts: DialogContent 12 the Delete button (ComposeScreenLambda's kind 19), 13 the title; StateDismissContent Cancel (kind 20). */
@Composable
fun galleryDialogPart(part: DialogContent) {
    if (part.kind.toInt() == 12) {
        // Deletes the ids held in the dialog state, which the bar's Delete filled, not the live
        // selection. Selection mode is turned off before the state goes back to null, as Cancel
        // leaves it.
        TextButton(onClick = {
            @Suppress("UNCHECKED_CAST")
            val ids = (part.dialogState.value as Set<String>)
            part.model.addPendingPaths(ids)
            part.model.setSelectionMode(false)
            part.dialogState.value = null
        }) { buttonLabel(19) }
    } else {
        val count = part.items.size
        // The count picks the plural form and also fills in its number, so one item and three
        // items may read differently. The count comes from the items list, not from the dialog's
        // id set.
        Text(stringResource(R.string.gallery_delete) + ": " + pluralStringResource(R.plurals.gallery_selected_count, count, count))
    }
}

@Composable
fun galleryDismiss(part: StateDismissContent) {
    TextButton(onClick = { part.state.value = null }) { buttonLabel(20) }
}

/**
 * The gallery's body in the scaffold's padding: a spinner until the first load of the captures is
 * done, then the gallery content (GalleryContentLambda: the search field outside
 * selection mode, the filter chips, the storage line, then the captures by day in the grid, or the
 * filter's empty state). Each photo card shows its picture, decoded from the capture's media.
 */
@Composable
fun galleryContent(content: GalleryContent, padding: PaddingValues) {
    // Anything but true, null included, keeps the spinner, and the padding keeps it clear of the
    // bars.
    if (content.contentState.value != true) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val model = content.model
    val query = StateView(model.searchQueryFlow.collectAsState())
    // These are remembered, so decoded pictures and misses survive recomposition; both start empty
    // and only grow.
    val pictures = remember { StateView(mutableStateOf<Any?>(emptyMap<String, Bitmap>())) }
    val noPicture = remember { StateView(mutableStateOf<Any?>(emptySet<String>())) }
    val shown = content.filteredState.value as List<*>
    // The effect is keyed on the shown list. A new filter or search result cancels the running
    // loader and starts one over the new list, which skips ids already decoded or known to have no
    // picture.
    LaunchedEffect(shown) { loadPictures(model.repository, shown, pictures, noPicture) }
    val body = GalleryContentLambda(model, content.stats, content.container as MainApplication, content.dayGroups,
        content.selectionModeState as StateView, { content.onOpenCapture.invoke(it) }, query, content.filterState as StateView,
        content.filteredState as StateView, content.capturesState as StateView, content.selectedState as StateView, pictures, noPicture)
    body.invoke(padding, unnamed.Composer.of(currentComposer), 0)
}

/**
 * The shown photos' pictures by capture id, decoded off the main thread (scaled as thumbnails);
 * a video, or a photo whose media cannot be read, goes in noPicture (its card shows its type's sign).
 */
private suspend fun loadPictures(repository: GalleryRepository, shown: List<*>, pictures: StateView, noPicture: StateView) {
    // Captures are handled one at a time in list order, and each result is published before the
    // next decode starts.
    for (item in shown) {
        val capture = item as CaptureHistory
        @Suppress("UNCHECKED_CAST")
        val known = pictures.value as Map<String, Bitmap>
        if (capture.id in known || capture.id in (noPicture.value as Set<*>)) continue
        // Only photos are decoded, on the IO dispatcher. For [photo a, video b] the result is
        // pictures {a} and noPicture {b}, or noPicture {a, b} if a's decode yields null.
        val picture = if (capture.type == MediaKind.PHOTO) withContext(Dispatchers.IO) { decodeScaled(repository, capture.id) } else null
        if (picture != null) {
            // A new map is assigned rather than mutated, so the state sees a new value and its
            // readers recompose.
            pictures.value = known + (capture.id to picture)
        } else {
            // A failed photo is recorded, so later passes of this loader skip it instead of
            // retrying.
            noPicture.value = (noPicture.value as Set<*>) + capture.id
        }
    }
}

/** The capture's photo scaled down as the web API's thumbnails are (GalleryApi.decodeScaled). */
private fun decodeScaled(repository: GalleryRepository, id: String): Bitmap? =
    repository.openMedia(id)?.stream?.use { GalleryApi.decodeScaled(it) }

/** A capture opens in the media viewer route ("viewer/{mediaId}", DispatchingLambda case 16). */
fun openCapture(navController: NavHostController, item: Any?) {
    // Uri.encode escapes the id, so characters such as '/' stay inside the single mediaId path
    // segment.
    unnamed.DispatchingLambda(unnamed.NavigationController.of(navController), null, 16).invoke(Uri.encode((item as CaptureHistory).id))
}
