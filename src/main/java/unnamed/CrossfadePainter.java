/*
 * Cross-fades from startPainter to fromPainter over durationNanos. A timer is created at the first
 * draw, and each draw turns the elapsed time into a ratio that sets the alphas of the two
 * painters, drawn in that order. While the ratio is below 1, frameCounter is incremented on every
 * draw. Once the ratio reaches 1, only fromPainter is drawn and the startPainter reference is
 * dropped. Each painter is scaled by the interpolator and centered in the draw area.
 */
package unnamed;

public final class CrossfadePainter extends Painter {
    public final Painter fromPainter;
    public final Interpolator interpolator;
    public final long durationNanos;
    public final boolean reverse;

    public final IntStateHolder frameCounter;
    public float alpha;
    public Painter startPainter;
    public ColorFilter colorFilter;
    /**
     * Packs the size into one long, with the width's float bits in the high 32 bits and the
     * height's float bits in the low 32 bits.
     */
    public final long intrinsicSize;
    public Timer timer;
    public boolean transitionComplete;

    public CrossfadePainter(Painter startPainter, Painter fromPainter, Interpolator interpolator, long durationNanos, boolean reverse, boolean preferKnownSize) {
        this.fromPainter = fromPainter;
        this.interpolator = interpolator;
        this.durationNanos = durationNanos;
        this.reverse = reverse;
        this.frameCounter = androidx.compose.runtime.e.b(0);
        this.alpha = 1.0f;
        this.startPainter = startPainter;

        // A null painter yields 0L, which is not the unspecified marker, so it counts as a known
        // zero size.
        long startSize = startPainter != null ? startPainter.getIntrinsicSize() : 0L;
        long fromSize = fromPainter != null ? fromPainter.getIntrinsicSize() : 0L;

        // 9205357640488583168L packs NaN into both halves and marks an unspecified size
        boolean hasStartSize = startSize != 9205357640488583168L;
        boolean hasFromSize = fromSize != 9205357640488583168L;

        // With preferKnownSize, fromPainter's size wins when specified, otherwise startPainter's.
        if (preferKnownSize) {
            if (hasFromSize) {
                this.intrinsicSize = fromSize;
                return;
            }
            if (hasStartSize) {
                this.intrinsicSize = startSize;
                return;
            }
        }

        if (hasStartSize && hasFromSize) {
            // Takes the maximum on each axis independently; for example, 100×50 and 80×120 give
            // 100×120.
            float maxWidth = Math.max(Float.intBitsToFloat((int) (startSize >> 32)), Float.intBitsToFloat((int) (fromSize >> 32)));
            float maxHeight = Math.max(Float.intBitsToFloat((int) (startSize & 0xffffffffL)),
                    Float.intBitsToFloat((int) (fromSize & 0xffffffffL)));
            this.intrinsicSize = (Float.floatToRawIntBits(maxHeight) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(maxWidth) << 32);
        } else {
            // If either size is unspecified, the combined size is unspecified too.
            this.intrinsicSize = 9205357640488583168L;
        }
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    @Override
    public final void draw(DrawScope scope) {
        if (this.transitionComplete) {
            // After completion, fromPainter is drawn at the applied alpha with no fade factor.
            drawPainter(scope, this.fromPainter, this.alpha);
            return;
        }

        Timer timerCache = this.timer;
        if (timerCache == null) {
            long t = NanoClock.elapsedNanos();
            timerCache = new Timer(t);
            this.timer = timerCache;
        }

        long start = timerCache.startNanos;
        long now = NanoClock.elapsedNanos();
        long deltaWrapper;
        // Start mark is Long.MAX_VALUE or Long.MIN_VALUE
        if ((1L | start - 1L) == Long.MAX_VALUE) {
            long infinite = MediaUtils3.infiniteDuration(start);
            deltaWrapper = (-(infinite >> 1) << 1) + ((int) infinite & 1);
        } else {
            deltaWrapper = MediaUtils3.saturatingDiff(now, start, TimeUnit.NANOSECONDS);
        }
        // The elapsed time and the duration go through the same Duration.inWholeUnits conversion;
        // for example, 150 ms elapsed of 300 ms gives 0.5. The ratio stays unclamped so completion
        // can be detected.
        float ratio = (float) Duration.inWholeUnits(deltaWrapper) / Duration.inWholeUnits(this.durationNanos);
        // Clamping keeps fromAlpha between 0 and the applied alpha.
        float fromFactor = MediaUtils2.clamp(ratio, 0.0f, 1.0f);
        float fromAlpha = fromFactor * this.alpha;
        // With alpha 1 and ratio 0.25, fromAlpha is 0.25; reverse gives the start painter 0.75,
        // otherwise it stays at 1.
        float finalAlpha = this.reverse ? this.alpha - fromAlpha : this.alpha;

        this.transitionComplete = ratio >= 1.0f;

        // The start painter is drawn first, so fromPainter lands on top.
        drawPainter(scope, this.startPainter, finalAlpha);
        drawPainter(scope, this.fromPainter, fromAlpha);

        if (this.transitionComplete) {
            this.startPainter = null;
        } else {
            IntStateHolder counter = this.frameCounter;
            counter.setIntValue(counter.getIntValue() + 1);
        }
    }

    public final void drawPainter(DrawScope scope, Painter painter, float alpha) {
        // Null painters and alphas at or below zero draw nothing.
        if (painter == null || alpha <= 0.0f) return;

        long targetSize = scope.getSize();
        long srcSize = painter.getIntrinsicSize();
        long dstSize = targetSize;

        // Scaling happens only when both sizes are specified and non-empty; otherwise the painter
        // gets the full target size.
        if (srcSize != 9205357640488583168L && !SizeUtils.isEmpty(srcSize) && targetSize != 9205357640488583168L && !SizeUtils.isEmpty(targetSize)) {
            dstSize = Geometry.scale(srcSize, this.interpolator.compute(srcSize, targetSize));
        }

        if (targetSize == 9205357640488583168L || SizeUtils.isEmpty(targetSize)) {
            painter.drawWith(scope, dstSize, alpha, this.colorFilter);
        } else {
            // Half of the leftover space goes on each side; for example, a target width of 200 and
            // a scaled width of 100 give an inset of 50, which centers the painter.
            float dx = (Float.intBitsToFloat((int) (targetSize >> 32)) - Float.intBitsToFloat((int) (dstSize >> 32))) / 2.0f;
            float dy = (Float.intBitsToFloat((int) (targetSize & 0xffffffffL)) - Float.intBitsToFloat((int) (dstSize & 0xffffffffL)))
                    / 2.0f;
            ((DrawTransform) scope.getDrawContext().transform).inset(dx, dy, dx, dy);
            try {
                painter.drawWith(scope, dstSize, alpha, this.colorFilter);
            } finally {
                // Runs in finally so the inset is undone even if drawing throws, keeping later
                // draws at full size.
                DrawTransform transform = (DrawTransform) scope.getDrawContext().transform;
                transform.inset(-dx, -dy, -dx, -dy);
            }
        }
    }
}
