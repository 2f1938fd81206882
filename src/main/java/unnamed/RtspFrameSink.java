/*
 * Routes encoded data to one of three outputs of an RtspServer, chosen by a mode byte that is
 * fixed at construction. Mode 0 writes RTP packets to the subscriber tracks of server.output's
 * VideoTrackState. Mode 1 queues into the audio handler's AudioSink, and any other mode queues
 * into the metadata handler's SrtPublisher channel. sendPacket takes one raw payload;
 * sendAccessUnits takes a list of MediaBuffer items that share one RTP timestamp. The shared
 * VideoTrackState holds the RTP clock, the counters and the subscriber map that mode 0 reads and
 * updates.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RtspFrameSink {
    /**
     * Selects the branch in both methods: 0, 1, or any other value. The field is final, so the
     * route never changes for this sink.
     */
    public final byte mode;
    public final RtspServer server;

    public RtspFrameSink(RtspServer rtspServer, byte b) {
        this.mode = b;
        this.server = rtspServer;
    }

    /**
     * In mode 0 a single RTP packet is built lazily and shared by every ready track. When no track
     * is active and ready, nothing is built. An empty payload is not skipped in this mode; it
     * still yields a 16-byte packet.
     */
    public final void sendPacket(byte[] bytes) {
        switch (this.mode) {
            case 0: {
                RtspOutput rtspOutput = this.server.output;
                VideoTrackState state = rtspOutput.server;
                // While the state is absent or not running, nothing is sent and the RTP offset
                // stays unchanged.
                if (state != null && state.running.get()) {
                    // The offset advances by 1024 on every running call, before any track is
                    // checked, so the clock moves even when no track receives the packet.
                    state.rtpOffset += 1024L;
                    byte[] packet = null;
                    for (Object value : state.subscribers.values()) {
                        RtpTrack rtpTrack = (RtpTrack) value;
                        if (rtpTrack.active && rtpTrack.isReady()) {
                            // The packet is built for the first ready track and the same array is
                            // reused for the rest.
                            if (packet == null) {
                                NtpClock ntpClock = state.ntpClock;
                                long timestamp = state.rtpOffset;
                                int length = bytes.length;
                                // 12 bytes of RTP header from buildHeader plus 4 bytes of
                                // AU-header section, then the payload. buildHeader is given length
                                // + 4 and the current offset, and only its first 12 bytes are
                                // copied.
                                packet = new byte[length + 16];
                                System.arraycopy(ntpClock.rtpState.buildHeader(97, length + 4, timestamp, true), 0, packet, 0, 12);
                                // AU-header section: 16-bit header length, then 13-bit AU size and 3-bit index
                                packet[12] = 0;
                                // 0x0010 = 16 bits, so exactly one 2-byte AU header follows.
                                packet[13] = 16;
                                // Example for length 300: 300 >> 5 = 9 and (300 << 3) & 0xff = 96.
                                // Read as 13 bits, bytes 0x09 0x60 give back 300, with index 0.
                                // Lengths above 8191 do not fit in the 13 bits.
                                packet[14] = (byte) (length >> 5 & 0xff);
                                packet[15] = (byte) (length << 3 & 0xff);
                                System.arraycopy(bytes, 0, packet, 16, length);
                            }
                            // The payload type comes from the track's entry under key 1, and falls
                            // back to 2 when that entry is missing.
                            PayloadParams payloadParams = (PayloadParams) rtpTrack.payloadParams.get(1);
                            rtpTrack.send(payloadParams != null ? payloadParams.payloadType : 2, packet);
                        }
                    }
                }
                return;
            }
            case 1: {
                AudioHandler audioHandler = this.server.audioHandler;
                AudioSink audioSink = audioHandler.audioSink;
                // An empty payload or a missing sink is skipped; otherwise the bytes are queued as
                // one AudioPacket.
                if (audioSink != null && bytes.length != 0) {
                    audioSink.queue.offer(new AudioPacket(bytes));
                }
                return;
            }
            default: {
                MetadataHandler metadataHandler = this.server.metadataHandler;
                SrtPublisher srtPublisher = metadataHandler.srtPublisher;
                // Same rule on the metadata route: an empty payload or a missing publisher is
                // skipped.
                if (srtPublisher != null && bytes.length != 0) {
                    srtPublisher.channel.offer(new MetadataPacket(bytes));
                }
                return;
            }
        }
    }

    /**
     * The RTP timestamp advances once per call, so every item of the list is sent under the same
     * timestamp. Mode 0 sends to subscriber tracks; the other modes queue the whole list as one
     * item.
     */
    public final void sendAccessUnits(List list) {
        byte mode = this.mode;
        boolean anyKeyframe = true;
        switch (mode) {
            case 0: {
                RtspOutput rtspOutput = this.server.output;
                VideoTrackState state = rtspOutput.server;
                if (state != null) {
                    // Key 0 picks the payload parameters for every sender report and media packet
                    // of this batch.
                    Integer videoTrackKey = 0;
                    // While the state is not running, each call counts as one drop, even with an
                    // empty list. A running state ignores an empty list without touching any
                    // counter or the clock.
                    if (!state.running.get()) {
                        state.droppedCount.incrementAndGet();
                    } else if (!list.isEmpty()) {
                        long previousTimestamp = state.rtpTimestamp;
                        // The timestamp advances by computeFrameTicks() before packetizing, so
                        // every packet of this batch carries the new value.
                        state.rtpTimestamp = state.computeFrameTicks() + previousTimestamp;

                        boolean containsKeyframe = false;
                        for (Object item : list) {
                            if (((MediaBuffer) item).keyframe) {
                                containsKeyframe = true;
                                break;
                            }
                        }
                        // Logs the first batch that contains a keyframe, once per state.
                        if (containsKeyframe && !state.firstKeyframeLogged) {
                            state.firstKeyframeLogged = true;
                            MethodReference nalTypeReference;
                            // Only H264 and H265 have a NAL-type reader for the log. Any other
                            // codec goes to CueBundleConverter.throwUnsupported and returns, so
                            // nothing in that batch is counted or sent.
                            switch (state.config.codec) {
                                case H264:
                                    nalTypeReference = new MethodReference(1, H264NalTypes.INSTANCE, H264NalTypes.class, "nalType", "nalType([B)I", 0, (byte) 8);
                                    break;
                                case H265:
                                    nalTypeReference = new MethodReference(1, H265NalTypes.INSTANCE, H265NalTypes.class, "nalType", "nalType([B)I", 0, (byte) 9);
                                    break;
                                default:
                                    CueBundleConverter.throwUnsupported();
                                    return;
                            }
                            Log.d("RtspServer",
                                    "First keyframe AU distributed: "
                                    .concat(if0.L0(list, null, null, null, new AccessUnitDescriber(nalTypeReference, (byte) 0), 31)));
                        }

                        // The accepted and AU counters rise for every running, non-empty batch
                        // that gets this far, whether or not any track receives it.
                        state.acceptedCount.incrementAndGet();
                        long auCount = state.auCount.incrementAndGet();
                        // Stats are logged on every 300th AU, for example at counts 300, 600 and
                        // 900.
                        if (auCount % 300L == 0L) {
                            long packetCount = state.packetCount.get();
                            long acceptedCount = state.acceptedCount.get();
                            long droppedCount = state.droppedCount.get();
                            long rtpTimestamp = state.rtpTimestamp;
                            int playingClients = state.activeClientCount();
                            Log.d("RtspServer",
                                    new StringBuilder("RTSP video stats: AUs=").append(auCount).append(" packets=").append(packetCount)
                                    .append(" accepted=").append(acceptedCount).append(" dropped=").append(droppedCount)
                                    .append(" rtpTimestamp=").append(rtpTimestamp).append(" playingClients=").append(playingClients)
                                    .toString());
                        }

                        // RTCP sender report, at most every 5 seconds
                        byte[] senderReport;
                        // At most one report is built per five-second window. The first batch past
                        // the window builds it, and each active track sends it ahead of this
                        // batch's media packets.
                        if (System.currentTimeMillis() - state.lastSenderReportMs >= 5000L) {
                            state.lastSenderReportMs = System.currentTimeMillis();
                            NtpClock ssrcSource = state.timing;
                            long ssrc;
                            switch (ssrcSource.kind) {
                                case 1:
                                    ssrc = ssrcSource.rtpState.ssrc;
                                    break;
                                default:
                                    ssrc = ssrcSource.rtpState.ssrc;
                                    break;
                            }
                            // Masks keep the low 32 bits, because each field in the report is 32
                            // bits wide.
                            int ssrcValue = (int) (ssrc & 0xffffffffL);
                            long rtpTimestamp = state.rtpTimestamp;
                            NtpClock packetCountSource = state.timing;
                            long senderPacketCount;
                            switch (packetCountSource.kind) {
                                case 1:
                                    senderPacketCount = packetCountSource.rtpState.packetCount;
                                    break;
                                default:
                                    senderPacketCount = packetCountSource.rtpState.packetCount;
                                    break;
                            }
                            NtpClock octetCountSource = state.timing;
                            long senderOctetCount;
                            switch (octetCountSource.kind) {
                                case 1:
                                    senderOctetCount = octetCountSource.rtpState.octetCount;
                                    break;
                                default:
                                    senderOctetCount = octetCountSource.rtpState.octetCount;
                                    break;
                            }
                            // Wall clock shifted to the NTP epoch (1900)
                            long ntpMillis = System.currentTimeMillis() + 2208988800000L;
                            long ntpSeconds = ntpMillis / 1000L;
                            // The fraction of a second is in units of 1/2^32. For 500 ms: (500 <<
                            // 32) / 1000 = 2147483648, which is half of 2^32.
                            long ntpFraction = (ntpMillis % 1000L << 32) / 1000L;
                            // Layout is a 4-byte header, then SSRC, NTP seconds, NTP fraction, RTP
                            // timestamp, packet count and octet count. There are no report blocks.
                            senderReport = new byte[28];
                            // 0x80 means version 2, no padding and a report count of 0; 0xC8 (200)
                            // is the sender-report packet type.
                            senderReport[0] = -128;
                            senderReport[1] = -56;
                            senderReport[2] = 0;
                            // The length field counts 32-bit words minus one: (6 + 1) * 4 = 28
                            // bytes.
                            senderReport[3] = 6;
                            BigEndianWriter.writeInt(senderReport, 4, ssrcValue);
                            BigEndianWriter.writeInt(senderReport, 8, (int) ntpSeconds);
                            BigEndianWriter.writeInt(senderReport, 12, (int) ntpFraction);
                            BigEndianWriter.writeInt(senderReport, 16, (int) (rtpTimestamp & 0xffffffffL));
                            BigEndianWriter.writeInt(senderReport, 20, (int) (senderPacketCount & 0xffffffffL));
                            BigEndianWriter.writeInt(senderReport, 24, (int) (senderOctetCount & 0xffffffffL));
                        } else {
                            senderReport = null;
                        }

                        // Decides whether tracks that are waiting for a keyframe may start with
                        // this batch.
                        boolean hasKeyframe = false;
                        for (Object item : list) {
                            if (((MediaBuffer) item).keyframe) {
                                hasKeyframe = true;
                                break;
                            }
                        }

                        // Timing starts before packetizing, so elapsedMs covers both packetizing
                        // and sending to every track.
                        long startNanos = System.nanoTime();
                        NtpClock packetizer = state.timing;
                        // Only each item's data array goes to the packetizer, in list order.
                        ArrayList payloads = new ArrayList<>(jf0.o0(list, 10));
                        for (Object item : list) {
                            payloads.add(((MediaBuffer) item).data);
                        }
                        long rtpTimestamp = state.rtpTimestamp;
                        // Packets are built once per batch, and the same arrays go to every track.
                        ArrayList packets;
                        switch (packetizer.kind) {
                            case 1:
                                packets = Packetizer.packetize(packetizer, payloads, rtpTimestamp);
                                break;
                            default:
                                packets = Packetizer.packetize(packetizer, payloads, rtpTimestamp);
                                break;
                        }
                        // Counts packets built, not packets sent. The count does not scale with
                        // the number of tracks and grows even when there are none.
                        state.packetCount.addAndGet(packets.size());

                        long totalBytes = 0L;
                        for (Object value : state.subscribers.values()) {
                            RtpTrack rtpTrack = (RtpTrack) value;
                            if (!rtpTrack.active) {
                                continue;
                            }
                            // A track waiting for a keyframe is skipped, sender report included,
                            // until a batch with a keyframe arrives. From that batch on it
                            // receives every batch.
                            if (rtpTrack.waitingForKeyframe) {
                                if (!hasKeyframe) {
                                    continue;
                                }
                                rtpTrack.waitingForKeyframe = false;
                            }
                            // The report uses reportPayloadType, falling back to 1; media packets
                            // use payloadType, falling back to 0.
                            if (senderReport != null) {
                                PayloadParams payloadParams = (PayloadParams) rtpTrack.payloadParams.get(videoTrackKey);
                                rtpTrack.send(payloadParams != null ? payloadParams.reportPayloadType : 1, senderReport);
                            }
                            for (Object packet : packets) {
                                PayloadParams payloadParams = (PayloadParams) rtpTrack.payloadParams.get(videoTrackKey);
                                rtpTrack.send(payloadParams != null ? payloadParams.payloadType : 0, (byte[]) packet);
                            }
                            // sentCount rises once per batch delivered, not once per packet.
                            rtpTrack.sentCount.incrementAndGet();
                            int trackBytes = 0;
                            for (Object packet : packets) {
                                trackBytes += ((byte[]) packet).length;
                            }
                            // totalBytes sums over tracks, so two tracks that each receive 10000
                            // bytes record 20000.
                            totalBytes += (long) trackBytes;
                        }
                        long elapsedMs = (System.nanoTime() - startNanos) / 1000000L;
                        if (totalBytes > 0L) {
                            // Recorded only when some track was sent data. Sums above
                            // Integer.MAX_VALUE are capped at 2147483647 before the int cast.
                            state.bitrateTracker.recordSend((int) (totalBytes > 2147483647L ? 2147483647L : totalBytes), elapsedMs);
                        }
                    }
                }
                return;
            }
            case 1: {
                AudioHandler audioHandler = this.server.audioHandler;
                AudioSink audioSink = audioHandler.audioSink;
                // The whole list is queued as one AudioBatch. An empty list or a missing sink is
                // skipped.
                if (audioSink != null && !list.isEmpty()) {
                    audioSink.queue.offer(new AudioBatch(list));
                }
                return;
            }
            default: {
                MetadataHandler metadataHandler = this.server.metadataHandler;
                SrtPublisher srtPublisher = metadataHandler.srtPublisher;
                if (srtPublisher != null && !list.isEmpty()) {
                    EventQueue eventQueue = srtPublisher.channel;
                    // The flag ends up true exactly when some item is a keyframe, and it travels
                    // with the batch.
                    boolean found = false;
                    for (Object item : list) {
                        if (((MediaBuffer) item).keyframe) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        anyKeyframe = false;
                    }
                    eventQueue.offer(new AccessUnitBatch(list, anyKeyframe));
                }
                return;
            }
        }
    }
}
