/*
 * Holds the three facts NanoWSD gives when a socket closes, so they can be passed on as one value;
 * all fields are final.
 */
package unnamed;

import fi.iki.elonen.NanoWSD;

/** Why a WebSocket closed: the close code, the reason text and whether the peer closed it. */
public final class CloseInfo {
    public final NanoWSD.WebSocketFrame.CloseCode code;
    public final String reason;
    /**
     * False when this side started the close.
     */
    public final boolean initiatedByRemote;

    public CloseInfo(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
        this.code = code;
        this.reason = reason;
        this.initiatedByRemote = initiatedByRemote;
    }
}
