/*
 * Carries single-argument callbacks to an RtspServer, and kind chooses the action. Video
 * access-unit batches either update the stored HEVC or H.264 parameter sets and notify packet
 * listeners, or are packetized into RTP and sent to the ready tracks. Raw packets are published
 * through a latch, and PCM audio is measured and may fire a level trigger. Other kinds forward a
 * level, build a VideoTrackState, or post configuration values to the server's state channels. All
 * work runs on the caller's thread and changes fields of the target server and its state objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelCallback implements UnaryCallback {
    /**
     * Fixed at construction. Values 0 to 7 each have their own case, and any other value falls
     * into the default WhipConfig case.
     */
    public final byte kind;
    /**
     * The server whose fields and state objects each case reads and changes.
     */
    public final RtspServer target;

    public ChannelCallback(RtspServer rtspServer, byte b) {
        this.kind = b;
        this.target = rtspServer;
    }

    /**
     * obj must be the type the chosen case casts to. Kind 5 returns a new VideoTrackState, and
     * every other case returns NoValue.INSTANCE.
     */
    @Override
    public final Object dispatch(Object obj) {
        switch (this.kind) {
            case 0: {
                byte[] bArr = (byte[]) obj;
                bArr.getClass();
                // lastPacket is assigned outside the lock, and only the latch copy is published
                // under it.
                this.target.lastPacket = bArr;
                Latch latch = this.target.state.latch;
                // Publish the newest packet and wake up waiting readers
                synchronized (latch.lock) {
                    latch.value = bArr;
                    // The version rises on every packet, so it changes even when the same array is
                    // published twice.
                    latch.version += 1L;
                    latch.lock.notifyAll();
                }
                return NoValue.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                list.getClass();
                ParameterState parameters = this.target.state.parameters;
                if (!list.isEmpty()) {
                    ArrayList payloads = new ArrayList<>(CollectionUtil.sizeOrDefault(list, 10));
                    for (Object item : list) {
                        AccessUnit it = (AccessUnit) item;
                        payloads.add(it.payload);
                    }
                    // HEVC NAL unit types: 32 = VPS, 33 = SPS, 34 = PPS
                    int size = payloads.size();
                    byte[] hevcVps = null;
                    byte[] hevcSps = null;
                    byte[] hevcPps = null;
                    for (int index = 0; index < size; index++) {
                        byte[] nal = (byte[]) payloads.get(index);
                        nal.getClass();
                        int type = -1;
                        // The HEVC type sits in bits 1 to 6 of the first header byte. A first byte
                        // of 0x40 gives 32, 0x42 gives 33 and 0x44 gives 34. A later NAL unit of
                        // the same type replaces an earlier one.
                        if (nal.length >= 2) {
                            type = (nal[0] & 0x7e) >> 1;
                        }
                        switch (type) {
                            case 32:
                                hevcVps = nal;
                                break;
                            case 33:
                                hevcSps = nal;
                                break;
                            case 34:
                                hevcPps = nal;
                                break;
                            default:
                                break;
                        }
                    }
                    ParameterSets parameterSets2;
                    // All three sets are needed; if any one is missing, the batch is scanned again
                    // as H.264.
                    if (hevcVps != null && hevcSps != null && hevcPps != null) {
                        parameterSets2 = new ParameterSets(hevcVps, hevcSps, hevcPps);
                    } else {
                        parameterSets2 = null;
                    }
                    if (parameterSets2 != null) {
                        parameters.vps = parameterSets2.vps;
                        parameters.sps = parameterSets2.sps;
                        parameters.pps = parameterSets2.pps;
                        parameters.hevc = true;
                    } else {
                        // H.264 NAL unit types: 7 = SPS, 8 = PPS
                        int count = payloads.size();
                        byte[] avcSps = null;
                        byte[] avcPps = null;
                        for (int index = 0; index < count; index++) {
                            byte[] nal = (byte[]) payloads.get(index);
                            nal.getClass();
                            int type;
                            if (nal.length == 0) {
                                type = -1;
                            } else {
                                // The H.264 type is the low five bits: a first byte of 0x67 gives
                                // 7 and 0x68 gives 8.
                                type = nal[0] & 0x1f;
                            }
                            if (type == 7) {
                                avcSps = nal;
                            } else if (type == 8) {
                                avcPps = nal;
                            }
                        }
                        ValuePair pair2;
                        if (avcSps != null && avcPps != null) {
                            pair2 = new ValuePair(avcSps, avcPps);
                        } else {
                            pair2 = null;
                        }
                        // If neither a full HEVC set nor a full H.264 set is found, the stored
                        // parameters stay as they were. The H.264 path leaves vps untouched.
                        if (pair2 != null) {
                            byte[] sps = (byte[]) pair2.first;
                            byte[] pps = (byte[]) pair2.second;
                            parameters.sps = sps;
                            parameters.pps = pps;
                            parameters.hevc = false;
                        }
                    }
                    // This runs whether or not parameter sets were found. Every NAL unit of the
                    // batch is joined and boxed, with LCK1 when any unit is a keyframe and LCV1
                    // otherwise.
                    if (!parameters.listeners.isEmpty()) {
                        boolean isLCK1 = false;
                        for (Object element : list) {
                            AccessUnit it = (AccessUnit) element;
                            if (!it.keyframe) continue;
                            isLCK1 = true;
                            break;
                        }
                        String boxType = isLCK1 ? "LCK1" : "LCV1";
                        byte[] data = MediaUtils.concatNalUnits(payloads);
                        byte[] wrapped = MediaUtils.wrapInBox(boxType, data);
                        Packet packet = new Packet(PayloadType.Binary, wrapped);
                        System.nanoTime();
                        for (Object listener : parameters.listeners) {
                            PacketListener sub = (Subscriber) listener;
                            try {
                                sub.onPacket(packet);
                            }
                            catch (Throwable throwable) {
                                // a failing listener does not stop the others
                            }
                        }
                        System.nanoTime();
                    }
                }
                return NoValue.INSTANCE;
            }
            case 2: {
                Double db = (Double) obj;
                db.getClass();
                // When no level listener is set, the value is dropped.
                Listener listener = this.target.levelListener;
                if (listener != null) {
                    listener.accept(db);
                }
                return NoValue.INSTANCE;
            }
            case 3: {
                byte[] rawPcm = (byte[]) obj;
                rawPcm.getClass();
                LevelTrigger trigger = this.target.backoff;
                long now = System.currentTimeMillis();
                trigger.getClass();
                Listener rawListener = trigger.rawListener;
                // The raw buffer goes out before any analysis. Listener exceptions are ignored, so
                // the level check still runs.
                if (rawListener != null) {
                    try {
                        rawListener.accept(rawPcm);
                    } catch (Throwable throwable) {
                    }
                }
                // Analysis runs only when the trigger is enabled and its threshold is positive,
                // and any exception inside it, including one from the callback, is swallowed.
                if (trigger.enabled && trigger.threshold > 0) {
                    try {
                        // RMS level of 16-bit little-endian PCM, scaled to 0..100
                        double level;
                        // Each sample is read as an unsigned low byte and a signed high byte, so
                        // the bytes 0x00 0x40 give 16384. An odd trailing byte is skipped because
                        // the loop stops before length - 1. Since 327.68 is 32768 / 100, a steady
                        // 16384 gives 50. sample * sample is at most 2^30, so it fits in an int.
                        if (rawPcm.length >= 2) {
                            int limit = rawPcm.length - 1;
                            int samples = 0;
                            double sumSquares = 0.0;
                            for (int index = 0; index < limit; index += 2) {
                                int low = rawPcm[index] & 0xff;
                                int sample = rawPcm[index + 1] << 8 | low;
                                sumSquares += (double) (sample * sample);
                                samples++;
                            }
                            if (samples != 0) {
                                level = Math.sqrt(sumSquares / samples) / 327.68;
                            } else {
                                level = 0.0;
                            }
                        } else {
                            level = 0.0;
                        }
                        // Track the background level, rising faster than it falls
                        Double floor;
                        if (trigger.adaptive) {
                            DoubleHolder noiseFloor = trigger.noiseFloor;
                            double rate = level > noiseFloor.value ? 0.15 : 0.02;
                            double updated;
                            // A floor of zero or less counts as unset and jumps to the current
                            // level. Example: floor 20 and level 40 give 20 + 20 × 0.15 = 23,
                            // while level 10 gives 20 - 10 × 0.02 = 19.8.
                            if (noiseFloor.value <= 0.0) {
                                updated = level;
                            } else {
                                double previous = noiseFloor.value;
                                updated = (level - noiseFloor.value) * rate + previous;
                            }
                            noiseFloor.value = updated;
                            floor = noiseFloor.value;
                        } else {
                            floor = null;
                        }
                        double threshold = trigger.threshold;
                        if (floor != null) {
                            // The floor lifts the threshold to at least floor + 10: a threshold of
                            // 30 with a floor of 23 becomes 33.
                            threshold = Math.max(threshold, floor.doubleValue() + 10.0);
                        }
                        // A loud level still does not fire inside the cooldown. For example, a
                        // last trigger at 1000 with cooldown 500 and now 1400 gives 400 < 500, so
                        // there is no trigger.
                        long lastTriggerMs = trigger.lastTriggerMs;
                        long cooldownMs = trigger.cooldownMs;
                        TriggerDecision decision;
                        if (threshold <= 0.0) {
                            decision = new TriggerDecision(false, level);
                        } else if (level < threshold) {
                            decision = new TriggerDecision(false, level);
                        } else if (now - lastTriggerMs < cooldownMs) {
                            decision = new TriggerDecision(false, level);
                        } else {
                            decision = new TriggerDecision(true, level);
                        }
                        // lastTriggerMs changes only when the trigger fires, so loud frames that
                        // were held back do not extend the cooldown.
                        if (decision.triggered) {
                            trigger.lastTriggerMs = now;
                            trigger.callback.accept(decision.level);
                        }
                    } catch (Exception exception) {
                    }
                }
                return NoValue.INSTANCE;
            }
            case 4: {
                List accessUnits = (List) obj;
                accessUnits.getClass();
                // Nothing is sent when there is no server, it is not running, the batch is empty
                // or no track is ready yet.
                VideoTrackState videoTrackState = this.target.output.server;
                if (videoTrackState != null) {
                    ConcurrentHashMap tracks = videoTrackState.tracks;
                    if (videoTrackState.running.get() && !accessUnits.isEmpty()) {
                        Collection values = tracks.values();
                        values.getClass();
                        if (!values.isEmpty()) {
                            // Nothing to do until at least one track is ready
                            Iterator iterator = values.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    return NoValue.INSTANCE;
                                }
                            } while (!((RtpTrack) iterator.next()).ready);
                            long timestampBase = videoTrackState.timestampBase;
                            // The base moves forward before packetizing, so each batch, the first
                            // included, is stamped with the previous base plus one increment.
                            videoTrackState.timestampBase = videoTrackState.timestampIncrement() + timestampBase;
                            boolean keyframe = false;
                            for (Object element : accessUnits) {
                                AccessUnit it = (AccessUnit) element;
                                if (!it.keyframe) continue;
                                keyframe = true;
                                break;
                            }
                            long startNs = System.nanoTime();
                            NtpClock clock = videoTrackState.clock;
                            ArrayList payloads = new ArrayList<>(CollectionUtil.sizeOrDefault(accessUnits, 10));
                            for (Object item : accessUnits) {
                                AccessUnit it = (AccessUnit) item;
                                payloads.add(it.payload);
                            }
                            long base = videoTrackState.timestampBase;
                            clock.getClass();
                            // The packets are built once, and the same arrays go to every eligible
                            // track.
                            ArrayList fullPackets = Packetizer.packetize(clock, payloads, base);
                            long bytesSent = 0L;
                            for (Object value : tracks.values()) {
                                value.getClass();
                                RtpTrack track = (RtpTrack) value;
                                if (!track.ready || !track.playing) continue;
                                // A track waiting for a keyframe skips frames until one arrives
                                if (track.awaitingKeyframe) {
                                    if (!keyframe) continue;
                                    // Cleared only by a batch that contains a keyframe unit, which
                                    // is then sent in full.
                                    track.awaitingKeyframe = false;
                                }
                                for (Object packet : fullPackets) {
                                    byte[] rtpPacket = (byte[]) packet;
                                    rtpPacket.getClass();
                                    track.sendPacket(track.channel, rtpPacket);
                                }
                                // packetCount counts batches sent to this track, not single RTP
                                // packets.
                                track.packetCount.incrementAndGet();
                                int accBytes = 0;
                                for (Object packet : fullPackets) {
                                    accBytes += ((byte[]) packet).length;
                                }
                                // Bytes add up across tracks, so two tracks that each get 1200
                                // bytes count 2400.
                                bytesSent += (long) accBytes;
                            }
                            // Integer division, so a send that takes under one millisecond records
                            // 0.
                            long wallMsElapsed = (System.nanoTime() - startNs) / 1000000L;
                            if (bytesSent > 0L) {
                                // Clamped so the int handed to stats.record cannot overflow.
                                // Nothing is recorded when no track got data.
                                int bytesSentInt = (int) (bytesSent > Integer.MAX_VALUE ? Integer.MAX_VALUE : bytesSent);
                                videoTrackState.stats.record(bytesSentInt, wallMsElapsed);
                            }
                        }
                    }
                }
                return NoValue.INSTANCE;
            }
            case 5: {
                // obj must be a non-null Integer. The track state shares the server's clock, gets
                // a new timestamp source from createTimestamps, a ServerCallback of kind 7 and a
                // reference to onEncodedSinkSend.
                int idx = (Integer) obj;
                RtspServer rtspServer = this.target;
                return new VideoTrackState(idx, rtspServer.clock, rtspServer.createTimestamps(), new ServerCallback(rtspServer, (byte) 7),
                        new MethodReference(2, rtspServer, RtspServer.class, "onEncodedSinkSend", "onEncodedSinkSend(IJ)V", 0, (byte) 3));
            }
            case 6: {
                NamedEntry it = (NamedEntry) obj;
                it.getClass();
                StateChannel namedEntries = this.target.namedEntries;
                namedEntries.getClass();
                // Cases 6, 7 and the default each post the value to one of the server's
                // StateChannels, with a null first argument.
                namedEntries.send(null, it);
                return NoValue.INSTANCE;
            }
            case 7: {
                SrtConfig it = (SrtConfig) obj;
                it.getClass();
                StateChannel configChannel = this.target.configChannel;
                configChannel.getClass();
                configChannel.send(null, it);
                return NoValue.INSTANCE;
            }
            // Reached for every kind outside 0 to 7.
            default: {
                WhipConfig it = (WhipConfig) obj;
                it.getClass();
                StateChannel whipChannel = this.target.whipChannel;
                whipChannel.getClass();
                whipChannel.send(null, it);
                return NoValue.INSTANCE;
            }
        }
    }
}
