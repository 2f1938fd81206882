/*
 * Sends one encoded access unit to the RTSP clients of the owner's server, in interleaved form
 * over each client's connection. Kind 6 bails out early when there is no running server, no frames
 * or no ready client. It then packetizes the frame list and gives each ready, active client its
 * own copy of the packets, each behind a four-byte header carrying that client's channel. Clients
 * that still wait for a key frame are held back until a batch with one arrives.
 */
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
 * stream RTSP clients. Each goes back into VideoFrameHandler's switch once its classes exist.
 */
public final class VideoFrameHandler2 implements ComposeFunction1 {
    /**
     * Set once by the constructor; only 6 is handled, and every other value throws in invoke().
     */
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
                // Unchecked cast: the argument is taken as the frame list of one access unit, in
                // the shape VideoEncoder.onOutput builds.
                List<Frame> framesList = (List<Frame>) p1;

                RtspOutputController rtspCtrl = mgr6.rtspServer;
                RtspServer server = rtspCtrl.server;
                // Nothing is sent without a server that is running, a non-empty frame list, and at
                // least one ready client.
                if (server == null) {
                    return Unit.INSTANCE;
                }

                // Iterating values() of a ConcurrentHashMap does not throw when clients join or
                // leave meanwhile.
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

                // Read at send time, not taken from the frames.
                long tsMicros = server.clock.now();
                boolean containsKey = false;
                if (!framesList.isEmpty()) {
                    for (Frame f : framesList) {
                        // In VideoEncoder's lists, prefixed parameter sets are non-key and the
                        // slice units are key, so one key unit marks the whole batch.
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
                    // Only the raw bytes go to the packetizer; the per-frame key flags stop here,
                    // leaving containsKey as the batch's only key signal.
                    payloads.add(frameIt.next().data);
                }
                // Frames are packetized once with a single timestamp, and the same packets are
                // shared by all clients; only the 4-byte interleave header differs per client.
                List<byte[]> packets = ConfigDelegates.packetize(packetizer, payloads, tsMicros);

                for (Object o : clientMap.values()) {
                    RtspClient rc = (RtspClient) o;
                    ClientState cs = rc.state;

                    // The earlier ready scan was only a shortcut; each client is checked again
                    // here, and must also be active.
                    if (!cs.ready || !cs.active) {
                        continue;
                    }
                    // A client waiting for a keyframe gets nothing until a batch containing one
                    // arrives; after that it receives every batch.
                    if (cs.needsKeyframe) {
                        if (!containsKey) {
                            continue;
                        }
                        // Cleared only when a key batch is actually sent, so a client's first
                        // batch always starts with a key frame.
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
                        // A 1400-byte packet gives 0x05 then 0x78, since 1400 is 0x578.
                        out[2] = (byte) ((pkt.length >> 8) & 0xFF);
                        out[3] = (byte) (pkt.length & 0xFF);
                        System.arraycopy(pkt, 0, out, 4, pkt.length);
                        framed.add(out);
                    }

                    // Each client gets its own framed list because the channel byte differs;
                    // containsKey is passed along with it.
                    rc.send(new ChunkedBytes(framed, containsKey, true), true);
                }

                return Unit.INSTANCE;
            }

            default:
                throw new IllegalArgumentException("VideoFrameHandler2 has no kind " + state);
        }
    }
}
