/*
 * Gives IdentityTransform its own equality: equals accepts another IdentityTransform when each
 * FloatFormatter.same check on fixed constants passes, and hashCode returns one fixed value for
 * every instance.
 */
package unnamed;

public final class IdentityTransform {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object instanceof IdentityTransform && FloatFormatter.same(0.0f, 0.0f) && FloatFormatter.same(0.0f, 0.0f) && FloatFormatter.same(0.0f, 0.0f) && FloatFormatter.same(1.0f, 1.0f) && FloatFormatter.same(0.0f, 0.0f)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1333788672;
    }
}
