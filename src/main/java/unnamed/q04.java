/*
 * Holds the one boxed Long a, so a missing start time can be stored as null.
 */
package unnamed;

/** The capture screen's scheduled start time a (epoch milliseconds). */
public final class q04 {
    public final Long a;

    public q04(Long a) {
        this.a = a;
    }
}
