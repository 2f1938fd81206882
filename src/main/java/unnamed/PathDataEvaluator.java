/*
 * Interpolates between two compatible arrays of path nodes for android.animation. It writes into a
 * buffer kept in pathData and returns that same array.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {

    public PathDataNode[] pathData;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PathDataNode[] startPathData = (PathDataNode[]) startValue;
        PathDataNode[] endPathData = (PathDataNode[]) endValue;
        if (!Bits.canMorph(startPathData, endPathData)) {
            CoroutineErrors.illegalArgument("Can't interpolate between two incompatible pathData");
            return null;
        }
        // The buffer is replaced by a deep copy of the start value whenever it cannot morph with
        // it, so later calls reuse it without allocating.
        if (!Bits.canMorph(this.pathData, startPathData)) {
            this.pathData = Bits.deepCopy(startPathData);
        }
        for (int i = 0; i < startPathData.length; i++) {
            PathDataNode pathDataNode = this.pathData[i];
            PathDataNode start = startPathData[i];
            PathDataNode end = endPathData[i];
            if (pathDataNode == null) throw null;
            pathDataNode.type = start.type;
            for (int j = 0; j < start.params.length; j++) {
                // Linear blend per parameter: a start of 0 and an end of 10 at fraction 0.25 give
                // 2.5.
                pathDataNode.params[j] = (start.params[j] * (1.0f - fraction)) + (end.params[j] * fraction);
            }
        }
        // Each call overwrites the same array, so a caller has to copy any result it keeps.
        PathDataNode[] result = this.pathData;
        return result;
    }
}
