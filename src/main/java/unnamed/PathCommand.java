/*
 * Passes the defaults mask straight to PathSegment under another class name.
 */
package unnamed;

/** A vector path command under the name LineTo and RelativeHorizontalTo use for PathSegment. */
public abstract class PathCommand extends PathSegment {
    public PathCommand(int defaultsMask) {
        super(defaultsMask);
    }
}
