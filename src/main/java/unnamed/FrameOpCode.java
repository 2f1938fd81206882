/*
 * Mirrors NanoWSD's WebSocket opcodes by name.
 */
package unnamed;

import fi.iki.elonen.NanoWSD;

/** WebSocket frame kinds, in the order of NanoWSD's OpCode. */
public enum FrameOpCode {
    Continuation,
    Text,
    Binary,
    Close,
    Ping,
    Pong;

    public static FrameOpCode of(NanoWSD.WebSocketFrame.OpCode code) {
        // Matches by constant name. A null code gives null, and a name with no constant here
        // throws IllegalArgumentException.
        return code == null ? null : valueOf(code.name());
    }
}
