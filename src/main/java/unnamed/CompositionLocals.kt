/*
 * A static composition local whose default is null, so a read with no provider above it gets null
 * rather than a FocusHandle.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition locals the settings section reads: LOCAL_FOCUS_HANDLE, the screen's focus (provided by the screen). */
object CompositionLocals {
    @JvmField
    val LOCAL_FOCUS_HANDLE: ProvidableCompositionLocal<FocusHandle?> = staticCompositionLocalOf { null }
}
