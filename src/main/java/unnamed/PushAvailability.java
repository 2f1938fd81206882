/*
 * Holds a single flag fixed at construction, so a change in availability needs a new instance.
 */
package unnamed;

/** Whether alerts can be pushed from this device; the endpoint field is shown only when they can. */
public final class PushAvailability {
    public final boolean available;

    public PushAvailability(boolean available) {
        this.available = available;
    }
}
