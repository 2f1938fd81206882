package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) in dp, as the settings, automation and capture screens build it. */
class jm4(start: Float, top: Float, end: Float, bottom: Float) : hm4(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))
