/*
 * A single-method interface, so a lambda can implement a subscriber.
 */
package unnamed;

/** A web viewer of the H.264 stream: each tagged batch (and changed parameter sets) is delivered to it. */
public interface Subscriber {
    void deliver(Packet packet);
}
