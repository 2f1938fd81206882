/*
 * Measures and places children in a horizontal row, with width as the main axis and height as the
 * cross axis. Intrinsic sizes split children into two groups. Children with weight 0 keep their
 * own width, and children with positive weight share what is left in proportion to their weight.
 * Negative weights are left out. measure passes this policy itself to AxisLayouts.measure along
 * with the constraint bounds and spacing. The other overrides map main and cross axis onto width
 * and height and place the row through horizontalArrangement.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements ProvidableState, AxisMeasurePolicy {
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * Worked example with spacing 8: a fixed child of width 50 and weighted children (weight 1,
     * width 30) and (weight 2, width 100). The per-weight width is max(30, 50) = 50, so the result
     * is 50*3 + 50 + 2*8 = 216.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        int spacing = scope.toPx(this.horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = list.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (; index < size; index++) {
            MeasurableChild child = (MeasurableChild) list.get(index);
            // Each weighted child needs width / weight per unit of weight. The largest such need
            // is scaled by the total weight so every weighted child fits its share.
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            int childWidth = child.maxIntrinsicWidth(height);
            if (weight == 0.0f) {
                fixedSize += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childWidth / weight));
            }
        }
        int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        // Spacing counts only between children, so a single child adds none.
        return (list.size() - 1) * spacing + contentSize;
    }

    @Override
    public final MeasuredLayout measure(LayoutMeasureScope measureScope, List list, long constraints) {
        return AxisLayouts.measure(this, InsetsReader.minWidth(constraints), InsetsReader.minHeight(constraints),
                InsetsReader.maxWidth(constraints), InsetsReader.maxHeight(constraints),
                measureScope.toPx(this.horizontalArrangement.spacing()), measureScope, list, new PlacedChild[list.size()], 0,
                list.size(), null, 0);
    }

    /**
     * Same formula as maxIntrinsicWidth, using each child's min intrinsic width.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        int spacing = scope.toPx(this.horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = list.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (; index < size; index++) {
            MeasurableChild child = (MeasurableChild) list.get(index);
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            int childWidth = child.minIntrinsicWidth(height);
            if (weight == 0.0f) {
                fixedSize += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childWidth / weight));
            }
        }
        int contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        return (list.size() - 1) * spacing + contentSize;
    }

    /**
     * Splits the given width the way a real row would: spacing first, then fixed children in list
     * order, then the rest among weighted children by weight. The answer is the tallest child's
     * min intrinsic height at its assigned width.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        int spacing = scope.toPx(this.horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        // Capping at width keeps the spacing alone from pushing usedWidth past the available
        // width.
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int maxHeight = 0;
        float totalWeight = 0.0f;
        for (int i = 0; i < size; i++) {
            MeasurableChild child = (MeasurableChild) list.get(i);
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            if (weight == 0.0f) {
                // Earlier fixed children get width first. Each is clipped to what is left, so a
                // late child may be measured at 0.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                maxHeight = Math.max(maxHeight, child.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Width available per unit of weight for the weighted children.
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Example: width 300, spacing 10, three children, one fixed child wanting 100.
            // usedWidth is 20 + 100 = 120, so weights 1 and 2 get round(180 / 3) = 60 per unit and
            // are measured at 60 and 120.
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int size2 = list.size();
        // index is still 0 here, so this second pass walks the whole list again and measures only
        // the weighted children.
        for (; index < size2; index++) {
            MeasurableChild child = (MeasurableChild) list.get(index);
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            if (weight > 0.0f) {
                maxHeight = Math.max(maxHeight, child.minIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return maxHeight;
    }

    /**
     * Mirrors minIntrinsicHeight but asks each child for its max intrinsic height at the same
     * assigned widths.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        int spacing = scope.toPx(this.horizontalArrangement.spacing());
        boolean empty = list.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int maxHeight = 0;
        float totalWeight = 0.0f;
        for (int i = 0; i < size; i++) {
            MeasurableChild child = (MeasurableChild) list.get(i);
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            if (weight == 0.0f) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                maxHeight = Math.max(maxHeight, child.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // Width available per unit of weight for the weighted children.
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        int size2 = list.size();
        for (; index < size2; index++) {
            MeasurableChild child = (MeasurableChild) list.get(index);
            float weight = FlowBuilder.weight(FlowBuilder.parentData(child));
            if (weight > 0.0f) {
                maxHeight = Math.max(maxHeight, child.maxIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return maxHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy other = (RowMeasurePolicy) o;
        // Equality depends only on arrangement and alignment, matching hashCode.
        if (!Equality.areEqual(this.horizontalArrangement, other.horizontalArrangement)) {
            return false;
        }
        if (!Equality.areEqual(this.verticalAlignment, other.verticalAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final void placeChildren(int mainAxisLayoutSize, int[] childSizes, int[] positions, LayoutMeasureScope measureScope) {
        // The arrangement writes each child's main-axis offset into positions from childSizes. It
        // also receives the layout direction, so it can account for right-to-left layouts.
        this.horizontalArrangement.arrange(measureScope, mainAxisLayoutSize, childSizes, measureScope.getLayoutDirection(), positions);
    }

    @Override
    public final long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritized) {
        // Main-axis bounds become width bounds and the cross axis becomes a height range from 0 to
        // crossAxisMax. The prioritized flag only picks which factory builds the packed value.
        if (!prioritized) {
            return ConstraintsFactory.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
        }
        return PrioritizedConstraints.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
    }

    @Override
    public final MeasuredLayout placeHelper(PlacedChild[] placeables, LayoutMeasureScope measureScope, int[] positions, int width,
            int height, int[] crossAxisOffsets, int currentLineIndex, int startIndex, int endIndex) {
        // RowPlacement gets the children, this policy, the row height and the main-axis positions.
        // The layout reports no alignment lines.
        RowPlacement placement = new RowPlacement(placeables, this, height, positions);
        return measureScope.layout(width, height, NoAlignmentLines.INSTANCE, placement);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination. Both fields must be non-null or this throws.
        int i = this.horizontalArrangement.hashCode() * 31;
        return this.verticalAlignment.hashCode() + i;
    }

    /**
     * These two overrides make width the main axis and height the cross axis.
     */
    @Override
    public final int mainAxisSize(PlacedChild placeable) {
        return placeable.width;
    }

    @Override
    public final int crossAxisSize(PlacedChild placeable) {
        return placeable.height;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
