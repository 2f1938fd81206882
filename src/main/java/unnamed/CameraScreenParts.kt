/*
 * Builds the insides of the camera screen's surfaces in Compose. These are the quick-action row,
 * badge and chip labels, the connection sheet, the overflow and server status menus, settings
 * sliders, and shared pieces such as the lens strip, the permission and error prompts and the
 * recording timer. Each block class keeps the values it was built with. When called as yn1.m or
 * Function3.invoke, it passes its composer argument to composeIn, which casts the content to a
 * Function2<Composer, Int, Unit> and runs it with changed 0. Calls into CameraScreenKt wrap
 * currentComposer in yj0.of, and clicks go out through in1.a, kn1.b or yn1.m to the actions the
 * screen supplied.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.More
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.camera.CameraViewModel
import com.zenrevan.lenscast.streaming.model.LensDto
import unnamed.ui.CameraUi
import unnamed.ui.ComposerAdapter
import unnamed.ui.buttonLabel

// The camera screen's content blocks under the names CameraScreenKt gives them: each draws one
// surface's inside. The Compose runtime calls them with (composer, changed), or with the scope
// first for a column's or an animated block's content.

/** Runs a composable block with the screen's composer. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Any?, content: @Composable () -> Unit): Any? {
    (content as Function2<Composer, Int, Unit>).invoke((composer as yj0).composer, 0)
    // Unit is returned whatever the content drew, as every yn1 and Function3 caller here passes it
    // straight back.
    return kotlin.Unit
}

private fun held(icon: Any?) = (icon as xy1).value

/**
 * The Long is taken as Compose's packed colour bits, so it must come from a Color's value, not
 * from a 0xAARRGGBB int.
 */
private fun Long.color() = Color(this.toULong())

/** The quick actions: web and RTSP stream toggles, the shutter, record and the settings bar's toggle. */
class j50(
    val recording: Boolean, val onSecondAction: in1, val expanded: Boolean, val webStreaming: Boolean,
    val firstActionActive: Boolean, val onToggleWebStream: in1, val onToggleExpanded: in1, val rtspStreaming: Boolean,
    val secondActionActive: Boolean, val onToggleRtspStream: in1, val onFirstAction: in1,
) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        // The CameraScreenKt functions below take the composer wrapped in yj0, so one wrapper is
        // made and shared by every call in this block.
        val c = yj0.of(currentComposer)
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CameraScreenKt.ToggleButton(w53.i(), stringResource(R.string.camera_stream_kind_web), webStreaming, onToggleWebStream, c, 0)
            CameraScreenKt.ToggleButton(k53.l(), stringResource(R.string.camera_stream_kind_rtsp), rtspStreaming, onToggleRtspStream, c, 0)
            val photo = stringResource(R.string.capture_photo)
            // While a photo capture runs, the shutter is only dimmed to 0.6 alpha; it stays
            // clickable. The content description comes from the wrapping Box, not from the button
            // itself.
            Box(Modifier.semantics { contentDescription = photo }.alpha(if (firstActionActive) 0.6F else 1.0F)) {
                CameraScreenKt.CaptureButton(onFirstAction, c, 0)
            }
            // The record toggle shows as checked if either recording or secondActionActive is
            // true.
            CameraScreenKt.ToggleButton(RECORD, stringResource(R.string.automation_action_recording), recording || secondActionActive, onSecondAction, c, 0)
            CameraScreenKt.ToggleButton(MORE, stringResource(R.string.camera_more_options_cd), expanded, onToggleExpanded, c, 0)
        }
    }

    private companion object {
        /**
         * The companion builds both icons once and shares them across every j50.
         */
        val RECORD = xy1(CameraUi.placeholderIcon("REC", 0))
        val MORE = xy1(Icons.Filled.More)
    }
}

/** An overlay button's icon. */
class t50(val icon: xy1, val description: String?, val tint: Long) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        Box(contentAlignment = Alignment.Center) { CameraUi.buttonIcon(icon.value, description, Modifier.size(22.dp), tint.color(), false) }
    }
}

