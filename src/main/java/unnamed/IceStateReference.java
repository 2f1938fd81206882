/*
 * Function object that forwards each ICE connection state to its receiver's onIceState, so a peer
 * observer can hold it as a plain Function1.
 */
package unnamed;

import org.webrtc.PeerConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The reference to a WHEP viewer's onIceState(IceConnectionState) that its peer observer calls. */
public final class IceStateReference implements Function1 {
    public final Object receiver;
    public final String name;

    public IceStateReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public Object invoke(Object state) {
        ((WhepViewer2) this.receiver).onIceState((PeerConnection.IceConnectionState) state);
        // Function1 must return a value, so Unit stands in for onIceState's void result. A
        // receiver other than WhepViewer2, or an argument that is not a state, fails with
        // ClassCastException at the casts.
        return Unit.INSTANCE;
    }
}
