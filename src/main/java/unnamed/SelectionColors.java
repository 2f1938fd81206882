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
                // Colors are compared with LongValues.sameValue rather than ==. The background is
                // checked only when the handle colors match.
                if (!LongValues.sameValue(this.selectionHandleColor, that.selectionHandleColor)) {
                    return false;
                } else {
                    return LongValues.sameValue(this.selectionBackgroundColor, that.selectionBackgroundColor);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each long goes through hashLong before the usual 31 multiplier, staying consistent with
        // equals.
        return DataClassSupport.hashLong(this.selectionHandleColor) * 31 + DataClassSupport.hashLong(this.selectionBackgroundColor);
    }

    public String toString() {
        // The colors are printed through ColorInfo.format, not as raw longs.
        return CommonUtils.concat(
                "SelectionColors(selectionHandleColor=",
                ColorInfo.format(this.selectionHandleColor),
                ", selectionBackgroundColor=",
                ColorInfo.format(this.selectionBackgroundColor),
                ")"
        );
    }
}