/** The thermal badge's text (kind 2). */
class e(val warning: ThermalWarning, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        // The enum name is shown as it is, for example SEVERE, with no string resource.
        Text(warning.name, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), Color.White, fontSize = 12.sp)
    }
}

/** A zoom chip's label. */
class o50(val kind: Byte, val stop: ZoomStop, val selected: Boolean) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        Text(stop.label, Modifier.padding(horizontal = 10.dp, vertical = 6.dp), Color.White, fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/** Kind 0 the connection sheet (the server address to copy), kind 1 the animated settings bar. */
class r40(val a: Any?, val b: Any?, val c: Any?, val kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        when (kind.toInt()) {
            0 -> {
                val model = a as CameraViewModel
                // The address is read from the model's flow during composition. A null address
                // falls back to the offline text.
                val address = (model.serverAddress.value ?: stringResource(R.string.camera_server_offline))
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.camera_connect_cd), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.size(8.dp))
                    Text(address, style = MaterialTheme.typography.bodyLarge)
                    TextButton(onClick = { model.shareAddress() }) { buttonLabel(12) }
                }
            }
            else -> CameraScreenKt.SettingsSelectorBar(a as CameraSettings?, b as SettingsSheet?, c as kn1, yj0.of(currentComposer), 0)
        }
    }
}

/** Kind 4 the top bar's overflow menu, kind 0 a settings sheet's slider. */
class u40(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // Kind 4 builds the menu, and any other kind builds the slider.
        if (kind.toInt() == 4) {
            @Suppress("UNCHECKED_CAST") val menu = d as MutableState<Any?>
            // Each item closes the menu by setting its state to false before running its action.
            DropdownMenuItem(text = { Text(stringResource(R.string.camera_more_options_cd)) }, onClick = { menu.value = false; (a as in1).a() })
            DropdownMenuItem(text = { Text(stringResource(R.string.camera_rtsp_stream_title)) }, onClick = { menu.value = false; (b as in1).a() })
            DropdownMenuItem(text = { Text(stringResource(R.string.camera_web_server_title)) }, onClick = { menu.value = false; (c as in1).a() })
        } else {
            val spec = a as SettingsSheetSpec
            val ranges = b as SettingsRanges
            val settings = c as CameraSettings
            val onChange = d as yn1
            // Zoom uses its range as is. Exposure and focus ranges are used only if they are also
            // a ue0; otherwise range is null.
            val range: ue0? = when (spec.sheet) {
                SettingsSheet.ZOOM -> ranges.zoom
                SettingsSheet.EXPOSURE -> ranges.exposure as? ue0
                SettingsSheet.FOCUS -> ranges.focus as? ue0
            }
            val value = when (spec.sheet) {
                SettingsSheet.ZOOM -> settings.zoomRatio
                SettingsSheet.EXPOSURE -> settings.exposureCompensation.toFloat()
                // A null focus distance starts the slider at 0.
                SettingsSheet.FOCUS -> settings.focusDistance ?: 0.0F
            }
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
                // With no range the column stays empty, so the sheet shows no slider.
                if (range != null) {
                    // The value is clamped into the range, so a zoom of 12 on a 1 to 10 range
                    // starts the slider at 10. The wrapper adds spec.sheet to each slider change,
                    // so the model gets (sheet, value).
                    CameraScreenKt.SliderSetting(value.coerceIn(range.start, range.endInclusive), range, spec.title,
                        object : kn1 { override fun b(value: Any?): Any? = onChange.m(spec.sheet, value) },
                        yj0.of(currentComposer), 0)
                }
            }
        }
    }
}

/** The quality chip: its grade and the frame rate. */
class e50(val fps: Int, val bitrateKbps: Int, val latencyMs: Int, val droppedFrames: Int, val color: Long, val abbreviation: String) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The grade's colour is shown as an 8 dp dot beside the text.
            Box(Modifier.size(8.dp).background(color.color(), CircleShape))
            Spacer(Modifier.width(6.dp))
            // Only the abbreviation and the frame rate are shown; with "A" and 30 the text reads
            // "A 30 fps".
            Text("$abbreviation $fps fps", color = Color.White, fontSize = 12.sp)
        }
    }
}

