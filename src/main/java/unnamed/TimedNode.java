/*
 * Linked node with a mutable timestamp. create makes a DefaultTimedNode stamped with
 * SnapshotClock's current time, and createWithTimestamp then overwrites that stamp.
 */
package unnamed;

public abstract class TimedNode {
    public TimedNode next;
    public long timestamp;

    public TimedNode(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimedNode createWithTimestamp(long timestamp) {
        var node = create();
        node.timestamp = timestamp;
        return node;
    }

    public abstract void link(TimedNode parent);

    public TimedNode create() {
        long now = SnapshotClock.current().now();
        return new DefaultTimedNode(now);
    }
}
