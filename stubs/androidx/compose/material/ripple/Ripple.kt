// Stand-in for androidx.compose.material:material-ripple, which no registry here serves (material3,
// which is served, calls it): only the members material3 calls. Pressing shows a plain
// translucent overlay in the ripple's colour instead of an animated ripple.
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/** The node material3's ripple delegates to: an overlay while a press lasts. */
private class PressOverlayNode(
    private val interactionSource: InteractionSource,
    private val color: ColorProducer?,
    private val alpha: () -> RippleAlpha,
) : Modifier.Node(), DrawModifierNode {
    private var pressed = 0

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressed++
                    is PressInteraction.Release, is PressInteraction.Cancel -> if (pressed > 0) pressed--
                }
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (pressed > 0) {
            val base = color?.invoke()?.takeIf { it != Color.Unspecified } ?: Color.Black
            drawRect(base.copy(alpha = alpha().pressedAlpha))
        }
    }
}

private class PressOverlay(private val color: Color) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        PressOverlayNode(interactionSource, { color }, { RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f) })

    override fun equals(other: Any?) = other is PressOverlay && other.color == color
    override fun hashCode() = color.hashCode()
}

/**
 * bounded and radius are ignored, so the overlay always covers the node's whole area, unlike the
 * library's ripple, which they clip and size.
 */
@JvmName("createRippleModifierNode-TDGSqEk")
fun createRippleModifierNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Float,
    color: ColorProducer,
    rippleAlpha: () -> RippleAlpha,
): DelegatableNode = PressOverlayNode(interactionSource, color, rippleAlpha)

/**
 * bounded and radius are dropped here as well, so every press draws the same full-size,
 * fixed-alpha overlay.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("rememberRipple-9IZ8Weo")
fun rememberRipple(bounded: Boolean, radius: Float, color: Long, composer: Composer?, changed: Int, defaults: Int): Indication =
    PressOverlay(if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()))