/** The quality details popup: grade, clients and the stream address. */
class f50(val abbreviation: String, val color: Long, val clientCount: Int, val details: QualityDetails?) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        val c = yj0.of(currentComposer)
        Column(Modifier.padding(12.dp)) {
            CameraScreenKt.LabeledValue(stringResource(R.string.camera_server_status_cd), abbreviation, color, c, 0, 0)
            // clientCount both chooses the plural form and fills it in, so 1 and 3 read
            // differently.
            CameraScreenKt.LabeledValue(stringResource(R.string.camera_server_status_live), pluralStringResource(R.plurals.camera_server_status_viewers, clientCount, clientCount), CameraUi.white(), c, 0, 0)
            // The web address row appears only when details and its webUrl are both non-null.
            details?.webUrl?.let { CameraScreenKt.LabeledValue(stringResource(R.string.camera_web_server_title), it, CameraUi.white(), c, 0, 0) }
        }
    }
}

/** The hint while the server runs and nobody watches (kind 1). */
class a60(val status: StreamingStatus, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        Text(stringResource(R.string.camera_server_status_ready), Modifier.padding(horizontal = 12.dp, vertical = 6.dp), Color.Black, fontSize = 12.sp)
    }
}

/** An option chip's label in its animated colour. */
class w50(val isSelected: Boolean, val label: String, val contentState: State<Any?>) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = composeIn(first) {
        // The state's value must be a pf0, and its a field is read as packed colour bits.
        Text(label, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), ((contentState.value as pf0).a).color(),
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal)
    }
}

/**
 * The server status menu: the status header (ContentLambda3 kind 8: the web server,
 * its address or offline, and live, ready or offline), the RTSP stream's address while RTSP
 * streams (CameraStatusContent kind 1, read from the app's streaming manager), the start or stop
 * row (CameraStatusContent kind 0: icon, label and switch), then copy and the server's settings.
 */
class r50(
    val status: StreamingStatus, val onToggleServer: in1, val onShareAddress: in1, val onOpenServerSettings: in1,
    val serverAddress: String?, val menuExpanded: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        // A null address becomes an empty string here, while the copy item below checks
        // serverAddress itself.
        val server = WebServerState(serverAddress ?: "", 0, status.isStreaming, status.isServerRunning)
        // The application context must be MainApplication, or the cast throws.
        val manager = (LocalContext.current.applicationContext as MainApplication).streamingManager()
        // The URL is read again only when isRtspStreaming changes. It is fetched when RTSP starts
        // and becomes empty when it stops, and is not refreshed while RTSP keeps streaming.
        val rtspUrl = remember(status.isRtspStreaming) { if (status.isRtspStreaming) manager.playbackInfo.rtspUrl else "" }
        val state = CameraServerState(status.isServerRunning, rtspUrl)
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            ComposerAdapter(ContentLambda3(server, null, 8.toByte()), ComposerAdapter.YJ0).invoke(currentComposer, 0)
            if (status.isRtspStreaming) {
                Spacer(Modifier.height(8.dp))
                // The RTSP address row shows only while RTSP streams, which also matches when
                // rtspUrl holds a value.
                ComposerAdapter(CameraStatusContent(state, 1), ComposerAdapter.READABLE).invoke(currentComposer, 0)
            }
        }
        DropdownMenuItem(
            text = { ComposerAdapter(CameraStatusContent(state, 0), ComposerAdapter.READABLE).invoke(currentComposer, 0) },
            onClick = { menuExpanded.value = false; onToggleServer.a() },
        )
        // Copy is offered only when there is an address to copy.
        if (serverAddress != null) {
            DropdownMenuItem(text = { Text(stringResource(R.string.camera_copy)) }, onClick = { menuExpanded.value = false; onShareAddress.a() })
        }
        DropdownMenuItem(text = { Text(stringResource(R.string.camera_web_server_title)) }, onClick = { menuExpanded.value = false; onOpenServerSettings.a() })
    }
}

