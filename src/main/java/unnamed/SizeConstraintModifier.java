/*
 * Layout modifier node that imposes optional minimum and maximum width and height, stored as
 * density-scaled floats where NaN means unset. resolveConstraints turns them into pixel
 * constraints. measure merges those with the incoming constraints before measuring the single
 * child, and the four intrinsic queries clamp the child's intrinsic sizes to the same resolved
 * bounds.
 */
package unnamed;

public final class SizeConstraintModifier extends ModifierNode implements MeasuringNode {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean enforceIncomingConstraints;

    public final long resolveConstraints(MeasuringScope density) {
        int maxWidth;
        int maxHeight;
        // An unset maximum becomes Integer.MAX_VALUE, meaning unbounded. A set maximum is
        // converted to pixels and floored at zero.
        if(Float.isNaN(this.maxWidth)) {
            maxWidth = 0x7FFFFFFF;
        }
        else {
            maxWidth = density.toPixels(this.maxWidth);
            if(maxWidth < 0) {
                maxWidth = 0;
            }
        }

        if(Float.isNaN(this.maxHeight)) {
            maxHeight = 0x7FFFFFFF;
        }
        else {
            maxHeight = density.toPixels(this.maxHeight);
            if(maxHeight < 0) {
                maxHeight = 0;
            }
        }

        int minWidth = !Float.isNaN(this.minWidth) ? density.toPixels(this.minWidth) : 0;
        if(minWidth < 0) {
            minWidth = 0;
        }

        // A minimum never exceeds its maximum: minWidth 100 px with maxWidth 40 px yields 40..40.
        // If the minimum still equals Integer.MAX_VALUE it drops to 0, so an unbounded maximum
        // never forces an infinite minimum.
        if(minWidth > maxWidth) {
            minWidth = maxWidth;
        }

        if(minWidth == 0x7FFFFFFF) {
            minWidth = 0;
        }

        int minHeight = !Float.isNaN(this.minHeight) ? density.toPixels(this.minHeight) : 0;
        if(minHeight < 0) {
            minHeight = 0;
        }

        if(minHeight > maxHeight) {
            minHeight = maxHeight;
        }

        if(minHeight == 0x7FFFFFFF) {
            minHeight = 0;
        }

        return InsetsFactory.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsic, ChildMeasurable measurable, int height) {
        long constraints = resolveConstraints(intrinsic);
        // When the resolved constraints report a fixed width, that width is returned without
        // querying the child. Otherwise, unless incoming constraints are enforced, the height
        // passed down is first clamped into the resolved height range.
        if(InsetsReader.hasFixedWidth(constraints)) {
            return InsetsReader.maxWidth(constraints);
        }

        if(!this.enforceIncomingConstraints) {
            height = InsetsFactory.constrainHeight(height, constraints);
        }

        return InsetsFactory.constrainWidth(measurable.maxIntrinsicWidth(height), constraints);
    }

    @Override
    public final LayoutResult measure(MeasuringScope regularMeasureMeasureAndLayout, ChildMeasurable measurable, long constraints) {
        long resolved = resolveConstraints(regularMeasureMeasureAndLayout);
        // With enforceIncomingConstraints, the two constraint sets are combined by
        // InsetsFactory.constrain. Otherwise each set bound replaces the incoming one, and each
        // unset bound keeps the incoming value, held consistent with the resolved opposite bound.
        // For example, incoming width 0..500 with minWidth unset and maxWidth 200 px gives 0..200,
        // while minWidth 300 px with maxWidth unset gives 300..500.
        long actualConstraints = this.enforceIncomingConstraints ? InsetsFactory.constrain(constraints, resolved) : InsetsFactory.create((Float.isNaN(this.minWidth) ? Math.min(InsetsReader.minWidth(constraints), InsetsReader.maxWidth(resolved)) : InsetsReader.minWidth(resolved)), (Float.isNaN(this.maxWidth) ? Math.max(InsetsReader.maxWidth(constraints), InsetsReader.minWidth(resolved)) : InsetsReader.maxWidth(resolved)), (Float.isNaN(this.minHeight) ? Math.min(InsetsReader.minHeight(constraints), InsetsReader.maxHeight(resolved)) : InsetsReader.minHeight(resolved)), (Float.isNaN(this.maxHeight) ? Math.max(InsetsReader.maxHeight(constraints), InsetsReader.minHeight(resolved)) : InsetsReader.maxHeight(resolved)));
        MeasuredChild result = measurable.measure(actualConstraints);
        int width = result.width;
        // The node takes exactly the child's measured size and places it through a PlaceAction
        // holding the measured result.
        return regularMeasureMeasureAndLayout.layout(width, result.height, EmptyLines.NONE, new PlaceAction(result, (byte)11));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsic, ChildMeasurable measurable, int width) {
        long constraints = resolveConstraints(intrinsic);
        // Mirrors maxIntrinsicWidth with the axes swapped. The two minimum queries below follow
        // the same pattern, returning the fixed maximum bound directly.
        if(InsetsReader.hasFixedHeight(constraints)) {
            return InsetsReader.maxHeight(constraints);
        }

        if(!this.enforceIncomingConstraints) {
            width = InsetsFactory.constrainWidth(width, constraints);
        }

        return InsetsFactory.constrainHeight(measurable.maxIntrinsicHeight(width), constraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsic, ChildMeasurable measurable, int width) {
        long constraints = resolveConstraints(intrinsic);
        if(InsetsReader.hasFixedHeight(constraints)) {
            return InsetsReader.maxHeight(constraints);
        }

        if(!this.enforceIncomingConstraints) {
            width = InsetsFactory.constrainWidth(width, constraints);
        }

        return InsetsFactory.constrainHeight(measurable.minIntrinsicHeight(width), constraints);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsic, ChildMeasurable measurable, int height) {
        long constraints = resolveConstraints(intrinsic);
        if(InsetsReader.hasFixedWidth(constraints)) {
            return InsetsReader.maxWidth(constraints);
        }

        if(!this.enforceIncomingConstraints) {
            height = InsetsFactory.constrainHeight(height, constraints);
        }

        return InsetsFactory.constrainWidth(measurable.minIntrinsicWidth(height), constraints);
    }
}
