/*
 * Adapts a lazy-list item provider to LazyItemProvider2. The item count comes from itemProvider.
 * Keys come from intervals, falling back to itemProvider, and index lookup goes through intervals.
 * Item composes each entry in a restart group through Checks2.keyedItem with pageTable.content,
 * and registers a lambda so that this entry can be recomposed alone. Equality and hashing use
 * itemProvider only.
 */
package unnamed;

public final class LazyItemProvider
implements LazyItemProvider2 {
    public final PageTable pageTable;
    public final androidx.compose.foundation.lazy.layout.b itemProvider;
    public final androidx.compose.foundation.lazy.layout.c intervals;

    public LazyItemProvider(PageTable pageTable, LazyListItemProvider lazyListItemProvider, androidx.compose.foundation.lazy.layout.c c) {
        this.pageTable = pageTable;
        this.itemProvider = lazyListItemProvider;
        this.intervals = c;
    }

    @Override
    public final int getItemCount() {
        return this.itemProvider.b().n;
    }

    @Override
    public final void Item(int n, Object object, Composer composer, int n2) {

        composer.startRestartGroup(-1201380429);
        // The changed mask has one slot per argument: 4 or 2 for n, 32 or 16 for object, and 256
        // or 128 for this (changed or same). It is ORed with the caller's n2.
        int n3 = (composer.changed(n) ? 4 : 2) | n2 | (composer.changedValue(object) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // 0x93 covers bits 1, 2, 16 and 128. The second argument is false only when the result is
        // 146, meaning all three "same" bits are set and bit 1 is clear.
        if (composer.shouldExecute(n3 & 1, (n3 & 0x93) != 146)) {

            // The shifts move object's bits into the callee's first slot and n's bits into its
            // second slot; 0xc00 is added for the remembered lambda.
            Checks2.keyedItem(object, n, this.pageTable.content, ComposeSupport.rememberLambda(
                    1142237095, new ItemLambda(this, n, (byte) 3), composer), composer, n3 >> 3 & 0xe |
                                                                                      0xc00 |
                                                                                      n3 << 3 & 0x70);
        } else {

            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {

            // This lets the runtime re-run Item with the same arguments when the group is
            // invalidated.
            scopeUpdateScope.block = new SwitchingLambda(this, n, object, n2, (byte) 10);
        }
    }

    @Override
    public final Object getKey(int n) {

        // When intervals has no key for an index, itemProvider's key for that index is used
        // instead.
        Object object = this.intervals.b(n);
        if (object == null) {

            return this.itemProvider.c(n);
        }
        return object;
    }

    @Override
    public final Object getContentType(int n) {

        return null;
    }

    @Override
    public final int getIndex(Object object) {

        return this.intervals.a(object);
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {

            return true;
        }
        if (!(object instanceof LazyItemProvider)) {

            return false;
        }
        androidx.compose.foundation.lazy.layout.b other = ((LazyItemProvider) object).itemProvider;

        return ComposeUtils.areEqual(this.itemProvider, other);
    }

    @Override
    public final int hashCode() {

        return this.itemProvider.hashCode();
    }


}
