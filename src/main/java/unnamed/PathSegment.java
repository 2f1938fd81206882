/*
 * Base of the vector path commands, holding two flags derived from the constructor's defaults
 * mask.
 */
package unnamed;

/**
 * One command of a vector path (move, line, curve, arc). The int is the constructor's
 * default-argument mask: bit 0 set leaves isCurve false, bit 1 set leaves isQuad false; curve
 * commands pass 2 (isCurve true).
 */
public abstract class PathSegment {
    public final boolean isCurve;
    public final boolean isQuad;

    /**
     * Mask 3 leaves both flags false; mask 0 sets both.
     */
    public PathSegment(int defaultsMask) {
        this.isCurve = (defaultsMask & 1) == 0;
        this.isQuad = (defaultsMask & 2) == 0;
    }
}
