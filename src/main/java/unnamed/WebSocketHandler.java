/*
 * Adapts NanoWSD's WebSocket callbacks. The close and message overrides are final: they wrap
 * NanoWSD's arguments into CloseInfo and SocketFrame and then call the abstract forms. Subclasses
 * therefore implement only those two, plus onOpen and onException.
 */
package unnamed;

import fi.iki.elonen.NanoWSD;
import java.io.IOException;

/**
 * A server-side WebSocket (NanoWSD's), with close and message events handed on as CloseInfo and
 * SocketFrame. Pongs need no handling.
 */
public abstract class WebSocketHandler extends NanoWSD.WebSocket {
    protected WebSocketHandler(HttpSession session) {
        // The NanoWSD socket is bound to the object held in the HttpSession's session field.
        super(session.session);
    }

    public abstract void onClose(CloseInfo closeInfo);

    public abstract void onMessage(SocketFrame frame);

    @Override
    public abstract void onOpen();

    @Override
    public abstract void onException(IOException exception);

    @Override
    protected final void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
        onClose(new CloseInfo(code, reason, initiatedByRemote));
    }

    @Override
    protected final void onMessage(NanoWSD.WebSocketFrame frame) {
        onMessage(new SocketFrame(frame));
    }

    @Override
    protected void onPong(NanoWSD.WebSocketFrame pong) {
    }
}
