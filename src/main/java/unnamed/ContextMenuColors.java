/*
 * Holds five packed color values: background, text and icon colors, plus text and icon colors for
 * the disabled state. Equality, hashing and text output all cover all five fields.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-instance comparison returns true without checking any fields.
        if (this != obj) {
            if (obj != null && (obj instanceof ContextMenuColors)) {
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                // Each of the five colors must match through LongCompare.equal; null or another
                // type gives false.
                if (LongCompare.equal(this.backgroundColor, contextMenuColors.backgroundColor) && LongCompare.equal(this.textColor, contextMenuColors.textColor) && LongCompare.equal(this.iconColor, contextMenuColors.iconColor) && LongCompare.equal(this.disabledTextColor, contextMenuColors.disabledTextColor) && LongCompare.equal(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in all five colors in the order equals compares them, multiplying by 31
        // between steps, so equal objects always hash the same.
        int hash = LongUtils.hash(this.backgroundColor) * 31;
        hash = ObjectUtils.hashCombine(this.textColor, hash, 31);
        hash = ObjectUtils.hashCombine(this.iconColor, hash, 31);
        hash = ObjectUtils.hashCombine(this.disabledTextColor, hash, 31);
        // The last color is added without a further multiply by 31.
        return LongUtils.hash(this.disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call writes one color followed by the label of the next field, which is why the
        // final color is formatted directly and then closed with a parenthesis.
        LongUtils.appendColor(this.backgroundColor, ", textColor=", builder);
        LongUtils.appendColor(this.textColor, ", iconColor=", builder);
        LongUtils.appendColor(this.iconColor, ", disabledTextColor=", builder);
        LongUtils.appendColor(this.disabledTextColor, ", disabledIconColor=", builder);
        builder.append((Object) ColorFormatter.format(this.disabledIconColor));
        builder.append(')');
        return builder.toString();
    }
}
