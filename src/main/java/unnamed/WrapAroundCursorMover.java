/*
 * Places content next to an anchor rectangle and packs x into the high 32 bits and y into the low
 * 32 bits.
 */
package unnamed;

public final class WrapAroundCursorMover implements oh3 {
    public final int distance;

    public WrapAroundCursorMover(int distance) {
        this.distance = distance;
    }

    @Override // unnamed.oh3
    public final long d(x22 anchor, long windowSize, a82 direction, long contentSize) {
        int left = anchor.a;
        int width = anchor.c();
        int contentWidth = (int) (contentSize >> 32);
        // x starts centred on the anchor. If it is negative, it is pinned to the anchor's left
        // edge; if it overflows the window width, the content is right-aligned to the anchor.
        int x = ((width - contentWidth) / 2) + left;
        if (x < 0) {
            x = anchor.a;
        } else if (x + contentWidth > ((int) (windowSize >> 32))) {
            x = anchor.c - contentWidth;
        }
        int above = anchor.b - ((int) (4294967295L & contentSize));
        int offset = this.distance;
        // y sits distance above the anchor's top, or distance below its bottom when that is
        // negative. Example: top 10, height 30 and distance 8 give -28, so y becomes bottom plus
        // 8.
        int y = above - offset;
        if (y < 0) {
            y = anchor.d + offset;
        }
        return ((long) x << 32) | (y & 4294967295L);
    }
}
