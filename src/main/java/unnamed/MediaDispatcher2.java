package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * MediaDispatcher's SRT (kind 2) sends, moved here unchanged until the classes they use exist:
 * SrtPublisher and its packet types. RTSP (kind 0) and RTMP (kind 1) are back in MediaDispatcher.
 */
public final class MediaDispatcher2 {
    public final byte kind;
    public final StreamingManager owner;

    public MediaDispatcher2(StreamingManager streamingManager, byte b) {
        this.kind = b;
        this.owner = streamingManager;
    }

    /**
     * Sends one batch of video frames. If the RTSP server is stopped, the batch is counted as
     * dropped; an empty batch is ignored without being counted.
     */
    public void distribute(List<Frame> frames) {
        StreamPusher srtPusher = this.owner.srtPusher;
        srtPusher.getClass();
        SrtPublisher srtPublisher = (SrtPublisher) srtPusher.holder.connection;
        // For SRT, the packet carries whether the batch holds any keyframe.
        if (srtPublisher != null && !frames.isEmpty()) {
            dw5 packetChannel = srtPublisher.packetChannel;
            boolean z3 = false;
            if (!frames.isEmpty()) {
                Iterator it7 = frames.iterator();
                while (it7.hasNext()) {
                    if (((Frame) it7.next()).keyframe) {
                        z3 = true;
                    }
                }
            }
            packetChannel.g(new SrtVideoPacket(frames, z3));
        }
    }

    /**
     * Sends one audio access unit to the selected output. RTMP and SRT skip an empty array; RTSP
     * sends it to every client that is PLAYING and ready.
     */
    public void sendPacket(byte[] bArr) {
        StreamPusher srtPusher = this.owner.srtPusher;
        srtPusher.getClass();
        SrtPublisher srtPublisher = (SrtPublisher) srtPusher.holder.connection;
        if (srtPublisher == null || bArr.length == 0) {
            return;
        }
        srtPublisher.packetChannel.g(new SrtAudioPacket(bArr));
    }
}
