/*
 * Lays out a top bar from children picked by layout id: navigationIcon, actionIcons and title.
 * measure looks these up in that order and measures the two icon groups against copies of the
 * incoming constraints. It then measures the title against constraints built from the width the
 * icons leave. Bar height is the larger of the rounded titleInset and the title height, shifted by
 * the rounded scale when height is bounded. Placement goes to TopAppBarLayoutData. Intrinsic
 * widths add up every child, and intrinsic heights take the tallest child but never less than the
 * rounded titleInset.
 */
package unnamed;

import java.util.List;

public final class TopBarLayoutPolicy implements LayoutPolicy {
    /**
     * Supplies a float that is rounded and added to the bar height when max height is bounded; NaN
     * adds nothing.
     */
    public final ScaleProvider scaleProvider;
    /**
     * Minimum bar height in density units, converted to pixels before use; it also floors the
     * intrinsic heights.
     */
    public final float titleInset;

    public TopBarLayoutPolicy(ScaleProvider scaleProvider, float titleInset) {
        this.scaleProvider = scaleProvider;
        this.titleInset = titleInset;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int height) {
        // The result is the sum over all children; for example, widths 48, 120 and 96 give 264.
        int size = list.size();
        int total = 0;
        for (int index = 0; index < size; index++) {
            total += ((MeasurableChild) list.get(index)).minIntrinsicWidth(height);
        }
        return total;
    }

    @Override
    public final LayoutResult measure(MeasuringScope measureScope, List list, long constraints) {
        int height = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MeasurableChild navigation = (MeasurableChild) list.get(i);
            // Lookup is by layout id, and the first child with a matching id is the one used.
            if (ComposeUtils.areEqual(LayoutIdHelper.layoutId(navigation), "navigationIcon")) {
                PlacedItem navigationPlaceable = navigation.measure(ConstraintUtils.copy(0, 0, 0, 0, 14, constraints));
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MeasurableChild actions = (MeasurableChild) list.get(i2);
                    if (ComposeUtils.areEqual(LayoutIdHelper.layoutId(actions), "actionIcons")) {
                        PlacedItem actionsPlaceable = actions.measure(ConstraintUtils.copy(0, 0, 0, 0, 14, constraints));
                        // Width left for the title once both icon groups are placed.
                        int maxTitleWidth;
                        // An unbounded max width is passed through unchanged, so the title also
                        // stays unbounded instead of getting a finite width from Integer.MAX_VALUE
                        // minus the icons.
                        if (ConstraintUtils.maxWidth(constraints) == Integer.MAX_VALUE) {
                            maxTitleWidth = ConstraintUtils.maxWidth(constraints);
                        } else {
                            // For example, max width 400 minus navigation 48 and actions 96 leaves
                            // 256. Icons wider than the bar clamp the result to 0.
                            maxTitleWidth = ConstraintUtils.maxWidth(constraints) - navigationPlaceable.width - actionsPlaceable.width;
                            if (maxTitleWidth < 0) {
                                maxTitleWidth = 0;
                            }
                        }
                        int size3 = list.size();
                        for (int i3 = 0; i3 < size3; i3++) {
                            MeasurableChild title = (MeasurableChild) list.get(i3);
                            if (ComposeUtils.areEqual(LayoutIdHelper.layoutId(title), "title")) {
                                PlacedItem titlePlaceable = title.measure(ConstraintUtils.copy(0, maxTitleWidth, 0, 0, 12, constraints));
                                AlignmentMarker alignmentLine = Baselines.FIRST;
                                // Integer.MIN_VALUE means the title reports no first baseline, so
                                // 0 is used instead.
                                int baseline = titlePlaceable.alignmentValue(alignmentLine) != Integer.MIN_VALUE ? titlePlaceable.alignmentValue(alignmentLine) : 0;
                                float scale = this.scaleProvider.getScale();
                                // A NaN scale gives no offset; otherwise the scale is rounded to
                                // the nearest int.
                                int offset = Float.isNaN(scale) ? 0 : MathUtils.roundToInt(scale);
                                int max = Math.max(measureScope.roundToPx(this.titleInset), titlePlaceable.height);
                                // When height is unbounded, max is used alone. When bounded, the
                                // offset is added, so max 64 with scale -10.4 gives 54. A negative
                                // sum leaves height at its initial 0.
                                if (ConstraintUtils.maxHeight(constraints) == Integer.MAX_VALUE) {
                                    height = max;
                                } else {
                                    int offsetHeight = offset + max;
                                    if (offsetHeight >= 0) {
                                        height = offsetHeight;
                                    }
                                }
                                // The bar takes the full max width of the constraints.
                                int width = ConstraintUtils.maxWidth(constraints);
                                TopAppBarLayoutData placer = new TopAppBarLayoutData(navigationPlaceable, height, titlePlaceable, actionsPlaceable, constraints, measureScope, this, baseline, max);
                                return measureScope.layout(width, height, EmptyAlignmentMap.INSTANCE, placer);
                            }
                        }
                        // Reached when no child has the title id; the matching failures below
                        // cover actionIcons and navigationIcon, so all three ids are required.
                        Assertions.noSuchElement("Collection contains no element matching the predicate.");
                        CueBundleConverter.throwNotImplemented();
                        return null;
                    }
                }
                Assertions.noSuchElement("Collection contains no element matching the predicate.");
                CueBundleConverter.throwNotImplemented();
                return null;
            }
        }
        Assertions.noSuchElement("Collection contains no element matching the predicate.");
        CueBundleConverter.throwNotImplemented();
        return null;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int height) {
        int size = list.size();
        int total = 0;
        for (int index = 0; index < size; index++) {
            total += ((MeasurableChild) list.get(index)).maxIntrinsicWidth(height);
        }
        return total;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int width) {
        int minHeight = intrinsicScope.roundToPx(this.titleInset);
        Integer tallest;
        if (list.isEmpty()) {
            tallest = null;
        } else {
            // The first child seeds the running maximum. An empty list leaves tallest null, which
            // counts as 0. For example, titleInset 64 px with children 24 and 48 gives 64.
            tallest = ((MeasurableChild) list.get(0)).minIntrinsicHeight(width);
            int last = list.size() - 1;
            for (int index = 1; index <= last; index++) {
                Integer candidate = ((MeasurableChild) list.get(index)).minIntrinsicHeight(width);
                if (candidate.compareTo(tallest) > 0) {
                    tallest = candidate;
                }
            }
        }
        return Math.max(minHeight, tallest != null ? tallest.intValue() : 0);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int width) {
        int minHeight = intrinsicScope.roundToPx(this.titleInset);
        Integer tallest;
        if (list.isEmpty()) {
            tallest = null;
        } else {
            // Same search as minIntrinsicHeight, but using each child's max intrinsic height.
            tallest = ((MeasurableChild) list.get(0)).maxIntrinsicHeight(width);
            int last = list.size() - 1;
            for (int index = 1; index <= last; index++) {
                Integer candidate = ((MeasurableChild) list.get(index)).maxIntrinsicHeight(width);
                if (candidate.compareTo(tallest) > 0) {
                    tallest = candidate;
                }
            }
        }
        return Math.max(minHeight, tallest != null ? tallest.intValue() : 0);
    }
}
