/*
 * Adapts one of five comparison strategies to Comparator; the type byte, fixed at construction,
 * decides how the delegate object is cast and used on each compare call.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final byte type;
    public final Object delegate;

    public ComparatorAdapter(Object obj, byte b) {
        this.type = b;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.type;
        Object obj3 = this.delegate;
        switch (b) {
            // Types 0 and 2 defer entirely to a two-argument callback and unbox its Number result.
            case 0:
                return ((Number) ((ComparisonLambda) obj3).invoke(obj, obj2)).intValue();
            case 1: {
                ArgumentCallback[] selectors = (ArgumentCallback[]) obj3;
                int result = 0;
                // Orders lexicographically: each selector extracts a comparable key, and the first
                // selector whose keys differ decides; an empty array or all-equal keys give 0.
                for (ArgumentCallback selector : selectors) {
                    int u = EffectHelper.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (u != 0) {
                        result = u;
                        break;
                    }
                }
                return result;
            }
            case 2:
                return ((Number) ((ComparisonCallback) obj3).invoke(obj, obj2)).intValue();
            case 3: {
                WeightProvider provider = (WeightProvider) obj3;
                // Subtracting in reverse order puts heavier items first; weights 5 and 9 give 9 -
                // 5 = 4, so the lighter first argument sorts after the second.
                return provider.weightOf(obj2) - provider.weightOf(obj);
            }
            default: {
                // Any other type ranks sizes by closeness to the target rect as |width difference|
                // + |height difference|; against 1920x1080, 1280x720 scores 1000 and 1920x1088
                // scores 8, so the latter sorts first.
                Rect rect = (Rect) obj3;
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                int width = size.getWidth() - rect.width();
                int abs = Math.abs(size.getHeight() - rect.height()) + Math.abs(width);
                width = size2.getWidth() - rect.width();
                abs -= Math.abs(size2.getHeight() - rect.height()) + Math.abs(width);
                return abs;
            }
        }
    }
}
