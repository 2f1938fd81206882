package unnamed

import androidx.compose.ui.graphics.Shape

/** A Compose Shape from the app theme's shapes (pu3.c), as the settings, automation and capture screens type it. */
class hl5(shape: Shape) : Shape by shape
