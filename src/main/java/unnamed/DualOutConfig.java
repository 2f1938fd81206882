/*
 * Pairs two nv configurations in final fields with value equality. Two instances are equal when
 * their primary and secondary configs are each equal, and hashCode and toString derive from the
 * same two fields.
 */
package unnamed;

/** Holds a primary and a secondary output configuration. */
public final class DualOutConfig {
    public final nv primaryOutConfig;
    public final nv secondaryOutConfig;

    public DualOutConfig(nv primaryOutConfig, nv secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof DualOutConfig) {
                DualOutConfig other = (DualOutConfig) o;
                if (primaryOutConfig.equals(other.primaryOutConfig)
                        && secondaryOutConfig.equals(other.secondaryOutConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, and * binds tighter than ^, so the hash is ((primary ^ 1000003) *
        // 1000003) ^ secondary with int overflow. Both fields are dereferenced, so null fields
        // throw NullPointerException here and in equals.
        return (primaryOutConfig.hashCode() ^ 0xf4243) * 1000003 ^ secondaryOutConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + primaryOutConfig + ", secondaryOutConfig=" + secondaryOutConfig + "}";
    }
}
