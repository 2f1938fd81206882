package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues (a scaffold's content padding) under the name the settings, automation and capture screens give it. */
open class hm4(padding: PaddingValues) : PaddingValues by padding
