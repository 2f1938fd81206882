/*
 * A time mapping that returns every time unchanged and passes its construction arguments to the
 * base.
 */
package unnamed;

public final class IdentityTimeMapping extends TimeMappingBase {

    public IdentityTimeMapping(TimeBase timeBase, TimeBase timeBase2, int i) {
        super(timeBase, timeBase2, i);
    }

    @Override
    public final long mapTime(long time) {
        return time;
    }
}
