/*
 * Draws one vector path with optional fill and stroke brushes and rebuilds its cached geometry
 * only when needed. a rebuilds sourcePath from pathData when needsReset is set, or only re-trims
 * when invalidated is set; it then clears both flags and draws fill before stroke over destPath.
 * applyTrim makes destPath either share sourcePath or hold the trimmed segments. The stroke style
 * object is rebuilt only when dashDirty is set or when none exists yet.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PathStroke extends ha7 {
    public float fillAlpha = 1.0f;
    public float strokeAlpha;

    public float strokeWidth;

    /**
     * Requests a re-trim without a rebuild from pathData; needsReset triggers both.
     */
    public boolean invalidated;
    public boolean needsReset;

    public float trimStart;
    public float trimEnd;
    public float trimOffset;

    public final le sourcePath;
    /**
     * Is sourcePath itself whenever no trim applies, so it must not be reset while in that state.
     */
    public le destPath;
    public le trimmedPath;

    public final de3 measure;
    public List pathData;

    public byte strokeCap;
    public byte strokeJoin;
    public float strokeMiter;

    public vb0 fillBrush;
    public vb0 strokeBrush;

    public boolean dashDirty;
    public kj6 dashEffect;

    public PathStroke() {
        int defaultFillType = VectorDefaults.fillType;
        this.needsReset = true;
        this.dashDirty = true;
        this.sourcePath = pe.a();
        this.strokeMiter = 4.0f;
        this.trimEnd = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.strokeAlpha = 1.0f;
        this.pathData = CollectionsKt.emptyList();
        this.destPath = this.sourcePath;
        // The path measure is created on first use, so a path that is never trimmed never builds
        // one.
        this.measure = AutomationComposables.createLazyValue(fh3.NONE, new ValueInitializer((byte) 16));
    }

    @Override
    public final void a(oy1 drawScope) {
        if (this.needsReset) {
            FlowBuilder.fillPath(this.pathData, this.sourcePath);
            applyTrim();
        } else if (this.invalidated) {
            applyTrim();
        }

        this.needsReset = false;
        this.invalidated = false;

        vb0 fillBrush = this.fillBrush;
        if (fillBrush != null) {
            CameraUtils.drawBitmapDefaults(drawScope, this.destPath, fillBrush, this.fillAlpha, null, 56);
        }

        vb0 strokeBrush = this.strokeBrush;
        if (strokeBrush != null) {
            kj6 dashEffectInstance = this.dashEffect;
            if (this.dashDirty || dashEffectInstance == null) {
                // Width, miter, cap and join are fixed into this object, so later changes to them
                // take effect only after dashDirty is set.
                dashEffectInstance = new kj6(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, null, 16);
                this.dashEffect = dashEffectInstance;
                this.dashDirty = false;
            }

            CameraUtils.drawBitmapDefaults(drawScope, this.destPath, strokeBrush, this.strokeAlpha, dashEffectInstance, 48);
        }
    }

    public final void applyTrim() {
        // With no trimming, destPath shares sourcePath and no measure is needed.
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.destPath = this.sourcePath;
            return;
        }

        int evenOddFill;
        // A separate path is required so that writing segments leaves sourcePath intact. A reused
        // path is reset but keeps its even-odd or winding fill type.
        if (this.destPath == this.sourcePath) {
            this.destPath = pe.a();
        } else {
            android.graphics.Path underlyingPath = this.destPath.a;
            evenOddFill = (underlyingPath.getFillType() == android.graphics.Path.FillType.EVEN_ODD) ? 1 : 0;
            this.destPath.f();
            android.graphics.Path targetUnderlyingPath = this.destPath.a;
            targetUnderlyingPath.setFillType(evenOddFill == 1 ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
        }

        ((ne) this.measure.getValue()).a.setPath(this.sourcePath.a, false);

        float pathLength = ((ne) this.measure.getValue()).a.getLength();
        float rangeStart = this.trimStart + this.trimOffset;
        // Offsets wrap modulo 1. With length 100, trimStart 0.2, trimEnd 1.0 and offset 0, the
        // start is 20 and the end wraps to 0, so the wrap branch adds 20 to 100 and then 0 to 0.
        float normalizedOffsetStart = rangeStart % 1.0f;
        float offsetStart = pathLength * normalizedOffsetStart;

        float rangeEnd = this.trimEnd + this.trimOffset;
        float normalizedOffsetEnd = rangeEnd % 1.0f;
        float offsetEnd = pathLength * normalizedOffsetEnd;

        if (offsetStart > offsetEnd) {
            le tempPath = this.trimmedPath;
            if (tempPath == null) {
                tempPath = pe.a();
                this.trimmedPath = tempPath;
            }
            tempPath.e();
            ((ne) this.measure.getValue()).a(offsetStart, pathLength, tempPath);

            CoreUtils.addPath(this.destPath, tempPath);
            tempPath.e();
            ((ne) this.measure.getValue()).a(0.0f, offsetEnd, tempPath);

            CoreUtils.addPath(this.destPath, tempPath);
        } else {
            ((ne) this.measure.getValue()).a(offsetStart, offsetEnd, this.destPath);
        }
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }
}
