package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space) (the layout's SpacedAligned: space in dp, rtlMirror, alignment), as
 * the settings, automation and capture screens build it; ez1 kind 3 is the start alignment that
 * spacedBy uses by default.
 */
class wn(space: Float, rtlMirror: Boolean, alignment: ez1?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
