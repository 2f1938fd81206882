/*
 * Listener subtype notified of each Event through a single onEvent call.
 */
package unnamed;

public interface EventListener extends Listener {

    void onEvent(Event event);

}
