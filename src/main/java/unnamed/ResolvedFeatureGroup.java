/*
 * Wraps an insertion-ordered set of features. The kind field records which constructor built the
 * instance, and it decides how toString renders it.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ResolvedFeatureGroup {
    public final byte kind;
    public final LinkedHashSet features;

    public ResolvedFeatureGroup() {
        super();
        // The no-argument constructor marks kind 1, so toString falls back to Object's identity
        // form.
        this.kind = 1;
        this.features = new LinkedHashSet();
    }

    /**
     * Synchronized on this instance; entry.getClass() makes a null entry throw a
     * NullPointerException before the set is touched.
     */
    public final synchronized void removeFeature(final FeatureEntry entry) {
        entry.getClass();
        this.features.remove(entry);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "ResolvedFeatureGroup(features=" + this.features + ")";
            default:
                return super.toString();
        }
    }

    public ResolvedFeatureGroup(LinkedHashSet features) {
        this.kind = 0;
        this.features = features;
    }
}