/** The content blocks the Java lambda classes of the screen hand on to. */
object CameraScreenParts {
    /** The mark in the server status switch's thumb while the server runs. */
    @JvmField val switchMark: @Composable () -> Unit = { Icon(Icons.Filled.Check, null, Modifier.size(SwitchDefaults.IconSize)) }

    /** The server status row's switch: checked, no input of its own, and thumb drawn inside its thumb. */
    @Composable @JvmStatic
    fun statusSwitch(checked: Boolean, thumb: Any?, enabled: Boolean) {
        // Passing null for the change handler leaves clicks to the surrounding item. thumb must be
        // a composable block or null, or the cast throws.
        @Suppress("UNCHECKED_CAST")
        Switch(checked, null, thumbContent = thumb as (@Composable () -> Unit)?, enabled = enabled)
    }

    /** The lens strip: one chip per lens, the selected one bold. */
    @Composable @JvmStatic
    fun lenses(lenses: List<*>, selectedIndex: Int, onSelect: kn1) {
        val c = yj0.of(currentComposer)
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.Center) {
            // Each element must be a LensDto, or the cast throws ClassCastException.
            lenses.forEachIndexed { i, lens ->
                lens as LensDto
                val label = CameraScreenKt.lensLabel(lens.isFront, lens.label, c)
                // The lens's index in the list is sent, which matches p40 kind 1's Number-to-int
                // selectLens.
                TextButton(onClick = { onSelect.b(i) }) {
                    Text(label, color = Color.White, fontWeight = if (i == selectedIndex) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }

    /** The permission prompt with its grant button. */
    @Composable @JvmStatic
    fun permission(onRequestPermission: in1) {
        Column(Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Button(onClick = { onRequestPermission.a() }) { buttonLabel(4) }
        }
    }

    /** The error text with its retry button. */
    @Composable @JvmStatic
    fun error(message: String, onRetry: in1) {
        Column(Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            // The message is shown as received, in the theme's error colour.
            Text(message, color = MaterialTheme.colorScheme.error)
            Spacer(Modifier.size(16.dp))
            Button(onClick = { onRetry.a() }) { buttonLabel(5) }
        }
    }

    /** The settings bar: one chip per sheet. */
    @Composable @JvmStatic
    fun settingsBar(activeSheet: SettingsSheet?, onSelectSheet: kn1) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // onSelectSheet gets the SettingsSheet value itself, and the bold chip is the one
            // equal to activeSheet.
            for (spec in SettingsSheets.all) {
                TextButton(onClick = { onSelectSheet.b(spec.sheet) }) {
                    Text(spec.title, color = Color.White, fontWeight = if (spec.sheet == activeSheet) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }

    /** A toggle button's icon, scaled while pressed. */
    @Composable @JvmStatic
    fun toggleIcon(pressScale: wd, icon: xy1, checked: Boolean, description: String) {
        // The scale is read during composition, so each animated step of pressScale recomposes
        // this box.
        Box(Modifier.size(48.dp).scale(pressScale.value.value), contentAlignment = Alignment.Center) {
            // A checked toggle has a black icon, and an unchecked one a white icon.
            CameraUi.buttonIcon(icon.value, description, Modifier.size(24.dp), if (checked) Color.Black else Color.White, checked)
        }
    }

    /** The recording timer: a blinking dot and the elapsed time. */
    @Composable @JvmStatic
    fun recordingTimer(elapsed: String, blink: State<Any?>) {
        // blink may hold any value; null or a non-number keeps the dot fully opaque.
        Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The blink is read while drawing, so it redraws the dot without recomposing the timer.
            Box(Modifier.size(8.dp).graphicsLayer { alpha = (blink.value as? Number)?.toFloat() ?: 1.0F }.background(Color.Red, CircleShape))
            Spacer(Modifier.width(6.dp))
            // elapsed is shown exactly as passed, so its formatting is up to the caller.
            Text(elapsed, color = Color.White, fontSize = 12.sp)
        }
    }
}
