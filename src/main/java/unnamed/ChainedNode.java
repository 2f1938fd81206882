package unnamed;

/**
 * A node that is linked to its host through [setSink] and can remove itself from
 * that host with [detach]; [handle] receives the events passed to it.
 */
public abstract class ChainedNode {
    public HostNode sink;

    public NodeHost getOwner() {
        return this.sink;
    }

    /**
     * Does nothing while no owner is set. It goes through getOwner(), so a subclass override
     * decides which host is used.
     */
    public final void detach() {
        NodeHost it = getOwner();
        if (it != null) {
            it.remove(this);
        }
    }

    public void setSink(HostNode sink) {
        this.sink = sink;
    }

    public abstract void handle(NodeEvent event);
}
