/*
 * A key with no data: every instance equals every other and all share one constant hash code.
 */
package unnamed;

public final class EmptyKey implements CacheKey
{
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof EmptyKey);
    }
    
    @Override
    public final int hashCode() {
        return 1036831949;
    }
}
