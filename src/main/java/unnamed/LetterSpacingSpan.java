/*
 * Applies a fixed letter spacing, given in absolute units, to both drawing and measuring by
 * converting it to the em units that TextPaint.setLetterSpacing takes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX();
        // Ems are the spacing divided by the effective text size; for example, 2 over size 20 at
        // scale 1 gives 0.1. A zero size skips the update instead of dividing by zero.
        float f = textSize * textScaleX;
        if (f == 0.0f) return;
        textPaint.setLetterSpacing(this.letterSpacing / f);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX();
        float f = textSize * textScaleX;
        if (f == 0.0f) return;
        textPaint.setLetterSpacing(this.letterSpacing / f);
    }
}
