package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * MediaDispatcher's RTMP (kind 1) and SRT (other) sends, moved here unchanged until the classes
 * they use exist: RtmpConnection, SrtPublisher and their packet types. RTSP (kind 0) is back in
 * MediaDispatcher.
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
        byte b = kind;
        if (b == 1) {
            StreamPusher rtmpPusher = this.owner.rtmpPusher;
            rtmpPusher.getClass();
            RtmpConnection rtmpConnection = (RtmpConnection) rtmpPusher.holder.connection;
            // RTMP queues video only when a connection exists and the batch is non-empty.
            if (rtmpConnection != null && !frames.isEmpty()) {
                rtmpConnection.sendQueue.g(new VideoPacket(frames));
                return;
            }
            return;
        }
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
        byte b = kind;
        if (b == 1) {
            StreamPusher rtmpPusher = this.owner.rtmpPusher;
            rtmpPusher.getClass();
            RtmpConnection rtmpConnection = (RtmpConnection) rtmpPusher.holder.connection;
            if (rtmpConnection == null || bArr.length == 0) {
                return;
            }
            rtmpConnection.sendQueue.g(new AudioConfigPacket(bArr));
            return;
        }
        StreamPusher srtPusher = this.owner.srtPusher;
        srtPusher.getClass();
        SrtPublisher srtPublisher = (SrtPublisher) srtPusher.holder.connection;
        if (srtPublisher == null || bArr.length == 0) {
            return;
        }
        srtPublisher.packetChannel.g(new SrtAudioPacket(bArr));
    }
}
