@file:JvmName("PartsKit")

package unnamed.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

// Composables that the first commit's screen parts (camera, gallery and detection names) call
// through their facades and that no other helper holds.

/** Image(bitmap, contentDescription, modifier). */
@Composable
fun image(bitmap: ImageBitmap, description: String?, modifier: Modifier) {
    Image(bitmap, description, modifier)
}
