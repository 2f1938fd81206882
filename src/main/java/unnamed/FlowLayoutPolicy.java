/*
 * Measures a list of children and sizes the layout from them. When scope.X() is true, the size
 * comes from a child flagged through its mi parent data; otherwise it is the largest child in each
 * dimension. b measures flagged children before the rest, all with the incoming constraints. It
 * then stores the placeables and size in one of two field sets, chosen by scope.X(), and passes
 * the matching TransformPassFunction to scope.J. The other four overrides each return the largest
 * child value of one kind.
 */
package unnamed;

import java.util.List;

public final class FlowLayoutPolicy implements ProvidableState {
    /**
     * b writes these when scope.X() is false; rowWidth and rowHeight get the size when it is true.
     */
    public int columnWidth;
    public int columnHeight;
    public int rowWidth;
    public int rowHeight;
    /**
     * The placeables from the latest matching b call, one slot per measurable in list order.
     */
    public vr4[] verticalPlaceables;
    public vr4[] horizontalPlaceables;
    /**
     * Its c field is a StateDelegate that b sets to the packed size on the scope.X()-false branch.
     */
    public final EnumPairMatcher owner;
    public final TransformPassFunction horizontalMeasureBlock;
    public final TransformPassFunction verticalMeasureBlock;

    public FlowLayoutPolicy(EnumPairMatcher owner) {
        this.owner = owner;
        // Both blocks are built with this policy, which holds the placeables and size that b
        // stores just before calling scope.J; b passes block 1 when scope.X() is true and block 0
        // otherwise.
        horizontalMeasureBlock = new TransformPassFunction(this, (byte) 1);
        verticalMeasureBlock = new TransformPassFunction(this, (byte) 0);
    }

    /**
     * Returns the largest n(height) among the children, compared as boxed Integers; an empty list
     * gives 0.
     */
    @Override
    public final int a(c83 container, List measurables, int height) {
        Integer largest = null;
        if (!measurables.isEmpty()) {
            largest = Integer.valueOf(((fv3) measurables.get(0)).n(height));
            int lastIndex = measurables.size() - 1;
            if (lastIndex >= 1) {
                for (int i = 1; i <= lastIndex; i++) {
                    Integer candidate = Integer.valueOf(((fv3) measurables.get(i)).n(height));
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                }
            }
        }

        return largest != null ? largest.intValue() : 0;
    }

