/*
 * Holds snapshot state around a text layout and maps packed pointer positions onto it. The layout
 * info is read through transformAlias, and the start, end and focus anchors plus a Dp value start
 * empty or zero. applyZoomOffset clamps a position into bounds taken from the anchors, and
 * CommonUtilsKt.mapOffset then converts it. isInBounds and indexAt query the layout's paragraph
 * with the result.
 */
package unnamed;

public final class ImageZoomState {
    public final Pipeline gestureDetector;
    public final LayoutInfoState transformAlias;
    public final MutableState2 zoomScale;
    public final MutableState2 focusAnchor;
    public final MutableState2 endAnchor;
    public final MutableState2 startAnchor;
    public final LayoutInfoState transformState;

    public ImageZoomState() {
        LayoutInfoState layoutState = new LayoutInfoState();
        this.transformState = layoutState;
        // Both fields hold the same LayoutInfoState, so getLayoutInfo sees whatever is set through
        // transformState.
        this.transformAlias = layoutState;
        ContextKey policy = ContextKey.POLICY;
        this.startAnchor = androidx.compose.runtime.e.d(null, policy);
        this.endAnchor = androidx.compose.runtime.e.d(null, policy);
        this.focusAnchor = androidx.compose.runtime.e.d(null, policy);
        this.zoomScale = androidx.compose.runtime.e.e(new DpValue(0.0f));
        this.gestureDetector = new Pipeline();
    }

    public final AlignmentProvider getLayoutInfo() {
        return (AlignmentProvider) this.transformAlias.getValue();
    }

    public final rc3 getStartAnchor() {
        return (rc3) this.startAnchor.getValue();
    }

    public final rc3 getFocusAnchor() {
        return (rc3) this.focusAnchor.getValue();
    }

    /**
     * Returns false when there is no layout. Otherwise it clamps and maps the position, finds the
     * line at its y, and accepts x only between that line's left and right edges, both ends
     * included.
     */
    public final boolean isInBounds(long j) {
        AlignmentProvider layoutInfo = getLayoutInfo();
        if (layoutInfo == null) {
            return false;
        }
        long mapOffset = CommonUtilsKt.mapOffset(this, this.applyZoomOffset(j));
        // packed offset: x in the high 32 bits, y in the low 32 bits
        int xBits = (int) (mapOffset >> 32);
        int yBits = (int) (mapOffset & 4294967295L);
        int line = layoutInfo.paragraph.lineAt(Float.intBitsToFloat(yBits));
        if (Float.intBitsToFloat(xBits) >= layoutInfo.lineLeft(line) && Float.intBitsToFloat(xBits) <= layoutInfo.lineRight(line)) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when there is no layout. z decides whether the position is clamped through
     * applyZoomOffset before mapping, and the paragraph's offsetAt gives the character index.
     */
    public final int indexAt(long j, boolean z) {
        AlignmentProvider layoutInfo = getLayoutInfo();
        if (layoutInfo == null) {
            return -1;
        }
        long mapOffset = CommonUtilsKt.mapOffset(this, z ? this.applyZoomOffset(j) : j);
        return layoutInfo.paragraph.offsetAt(mapOffset);
    }

    public final long applyZoomOffset(long j) {
        rc3 startAnchor = this.getStartAnchor();
        Context2 bounds = Context2.ZERO;
        if (startAnchor != null) {
            Context2 anchorBounds;
            // The bounds stay Context2.ZERO unless the start anchor exists and m() is true, the
            // focus anchor exists, and its E(startAnchor, true) returns non-null bounds. A null
            // from E also falls back to ZERO.
            if (startAnchor.m()) {
                rc3 focusAnchor = this.getFocusAnchor();
                anchorBounds = focusAnchor != null ? focusAnchor.E(startAnchor, true) : null;
            } else {
                anchorBounds = bounds;
            }
            if (anchorBounds != null) {
                bounds = anchorBounds;
            }
        }
        return CommonUtilsKt.coerceOffsetInRect(j, bounds);
    }
}
