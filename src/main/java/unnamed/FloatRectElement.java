/*
 * A modifier element that holds four floats, two long times, two offsets, a value source and a
 * line filter, and maps them onto a FloatRectNode. create builds a fresh node from these fields.
 * update copies each changed field onto an existing node and invalidates that node's drawNode only
 * for fields that differ. equals and hashCode let the framework decide whether an existing node
 * needs an update.
 */
package unnamed;

final class FloatRectElement extends NodeElement<FloatRectNode> {
    public final ValueSource direction;
    public final SdpLineFilter mode;
    public final long startTime;
    public final long endTime;
    public final OffsetValue startOffset;
    public final OffsetValue endOffset;
    public final float spanX;
    public final float spanY;
    public final float spanZ;
    public final float depth;

    /**
     * The first float becomes spanX and the second spanY, but create passes them to FloatRectNode
     * as spanY, then spanX, so a change to either order must be matched in both places.
     */
    public FloatRectElement(float f, float f2, float f3, float f4, long j, long j2, ValueSource valueSource, OffsetValue startOffset, OffsetValue endOffset, SdpLineFilter sdpLineFilter) {
        this.direction = valueSource;
        this.mode = sdpLineFilter;
        this.startTime = j;
        this.endTime = j2;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.spanX = f;
        this.spanY = f2;
        this.spanZ = f3;
        this.depth = f4;
    }

    @Override
    public final ModifierNode2 create() {
        return new FloatRectNode(this.spanY, this.spanX, this.spanZ, this.depth, this.startTime, this.endTime, this.direction, this.startOffset, this.endOffset, this.mode);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality checks the spans, depth, times and offsets, plus direction and mode by reference,
        // on top of super.equals. hashCode uses a subset of these fields, which stays consistent
        // with equals.
        if (super.equals(obj) && (obj instanceof FloatRectElement)) {
            FloatRectElement floatRectElement = (FloatRectElement) obj;
            if (FloatFormatter.same(this.spanY, floatRectElement.spanY) && this.direction == floatRectElement.direction && this.mode == floatRectElement.mode
                    && FloatFormatter.same(this.spanX, floatRectElement.spanX) && FloatFormatter.same(this.spanZ, floatRectElement.spanZ) && FloatFormatter.same(this.depth, floatRectElement.depth)
                    && LongComparator.same(this.startTime, floatRectElement.startTime) && LongComparator.same(this.endTime, floatRectElement.endTime)
                    && Equality.areEqual(this.startOffset, floatRectElement.startOffset) && Equality.areEqual(this.endOffset, floatRectElement.endOffset)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each field is compared with the node's copy and written only when it differs, so an
     * unchanged element causes no invalidation. The times and spanY go through
     * ScopeKt.invalidateDraw. The offsets and spanX call drawNode.invalidate directly.
     */
    @Override
    public final void update(ModifierNode2 modifierNode2) {
        FloatRectNode node = (FloatRectNode) modifierNode2;
        long j = node.startTime;
        long j2 = this.startTime;
        DelegateNode drawNode = node.drawNode;
        if (!LongComparator.same(j, j2)) {
            node.startTime = j2;
            ScopeKt.invalidateDraw(drawNode);
        }
        long j3 = node.endTime;
        long j4 = this.endTime;
        if (!LongComparator.same(j3, j4)) {
            node.endTime = j4;
            ScopeKt.invalidateDraw(drawNode);
        }
        OffsetValue oldStartOffset = node.startOffset;
        OffsetValue newStartOffset = this.startOffset;
        if (!Equality.areEqual(oldStartOffset, newStartOffset)) {
            node.startOffset = newStartOffset;
            drawNode.invalidate();
        }
        OffsetValue oldEndOffset = node.endOffset;
        OffsetValue newEndOffset = this.endOffset;
        if (!Equality.areEqual(oldEndOffset, newEndOffset)) {
            node.endOffset = newEndOffset;
            drawNode.invalidate();
        }
        float f = node.spanX;
        float f2 = this.spanX;
        if (!FloatFormatter.same(f, f2)) {
            node.spanX = f2;
            drawNode.invalidate();
        }
        float f3 = node.spanZ;
        float f4 = this.spanZ;
        if (!FloatFormatter.same(f3, f4)) {
            node.spanZ = f4;
            // spanZ and depth also call node.recompute before invalidating, so the redraw sees the
            // recomputed node state.
            node.recompute();
            drawNode.invalidate();
        }
        float f5 = node.depth;
        float f6 = this.depth;
        if (!FloatFormatter.same(f5, f6)) {
            node.depth = f6;
            node.recompute();
            drawNode.invalidate();
        }
        float f7 = node.spanY;
        float f8 = this.spanY;
        if (!FloatFormatter.same(f7, f8)) {
            node.spanY = f8;
            ScopeKt.invalidateDraw(drawNode);
        }
        ValueSource valueSource = node.direction;
        ValueSource valueSource2 = this.direction;
        SdpLineFilter sdpLineFilter = this.mode;
        // Direction and mode are compared by reference and written together, so a change to either
        // one rewrites both and invalidates once.
        if (valueSource != valueSource2 || node.mode != sdpLineFilter) {
            node.direction = valueSource2;
            node.mode = sdpLineFilter;
            drawNode.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        // The hash combines super.hashCode, spanY, direction and mode using multiplier 31; it
        // calls hashCode on direction and mode directly, so both must be non-null.
        return this.mode.hashCode() + ((this.direction.hashCode() + ConfigDelegates.hashFloat(this.spanY, super.hashCode() * 31, 31)) * 31);
    }
}
