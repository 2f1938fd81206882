/*
 * Runnable that passes the owner pair's Integer and qn2 parts, the request, its response and the
 * session id to the listener at callback.b.h.
 */
package unnamed;

import android.util.Pair;

public final class DeliveryTask implements Runnable {
    public final co2 callback;
    public final Pair owner;
    public final og2 request;
    public final an2 response;
    public final int sessionId;

    public DeliveryTask(co2 callback, Pair owner, og2 request, an2 response, int sessionId) {
        this.callback = callback;
        this.owner = owner;
        this.request = request;
        this.response = response;
        this.sessionId = sessionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        mt0 listener = this.callback.b.h;
        Pair owner = this.owner;
        // owner.first must be an Integer and owner.second a qn2, or the casts throw
        // ClassCastException.
        listener.E((Integer) owner.first, (qn2) owner.second, this.request, this.response, this.sessionId);
    }
}
