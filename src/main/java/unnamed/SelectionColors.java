package unnamed;

/**
 * Both colors are packed longs.
 */
public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectionColors) {
                SelectionColors that = (SelectionColors) other;
                // Colors are compared with LongCompare.equal rather than ==. The background is
                // checked only when the handle colors match.
                if (!LongCompare.equal(this.selectionHandleColor, that.selectionHandleColor)) {
                    return false;
                } else {
                    return LongCompare.equal(this.selectionBackgroundColor, that.selectionBackgroundColor);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each long goes through LongUtils.hash before the usual 31 multiplier, staying consistent with
        // equals.
        return LongUtils.hash(this.selectionHandleColor) * 31 + LongUtils.hash(this.selectionBackgroundColor);
    }

    public String toString() {
        // The colors are printed through ColorFormatter.format, not as raw longs.
        return StringConcat.concat(
                "SelectionColors(selectionHandleColor=",
                ColorFormatter.format(this.selectionHandleColor),
                ", selectionBackgroundColor=",
                ColorFormatter.format(this.selectionBackgroundColor),
                ")"
        );
    }
}
