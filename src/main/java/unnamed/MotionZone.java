/*
 * Immutable description of a rectangular zone with id, label, enabled flag, position and size. It
 * provides field-by-field equality, a matching hash and a readable string. A shared DEFAULT
 * instance is built once when the class loads.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import java.util.UUID;

public final class MotionZone {
    public static final MotionZone DEFAULT;
    public final boolean enabled;
    public final float height;
    public final String id;
    public final String label;
    public final float width;
    public final float x;
    public final float y;

    static {
        // The default id is a fresh random UUID on each class load, so it only matches another
        // zone that reuses this exact id string.
        String defaultId = Objects.requireNonNull(UUID.randomUUID().toString());
        // The default zone is enabled and unlabeled, sits at 0,0, and is 0.25 wide and 0.25 high.
        DEFAULT = new MotionZone(defaultId, "", true, 0.0F, 0.0F, 0.25F, 0.25F);
    }

    public MotionZone(String id, String label, boolean enabled, float x, float y, float width, float height) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MotionZone) {
                MotionZone zone = (MotionZone) other;
                // The id is dereferenced directly, so it must be non-null. The label goes through
                // Intrinsics.areEqual, which accepts nulls on either side.
                if (!this.id.equals(zone.id)) return false;
                if (!Intrinsics.areEqual(this.label, zone.label)) return false;
                if (this.enabled != zone.enabled) return false;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches the floatToIntBits values used in hashCode.
                if (Float.compare(this.x, zone.x) != 0) return false;
                if (Float.compare(this.y, zone.y) != 0) return false;
                if (Float.compare(this.width, zone.width) != 0) return false;
                if (Float.compare(this.height, zone.height) != 0) return false;
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, and overflow simply wraps.
        // Because label.hashCode is called directly, label must also be non-null here even though
        // equals tolerates null.
        int hash = this.id.hashCode();
        hash = hash * 31 + this.label.hashCode();
        // These are the same values Boolean.hashCode uses for true and false.
        int enabledHash = this.enabled ? 1231 : 1237;
        hash = hash * 31 + enabledHash;
        hash = Float.floatToIntBits(this.x) + hash * 31;
        hash = Float.floatToIntBits(this.y) + hash * 31;
        hash = Float.floatToIntBits(this.width) + hash * 31;
        hash = Float.floatToIntBits(this.height) + hash * 31;
        return hash;
    }

    /**
     * For DEFAULT this yields MotionZone(id=<uuid>, label=, enabled=true, x=0.0, y=0.0,
     * width=0.25, height=0.25).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder builder = sb.append("MotionZone(id=");
        builder = builder.append(this.id);
        builder = builder.append(", label=");
        builder = builder.append(this.label);
        builder = builder.append(", enabled=");
        builder = builder.append(this.enabled);
        builder = builder.append(", x=");
        builder = builder.append(this.x);
        builder = builder.append(", y=");
        builder = builder.append(this.y);
        builder = builder.append(", width=");
        builder = builder.append(this.width);
        builder = builder.append(", height=");
        builder = builder.append(this.height);
        builder = builder.append(")");
        return builder.toString();
    }
}
