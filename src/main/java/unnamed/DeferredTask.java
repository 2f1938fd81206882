/*
 * Holds up to five values and a flag so that an action can run later as a Runnable, and kind
 * decides the action and how the untyped fields are cast. Kind 0 hands a response, its request and
 * any IOException to the owner's handler. Any other kind resolves a connection's value again for a
 * peer and passes it on to a registered listener.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final byte kind;
    public final Object receiver;
    public final Object source;
    public final Object item;
    public final Object context;
    public final Serializable detail;
    public final boolean isError;

    public DeferredTask(Object object, Object object2, Object object3, Object object4, Serializable serializable, boolean bl, byte b) {
        this.kind = b;
        this.receiver = object;
        this.source = object2;
        this.item = object3;
        this.context = object4;
        this.detail = serializable;
        this.isError = bl;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Serializable detail = this.detail;
        Object context = this.context;
        Object item = this.item;
        Object source = this.source;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                Dispatcher dispatcher = (Dispatcher) receiver;
                Pair pair = (Pair) source;
                Reply reply = (Reply) item;
                Request request = (Request) context;
                IOException iOException = (IOException) detail;
                // The pair supplies the integer and the slot key, and isError is passed on
                // unchanged.
                dispatcher.owner.handler.handleResponse((Integer) pair.first, (SlotKey) pair.second, reply, request, iOException, this.isError);
                return;
            }
            default: {
                Connection connection = (Connection) receiver;
                PeerResolver resolver = (PeerResolver) source;
                Peer target = (Peer) item;
                Registry reg = (Registry) context;
                Timebase baseline = (Timebase) detail;
                // Only act if the peer is still the current one
                if (target == connection.currentPeer()) {
                    connection.value = resolver.resolve(target, true);
                    reg.getClass();
                    // requireNonNull throws when the registry has no listener, and by then
                    // connection.value has already been replaced.
                    PeerListener listener = (PeerListener) RegistryLookup.get(reg, Registry.KEY);
                    Objects.requireNonNull(listener);
                    listener.update(connection.value, baseline, this.isError);
                    connection.notifyUpdate();
                }
                return;
            }
        }
    }
}
