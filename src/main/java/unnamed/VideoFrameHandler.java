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
 * One callback object serving many events; the byte passed at construction picks the branch taken
 * in invoke.
 */
public final class VideoFrameHandler implements ComposeFunction1 {
    public final byte state;
    public final StreamingManager owner;


    public VideoFrameHandler(StreamingManager owner, byte kind) {
        this.state = kind;
        this.owner = owner;
    }

    /** Orients, scales and overlays a camera frame, then hands it to the primary and secondary encoders. */
    private final Object processFrame(Object arg0) {
        StreamingManager manager = owner;
        RawFrame raw = (RawFrame) arg0;

        EncoderController streamer = manager.videoStreamer;
        byte[] yuv = raw.data;
        int w = raw.width;
        int h = raw.height;
        int rot = raw.rotation;
        long ts = raw.timestampNs;

        // Java's % keeps the sign of the dividend, so -90 % 360 is -90; adding 360 maps it to 270.
        int normDeg = rot % 360;
        if (normDeg < 0) {
            normDeg += 360;
        }
        boolean swap = (normDeg == 90 || normDeg == 270);
        // This is written before the running check, so the flag follows the latest frame even
        // while stopped. The locked rebuild below reads this field, not the local swap.
        streamer.rotated = swap;

        long now = System.currentTimeMillis();
        // Stats are refreshed at most once per 500 ms, including while the streamer is not
        // running.
        if (now - streamer.lastUpdateMs >= 500L) {
            streamer.lastUpdateMs = now;
            streamer.refreshStats();
        }

        if (!streamer.running.get()) {
            return Unit.INSTANCE;
        }

        // A zero or negative capture timestamp falls back to System.nanoTime() for pacing only;
        // the encoders below still receive the raw ts.
        long effectiveTs = (ts > 0L) ? ts : System.nanoTime();
        boolean allow = streamer.frameLimiter.allow(effectiveTs);

        if (!allow) {
            streamer.droppedFrames.incrementAndGet();
        } else {
            // dimension diff section
            Pair<Integer, Integer> primary = FrameGeometry.fitDimensions(streamer.sourceWidth, streamer.sourceHeight, swap);
            int primaryW = primary.getFirst();
            int primaryH = primary.getSecond();
            Pair<Integer, Integer> secondary = FrameGeometry.fitDimensions(640, 480, swap);
            int secondaryW = secondary.getFirst();
            int secondaryH = secondary.getSecond();

            // A cheap unlocked check comes first. The lock is taken only when the primary size no
            // longer matches the orientation, or when a secondary encoder exists and its size no
            // longer matches.
            boolean changed = (primaryW != streamer.width || primaryH != streamer.height);
            boolean secOk = (streamer.secondaryEncoder == null)
                    || (secondaryW == streamer.secondaryWidth && secondaryH == streamer.secondaryHeight);

            if (changed || !secOk) {
                // Under the lock, the running flag and both sizes are checked again. This keeps
                // concurrent frames from rebuilding twice and keeps a stopped streamer from being
                // rebuilt.
                synchronized (streamer.lock) {
                    if (!streamer.running.get()) {
                        return Unit.INSTANCE;
                    }
                    Pair<Integer, Integer> p2 = FrameGeometry.fitDimensions(streamer.sourceWidth, streamer.sourceHeight, streamer.rotated);
                    int nw = p2.getFirst();
                    int nh = p2.getSecond();
                    if (nw != streamer.width || nh != streamer.height) {
                        streamer.updateCaptureSize(nw, nh);
                    }

                    Pair<Integer, Integer> p3 = FrameGeometry.fitDimensions(640, 480, streamer.rotated);
                    int sw = p3.getFirst();
                    int sh = p3.getSecond();
                    if (streamer.secondaryEncoder != null && (sw != streamer.secondaryWidth || sh != streamer.secondaryHeight)) {
                        streamer.rebuildSecondary();
                    }
                }
            }

            VideoEncoder primaryEnc = streamer.encoder;
            if (primaryEnc != null) {
                // With 6 or more frames pending in the primary encoder, the frame is dropped and
                // counted rather than queued.
                if (primaryEnc.pending.get() >= 6) {
                    streamer.droppedFrames.incrementAndGet();
                } else {
                    // Sizes and encoders are read once into locals, so the whole frame is
                    // processed against one consistent configuration.
                    int targetW = streamer.width;
                    int targetH = streamer.height;
                    VideoEncoder secEnc = streamer.secondaryEncoder;
                    int secW = streamer.secondaryWidth;
                    int secH = streamer.secondaryHeight;
                    SubtitleRegionRenderer rtcStats = streamer.converter;

                    // compute oriented dims
                    int orientedW = (rot == 90 || rot == 270) ? h : w;
                    int orientedH = (rot == 90 || rot == 270) ? w : h;

                    ConcurrentHashMap cmap = OverlaySupport.CACHE;
                    boolean enabled = OverlaySupport.isActive((ZoneList) rtcStats.lazyValue);

                    // Rotation and scaling are fused into one pass only when there is no secondary
                    // encoder, because the secondary stream needs the rotated but unscaled frame
                    // kept in oriented. Without rotation, or when sizes already match, the
                    // separate rotate-then-letterbox branch below is used.
                    boolean needsScale = secEnc == null && rot != 0
                            && (orientedW != targetW || orientedH != targetH);
                    byte[] oriented;
                    byte[] processed;

                    if (needsScale) {
                        boolean rot90or270 = (rot == 90 || rot == 270);
                        // A rotation other than 90, 180 or 270 is not applied here; the frame is
                        // only letterboxed to the target size.
                        if (!rot90or270 && rot != 180) {
                            processed = YuvTransforms.scaleYuvLetterbox(w, h, targetW, targetH, yuv);
                        } else {
                            int tempW = (rot == 90 || rot == 270) ? h : w;
                            int tempH = (rot == 90 || rot == 270) ? w : h;
                            // The rotated size already equals the target, so no cropping or
                            // scaling is needed.
                            if (tempW == targetW && tempH == targetH) {
                                // simple rotation path
                                processed = YuvTransforms.rotateYuv(w, h, rot, yuv);
                            } else {
                                // The crop path halves every dimension for chroma, so it needs
                                // positive, even source and target sizes. Otherwise the frame is
                                // only rotated and leaves this branch at the rotated source size
                                // rather than the target size.
                                boolean evenOk = (w > 0 && h > 0 && targetW > 0 && targetH > 0
                                        && w % 2 == 0 && h % 2 == 0
                                        && targetW % 2 == 0 && targetH % 2 == 0);
                                if (!evenOk) {
                                    processed = YuvTransforms.rotateYuv(w, h, rot, yuv);
                                } else {
                                    int scaledSize = targetW * targetH;
                                    // NV21 size is a full luma plane plus half as many bytes of
                                    // interleaved chroma. Example: 640x480 gives 307200 + 153600 =
                                    // 460800 bytes.
                                    byte[] buf = new byte[scaledSize * 3 / 2];
                                    // Compares aspect ratios by cross-multiplying in long, so
                                    // large sizes cannot overflow int. A source that is relatively
                                    // taller than the target keeps its full width and is cropped
                                    // in height. Otherwise it keeps its full height and is cropped
                                    // in width. Either way the output fills the target with no
                                    // bars. Example: a rotated 720x1280 frame into 640x480 gives
                                    // 1280*640 >= 720*480, so cropH = 480*720/640 = 540, cropW =
                                    // 720, and cropY = (1280-540)/2 = 370.
                                    boolean needCrop = (long) tempH * targetW >= (long) tempW * targetH;
                                    int cropW, cropH;
                                    if (needCrop) {
                                        cropH = targetH * tempW / targetW;
                                        cropW = tempW;
                                    } else {
                                        cropW = targetW * tempH / targetH;
                                        cropH = tempH;
                                    }
                                    int cropX = (tempW - cropW) / 2;
                                    int cropY = (tempH - cropH) / 2;

                                    // Luma pass: each destination pixel is mapped into the crop
                                    // window of the rotated image and then back to source
                                    // coordinates. For 90, the rotated point (x, y) reads source
                                    // row h-1-x, column y. For 180 it reads row h-1-y, column
                                    // w-1-x. For 270 it reads row x, column w-1-y.
                                    switch (rot) {
                                        case 90: {
                                            for (int j = 0; j < targetH; j++) {
                                                int numer = CropMapping.remap(j, cropH, targetH, cropY);
                                                int srcRow = numer;
                                                int dstRow = j * targetW;
                                                for (int col = 0; col < targetW; col++) {
                                                    int srcX = (h - 1 - CropMapping.remap(col, cropW, targetW, cropX)) * w;
                                                    buf[dstRow + col] = yuv[srcX + srcRow];
                                                }
                                            }
                                            break;
                                        }
                                        case 180: {
                                            for (int j = 0; j < targetH; j++) {
                                                int srcRow = (h - 1 - CropMapping.remap(j, cropH, targetH, cropY)) * w;
                                                int dstRow = j * targetW;
                                                for (int col = 0; col < targetW; col++) {
                                                    int srcX = w - 1 - CropMapping.remap(col, cropW, targetW, cropX);
                                                    buf[dstRow + col] = yuv[srcX + srcRow];
                                                }
                                            }
                                            break;
                                        }
                                        case 270: {
                                            for (int j = 0; j < targetH; j++) {
                                                int srcRow = w - 1 - CropMapping.remap(j, cropH, targetH, cropY);
                                                int dstRow = j * targetW;
                                                for (int col = 0; col < targetW; col++) {
                                                    int srcX = CropMapping.remap(col, cropW, targetW, cropX) * w;
                                                    buf[dstRow + col] = yuv[srcX + srcRow];
                                                }
                                            }
                                            break;
                                        }
                                    }

                                    // Chroma pass on the interleaved VU plane, at half resolution
                                    // with one pair per 2x2 block. The crop window is halved with
                                    // its end rounded up. Example: cropY 370 and cropH 540 give
                                    // uvCropY 185 and uvCropH (910+1)/2 - 185 = 270.
                                    int halfW = targetW / 2;
                                    int halfH = targetH / 2;
                                    int uvCropX = cropX / 2;
                                    int uvCropY = cropY / 2;
                                    int uvCropW = (cropW + cropX + 1) / 2 - uvCropX;
                                    int uvCropH = (cropH + cropY + 1) / 2 - uvCropY;
                                    int origYSize = w * h;
                                    int origUVW = w / 2;
                                    int origUVH = h / 2;
                                    // The chroma plane starts right after the luma plane. A chroma
                                    // row holds w/2 pairs, which is w bytes, so source rows step
                                    // by w and destination rows by targetW. Both bytes of a pair
                                    // are copied together, so V and U stay matched.
                                    int outUVStart = scaledSize;

                                    switch (rot) {
                                        case 90: {
                                            for (int j = 0; j < halfH; j++) {
                                                int srcCol = CropMapping.remap(j, uvCropH, halfH, uvCropY);
                                                int dstRow = j * targetW + outUVStart;
                                                for (int col = 0; col < halfW; col++) {
                                                    int srcIdx = (origUVH - 1 - CropMapping.remap(col, uvCropW, halfW, uvCropX)) * w + origYSize
                                                            + (srcCol << 1);
                                                    int dstIdx = dstRow + (col << 1);
                                                    buf[dstIdx] = yuv[srcIdx];
                                                    buf[dstIdx + 1] = yuv[srcIdx + 1];
                                                }
                                            }
                                            break;
                                        }
                                        case 180: {
                                            for (int j = 0; j < halfH; j++) {
                                                int srcRow = (origUVH - 1 - CropMapping.remap(j, uvCropH, halfH, uvCropY)) * w + origYSize;
                                                int dstRow = j * targetW + outUVStart;
                                                for (int col = 0; col < halfW; col++) {
                                                    int srcX = origUVW - 1 - CropMapping.remap(col, uvCropW, halfW, uvCropX);
                                                    int srcIdx = srcRow + (srcX << 1);
                                                    int dstIdx = dstRow + (col << 1);
                                                    buf[dstIdx] = yuv[srcIdx];
                                                    buf[dstIdx + 1] = yuv[srcIdx + 1];
                                                }
                                            }
                                            break;
                                        }
                                        case 270: {
                                            for (int j = 0; j < halfH; j++) {
                                                int srcCol = origUVW - 1 - CropMapping.remap(j, uvCropH, halfH, uvCropY);
                                                int dstRow = j * targetW + outUVStart;
                                                for (int col = 0; col < halfW; col++) {
                                                    int srcY = col * uvCropW / halfW + uvCropX;
                                                    int srcIdx = srcY * w + origYSize + (srcCol << 1);
                                                    int dstIdx = dstRow + (col << 1);
                                                    buf[dstIdx] = yuv[srcIdx];
                                                    buf[dstIdx + 1] = yuv[srcIdx + 1];
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    processed = buf;
                                }
                            }
                        }
                        oriented = processed;
                    } else {
                        // Separate steps: rotate if needed, then letterbox to the primary size.
                        // oriented stays at the rotated source size so the secondary stream can be
                        // scaled from it.
                        boolean doRotate = (rot == 90 || rot == 180 || rot == 270);
                        oriented = doRotate ? YuvTransforms.rotateYuv(w, h, rot, yuv) : yuv;
                        boolean needScale = (orientedW != targetW || orientedH != targetH);
                        processed = needScale
                                ? YuvTransforms.scaleYuvLetterbox(orientedW, orientedH, targetW, targetH, oriented)
                                : oriented;
                    }

                    streamer.frameCount.incrementAndGet();
                    // The flag passed to renderFrame is true only when no rotate or scale step
                    // produced a new array, meaning the buffer is still the caller's raw frame.
                    byte[] primaryData = enabled
                            ? rtcStats.renderFrame(processed, targetW, targetH, now, processed == yuv, 0)
                            : processed;

                    primaryEnc.encode(primaryData, ts);

                    // The secondary encoder has its own backlog limit of 6; frames skipped here
                    // are not added to droppedFrames.
                    if (secEnc != null && secEnc.pending.get() < 6) {
                        byte[] secInput;
                        // The secondary frame is derived from the unscaled oriented frame and gets
                        // its own overlay render at its own size.
                        if (orientedW != secW || orientedH != secH) {
                            secInput = YuvTransforms.scaleYuvLetterbox(orientedW, orientedH, secW, secH, oriented);
                        } else {
                            secInput = oriented;
                        }
                        byte[] secData = enabled
                                ? rtcStats.renderFrame(secInput, secW, secH, now, secInput == yuv, 0)
                                : secInput;
                        secEnc.encode(secData, ts);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1) {
        // state is fixed at construction. Every value not listed falls through to the
        // WHIP active-flag update.
        switch (state) {
            case 0: {
                StreamingManager mgr = owner;
                List<Frame> frames = (List<Frame>) p1;

                StreamingServerController srvCtrl = mgr.serverController;
                ServerPipeline pipeline = srvCtrl.pipeline;
                SubscriberRegistry registry = pipeline.observers;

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
                if (!registry.observers.isEmpty()) {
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
                            if (it.next().keyframe) {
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
                    Iterator<Subscriber> subIt = registry.observers.iterator();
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

            case 1:
                // When the flag turns false, unregisterMdns is also called.
                owner.mdnsAdvertFlow.updateState(null, (Boolean) p1);
                if (!(Boolean) p1) {
                    owner.unregisterMdns();
                }
                return Unit.INSTANCE;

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

            case 3:
                Function1 cb = owner.levelCallback;
                if (cb != null) {
                    cb.invoke((Double) p1);
                }
                return Unit.INSTANCE;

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

            case 5:
                owner.connectionStateFlow.updateState(null, p1);
                return Unit.INSTANCE;

            case 7:
                owner.activeFlow.updateState(null, (Boolean) p1);
                return Unit.INSTANCE;

            case 8:
                // Unlike the other cases, this one returns a new RtspServer built from the
                // argument and the owner's components, not Unit.
                return new RtspServer(
                        (Integer) p1,
                        owner.videoStreamer,
                        owner.getRtspTlsFactory(),
                        new LazyProvider(owner, (byte) 18),
                        new MethodReference(2, owner, StreamingManager.class, "onEncodedSinkSend", "onEncodedSinkSend(IJ)V", 0, (byte) 7)
                );

            case 11:
                owner.rtmpActiveFlow.updateState(null, (Boolean) p1);
                return Unit.INSTANCE;

            case 12:
                return processFrame(p1);

            case 13:
                owner.sessionStateFlow.updateState(null, p1);
                return Unit.INSTANCE;

            case 14:
                owner.srtActiveFlow.updateState(null, (Boolean) p1);
                return Unit.INSTANCE;

            case 15:
                owner.thermalStatusFlow.updateState(null, p1);
                return Unit.INSTANCE;

            case 9: {
                StreamingManager mgr9 = owner;
                RawFrame rawFrame9 = (RawFrame) p1;
                WhepOwner whep = mgr9.whepOwner;
                byte[] d9 = rawFrame9.data;
                int w9 = rawFrame9.width;
                int h9 = rawFrame9.height;
                int rot9 = rawFrame9.rotation;
                long ts9 = rawFrame9.timestampNs;

                StreamSources holder = (StreamSources) whep.track;
                // Frames are converted only while a track exists and at least one session is open,
                // and only when the pacer admits this timestamp.
                if (holder == null || whep.sessions.isEmpty()) {
                    return Unit.INSTANCE;
                }

                long effTs9 = (ts9 > 0L) ? ts9 : System.nanoTime();
                // The pacer follows the WHEP frame rate the stream settings set (StreamingManager).
                whep.pacer.setRate(whep.frameRate);
                if (!whep.pacer.allow(effTs9)) {
                    return Unit.INSTANCE;
                }

                SubtitleRegionRenderer conv9 = whep.converter;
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
                ((VideoSource) holder.videoSource).getCapturerObserver().onFrameCaptured(vf9);

                return Unit.INSTANCE;
            }

            case 10: {
                StreamingManager mgr10 = owner;
                RawFrame rawFrame10 = (RawFrame) p1;
                WhipController whip = mgr10.whipPusher;
                byte[] d10 = rawFrame10.data;
                int w10 = rawFrame10.width;
                int h10 = rawFrame10.height;
                int rot10 = rawFrame10.rotation;
                long ts10 = rawFrame10.timestampNs;

                // Frames are pushed only when a task exists, is running and has a video source,
                // and when its pacer admits the timestamp.
                WhipPublisher taskRef = (WhipPublisher) whip.pusher.output;
                if (taskRef == null) {
                    return Unit.INSTANCE;
                }
                WhipPeer suspendTask = (WhipPeer) taskRef;
                if (!suspendTask.running.get()) {
                    return Unit.INSTANCE;
                }
                VideoSource vs10 = suspendTask.source;
                if (vs10 == null) {
                    return Unit.INSTANCE;
                }

                long effTs10 = (ts10 > 0L) ? ts10 : System.nanoTime();
                // The pacer follows the rate the stream settings set on the peer (StreamingManager).
                suspendTask.pacer.setRate(suspendTask.targetFps);
                if (!suspendTask.pacer.allow(effTs10)) {
                    return Unit.INSTANCE;
                }

                SubtitleRegionRenderer conv10 = mgr10.frameRenderer;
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
                // WhipPeer.releaseNative disposes the source under the same lock, after clearing it.
                synchronized (suspendTask) {
                    if (suspendTask.source == vs10) {
                        vs10.getCapturerObserver().onFrameCaptured(vf10);
                    }
                }

                return Unit.INSTANCE;
            }

            case 6:
                // This kind is in VideoFrameHandler2 until the classes it uses are built.
                throw new IllegalArgumentException("VideoFrameHandler kind " + state + " is in VideoFrameHandler2");

            default:
                owner.whipActiveFlow.updateState(null, (Boolean) p1);
                return Unit.INSTANCE;
        }
    }
}
