/*
 * Defines the plain state the camera screen renders: a sealed UI state with five cases; streaming,
 * server, quality and thermal data for badges and menus; and the enums and specs behind the grid,
 * settings sheets, sliders and zoom chips. These types only hold values, which the screen reads
 * from the view model's flows and branches on. SettingsSheets keeps the one fixed list of sheets,
 * looks a sheet up in it, and formats zoom ratios as chip labels.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

// The camera screen's state types (CameraScreenKt, CameraScreenContent), read from the camera
// view model's flows.

/** What the camera screen shows: one of its five states. */
sealed class CameraUiState

/** The camera permission is not granted yet. */
object PermissionRequired : CameraUiState()

/** The camera is being opened. */
object CameraLoading : CameraUiState()

/** The camera could not be opened; [message] says why. */
class CameraError(@JvmField val message: String) : CameraUiState()

/** The camera is open and the preview runs. */
object CameraReady : CameraUiState()

/** The camera was released. */
object CameraClosed : CameraUiState()

/** The streaming outputs as the camera screen's badges and quick actions show them. */
data class StreamingStatus(
    @JvmField val isWebStreaming: Boolean,
    @JvmField val isRtspStreaming: Boolean,
    /** A photo capture (with its countdown) is under way. */
    @JvmField val firstActionActive: Boolean,
    /** A recording runs. */
    @JvmField val secondActionActive: Boolean,
    @JvmField val isServerRunning: Boolean,
) {
    /**
     * The value is worked out once from the two flags when the object is built, so copy recomputes
     * it. Web false and RTSP true gives true, and it is false only when neither output streams.
     */
    @JvmField val isStreaming: Boolean = isWebStreaming || isRtspStreaming
}

/** The server as the status menu's rows show it (CameraStatusContent): whether it runs, and the RTSP stream's address. */
class CameraServerState(@JvmField val serverRunning: Boolean, @JvmField val rtspUrl: String)

/** The thermal badge's levels. */
enum class ThermalWarning { MODERATE, SEVERE, CRITICAL }

/** The stream's quality chip. */
data class QualityStats(
    @JvmField val available: Boolean,
    @JvmField val quality: QualityLevel,
    @JvmField val fps: Int,
    @JvmField val bitrateKbps: Int,
    @JvmField val latencyMs: Int,
    @JvmField val droppedFrames: Int,
    @JvmField val clientCount: Int,
)

/** The quality chip's details popup: the stream URLs the clients use. */
data class QualityDetails(@JvmField val webUrl: String?, @JvmField val rtspUrl: String?)

/** The server status menu's states. */
enum class ServerState { LIVE, READY, OFFLINE }

/** The preview's composition grid. */
enum class GridOverlay { OFF, GRID_3X3, GRID_4X4, GOLDEN_RATIO }

/** The settings bar's sheets. */
enum class SettingsSheet { ZOOM, EXPOSURE, FOCUS }

/** One sheet: its title and the setting it changes. */
data class SettingsSheetSpec(@JvmField val sheet: SettingsSheet, @JvmField val title: String)

/** The ranges the sheets' sliders use. */
data class SettingsRanges(@JvmField val exposure: ve0?, @JvmField val zoom: ue0?, @JvmField val focus: ve0?)

/** A tap-to-focus point, as fractions of the preview. */
data class FocusPoint(@JvmField val x: Float, @JvmField val y: Float)

/** The frame analysis the preview overlays draw: a 256-bin luma histogram. */
class FrameAnalysis(@JvmField val histogram: IntArray?)

/** A zoom selector chip. */
data class ZoomStop(@JvmField val ratio: Float, @JvmField val label: String)

/** The boxed colour the quality chip picks. */
class z20(@JvmField val a: Long)

/** The zoom range flow the camera screen collects. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface zn3 : StateFlow<ue0>

object SettingsSheets {
    /**
     * This order, Zoom, Exposure, Focus, is the order of the settings bar's chips.
     */
    @JvmField
    val all: List<SettingsSheetSpec> = listOf(
        SettingsSheetSpec(SettingsSheet.ZOOM, "Zoom"),
        SettingsSheetSpec(SettingsSheet.EXPOSURE, "Exposure"),
        SettingsSheetSpec(SettingsSheet.FOCUS, "Focus"),
    )

    /**
     * first throws NoSuchElementException if a sheet has no spec. Every SettingsSheet value is in
     * the list above, so each lookup finds one.
     */
    @JvmStatic
    fun forSheet(sheet: SettingsSheet): SettingsSheetSpec = all.first { it.sheet == sheet }

    /** A zoom stop's label: "1x", "2.5x". */
    @JvmStatic
    fun zoomLabel(ratio: Float): String {
        // The ratio is rounded to one decimal and a trailing ".0" is dropped: 1.0 gives "1", 2.5
        // gives "2.5", 2.96 rounds to "3.0" and gives "3". Locale.US keeps the decimal point a
        // dot, so the suffix check still matches in locales that use a comma.
        val text = String.format(Locale.US, "%.1f", ratio).removeSuffix(".0")
        return text + "x"
    }
}
