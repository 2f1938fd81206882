/*
 * Holds a finished text layout in final fields: the source string, the first and last baselines,
 * the top, bottom, left and right edges, the width, and the lists of lines and runs. Equality and
 * hashing cover every one of these fields. Iterating the layout hands out a LineIterator built
 * over this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextLayout extends LayoutElement implements Iterable, n62 {
    public final String text;
    public final float firstBaseline;
    public final float lastBaseline;
    public final float top;
    public final float bottom;
    public final float left;
    public final float right;
    public final float width;
    public final List lines;
    public final ArrayList runs;

    public TextLayout(String text, float firstBaseline, float lastBaseline, float top, float bottom, float left, float right, float width, List lines, ArrayList runs) {
        this.text = text;
        this.firstBaseline = firstBaseline;
        this.lastBaseline = lastBaseline;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.width = width;
        this.lines = lines;
        this.runs = runs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextLayout)) return false;
        TextLayout textlayout = (TextLayout) other;
        // The float fields are compared with ==, so a NaN in any of them makes the layouts
        // unequal. text and lines go through h42.B, while runs uses ArrayList.equals, which
        // compares elements in order.
        return h42.B(text, textlayout.text) &&
                firstBaseline == textlayout.firstBaseline &&
                lastBaseline == textlayout.lastBaseline &&
                top == textlayout.top &&
                bottom == textlayout.bottom &&
                left == textlayout.left &&
                right == textlayout.right &&
                width == textlayout.width &&
                h42.B(lines, textlayout.lines) &&
                runs.equals(textlayout.runs);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields in the same order as equals, using floatToIntBits for the floats.
        int hash = text.hashCode();
        hash = hash * 31 + Float.floatToIntBits(firstBaseline);
        hash = hash * 31 + Float.floatToIntBits(lastBaseline);
        hash = hash * 31 + Float.floatToIntBits(top);
        hash = hash * 31 + Float.floatToIntBits(bottom);
        hash = hash * 31 + Float.floatToIntBits(left);
        hash = hash * 31 + Float.floatToIntBits(right);
        hash = hash * 31 + Float.floatToIntBits(width);
        hash = hash * 31 + lines.hashCode();
        return hash * 31 + runs.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new LineIterator over this layout.
        return new LineIterator(this);
    }
}
