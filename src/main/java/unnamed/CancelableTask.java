/*
 * Runs a stored Continuation2 when a() is called: kind 0 calls resume() and any other kind calls
 * onCancel(), and the call then returns q67.a.
 */
package unnamed;

public final class CancelableTask implements gl2 {
    public final Continuation2 callback;
    public final byte kind;

    public CancelableTask(Continuation2 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        q67 unit = q67.a;
        Continuation2 callback = this.callback;
        switch (this.kind) {
            case 0:
                callback.resume();
                break;
            default:
                callback.onCancel();
                break;
        }
        return unit;
    }
}
