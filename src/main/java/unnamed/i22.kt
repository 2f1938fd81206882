/*
 * Wraps PaddingValues; a() reads the bottom inset as a plain float, e.g. 16.dp yields 16f.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A PaddingValues as the gallery's selection bar types it: a() is its bottom padding in dp. */
class i22(@JvmField val padding: PaddingValues) {
    fun a(): Float = padding.calculateBottomPadding().value
}
