/*
 * Holds one measured scroll frame: placed entries, the spans on either side, edge entries, a
 * progress value (scale) and a position (limit). Size, metadata, source and release all delegate
 * to the wrapped frame. shiftBy tries to move every entry by a pixel delta. It returns a new frame
 * that shares the same entry lists, or null when the shift is out of range, the frame is terminal,
 * or there are no entries or edges. Because shiftBy mutates entries in place, the old and new
 * frames see the same shifted positions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScrollableFrame implements MeasuredLayout {
    public final List items;
    public final int leftSpan;
    public final int rightSpan;
    public final int anchor;
    public final AlignmentValue alignment;
    public final int minLeft;
    public final int minRight;
    public final int pivot;
    public final PlacedEntry leftEdge;
    public final PlacedEntry rightEdge;
    public final float scale;
    public final int limit;
    public final boolean isLast;
    public final PreferenceCodec transform;
    public final MeasuredLayout frame;
    public final boolean isTerminal;
    public final List leftItems;
    public final List rightItems;
    public final TaskScope overlay;
    public final DensityInfo clock;
    public final long timestamp;

    public ScrollableFrame(List items, int leftSpan, int rightSpan, int anchor, AlignmentValue alignment, int minLeft, int minRight,
            int pivot, PlacedEntry leftEdge, PlacedEntry rightEdge, float scale, int limit, boolean isLast, PreferenceCodec transform, MeasuredLayout frame,
            boolean isTerminal, List leftItems, List rightItems, TaskScope overlay, DensityInfo clock, long timestamp) {
        this.items = items;
        this.leftSpan = leftSpan;
        this.rightSpan = rightSpan;
        this.anchor = anchor;
        this.alignment = alignment;
        this.minLeft = minLeft;
        this.minRight = minRight;
        this.pivot = pivot;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.scale = scale;
        this.limit = limit;
        this.isLast = isLast;
        this.transform = transform;
        this.frame = frame;
        this.isTerminal = isTerminal;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.overlay = overlay;
        this.clock = clock;
        this.timestamp = timestamp;
    }

    @Override
    public final Map getMetadata() {
        return this.frame.getMetadata();
    }

    @Override
    public final void release() {
        this.frame.release();
    }

    @Override
    public final NodeHost getSource() {
        return this.frame.getSource();
    }

    public final ScrollableFrame shiftBy(int deltaPx) {
        // The whole scrollable range; limit and progress are both measured against it.
        int fullSpan = this.leftSpan + this.rightSpan;
        if (this.isTerminal) {
            return null;
        }
        List items = this.items;
        if (items.isEmpty() || this.leftEdge == null) {
            return null;
        }
        // New position after the shift must stay in [0, fullSpan); e.g. limit 10, fullSpan 100,
        // delta 4 gives pos 6, while delta 11 gives -1 and is rejected.
        int pos = this.limit - deltaPx;
        if (pos < 0 || pos >= fullSpan) {
            return null;
        }
        float dProgress;
        // Turns the pixel delta into a fraction of the full span, e.g. 25 px of 100 is 0.25; a
        // zero span yields 0 instead of dividing by zero.
        if (fullSpan != 0) {
            dProgress = deltaPx / (float) fullSpan;
        } else {
            dProgress = 0.0f;
        }
        float newProgress = this.scale - dProgress;
        // Proceeds only with a right edge present and the new progress strictly between -0.5 and
        // 0.5; scale 0.3 with delta 25 over 100 gives 0.05 and passes, delta -25 gives 0.55 and
        // falls through to null.
        if (this.rightEdge != null && !(newProgress >= 0.5f) && !(newProgress <= -0.5f)) {
            PlacedEntry head = (PlacedEntry) ListJoiner.first(items);
            PlacedEntry tail = (PlacedEntry) ListJoiner.last(items);
            if (deltaPx >= 0) {
                // A forward shift needs more room than deltaPx at both ends; e.g. minLeft 50 with
                // head offset 20 leaves 30, minRight 80 with tail offset 70 leaves 10, so a delta
                // of 10 is refused.
                if (Math.min(this.minLeft - head.offset, this.minRight - tail.offset) <= deltaPx) {
                    return null;
                }
            } else if (Math.min((head.offset + fullSpan) - this.minLeft, (tail.offset + fullSpan) - this.minRight) <= -deltaPx) {
                return null;
            }
            // Entries are shifted in place only after every check has passed, so a rejected shift
            // leaves all three lists untouched.
            for (Iterator it = items.iterator(); it.hasNext(); ) {
                ((PlacedEntry) it.next()).shift(deltaPx);
            }
            for (Iterator it = this.leftItems.iterator(); it.hasNext(); ) {
                ((PlacedEntry) it.next()).shift(deltaPx);
            }
            for (Iterator it = this.rightItems.iterator(); it.hasNext(); ) {
                ((PlacedEntry) it.next()).shift(deltaPx);
            }
            // Reuses the same list objects. isLast becomes true after any forward shift and then
            // stays true.
            return new ScrollableFrame(this.items, this.leftSpan, this.rightSpan, this.anchor, this.alignment,
                    this.minLeft, this.minRight, this.pivot, this.leftEdge, this.rightEdge, newProgress,
                    pos, this.isLast || deltaPx > 0, this.transform, this.frame, this.isTerminal,
                    this.leftItems, this.rightItems, this.overlay, this.clock, this.timestamp);
        }
        return null;
    }

    public final long getPackedSize() {
        MeasuredLayout it = this.frame;
        // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
        // height from sign-extending over the width bits. E.g. 1080×1920 packs to (1080 << 32) |
        // 1920.
        return ((long) it.getWidth() << 32) | ((long) it.getHeight() & 0xffffffffL);
    }

    @Override
    public final int getHeight() {
        return this.frame.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.frame.getWidth();
    }

    /**
     * Starting frame: empty entry lists, no edges, progress and position 0, neither last nor
     * terminal. shiftBy returns null on it until a frame with entries is built.
     */
    public ScrollableFrame(int leftSpan, int rightSpan, int anchor, AlignmentValue alignment, int minLeft, int minRight,
            int pivot, PreferenceCodec transform, MeasuredLayout frame, TaskScope overlay, DensityInfo clock,
            long timestamp) {
        this(EmptyItemList.INSTANCE, leftSpan, rightSpan, anchor, alignment, minLeft, minRight, pivot, null, null, 0.0f,
                0, false, transform, frame, false, EmptyItemList.INSTANCE, EmptyItemList.INSTANCE, overlay, clock, timestamp);
    }
}
