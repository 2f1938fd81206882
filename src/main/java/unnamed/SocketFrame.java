/*
 * The constructor takes the NanoWSD frame's opcode, mapped through FrameOpCode.of, and its binary
 * payload. textPayload starts null and stays mutable for the code that decodes the payload with
 * TEXT_CHARSET.
 */
package unnamed;

import fi.iki.elonen.NanoWSD;
import java.nio.charset.Charset;

/** One received WebSocket frame: its kind, its bytes and, once decoded, its text. */
public final class SocketFrame {
    public static final Charset TEXT_CHARSET = NanoWSD.WebSocketFrame.TEXT_CHARSET;
    public final FrameOpCode opCode;
    public final byte[] payload;
    public String textPayload;

    public SocketFrame(NanoWSD.WebSocketFrame frame) {
        this.opCode = FrameOpCode.of(frame.getOpCode());
        this.payload = frame.getBinaryPayload();
    }
}
