package unnamed;

/**
 * Callbacks with empty default implementations; subclasses override the ones they need.
 */
public abstract class IndexListener {
    /**
     * Every callback is a no-op here, so callers may invoke any of them unconditionally.
     */
    public void onIndexChanged(int newIndex) {
    }

    public void onRangeMoved(int fromIndex, int toIndex) {
    }

    public void onItemBound(int index, BoundItem item) {
    }

    public void onItemRemoved(int fromIndex, EmptyKey k) {
    }

    public void onCountChanged(int count) {
    }
}
