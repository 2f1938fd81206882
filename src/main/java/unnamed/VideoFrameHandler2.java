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
 * The cases of VideoFrameHandler whose classes are not built yet, moved here unchanged: 0 the web
 * H.264 subscribers (pipeline observers, Packet), 2 the MJPEG mailbox (FrameMailbox), 4 the sound
 * level meter (EcoMonitor's meter fields), 6 the sub stream RTSP clients, 9 WHEP (VideoTrackHolder)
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
            case 0: {
                StreamingManager mgr = owner;
                List<Frame> frames = (List<Frame>) p1;

                StreamingServerController srvCtrl = mgr.serverController;
                Pipeline pipeline = srvCtrl.pipeline;
                ObserverRegistry registry = pipeline.observers;

                if (frames.isEmpty()) {
                    return Unit.INSTANCE;
                }

                List<byte[]> naluList = new ArrayList<>(CollectionUtils.sizeOrDefault(frames, 10));
                Iterator<Frame> iter = frames.iterator();
                while (iter.hasNext()) {
                    naluList.add(iter.next().data);
                }

                boolean hasKeyframe = false;
                ParameterSetState current = (ParameterSetState) registry.cachedValue;
                byte[] vps = null;
                byte[] sps = null;
                byte[] pps = null;

                for (byte[] nalu : naluList) {
                    byte[] data = nalu;
                    // The HEVC NAL type is bits 1-6 of the first header byte and requires the
                    // 2-byte header; 32, 33 and 34 are VPS, SPS and PPS. If a batch repeats a
                    // type, the last one wins.
                    int hevcType = (data.length < 2) ? -1 : ((data[0] & 0x7E) >> 1);
                    switch (hevcType) {
                        case 32: // VPS
                            vps = data;
                            break;
                        case 33: // SPS
                            sps = data;
                            break;
                        case 34: // PPS
                            pps = data;
                            break;
                    }
                }

                HevcParameterSets hevc = null;
                if (vps != null && sps != null && pps != null) {
                    hevc = new HevcParameterSets(vps, sps, pps);
                }

                // HEVC is chosen only when all three sets are present. Otherwise the same NAL
                // units are read as H.264, whose type is the low 5 bits (7 for SPS, 8 for PPS).
                if (hevc != null) {
                    ParameterSetState newState = new ParameterSetState(true, hevc.vps, hevc.sps, hevc.pps);
                    if (current == null || !current.isSame(newState)) {
                        registry.cachedValue = newState;
                        // True only when earlier, different sets are replaced. The first sets ever
                        // seen are cached but not pushed ahead of the data.
                        hasKeyframe = (current != null);
                    }
                } else {
                    byte[] spsParam = null;
                    byte[] ppsParam = null;
                    for (byte[] nalu : naluList) {
                        byte[] data = nalu;
                        int nalType = (data.length == 0) ? -1 : (data[0] & 0x1F);
                        switch (nalType) {
                            case 7: // SPS
                                spsParam = data;
                                break;
                            case 8: // PPS
                                ppsParam = data;
                                break;
                        }
                    }

                    Pair<byte[], byte[]> pair = null;
                    if (spsParam != null && ppsParam != null) {
                        pair = new Pair<>(spsParam, ppsParam);
                    }

                    if (pair != null) {
                        byte[] spsA = pair.getFirst();
                        byte[] ppsA = pair.getSecond();
                        ParameterSetState newState = new ParameterSetState(false, null, spsA, ppsA);
                        if (current == null || !current.isSame(newState)) {
                            registry.cachedValue = newState;
                            hasKeyframe = (current != null);
                        }
                    }
                }

                // With no subscribers, nothing is packed or sent, but the parameter-set cache
                // above is still kept current.
                if (!((CopyOnWriteArrayList<Subscriber>) registry.observers).isEmpty()) {
                    Packet paramPacket = null;
                    // After a parameter-set change, the cached sets go to each subscriber in Annex
                    // B form ahead of this batch.
                    if (hasKeyframe) {
                        ParameterSetState cached = (ParameterSetState) registry.cachedValue;
                        if (cached != null) {
                            byte[] annex = cached.toAnnexB();
                            if (annex != null) {
                                paramPacket = new Packet(PacketType.Binary, annex);
                            }
                        }
                    }

                    String tag = null;
                    boolean anyKeyframe = false;
                    if (!frames.isEmpty()) {
                        Iterator<Frame> it = frames.iterator();
                        while (it.hasNext()) {
                            if (it.next().keyFrame) {
                                anyKeyframe = true;
                                break;
                            }
                        }
                    }

                    String[] tags = new String[]{"LCV1", "LCK1"};
                    tag = "LCV1";
                    // The tag marks whether any frame in the batch is a keyframe.
                    if (anyKeyframe) {
                        tag = tags[1];
                    }

                    byte[] chunkData = MediaTypeFactory.encodeChunks(naluList);
                    byte[] payload = MediaTypeFactory.wrapWithTag(tag, chunkData);
                    Packet dataPacket = new Packet(PacketType.Binary, payload);

                    System.nanoTime();
                    // CopyOnWriteArrayList iterates over a snapshot, so subscribers added or
                    // removed during delivery do not disturb the loop. A subscriber that throws is
                    // skipped, and the rest still receive their packets.
                    Iterator<Subscriber> subIt = ((CopyOnWriteArrayList<Subscriber>) registry.observers).iterator();
                    while (subIt.hasNext()) {
                        Subscriber sub = subIt.next();
                        try {
                            if (paramPacket != null) {
                                sub.deliver(paramPacket);
                            }
                            sub.deliver(dataPacket);
                        } catch (Throwable t) {
                        }
                    }
                    System.nanoTime();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                byte[] frameBytes = (byte[]) p1;
                FrameMailbox mailbox = owner.serverController.pipeline.frameBuffer;
                // Single-slot mailbox: a newer frame replaces any unread one. The sequence
                // continues from the previous packet, starting at 1, and notifyAll wakes every
                // waiting reader.
                synchronized (mailbox.lock) {
                    FramePacket latest = mailbox.latest;
                    long sequence = latest != null ? latest.sequence : 0L;
                    mailbox.latest = new FramePacket(frameBytes, sequence + 1L, (byte) 2);
                    mailbox.lock.notifyAll();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                StreamingManager mgr2 = owner;
                byte[] audioData = (byte[]) p1;
                EcoMonitor meter = mgr2.ecoMonitor;
                long ts = System.currentTimeMillis();

                Function1 rawCb = meter.callback;
                // The raw callback sees every buffer, even when level detection is off, and its
                // exceptions are ignored.
                if (rawCb != null) {
                    try {
                        rawCb.invoke(audioData);
                    } catch (Throwable tx) {
                    }
                }

                // Level detection runs only when it is enabled with a positive threshold.
                if (!meter.enabled || meter.threshold <= 0) {
                    return Unit.INSTANCE;
                }

                try {
                    double rms;
                    if (audioData.length < 2) {
                        rms = 0.0;
                    } else {
                        int sampleCount = 0;
                        double sumSq = 0.0;
                        // Samples are 16-bit little-endian PCM. Stopping at length-1 keeps i+1 in
                        // bounds and drops a trailing odd byte.
                        int end = audioData.length - 1;
                        int i = 0;
                        while (i < end) {
                            byte b0 = audioData[i];
                            byte b1 = audioData[i + 1];
                            short s = (short) ((b1 << 8) | (b0 & 0xFF));
                            // s*s is at most 32768*32768 = 1073741824, which still fits in int.
                            sumSq += s * s;
                            ++sampleCount;
                            i += 2;
                        }
                        if (sampleCount == 0) {
                            rms = 0.0;
                        } else {
                            double mean = sumSq / sampleCount;
                            // Dividing by 327.68 scales a full-scale RMS of 32768 to 100, so
                            // levels run from 0 to 100. Example: an RMS of 3276.8 gives 10.
                            rms = Math.sqrt(mean) / 327.68;
                        }
                    }

                    Double smoothedLevel = null;
                    if (meter.smoothingEnabled) {
                        Smoother sm = meter.smoother;
                        // Asymmetric smoothing: the level rises with weight 0.15 and falls with
                        // weight 0.02. A non-positive previous value is replaced by the new level
                        // as is. Example: from 20, a level of 40 gives 23 and a level of 10 gives
                        // 19.8.
                        double alpha = (rms > sm.value) ? 0.15 : 0.02;
                        double prev = sm.value;
                        double next;
                        if (prev <= 0.0) {
                            next = rms;
                        } else {
                            next = prev + alpha * (rms - prev);
                        }
                        sm.value = next;
                        smoothedLevel = sm.value;
                    }

                    double effectiveThreshold = meter.threshold;
                    if (smoothedLevel != null) {
                        // The threshold is raised to at least the smoothed level plus 10, so a
                        // trigger needs a jump above the running background, not just a loud
                        // steady signal.
                        double guarded = smoothedLevel.doubleValue() + 10.0;
                        effectiveThreshold = Math.max(effectiveThreshold, guarded);
                    }

                    long lastTrigger = meter.lastTriggerTime;
                    long hold = meter.holdMs;

                    LevelDecision decision;
                    if (effectiveThreshold <= 0.0) {
                        decision = new LevelDecision(false, rms);
                    } else if (rms < effectiveThreshold) {
                        decision = new LevelDecision(false, rms);
                    } else if (ts - lastTrigger < hold) {
                        decision = new LevelDecision(false, rms);
                    } else {
                        decision = new LevelDecision(true, rms);
                    }

                    if (decision.trigger) {
                        // The time is recorded before the listener runs. Any Exception from the
                        // level computation or the listener is swallowed.
                        meter.lastTriggerTime = ts;
                        meter.listener.invoke(decision.level);
                    }
                } catch (Exception ex) {
                }

                return Unit.INSTANCE;
            }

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

            case 9: {
                StreamingManager mgr9 = owner;
                RawFrame rawFrame9 = (RawFrame) p1;
                WhepOwner whep = mgr9.whepOwner;
                byte[] d9 = rawFrame9.data;
                int w9 = rawFrame9.width;
                int h9 = rawFrame9.height;
                int rot9 = rawFrame9.rotation;
                long ts9 = rawFrame9.timestampNs;

                VideoTrackHolder holder = whep.track;
                // Frames are converted only while a track exists and at least one session is open,
                // and only when the pacer admits this timestamp.
                if (holder == null || whep.sessions.isEmpty()) {
                    return Unit.INSTANCE;
                }

                long effTs9 = (ts9 > 0L) ? ts9 : System.nanoTime();
                if (!whep.pacer.allow(effTs9)) {
                    return Unit.INSTANCE;
                }

                RTCStatsCollectorProxy conv9 = whep.converter;
                long now9 = System.currentTimeMillis();

                byte[] rotated9;
                int outW9, outH9;
                // The pixels are rotated here, so the VideoFrame below carries rotation 0. A 180
                // rotation keeps the size; 90 and 270 swap it. Unrotated input is copied, so
                // renderFrame never receives the caller's array.
                switch (rot9) {
                    case 90: {
                        rotated9 = YuvTransforms.rotateYuv(w9, h9, rot9, d9);
                        outW9 = h9;
                        outH9 = w9;
                        break;
                    }
                    case 180: {
                        rotated9 = YuvTransforms.rotateYuv(w9, h9, rot9, d9);
                        outW9 = w9;
                        outH9 = h9;
                        break;
                    }
                    case 270: {
                        rotated9 = YuvTransforms.rotateYuv(w9, h9, rot9, d9);
                        outW9 = h9;
                        outH9 = w9;
                        break;
                    }
                    default: {
                        rotated9 = Arrays.copyOf(d9, d9.length);
                        outW9 = w9;
                        outH9 = h9;
                        break;
                    }
                }

                byte[] rendered9 = conv9.renderFrame(rotated9, outW9, outH9, now9, false, 0);
                NV21Buffer nv21 = new NV21Buffer(rendered9, outW9, outH9, null);
                // org.webrtc.VideoFrame takes its timestamp in nanoseconds; the nanoTime fallback
                // is used when the raw frame has none.
                VideoFrame vf9 = new VideoFrame(nv21, 0, effTs9);
                ((VideoSource) holder.source).getCapturerObserver().onFrameCaptured(vf9);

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
