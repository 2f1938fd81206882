/*
 * Wraps a FilterSpec and, unless Interpolator2 says the spec needs no cache, creates a ValueCache
 * and registers it with the spec through ColorPrinter.add. Equality and hashing go by the spec
 * alone, and getBounds copies the spec's four edges.
 */
package unnamed;

public final class ConfigWrapper extends AppUtils {

    public final FilterSpec spec;
    public final ValueCache cache;

    public ConfigWrapper(FilterSpec filterSpec) {
        boolean skipCache = Interpolator2.needsNoCache(filterSpec);
        this.spec = filterSpec;
        // The cache is null exactly when skipCache is true.
        this.cache = skipCache ? null : CacheFactory.create();
        if (!skipCache) {
            ColorPrinter.add(cache, filterSpec);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConfigWrapper)) {
                return false;
            }
            FilterSpec other = ((ConfigWrapper) obj).spec;
            FilterSpec thisSpec = this.spec;
            return thisSpec.equals(other);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }

    @Override
    public final FilterParams getBounds() {
        return new FilterParams(spec.left, spec.top, spec.right, spec.bottom);
    }
}
