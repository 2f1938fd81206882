package unnamed;

import android.util.SparseIntArray;

import kotlin.collections.IntIterator;

public final class IndexedIntIterator extends IntIterator {
    public int index;
    public final SparseIntArray source;

    public IndexedIntIterator(SparseIntArray trackList) {
        this.source = trackList;
    }

    @Override
    public final boolean hasNext() {
        // size() is read on every call, so a change in size is seen between steps.
        return this.index < this.source.size();
    }

    @Override
    public final int nextInt() {
        // There is no bounds check here: calling past hasNext() passes an index at or beyond
        // size() to valueAt.
        int i = this.index;
        this.index = i + 1;
        return this.source.valueAt(i);
    }
}
