/*
 * Turns a Color's packed bits back into a Color and returns Compose's own text for it.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Text of a packed color (a Color's ULong), as Compose's Color prints it. */
object ColorFormatter {
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}
