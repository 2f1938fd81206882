/*
 * Lazily computes a selection offset snapped to the start or end of the layout range at a given
 * offset, limited to a target line. It clamps each end of the range from rangeAt to the target
 * line, or to the last line when the target is past the end. It then returns whichever end differs
 * from the previous offset. If neither matches, it picks the end the offset lies toward, with the
 * test flipped when the reversed flag and the crossed direction disagree.
 */
package unnamed;

public final class CursorOffsetProvider implements ValueSource {

    public final SelectionContext context;

    public final int offset;

    public final int previousOffset;

    public final SelectionAnchor anchor;

    public final LazyValue lineState;

    public CursorOffsetProvider(SelectionContext context, int offset, int previousOffset, SelectionAnchor anchor, LazyValue lineState) {
        this.context = context;
        this.offset = offset;
        this.previousOffset = previousOffset;
        this.anchor = anchor;
        this.lineState = lineState;
    }

    @Override
    public final Object compute() {
        SelectionContext context = this.context;
        AlignmentProvider alignmentProvider = (AlignmentProvider) context.layout;
        int targetLine = ((Number) this.lineState.getValue()).intValue();
        SelectionAnchor anchor = this.anchor;
        boolean reversed = anchor.reversed;
        boolean crossed = anchor.direction() == CrossStatus.CROSSED;
        int offset = this.offset;
        long range = alignmentProvider.rangeAt(offset);
        LineIndex lines = alignmentProvider.lines;
        // The range is packed with the start in the high 32 bits and the end in the low 32 bits.
        int start = (int) (range >> 32);
        int lineCount = lines.lineCount;
        // Clamps both ends of the range to the target line
        if (lines.lineOf(start) != targetLine) {
            if (targetLine >= lineCount) {
                start = alignmentProvider.lineStart(lineCount - 1);
            } else {
                start = alignmentProvider.lineStart(targetLine);
            }
        }
        int end = (int) (range & 4294967295L);
        if (lines.lineOf(end) != targetLine) {
            if (targetLine >= lineCount) {
                end = lines.lineEnd(lineCount - 1, false);
            } else {
                end = lines.lineEnd(targetLine, false);
            }
        }
        int previous = this.previousOffset;
        // If the start is where the selection already was, the end is used, so the result moves
        // away from the previous offset.
        if (start == previous) {
            return context.resolve(end);
        }
        if (end == previous) {
            return context.resolve(start);
        }
        return context.resolve((reversed ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
