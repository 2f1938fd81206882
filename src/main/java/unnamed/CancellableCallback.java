/*
 * Detaches one callback from a dispatcher when cancelled. It removes the callback from the
 * dispatcher's deque b and clears the dispatcher's current slot c if it held this callback. It
 * also drops this handle from the callback's own list b, and runs and clears the callback's stored
 * action c.
 */
package unnamed;

public final class CancellableCallback implements g90 {
    public final androidx.activity.a dispatcher;
    public final k33 callback;

    public CancellableCallback(androidx.activity.a onBackPressedDispatcher, k33 onBackPressedCallback) {
        this.dispatcher = onBackPressedDispatcher;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final void cancel() {
        androidx.activity.a onBackPressedDispatcher = this.dispatcher;
        qi arrayDeque = onBackPressedDispatcher.b;
        k33 onBackPressedCallback = this.callback;
        arrayDeque.remove(onBackPressedCallback);
        // Only when this callback is the dispatcher's current one does it get a() and the
        // dispatcher's slot is cleared; cancelling any other callback leaves that slot alone.
        if (ComposeUtils.B(onBackPressedDispatcher.c, onBackPressedCallback)) {
            onBackPressedCallback.a();
            onBackPressedDispatcher.c = null;
        }
        onBackPressedCallback.b.remove(this);
        in1 nullable = onBackPressedCallback.c;
        if (nullable != null) {
            nullable.a();
        }
        // Clearing c after running it means a second cancel finds null and does not run the action
        // again.
        onBackPressedCallback.c = null;
    }
}
