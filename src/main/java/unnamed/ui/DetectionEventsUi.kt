/*
 * Shows the app's detection event log and lets the user empty it. DetectionEventsRoute collects
 * the store's event flow and keeps the filter and the clear-confirmation flag in state holders it
 * shares with the list body. It draws the confirm dialog while that flag is true; confirming calls
 * clear, which replaces the log under the store's lock and saves it. DetectionEventCard renders
 * one event. The small composables below wrap Material 3 pieces behind Long colours and plain
 * lambdas.
 */
@file:JvmName("DetectionEventsUi")

package unnamed.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.DetectionEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import unnamed.ContentLambda3
import unnamed.DetectionEventStore
import unnamed.ScreenContentLambda2
import unnamed.ToggleState
import unnamed.hm4

/**
 * The detection events screen ("detection-events" route) of this device: the app's detection event
 * log (DetectionEventStore) in a scaffold with a back button, its body the event list
 * (ScreenContentLambda2 variant 2: kind filter chips, the clear button, the events). Clearing asks
 * first, then empties the log. (With a device argument, a companion device's events, the route shows
 * nothing yet: nothing in the tree hands that device's events to this list.)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetectionEventsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // The cast assumes the app's own Application class; the store comes from it rather than from a
    // view model.
    val app = LocalContext.current.applicationContext as MainApplication
    val store = app.getDetectionEventStore()
    // Wrapped so the body reads the latest list through the same holder on every recomposition.
    val events = StateView(store.eventsFlow.collectAsState())
    // Remembered, so the filter survives recomposition but not leaving the screen; it starts null,
    // and this same holder goes to the list body.
    val filter = remember { StateView(mutableStateOf<Any?>(null)) }
    // Starts false; the holder is handed to the body, and setting it to true opens the dialog
    // below.
    val confirmClear = remember { StateView(mutableStateOf<Any?>(false)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.automation_group_detection)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        val body = ScreenContentLambda2(ToggleState((events.value as List<*>).isNotEmpty()), filter, confirmClear, events)
        ComposerAdapter(body, ComposerAdapter.QO2).invoke(hm4(padding), currentComposer, 0)
    }
    // Compared with true because the holder is untyped; any other value, null included, keeps the
    // dialog closed.
    if (confirmClear.value == true) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            title = { Text(stringResource(R.string.detection_clear)) },
            confirmButton = {
                TextButton(onClick = { clear(store); confirmClear.value = false }) { buttonLabel(13) }
            },
            dismissButton = {
                TextButton(onClick = { confirmClear.value = false }) { Text(stringResource(R.string.companion_cancel)) }
            },
        )
    }
}

/** Empties the log and saves it (the store's watchers, the screen included, see the empty list). */
private fun clear(store: DetectionEventStore) {
    // Holding the store's lock makes replacing the list and saving it a single step for any other
    // code that takes the same lock.
    synchronized(store.lock) {
        // A new empty list is assigned rather than clearing in place, so anyone still holding the
        // old list keeps its contents.
        store.events = emptyList<Any>()
        store.save()
    }
}

/**
 * One detection event's card: its body is the card content (ContentLambda3 kind 17:
 * the snapshot or a placeholder, the kind, when, and the zones, labels, actions and clip), the
 * time in the locale's date and time format.
 */
@Composable
fun DetectionEventCard(event: DetectionEvent) {
    // Remembered per card, so the locale's formatter is built once rather than on every
    // recomposition.
    val format = remember { DateFormat.getDateTimeInstance() as SimpleDateFormat }
    Card(Modifier.fillMaxWidth()) {
        // The event's content fills a full-width card.
        ComposerAdapter(ContentLambda3(event, format, 17.toByte()), ComposerAdapter.YJ0).invoke(currentComposer, 0)
    }
}

/** A clickable chip surface (M3 Surface with onClick) in the given shape and colour. */
@Composable
fun chipSurface(onClick: () -> Unit, shape: Shape, color: Long, content: @Composable () -> Unit) {
    // The Long is taken as a Compose Color's packed bits through toULong, so callers pass a
    // Color's value bits, not an ARGB int.
    Surface(onClick = onClick, shape = shape, color = Color(color.toULong()), content = content)
}

/** A filter chip's label; the selected chip's in bold. */
@Composable
fun chipLabel(label: String, selected: Boolean) {
    // A null weight leaves unselected chips in the text style's own weight.
    Text(label, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontWeight = if (selected) FontWeight.Bold else null)
}

/** M3 TextButton. */
@Composable
fun textButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, content = content)
}

/** M3 Text in a colour and style. */
@Composable
fun styledText(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    // The colour is decoded the same way as in chipSurface, from packed Color bits.
    Text(text, modifier, color = Color(color.toULong()), style = style)
}
