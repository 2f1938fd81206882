/*
 * Records one position from the source's current mark, then drains from it and resets.
 */
package unnamed;

public final class SequenceMarker extends SequenceBase {
    public long mark = -1L;
    public SequenceOwner owner;

    @Override
    public final boolean tryMark(SequenceContext cx) {
        SequenceSource pos = (SequenceSource) cx;
        // A non-negative mark means already marked, so tryMark returns false.
        if (this.mark >= 0L) {
            return false;
        }
        long mark = pos.currentMark;
        if (mark < pos.lowestMark) {
            pos.lowestMark = mark;
        }
        this.mark = mark;
        return true;
    }

    @Override
    public final ResumeHandle[] drain(SequenceContext cx) {
        SequenceSource pos = (SequenceSource) cx;
        long mark = this.mark;
        // Cleared before the take, allowing re-marking afterwards.
        this.mark = -1L;
        this.owner = null;
        return pos.takeFrom(mark);
    }
}
