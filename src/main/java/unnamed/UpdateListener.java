/*
 * A callback with one method that takes a ComposeEvent together with an EventPayload.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(ComposeEvent composeEvent, EventPayload eventPayload);
}
