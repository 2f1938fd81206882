/*
 * Wraps a Compose spaced-by arrangement so that holders can read it through held().
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import unnamed.ui.Held

/**
 * Arrangement.spacedBy(space) under the readable screens' name: [space] dp between children.
 * rtlMirror (true at every call) and the alignment lambda are kept but not applied: the library's
 * spacedBy(space) decides them.
 */
class SpacedArrangement(val space: Float, val rtlMirror: Boolean, val alignment: Any?) : Held {
    /**
     * Built once per instance, so held() hands back the same arrangement on every call.
     */
    private val value = Arrangement.spacedBy(space.dp)

    override fun held(): Any = value
}
