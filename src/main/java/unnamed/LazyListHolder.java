/*
 * Keeps five lists together with two lazily built values. Each value comes from a LazyFactory
 * bound to this holder and picked by the tag 0 or 1. The first three lists are fixed, while
 * pending and buffered can be replaced later.
 */
package unnamed;

import java.util.List;

public final class LazyListHolder {
    public final List primary;
    public final List secondary;
    public final List tertiary;
    public List pending;
    public List buffered;
    public final LazyHolder primaryLazy;
    public final LazyHolder secondaryLazy;

    public LazyListHolder(List primary, List secondary, List tertiary, List pending, List buffered) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.pending = pending;
        this.buffered = buffered;
        // The factories receive this holder, so all list fields are assigned before the factories
        // are made.
        LazyFactory primaryFactory = new LazyFactory(this, (byte) 0);
        LazyHolder primaryHolder = new LazyHolder(primaryFactory);
        this.primaryLazy = primaryHolder;
        LazyFactory secondaryFactory = new LazyFactory(this, (byte) 1);
        LazyHolder secondaryHolder = new LazyHolder(secondaryFactory);
        this.secondaryLazy = secondaryHolder;
    }
}
