/*
 * RtspServer creates one per accepted socket; all behaviour comes from RtspSession.
 */
package unnamed;

import java.net.Socket;

/** An RTSP session under the name MediaDispatcher gives it (RtspOutputController says RtspSession). */
public final class RtspClient extends RtspSession {
    public RtspClient(RtspServer server, Socket socket) {
        super(server, socket);
    }
}
