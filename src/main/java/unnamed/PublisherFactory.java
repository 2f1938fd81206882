/*
 * Builds and tears down stream publishers. create wraps the shared EncoderController in a fresh
 * MediaSession, builds the publisher type that the srt flag selects, and starts its connection
 * before returning it. close undoes this for either type, in a fixed order: stop the connection,
 * close the outgoing queue, then close the socket.
 */
package unnamed;

/**
 * Creates the publisher a push starts, fed by the EncoderController's frames (MediaDispatcher 1/2):
 * RtmpPublisher toward an RtmpUrl, SrtPublisher toward an SrtUrl; close() ends one.
 */
public final class PublisherFactory implements OutputFactory {
    public final boolean srt;
    public final EncoderController encoder;

    public PublisherFactory(boolean srt, EncoderController encoder) {
        this.srt = srt;
        this.encoder = encoder;
    }

    @Override
    public Object create(SourceState state, Object target, Object onState) {
        if (this.srt) {
            // target and onState are cast without checks. SRT needs an SrtUrl and RTMP an RtmpUrl,
            // and onState must be a ComposeFunction1, or the cast throws ClassCastException.
            SrtPublisher publisher = new SrtPublisher((SrtUrl) target, new MediaSession(this.encoder), (ComposeFunction1) onState);
            // The connection is started before return, so callers always receive a publisher that
            // is already connecting.
            publisher.connection.start();
            return publisher;
        }
        RtmpPublisher publisher = new RtmpPublisher((RtmpUrl) target, new MediaSession(this.encoder), (ComposeFunction1) onState);
        publisher.getConnection().start();
        return publisher;
    }

    /** The same call as a three-argument function (OutputFactory's invoke). */
    public Object invoke(Object state, Object target, Object onState) {
        // The untyped state is cast to SourceState here.
        return create((SourceState) state, target, onState);
    }

    /** Stops a publisher's connection loop, ends its media queue and closes its socket. */
    public static void close(Object output) {
        // The two instanceof checks are independent. Null, or any other object, matches neither,
        // and close then does nothing.
        if (output instanceof RtmpPublisher) {
            RtmpPublisher publisher = (RtmpPublisher) output;
            publisher.getConnection().stop();
            // The queue is closed with a null cause after the loop has stopped. The socket is
            // closed only if one was opened.
            publisher.getSendQueue().close(null);
            java.net.Socket socket = publisher.getSocket();
            if (socket != null) {
                // An IOException while closing is ignored, so close always reaches the end.
                try {
                    socket.close();
                } catch (java.io.IOException ignored) {
                    // already closed
                }
            }
        }
        if (output instanceof SrtPublisher) {
            SrtPublisher publisher = (SrtPublisher) output;
            publisher.connection.stop();
            publisher.getPacketChannel().close(null);
            java.net.DatagramSocket socket = publisher.socket;
            if (socket != null) {
                // DatagramSocket.close declares no checked exception, so the SRT path needs no
                // try.
                socket.close();
            }
        }
    }
}
