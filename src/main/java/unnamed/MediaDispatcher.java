package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Routes encoded media to one output chosen by kind: 0 is the RTSP server, 1 the RTMP connection,
 * and any other value the SRT publisher.
 */
public final class MediaDispatcher {
    public final byte kind;
    public final StreamingManager owner;

    public MediaDispatcher(StreamingManager streamingManager, byte b) {
        this.kind = b;
        this.owner = streamingManager;
    }

    /**
     * Sends one batch of video frames. If the RTSP server is stopped, the batch is counted as
     * dropped; an empty batch is ignored without being counted.
     */
    public void distribute(List<Frame> frames) {
        // Every kind is in MediaDispatcher2 until the RTSP/RTMP/SRT members it uses exist.
        throw new IllegalArgumentException("MediaDispatcher kind " + kind + ": distribute is in MediaDispatcher2");
    }

    /**
     * Sends one audio access unit to the selected output. RTMP and SRT skip an empty array; RTSP
     * sends it to every client that is PLAYING and ready.
     */
    public void sendPacket(byte[] bArr) {
        // Every kind is in MediaDispatcher2 until the RTSP/RTMP/SRT members it uses exist.
        throw new IllegalArgumentException("MediaDispatcher kind " + kind + ": sendPacket is in MediaDispatcher2");
    }
}
