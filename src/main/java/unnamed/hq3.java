/*
 * A state of iq3 with one final start time; a different start needs a new instance.
 */
package unnamed;

/** A recording waits for its start time a (epoch milliseconds). */
public final class hq3 extends iq3 {
    public final long a;

    public hq3(long a) {
        this.a = a;
    }
}
