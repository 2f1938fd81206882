// Stand-in for androidx.compose.material:material-ripple's (deprecated) ripple theme, which no
// registry here serves: the members material3 calls or implements.
package androidx.compose.material.ripple

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Alpha values of a ripple in each interaction state. */
class RippleAlpha(
    val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float,
) {
    override fun equals(other: Any?) = other is RippleAlpha && draggedAlpha == other.draggedAlpha &&
        focusedAlpha == other.focusedAlpha && hoveredAlpha == other.hoveredAlpha && pressedAlpha == other.pressedAlpha

    override fun hashCode() = ((draggedAlpha.hashCode() * 31 + focusedAlpha.hashCode()) * 31 +
        hoveredAlpha.hashCode()) * 31 + pressedAlpha.hashCode()
}

/** A ripple theme as material3's compatibility theme implements it (composable members). */
interface RippleTheme {
    fun `defaultColor-WaAFU9c`(composer: Composer?, changed: Int): Long
    fun rippleAlpha(composer: Composer?, changed: Int): RippleAlpha
}

/** No theme unless a screen provides one; material3 then uses its own ripple. */
val LocalRippleTheme: ProvidableCompositionLocal<RippleTheme?> = staticCompositionLocalOf { null }
