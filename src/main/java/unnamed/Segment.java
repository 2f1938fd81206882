/*
 * Mutable pair of start and end values, both null until assigned.
 */
package unnamed;

public final class Segment {
    public vf4 start;
    public vf4 end;
}
