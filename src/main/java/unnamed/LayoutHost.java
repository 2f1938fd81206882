package unnamed;

/**
 * Interface extending al2 for a host that commits, resets, copies and requests layout.
 */
public interface LayoutHost extends al2 {
    void commit();

    int size();

    void reset();

    void requestLayout();

    LayoutHost copy();

    void setListener(n5 node);

    n12 getConfig();

    t82 getSlots();
}
