/*
 * Computes a child's outer start and end edges and the parent's padded content bounds along one
 * axis. Orientation 0 uses left/right and width, and any other value uses top/bottom and height.
 * The edge methods need a child whose layout params are ChildLayoutParams.
 */
package unnamed;

import android.view.View;

public final class ChildMarginHelper {
    public final byte orientation;
    public final LayoutHelper layout;

    public ChildMarginHelper(LayoutHelper helper, byte orientation) {
        this.orientation = orientation;
        this.layout = helper;
    }

    /**
     * Adds the child's end-side inset and margin past its end coordinate; for example, right 100,
     * insets.right 4 and rightMargin 8 give 112.
     */
    public final int getEndEdge(View child) {
        int right;
        int rightMargin;
        switch (this.orientation) {
            case 0 -> {
                ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
                right = child.getRight() + ((ChildLayoutParams) child.getLayoutParams()).insets.right;
                rightMargin = params.rightMargin;
            }
            default -> {
                ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
                right = child.getBottom() + ((ChildLayoutParams) child.getLayoutParams()).insets.bottom;
                rightMargin = params.bottomMargin;
            }
        }
        return right + rightMargin;
    }

    /**
     * Mirrors getEndEdge but subtracts the inset and margin: left 20, insets.left 4 and leftMargin
     * 8 give 8.
     */
    public final int getStartEdge(View view) {
        int left;
        int leftMargin;
        switch (this.orientation) {
            case 0 -> {
                ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
                left = view.getLeft() - ((ChildLayoutParams) view.getLayoutParams()).insets.left;
                leftMargin = params.leftMargin;
            }
            default -> {
                ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
                left = view.getTop() - ((ChildLayoutParams) view.getLayoutParams()).insets.top;
                leftMargin = params.topMargin;
            }
        }
        return left - leftMargin;
    }

    /**
     * Reads the helper's width or height field and subtracts the end padding: width 300 with
     * paddingRight 16 gives 284.
     */
    public final int getEndAfterPadding() {
        return switch (this.orientation) {
            case 0 -> this.layout.width - this.layout.getPaddingRight();
            default -> this.layout.height - this.layout.getPaddingBottom();
        };
    }

    public final int getStartAfterPadding() {
        return switch (this.orientation) {
            case 0 -> this.layout.getPaddingLeft();
            default -> this.layout.getPaddingTop();
        };
    }
}
