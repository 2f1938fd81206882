/*
 * Callback pair: onError receives a StreamEvent, and onEvent receives a StreamRequest.
 */
package unnamed;

public interface RtspEventListener {
    void onError(StreamEvent error);

    void onEvent(StreamRequest request);
}
