package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.webrtc.NV21Buffer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

/**
 * The cases of VideoFrameHandler whose classes are not built yet, moved here unchanged: 6 the sub
 * stream RTSP clients
 * and 10 WHIP (TaskRef). Each goes back into VideoFrameHandler's switch once its classes exist.
 */
public final class VideoFrameHandler2 implements ComposeFunction1 {
    public final byte state;
    public final StreamingManager owner;

    public VideoFrameHandler2(StreamingManager owner, byte kind) {
        this.state = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (state) {
            case 6: {
                StreamingManager mgr6 = owner;
                List<Frame> framesList = (List<Frame>) p1;

                RtspOutputController rtspCtrl = mgr6.rtspServer;
                RtspServer server = rtspCtrl.server;
                // Nothing is sent without a server that is running, a non-empty frame list, and at
                // least one ready client.
                if (server == null) {
                    return Unit.INSTANCE;
                }

                ConcurrentHashMap<String, RtspClient> clientMap = server.clients;
                if (!server.running.get() || framesList.isEmpty()) {
                    return Unit.INSTANCE;
                }

                Collection<RtspClient> clients = clientMap.values();
                if (((Collection) clients).isEmpty()) {
                    return Unit.INSTANCE;
                }
                // Nothing to do unless at least one client is ready
                boolean anyReady = false;
                for (RtspClient rc : clients) {
                    if (rc.state.ready) {
                        anyReady = true;
                        break;
                    }
                }
                if (!anyReady) {
                    return Unit.INSTANCE;
                }

                long tsMicros = server.clock.now();
                boolean containsKey = false;
                if (!framesList.isEmpty()) {
                    for (Frame f : framesList) {
                        if (f.keyFrame) {
                            containsKey = true;
                            break;
                        }
                    }
                }

                Packetizer packetizer = server.packetizer;
                List<byte[]> payloads = new ArrayList<>(CollectionUtils.sizeOrDefault(framesList, 10));
                Iterator<Frame> frameIt = framesList.iterator();
                while (frameIt.hasNext()) {
                    payloads.add(frameIt.next().data);
                }
                // Frames are packetized once with a single timestamp, and the same packets are
                // shared by all clients; only the 4-byte interleave header differs per client.
                List<byte[]> packets = ConfigDelegates.packetize(packetizer, payloads, tsMicros);

                for (Object o : clientMap.values()) {
                    RtspClient rc = (RtspClient) o;
                    ClientState cs = rc.state;

                    if (!cs.ready || !cs.active) {
                        continue;
                    }
                    // A client waiting for a keyframe gets nothing until a batch containing one
                    // arrives; after that it receives every batch.
                    if (cs.needsKeyframe) {
                        if (!containsKey) {
                            continue;
                        }
                        cs.needsKeyframe = false;
                    }

                    List<byte[]> framed = new ArrayList<>(CollectionUtils.sizeOrDefault(packets, 10));
                    Iterator<byte[]> itr = packets.iterator();
                    while (itr.hasNext()) {
                        byte[] pkt = itr.next();
                        int chan = cs.channel;
                        byte[] out = new byte[pkt.length + 4];
                        // RTSP interleaved framing: '$' (0x24), the client's channel, then the
                        // payload length as 16-bit big-endian. Only the low 16 bits of the length
                        // are written.
                        out[0] = 0x24;
                        out[1] = (byte) chan;
                        out[2] = (byte) ((pkt.length >> 8) & 0xFF);
                        out[3] = (byte) (pkt.length & 0xFF);
                        System.arraycopy(pkt, 0, out, 4, pkt.length);
                        framed.add(out);
                    }

                    rc.send(new ChunkedBytes(framed, containsKey, true), true);
                }

                return Unit.INSTANCE;
            }

            case 10: {
                StreamingManager mgr10 = owner;
                RawFrame rawFrame10 = (RawFrame) p1;
                WhipSession whip = mgr10.whipPusher;
                byte[] d10 = rawFrame10.data;
                int w10 = rawFrame10.width;
                int h10 = rawFrame10.height;
                int rot10 = rawFrame10.rotation;
                long ts10 = rawFrame10.timestampNs;

                // Frames are pushed only when a task exists, is running and has a video source,
                // and when its pacer admits the timestamp.
                TaskRef taskRef = (TaskRef) whip.holder.task;
                if (taskRef == null) {
                    return Unit.INSTANCE;
                }
                SuspendTask suspendTask = (SuspendTask) taskRef;
                if (!suspendTask.state.running.get()) {
                    return Unit.INSTANCE;
                }
                VideoSource vs10 = suspendTask.source;
                if (vs10 == null) {
                    return Unit.INSTANCE;
                }

                long effTs10 = (ts10 > 0L) ? ts10 : System.nanoTime();
                if (!suspendTask.pacer.allow(effTs10)) {
                    return Unit.INSTANCE;
                }

                RTCStatsCollectorProxy conv10 = suspendTask.converter;
                long now10 = System.currentTimeMillis();

                byte[] rot10bytes;
                int outW10, outH10;
                // Same rotation rules as in case 9: pixels are rotated here and unrotated input is
                // copied.
                switch (rot10) {
                    case 90: {
                        rot10bytes = YuvTransforms.rotateYuv(w10, h10, rot10, d10);
                        outW10 = h10;
                        outH10 = w10;
                        break;
                    }
                    case 180: {
                        rot10bytes = YuvTransforms.rotateYuv(w10, h10, rot10, d10);
                        outW10 = w10;
                        outH10 = h10;
                        break;
                    }
                    case 270: {
                        rot10bytes = YuvTransforms.rotateYuv(w10, h10, rot10, d10);
                        outW10 = h10;
                        outH10 = w10;
                        break;
                    }
                    default: {
                        rot10bytes = Arrays.copyOf(d10, d10.length);
                        outW10 = w10;
                        outH10 = h10;
                        break;
                    }
                }

                byte[] rendered10 = conv10.renderFrame(rot10bytes, outW10, outH10, now10, false, 0);
                NV21Buffer nv21_10 = new NV21Buffer(rendered10, outW10, outH10, null);
                VideoFrame vf10 = new VideoFrame(nv21_10, 0, effTs10);
                vs10.getCapturerObserver().onFrameCaptured(vf10);

                return Unit.INSTANCE;
            }

            default:
                throw new IllegalArgumentException("VideoFrameHandler2 has no kind " + state);
        }
    }
}
