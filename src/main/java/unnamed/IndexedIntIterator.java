package unnamed;

public final class IndexedIntIterator extends IntIterator {
    public int index;
    public final TrackList source;

    public IndexedIntIterator(TrackList trackList) {
        this.source = trackList;
    }

    @Override
    public final boolean hasNext() {
        // count() is read on every call, so a change in size is seen between steps.
        return this.index < this.source.count();
    }

    @Override
    public final int nextInt() {
        // There is no bounds check here: calling past hasNext() passes an index at or beyond
        // count() to valueAt.
        int i = this.index;
        this.index = i + 1;
        return this.source.valueAt(i);
    }
}
