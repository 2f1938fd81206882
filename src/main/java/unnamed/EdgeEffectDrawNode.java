/*
 * Draws the node's content, then overscroll-style edge effects on each enabled side. Each effect
 * is placed by rotating and translating the canvas, so one drawing routine serves all four edges.
 * The shared EdgeState gets the current size on every draw and is invalidated when any effect
 * reports that it needs another frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class EdgeEffectDrawNode extends NodeDelegator implements DrawHandler {
    public final EdgeState edgeState;
    public final EdgeConfig edgeConfig;
    public final EdgeInsets offsets;

    public EdgeEffectDrawNode(DelegatedNode delegatedNode, EdgeState edgeState, EdgeConfig edgeConfig, EdgeInsets offsets) {
        this.edgeState = edgeState;
        this.edgeConfig = edgeConfig;
        this.offsets = offsets;
        delegateTo(delegatedNode);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void draw(NodeDrawScope drawScope) {
        CanvasHolder canvasHolder = drawScope.canvasHolder;
        // The size is pushed to the state before the empty check, so the state also learns about a
        // zero size.
        long size = canvasHolder.repo.packedSize();
        EdgeState edgeState = this.edgeState;
        edgeState.updateSize(size);

        TokenRepository tokenRepository = canvasHolder.repo;
        // With an empty size only the content is drawn: no effect is created, drawn or
        // invalidated.
        if (SizeUtils.isEmpty(tokenRepository.packedSize())) {
            drawScope.drawContent();
            return;
        }

        // Content goes first so that the effects are painted on top of it.
        drawScope.drawContent();

        ((MutableValueState) edgeState.state$delegate).getValue();

        // One platform canvas is shared by all four edges; drawEdgeEffect restores it to its saved
        // state after each one.
        Canvas canvas = CanvasFactory.create(tokenRepository.currentCanvas());

        EdgeConfig edgeConfig = this.edgeConfig;
        boolean needsInvalidate = false;

        // Left edge
        if (EdgeConfig.isEnabled(edgeConfig.left)) {
            EdgeEffect leftEffect = edgeConfig.leftEffect();
            // The low 32 bits of the packed size hold one float dimension and the high 32 bits
            // hold the other; both are stored as raw float bits.
            int paddingX = (int) (drawScope.size() & 4294967295L);
            float yOffset = -Float.intBitsToFloat(paddingX);
            float xOffset = drawScope.toPx(this.offsets.leftInset(drawScope.getLayoutDirection()));

            // The offset is packed like the size: the first translate value goes in the high half
            // and the second in the low half. For a low-half value of 1920, the left effect is
            // rotated 270 degrees and translated by (-1920, left inset).
            long rotationAndOffset = ((long) Float.floatToRawIntBits(yOffset)) << 32 |
                    (Float.floatToRawIntBits(xOffset) & 0xFFFFFFFFL);

            // The effect is drawn before the old flag is read, so a pending invalidation never
            // skips drawing a later edge.
            boolean wasInvalidated = drawEdgeEffect(270.0f, rotationAndOffset, leftEffect, canvas);
            needsInvalidate = needsInvalidate || wasInvalidated;
        }

        // Top edge
        if (EdgeConfig.isEnabled(edgeConfig.top)) {
            EdgeEffect topEffect = edgeConfig.topEffect();
            float xOffset = drawScope.toPx(this.offsets.top);

            // The high half is zero, so the top edge keeps its x position and is only shifted by
            // the top inset, with no rotation.
            long rotationAndOffset = Float.floatToRawIntBits(xOffset) & 0xFFFFFFFFL;

            boolean wasInvalidated = drawEdgeEffect(0.0f, rotationAndOffset, topEffect, canvas);
            needsInvalidate = needsInvalidate || wasInvalidated;
        }

        // Right edge
        if (EdgeConfig.isEnabled(edgeConfig.right)) {
            EdgeEffect rightEffect = edgeConfig.rightEffect();
            int paddingX = (int) (drawScope.size() >> 32);
            // Unlike the other edges, this dimension is rounded to a whole number before it is
            // negated. For a width of 1080.4 the shift is -1080 plus the right inset, after a 90
            // degree turn.
            float canvasWidth = (float) Rounding.roundToInt(Float.intBitsToFloat(paddingX));
            float xOffset = -canvasWidth + drawScope.toPx(this.offsets.rightInset(drawScope.getLayoutDirection()));

            long rotationAndOffset = Float.floatToRawIntBits(xOffset) & 0xFFFFFFFFL;

            boolean wasInvalidated = drawEdgeEffect(90.0f, rotationAndOffset, rightEffect, canvas);
            needsInvalidate = needsInvalidate || wasInvalidated;
        }

        // Bottom edge
        if (EdgeConfig.isEnabled(edgeConfig.bottom)) {
            EdgeEffect bottomEffect = edgeConfig.bottomEffect();
            float bottomPadding = drawScope.toPx(this.offsets.bottom);
            int paddingX = (int) (drawScope.size() >> 32);
            float canvasWidth = -Float.intBitsToFloat(paddingX);
            int paddingY = (int) (drawScope.size() & 4294967295L);
            float canvasHeight = -Float.intBitsToFloat(paddingY);
            // For the bottom edge the canvas is turned 180 degrees, then moved by minus both
            // dimensions, with the bottom inset added back on the second one.
            float xOffset = canvasHeight + bottomPadding;

            long rotationAndOffset = ((long) Float.floatToRawIntBits(canvasWidth)) << 32 |
                    (Float.floatToRawIntBits(xOffset) & 0xFFFFFFFFL);

            // The operands are swapped here, but drawEdgeEffect is still evaluated first, so the
            // bottom effect is always drawn.
            boolean wasInvalidated = drawEdgeEffect(180.0f, rotationAndOffset, bottomEffect, canvas) || needsInvalidate;
            needsInvalidate = wasInvalidated;
        }

        // A single invalidate covers all edges, however many of them still animate.
        if (needsInvalidate) {
            edgeState.invalidate();
        }
    }

    /**
     * Saves the canvas, rotates it, translates it by the packed pair (high half as x, low half as
     * y), draws the effect, then restores to the saved count. It returns EdgeEffect.draw's result,
     * which is true when the effect wants to be drawn again.
     */
    public static boolean drawEdgeEffect(float rotation, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(rotation);
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        canvas.translate(x, y);
        boolean result = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return result;
    }
}
