/*
 * Small Material3 composables that the screen parts call: button labels, top bars, icon and text
 * actions, card marks, the search field and the filter chips. They hold no state of their own. The
 * bars, field and chips show what their arguments say and report taps and edits through the
 * callbacks. Those callbacks return Any?, so any lambda fits, and their results are ignored. The
 * caller must feed each change back, for example writing the new text into query, or nothing on
 * screen changes.
 */
@file:JvmName("PartsKit")

package unnamed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.gallery.GalleryFilter
import unnamed.ButtonRowScope

// Composables that the screen parts (camera, gallery and detection names) call
// through their facades and that no other helper holds.

/** A button's label: ComposeScreenLambda's label of this kind (ButtonRowScope.label), drawn in the button's row. */
@Composable
fun RowScope.buttonLabel(kind: Int) {
    // The label lambda is called with this RowScope as its receiver, so it can use row-only
    // modifiers.
    ButtonRowScope.label(kind).invoke(this, currentComposer, 0)
}

/** Image(bitmap, contentDescription, modifier). */
@Composable
fun image(bitmap: ImageBitmap, description: String?, modifier: Modifier) {
    Image(bitmap, description, modifier)
}

/** The gallery's bar in selection mode: how many are chosen of how many shown; close, select all and clear. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun selectionTopBar(selected: Int, total: Int, onClose: () -> Any?, onSelectAll: () -> Any?, onClear: () -> Any?) {
    // Select all is off once everything is chosen, and Clear is off when nothing is: 5 of 5
    // disables Select all, and 0 of 5 disables Clear.
    TopAppBar(
        title = { Text(pluralStringResource(R.plurals.gallery_selected_count, selected, selected)) },
        navigationIcon = {
            IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Close, stringResource(R.string.gallery_cancel)) }
        },
        actions = {
            TextButton(onClick = { onSelectAll() }, enabled = selected < total) { Text(stringResource(R.string.gallery_select_all)) }
            TextButton(onClick = { onClear() }, enabled = selected > 0) { Text(stringResource(R.string.gallery_clear_selection)) }
        },
    )
}

/** A screen's top bar: its title, a back arrow, and the actions block (called with the bar's row scope). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titleTopBar(title: String, onBack: () -> Any?, actions: Function3<Any?, Any?, Any?, Any?>?) {
    // A null actions block leaves the actions row empty; otherwise the block gets the bar's
    // RowScope as its first argument.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back)) }
        },
        actions = { actions?.invoke(this, currentComposer, 0) },
    )
}

/** An icon button with its description, enabled or not. */
@Composable
fun iconAction(icon: ImageVector, description: String, enabled: Boolean, onClick: () -> Any?) {
    IconButton(onClick = { onClick() }, enabled = enabled) { Icon(icon, description) }
}

/** A labelled action of a bar: its icon and text; a destructive one in the error colour. */
@Composable
fun labelAction(label: String, icon: ImageVector, enabled: Boolean, destructive: Boolean, onClick: () -> Any?) {
    // Only the content colour changes, so a destructive action keeps the normal button shape and
    // its default disabled colour.
    val colors = if (destructive) ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error) else ButtonDefaults.textButtonColors()
    TextButton(onClick = { onClick() }, enabled = enabled, colors = colors) {
        // The icon has no description because the text next to it names the action.
        Icon(icon, null)
        Text(label, Modifier.padding(start = 6.dp))
    }
}

/** The padding of the navigation bars' insets, as the gallery's selection bar reads it. */
@Composable
fun navigationBarsPadding(): PaddingValues = WindowInsets.navigationBars.asPaddingValues()

/** A favourite capture card's mark: a star. */
@JvmField
val favoriteMark: @Composable () -> Unit = { Icon(Icons.Filled.Star, null, Modifier.padding(6.dp).size(16.dp), Color(0xFFFFD54F)) }

/** A video capture card's mark: the play sign. */
@JvmField
val playMark: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, null, Modifier.padding(10.dp).size(24.dp), Color.White) }

/** The gallery's search field: the query as typed, each change handed on. */
@Composable
fun searchField(query: String, onQueryChange: (Any?) -> Any?) {
    // The field is controlled: it always shows query, so typed text appears only once the
    // callback's change comes back as a new query.
    OutlinedTextField(query, { onQueryChange(it) }, Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        placeholder = { Text(stringResource(R.string.gallery_search)) }, leadingIcon = { Icon(Icons.Filled.Search, null) }, singleLine = true)
}

/** The gallery's filter chips (all, photos, videos, favourites), each with how many captures it holds; a chip's filter is handed on. */
@Composable
fun filterChips(filter: GalleryFilter, onFilterChange: (Any?) -> Any?, counts: IntArray) {
    // The indexes line up: labels[i], counts[i] and GalleryFilter.values()[i] all describe the
    // same filter. So counts needs an entry for each filter, and the enum must keep at most four
    // values, in this order.
    val labels = listOf(R.string.gallery_filter_all, R.string.gallery_filter_photos, R.string.gallery_filter_videos, R.string.gallery_filter_favorites)
    Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is selected when its value equals the current filter. With counts [10, 7, 3, 2],
        // the second chip reads its label, a space and 7.
        GalleryFilter.values().forEachIndexed { i, value ->
            FilterChip(filter == value, { onFilterChange(value) }, { Text(stringResource(labels[i]) + " " + counts[i]) })
        }
    }
}