    /**
     * Measures each child with the same constraints, then picks the layout size by one of two
     * rules, described below.
     */
    @Override
    public final mv3 b(nv3 scope, List measurables, long constraints) {
        int size = measurables.size();
        vr4[] placeables = new vr4[size];
        int first = measurables.size();
        // Width in the high and height in the low 32 bits
        long matchedSize = 0L;

        // First pass: a child whose parent data is an mi with a true i state is measured now. If
        // several are flagged, the last one's size is the one kept.
        for (int i = 0; i < first; i++) {
            fv3 measurable = (fv3) measurables.get(i);
            Object parentData = measurable.w();
            mi childData;
            if (parentData instanceof mi) {
                childData = (mi) parentData;
            } else {
                childData = null;
            }

            if (childData != null && (Boolean) ((StateDelegate) childData.i).getValue()) {
                vr4 placeable = measurable.q(constraints);
                // For example, a 300 by 200 placeable packs to (300 << 32) | 200. Masking the
                // height keeps its sign bits out of the width half.
                matchedSize = (long) placeable.i << 32 | placeable.n & 0xffffffffL;
                placeables[i] = placeable;
            }
        }

        int remaining = measurables.size();

        // The second pass only fills slots the first pass left null, so flagged children are not
        // measured again.
        for (int i = 0; i < remaining; i++) {
            fv3 measurable = (fv3) measurables.get(i);
            if (placeables[i] == null) {
                placeables[i] = measurable.q(constraints);
            }
        }

        mn4 dimensions;
        // The size is the last flagged child's. It is 0 by 0 when no child was flagged, since
        // matchedSize starts at 0.
        if (scope.X()) {
            Integer matchedWidth = (int) (matchedSize >> 32);
            Integer matchedHeight = (int) (matchedSize & 0xffffffffL);
            dimensions = new mn4(matchedWidth, matchedHeight);
        } else {
            int maxWidth = 0;
            int maxHeight = 0;

            // Width and height are maximized separately over the children whose mi n state is not
            // true. For example, children of 100x50 and 80x90 give 100x90.
            for (int i = 0; i < size; i++) {
                vr4 placeable = placeables[i];
                if (placeable != null) {
                    Object parentData = ((fv3) measurables.get(i)).w();
                    mi childData;
                    if (parentData instanceof mi) {
                        childData = (mi) parentData;
                    } else {
                        childData = null;
                    }

                    if (childData == null || !(Boolean) ((StateDelegate) childData.n).getValue()) {
                        if (placeable.i > maxWidth) {
                            maxWidth = placeable.i;
                        }

                        if (placeable.n > maxHeight) {
                            maxHeight = placeable.n;
                        }
                    }
                }
            }

            Integer width = maxWidth;
            Integer height = maxHeight;
            dimensions = new mn4(width, height);
        }

        int width = ((Number) dimensions.i).intValue();
        int height = ((Number) dimensions.n).intValue();
        // Only this branch publishes the size, packed the same way, to the owner's state before
        // storing the placeables.
        if (!scope.X()) {
            ((StateDelegate) this.owner.c).setValue(new a73((long) width << 32 | height & 0xffffffffL));
            this.verticalPlaceables = placeables;
            this.columnWidth = width;
            this.columnHeight = height;
            return scope.J(width, height, t22.i, this.verticalMeasureBlock);
        }

        this.horizontalPlaceables = placeables;
        this.rowWidth = width;
        this.rowHeight = height;
        return scope.J(width, height, t22.i, this.horizontalMeasureBlock);
    }

    /**
     * Same maximum as a, using each child's k(height).
     */
    @Override
    public final int c(c83 container, List measurables, int height) {
        Integer largest = null;
        if (!measurables.isEmpty()) {
            largest = Integer.valueOf(((fv3) measurables.get(0)).k(height));
            int lastIndex = measurables.size() - 1;
            if (lastIndex >= 1) {
                for (int i = 1; i <= lastIndex; i++) {
                    Integer candidate = Integer.valueOf(((fv3) measurables.get(i)).k(height));
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                }
            }
        }

        return largest != null ? largest.intValue() : 0;
    }

    /**
     * Same maximum as a, using each child's b(width).
     */
    @Override
    public final int d(c83 container, List measurables, int width) {
        Integer largest = null;
        if (!measurables.isEmpty()) {
            largest = Integer.valueOf(((fv3) measurables.get(0)).b(width));
            int lastIndex = measurables.size() - 1;
            if (lastIndex >= 1) {
                for (int i = 1; i <= lastIndex; i++) {
                    Integer candidate = Integer.valueOf(((fv3) measurables.get(i)).b(width));
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                }
            }
        }

        return largest != null ? largest.intValue() : 0;
    }

    /**
     * Same maximum as a, using each child's I(width).
     */
    @Override
    public final int e(c83 container, List measurables, int width) {
        Integer largest = null;
        if (!measurables.isEmpty()) {
            largest = Integer.valueOf(((fv3) measurables.get(0)).I(width));
            int lastIndex = measurables.size() - 1;
            if (lastIndex >= 1) {
                for (int i = 1; i <= lastIndex; i++) {
                    Integer candidate = Integer.valueOf(((fv3) measurables.get(i)).I(width));
                    if (candidate.compareTo(largest) > 0) {
                        largest = candidate;
                    }
                }
            }
        }

        return largest != null ? largest.intValue() : 0;
    }
}
