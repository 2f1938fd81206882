/*
 * Draws one glyph in place of spanned text, using the typeface and character array of the
 * rasterizer's repository. getSize measures the glyph: it divides the paint's font height by a
 * short stored in the glyph metadata to get a scale, then scales a second metadata short to get
 * the advance width. draw uses that width for the background rectangle, so it depends on getSize
 * having run first; until then advanceWidth is -1. When other character styles cover the range,
 * draw applies their draw-state changes to a reused TextPaint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphReplacementSpan
extends ReplacementSpan {
    /**
     * Reused across draw calls so that a new paint is allocated only once, on the first styled
     * draw.
     */
    public TextPaint cachedPaint;
    public final android.graphics.Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short advanceWidth = -1;
    public float scale = 1.0f;
    public final Rasterizer rasterizer;

    public GlyphReplacementSpan(Rasterizer rasterizer) {
        StreamUtils.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] characterStyleArray = ((Spanned)charSequence).getSpans(start, end, CharacterStyle.class);
            // A merged paint is built only when some span other than this one covers the range.
            // With no spans, or only this span, the incoming paint is used as is, provided it is a
            // TextPaint.
            if (characterStyleArray.length != 0 && (characterStyleArray.length != 1 || characterStyleArray[0] != this)) {
                textPaint = this.cachedPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.cachedPaint = textPaint;
                }
                // Resetting from the incoming paint on every draw stops styles applied in an
                // earlier draw from carrying over.
                textPaint.set(paint);
                // Only draw-state styles apply here; metric-affecting spans are skipped.
                for (int index = 0; index < characterStyleArray.length; ++index) {
                    CharacterStyle style = characterStyleArray[index];
                    if (!(style instanceof MetricAffectingSpan)) {
                        style.updateDrawState(textPaint);
                    }
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint)paint;
        }
        // A bgColor of 0 means no background. Otherwise a filled rectangle spans x to x +
        // advanceWidth and top to bottom, and the paint's color and style are restored afterwards.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + this.advanceWidth;
            int color = textPaint.getColor();
            android.graphics.Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float)top, right, (float)bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        RenderTrace.current();
        Paint drawPaint = textPaint == null ? paint : textPaint;
        GlyphRepository repository = this.rasterizer.repository;
        Typeface typeface = (Typeface)repository.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each glyph takes two chars in the shared array, so index 3 starts at offset 6.
        int charOffset = this.rasterizer.index << 1;
        canvas.drawText((char[])repository.glyphChars, charOffset, 2, x, (float)y, drawPaint);
        // The typeface is restored because drawPaint may be the caller's own paint.
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, android.graphics.Paint.FontMetricsInt fontMetricsInt) {
        android.graphics.Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // The font height is the distance from ascent to descent; ascent -30 and descent 8 give
        // 38.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        GlyphMetadata metadata = this.rasterizer.metadata();
        int offset = metadata.offset(14);
        // The scale maps the stored size to the font height; with a height of 38 and a stored
        // value of 19, the scale is 2.0.
        this.scale = height / (offset != 0 ? ((ByteBuffer)metadata.buffer).getShort(offset + metadata.position) : (short)0);
        metadata = this.rasterizer.metadata();
        offset = metadata.offset(14);
        if (offset != 0) {
            ((ByteBuffer)metadata.buffer).getShort(offset + metadata.position);
        }
        metadata = this.rasterizer.metadata();
        offset = metadata.offset(12);
        // The advance is the short at slot 12 times the scale, truncated; a value of 15 at scale
        // 2.0 gives 30.
        this.advanceWidth = (short)(int)((offset != 0 ? ((ByteBuffer)metadata.buffer).getShort(offset + metadata.position) : (short)0) * this.scale);
        // The paint's metrics are copied to the caller so the line keeps the text's height; this
        // is skipped when the caller passes null.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return this.advanceWidth;
    }
}
