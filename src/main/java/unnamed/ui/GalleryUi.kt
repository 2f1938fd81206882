@file:JvmName("GalleryUi")

package unnamed.ui

import android.net.Uri
import android.text.format.Formatter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryFilter
import unnamed.CaptureShareUtils
import unnamed.DialogContent
import unnamed.GalleryActions
import unnamed.GalleryBottomBar
import unnamed.GalleryContent
import unnamed.GalleryDayGroup
import unnamed.GalleryStats
import unnamed.GalleryTopBar
import unnamed.MediaKind
import unnamed.StateDismissContent
import unnamed.c66
import unnamed.ComposableLambda
import unnamed.i22
import unnamed.in1
import unnamed.x65

/**
 * The gallery screen's parts (GalleryScreenKt.GalleryScreen lays them out in a scaffold): the top
 * bar, the selection's bottom bar, the filter chips, totals and day groups of captures, the delete
 * confirmation and the undo snackbar's host, in Material3.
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
 * In selection mode, the first commit's selection bar (ComposableLambda kind 0: how many are chosen,
 * Share and Delete) over the navigation bars' inset: Share hands the chosen captures to the share
 * sheet (CaptureShareUtils.shareCaptures), Delete asks first (the dialog state takes the selection).
 */
@Composable
fun galleryBottomBar(bar: GalleryBottomBar) {
    if (bar.selectionModeState.value != true) return
    val selected = bar.selectedState.value as Set<*>
    val share = in1 {
        CaptureShareUtils.shareCaptures(bar.context, (bar.capturesState.value as List<*>).filter { (it as CaptureHistory).id in selected })
        x65.a
    }
    val delete = in1 {
        bar.dialogState.value = selected.toSet()
        x65.a
    }
    Surface(tonalElevation = 3.dp) {
        ComposerAdapter(ComposableLambda(i22(navigationBarsPadding()), selected.size, share, delete), ComposerAdapter.YJ0)
            .invoke(currentComposer, 0)
    }
}

/** The delete confirmation's parts: DialogContent 12 the Delete button, 13 the title; StateDismissContent Cancel. */
@Composable
fun galleryDialogPart(part: DialogContent) {
    if (part.kind.toInt() == 12) {
        TextButton(onClick = {
            @Suppress("UNCHECKED_CAST")
            val ids = (part.dialogState.value as Set<String>)
            part.model.addPendingPaths(ids)
            part.model.setSelectionMode(false)
            part.dialogState.value = null
        }) { Text(stringResource(R.string.gallery_delete)) }
    } else {
        val count = part.items.size
        Text(stringResource(R.string.gallery_delete) + ": " + pluralStringResource(R.plurals.gallery_selected_count, count, count))
    }
}

@Composable
fun galleryDismiss(part: StateDismissContent) {
    TextButton(onClick = { part.state.value = null }) { Text(stringResource(R.string.gallery_cancel)) }
}

/**
 * The filter chips, the totals, then (once the first load is done) the captures by day, or the
 * filter's empty state. A capture opens on click; in selection mode a click selects it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun galleryContent(content: GalleryContent, padding: PaddingValues) {
    val context = LocalContext.current
    val model = content.model
    val filter = content.filterState.value as GalleryFilter
    Column(Modifier.fillMaxSize().padding(padding)) {
        Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((value, label) in listOf(
                GalleryFilter.ALL to R.string.gallery_filter_all,
                GalleryFilter.PHOTOS to R.string.gallery_filter_photos,
                GalleryFilter.VIDEOS to R.string.gallery_filter_videos,
                GalleryFilter.FAVORITES to R.string.gallery_filter_favorites,
            )) {
                FilterChip(selected = filter == value, onClick = { model.setFilter(value) }, label = { Text(stringResource(label)) })
            }
        }
        val stats = content.stats
        Text(
            pluralStringResource(R.plurals.gallery_section_item_count, stats.total, stats.total, Formatter.formatShortFileSize(context, stats.totalBytes)),
            Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodySmall,
        )
        if (content.contentState.value != true) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        if ((content.filteredState.value as List<*>).isEmpty()) {
            val (title, body) = when (filter) {
                GalleryFilter.ALL -> R.string.gallery_empty_none_title to R.string.gallery_empty_none_body
                GalleryFilter.PHOTOS -> R.string.gallery_empty_photos_title to R.string.gallery_empty_photos_body
                GalleryFilter.VIDEOS -> R.string.gallery_empty_videos_title to R.string.gallery_empty_videos_body
                GalleryFilter.FAVORITES -> R.string.gallery_empty_other_title to R.string.gallery_empty_other_body
            }
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(body), style = MaterialTheme.typography.bodyMedium)
            }
            return@Column
        }
        val selecting = content.selectionModeState.value == true
        val selected = content.selectedState.value as Set<*>
        val perRow = if (content.displayModeState.value == true) 3 else 1
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for (group in content.dayGroups) {
                group as GalleryDayGroup
                item(key = group.isoDate) {
                    Column(Modifier.padding(top = 8.dp)) {
                        Text(group.label, style = MaterialTheme.typography.titleSmall)
                        Text(
                            pluralStringResource(R.plurals.gallery_section_item_count, group.items.size, group.items.size, Formatter.formatShortFileSize(context, group.totalBytes)),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                items(group.items.chunked(perRow)) { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (item in row) {
                            item as CaptureHistory
                            val onClick = { if (selecting) model.toggleSelection(item.id) else content.onOpenCapture.invoke(item) }
                            Surface(
                                Modifier.weight(1f).height(if (perRow == 1) 56.dp else 96.dp).combinedClickable(
                                    onClick = { onClick() },
                                    onLongClick = { model.setSelectionMode(true); model.toggleSelection(item.id) },
                                ),
                                color = if (item.id in selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                                shape = MaterialTheme.shapes.small,
                            ) {
                                Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                    if (item.id in selected) Icon(Icons.Filled.Check, null)
                                    Column(Modifier.weight(1f)) {
                                        Text(item.fileName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                        if (perRow == 1) {
                                            val kind = if (item.type == MediaKind.VIDEO) R.string.gallery_filter_videos else R.string.gallery_filter_photos
                                            Text(
                                                stringResource(kind) + " · " + Formatter.formatShortFileSize(context, item.fileSizeBytes.coerceAtLeast(0)),
                                                style = MaterialTheme.typography.bodySmall,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        repeat(perRow - row.size) { Box(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}

/** A capture opens in the media viewer route ("viewer/{mediaId}"). */
fun openCapture(navController: NavHostController, item: Any?) {
    navController.navigate("viewer/" + Uri.encode((item as CaptureHistory).id))
}
