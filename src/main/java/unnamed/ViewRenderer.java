/*
 * A two-argument callback that passes its eight captured values and the yj0 first argument to
 * ViewLayouts.render. The second argument is an int whose low two bits choose the path. composer.O
 * receives bit 0 and whether those bits differ from 2, and rendering runs only when it returns
 * true. Otherwise composer.R is called. Either way the result is x65.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ViewRenderer implements yn1 {
    public final fi0 clip;
    public final RenderSink sink;
    public final PaintConfig paint;
    public final float scale;
    public final MutableState options;
    public final n14 style;
    public final ModifierChain source;
    public final long durationMs;

    /**
     * The parameters arrive in a different order from the render call: j is stored as durationMs
     * and f as scale.
     */
    public ViewRenderer(ModifierChain modifierChain, RenderSink renderSink, MutableState options, n14 style, PaintConfig paintConfig, long j, float f, fi0 clip) {
        this.source = modifierChain;
        this.sink = renderSink;
        this.options = options;
        this.style = style;
        this.paint = paintConfig;
        this.durationMs = j;
        this.scale = f;
        this.clip = clip;
    }

    @Override
    public final java.lang.Object m(java.lang.Object obj, java.lang.Object obj2) {
        yj0 composer = (yj0) obj;
        int intValue = ((Number) obj2).intValue();
        // For an intValue of 2 the call is O(0, false); for 3 it is O(1, true).
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            fi0 content = this.clip;
            ViewLayouts.render(this.source, this.sink, this.options, this.style, this.paint, this.durationMs, this.scale, content, composer, 384);
        } else {
            composer.R();
        }
        return x65.a;
    }
}
