/*
 * Routes encoded media to one of three outputs chosen by kind: 0 feeds the owner's RTSP server, 1
 * queues onto the RTMP publisher, and any other value queues onto the SRT publisher. distribute
 * handles video frame batches and sendPacket handles audio bytes. For RTSP both build RTP packets
 * and wrap each in the 4-byte interleaved header, a '$' byte, channel and 16-bit length, before
 * handing them to each playing client. Video also updates the server's counters, logs stats, and
 * adds an RTCP sender report at most every five seconds.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MediaDispatcher {
    /**
     * Fixed at construction and checked on every call to choose the output.
     */
    public final byte kind;
    public final StreamingManager owner;

    public MediaDispatcher(StreamingManager streamingManager, byte b) {
        this.kind = b;
        this.owner = streamingManager;
    }

    public void distribute(List<Frame> frames) {
        byte b = kind;
        if (b == 0) {
            RtspOutputController rtspOutputController = this.owner.rtspServer;
            rtspOutputController.getClass();
            RtspServer rtspServer = rtspOutputController.server;
            if (rtspServer != null) {
                // A stopped server counts the batch as dropped, even an empty one, and sends
                // nothing.
                if (!rtspServer.running.get()) {
                    rtspServer.dropped.incrementAndGet();
                    return;
                }
                if (frames.isEmpty()) {
                    return;
                }
                // This one timestamp goes into every RTP packet of the batch and into any sender
                // report built below.
                long now = rtspServer.clock.now();
                if (!frames.isEmpty()) {
                    Iterator it = frames.iterator();
                    while (it.hasNext()) {
                        // keyframeLogged is set once and never cleared here, so the first-keyframe
                        // log appears once per server; codecs other than H264 and H265 reach
                        // Errors.fail and return before anything is counted or sent.
                        if (((Frame) it.next()).keyframe && !rtspServer.keyframeLogged) {
                            rtspServer.keyframeLogged = true;
                            MethodReference nalTypeRef;
                            switch (rtspServer.config.codec) {
                                case H264:
                                    nalTypeRef = new MethodReference(1, H264NalTypes.INSTANCE, H264NalTypes.class, "nalType", "nalType([B)I", 0, (byte) 6);
                                    break;
                                case H265:
                                    nalTypeRef = new MethodReference(1, H265NalTypes.INSTANCE, H265NalTypes.class, "nalType", "nalType([B)I", 0, (byte) 7);
                                    break;
                                default:
                                    Errors.fail();
                                    return;
                            }
                            // A limit of -1 lists every frame, each described through the codec's
                            // NAL type reader.
                            Log.d("RtspServer", "First keyframe AU distributed: " + CollectionsKt.joinToString(frames, ", ", "", "", -1, "...", new AccessUnitDescriber(nalTypeRef, (byte) 10)));
                        }
                    }
                }
                rtspServer.accepted.incrementAndGet();
                long andIncrement = rtspServer.auCount.incrementAndGet();
                // Stats are logged on the 300th, 600th, 900th batch and so on; auCount is counted
                // only for batches that reach this point.
                if (andIncrement % 300 == 0) {
                    long j = rtspServer.packetsSent.get();
                    long j2 = rtspServer.accepted.get();
                    long j3 = rtspServer.dropped.get();
                    int countPlaying = rtspServer.activeSessionCount();
                    StringBuilder sb = new StringBuilder("RTSP video stats: AUs=");
                    sb.append(andIncrement);
                    sb.append(" packets=");
                    sb.append(j);
                    sb.append(" accepted=");
                    sb.append(j2);
                    sb.append(" dropped=");
                    sb.append(j3);
                    sb.append(" rtpTimestamp=");
                    sb.append(now);
                    sb.append(" playingClients=");
                    sb.append(countPlaying);
                    Log.d("RtspServer", sb.toString());
                }
                byte[] bArr = null;
                // The report is built at most once per 5000 ms and then shared by every client in
                // this batch.
                if (System.currentTimeMillis() - rtspServer.lastSrTime >= 5000) {
                    rtspServer.lastSrTime = System.currentTimeMillis();
                    // RTCP sender report: SSRC, NTP time, RTP timestamp, packet and octet counts
                    int i2 = (int) (rtspServer.rtpState.session.ssrc & 4294967295L);
                    long j4 = rtspServer.rtpState.session.packetCount;
                    long j5 = rtspServer.rtpState.session.octetCount;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Shifts Unix milliseconds to the NTP epoch (1900), then splits them into
                    // whole seconds and a 32-bit fraction; e.g. 250 ms gives (250 << 32) / 1000 =
                    // 1073741824, a quarter of 2^32.
                    long j6 = 2208988800000L + currentTimeMillis;
                    long j7 = 1000;
                    long j8 = j6 / j7;
                    long j9 = ((j6 % j7) << 32) / j7;
                    // A 28-byte RTCP sender report: version 2 with no report blocks (0x80), packet
                    // type 200, and length 6, which is 28 / 4 - 1 words.
                    byte[] bArr2 = new byte[28];
                    bArr2[0] = -128;
                    bArr2[1] = -56;
                    bArr2[2] = 0;
                    bArr2[3] = 6;
                    BigEndianWriter.writeInt(bArr2, 4, i2);
                    BigEndianWriter.writeInt(bArr2, 8, (int) (j8 & 4294967295L));
                    BigEndianWriter.writeInt(bArr2, 12, (int) (j9 & 4294967295L));
                    // Both the RTP timestamp and the counters are truncated to their low 32 bits.
                    BigEndianWriter.writeInt(bArr2, 16, (int) (now & 4294967295L));
                    BigEndianWriter.writeInt(bArr2, 20, (int) (j4 & 4294967295L));
                    BigEndianWriter.writeInt(bArr2, 24, (int) (j5 & 4294967295L));
                    bArr = bArr2;
                }
                // Set if any frame in the batch is a keyframe; it decides whether waiting clients
                // may join below.
                boolean z = false;
                if (!frames.isEmpty()) {
                    Iterator it2 = frames.iterator();
                    while (it2.hasNext()) {
                        if (((Frame) it2.next()).keyframe) {
                            z = true;
                        }
                    }
                }
                RtpState rtpState = rtspServer.rtpState;
                ArrayList arrayList = new ArrayList(u01.s0(frames, 10));
                Iterator it3 = frames.iterator();
                while (it3.hasNext()) {
                    arrayList.add(((Frame) it3.next()).data);
                }
                // Packetizes every frame payload together, and packetsSent grows by the number of
                // packets produced.
                List<byte[]> packetizeH264Video = RtpStreamWriter.packetizeH264Video(rtpState, arrayList, now);
                rtspServer.packetsSent.addAndGet(packetizeH264Video.size());
                Iterator it4 = rtspServer.clients.values().iterator();
                while (it4.hasNext()) {
                    RtspClient rtspClient = (RtspClient) it4.next();
                    // Only PLAYING clients are served. A client awaiting a keyframe gets nothing
                    // until a batch contains one, so its first video begins at a keyframe.
                    if (rtspClient.state == ClientState.PLAYING) {
                        if (!rtspClient.awaitingKeyframe) {
                            LinkedHashMap linkedHashMap = rtspClient.tracks;
                            // Track 0 is video. If the client has no track 0, RTCP falls back to
                            // channel 1 and RTP to channel 0.
                            Integer num = 0;
                            List build2 = CollectionsKt.createListBuilder();
                            if (bArr != null) {
                                RtspTrack rtspTrack = (RtspTrack) linkedHashMap.get(num);
                                int i3 = rtspTrack != null ? rtspTrack.rtcpChannel : 1;
                                int length = bArr.length;
                                byte[] bArr3 = new byte[length + 4];
                                // For the 28-byte report the prefix is 36, channel, 0, 28; the
                                // report is added before the RTP packets so it leads the batch.
                                bArr3[0] = 36;
                                bArr3[1] = (byte) i3;
                                bArr3[2] = (byte) ((length >> 8) & 255);
                                bArr3[3] = (byte) (length & 255);
                                System.arraycopy(bArr, 0, bArr3, 4, length);
                                build2.add(bArr3);
                            }
                            Iterator<byte[]> it5 = packetizeH264Video.iterator();
                            while (it5.hasNext()) {
                                byte[] bArr4 = it5.next();
                                RtspTrack rtspTrack2 = (RtspTrack) linkedHashMap.get(num);
                                int i4 = rtspTrack2 != null ? rtspTrack2.rtpChannel : 0;
                                int length2 = bArr4.length;
                                byte[] bArr5 = new byte[length2 + 4];
                                bArr5[0] = 36;
                                bArr5[1] = (byte) i4;
                                bArr5[2] = (byte) ((length2 >> 8) & 255);
                                bArr5[3] = (byte) (length2 & 255);
                                System.arraycopy(bArr4, 0, bArr5, 4, length2);
                                build2.add(bArr5);
                            }
                            List freeze = CollectionsKt.build(build2);
                            boolean z2 = z;
                            // Receiving a keyframe batch clears any wait, though this branch is
                            // reached only when the client wasn't waiting.
                            if (z) {
                                rtspClient.awaitingKeyframe = false;
                                z2 = true;
                            }
                            rtspClient.send(new ChunkedBytes(freeze, z2, true), false);
                        } else if (z) {
                            rtspClient.awaitingKeyframe = false;
                            LinkedHashMap linkedHashMap2 = rtspClient.tracks;
                            Integer num2 = 0;
                            List build3 = CollectionsKt.createListBuilder();
                            if (bArr != null) {
                                RtspTrack rtspTrack3 = (RtspTrack) linkedHashMap2.get(num2);
                                int i5 = rtspTrack3 != null ? rtspTrack3.rtcpChannel : 1;
                                int length3 = bArr.length;
                                byte[] bArr6 = new byte[length3 + 4];
                                bArr6[0] = 36;
                                bArr6[1] = (byte) i5;
                                bArr6[2] = (byte) ((length3 >> 8) & 255);
                                bArr6[3] = (byte) (length3 & 255);
                                System.arraycopy(bArr, 0, bArr6, 4, length3);
                                build3.add(bArr6);
                            }
                            Iterator<byte[]> it6 = packetizeH264Video.iterator();
                            while (it6.hasNext()) {
                                byte[] bArr7 = it6.next();
                                RtspTrack rtspTrack4 = (RtspTrack) linkedHashMap2.get(num2);
                                int i6 = rtspTrack4 != null ? rtspTrack4.rtpChannel : 0;
                                int length4 = bArr7.length;
                                byte[] bArr8 = new byte[length4 + 4];
                                bArr8[0] = 36;
                                bArr8[1] = (byte) i6;
                                bArr8[2] = (byte) ((length4 >> 8) & 255);
                                bArr8[3] = (byte) (length4 & 255);
                                System.arraycopy(bArr7, 0, bArr8, 4, length4);
                                build3.add(bArr8);
                            }
                            rtspClient.send(new ChunkedBytes(CollectionsKt.build(build3), true, true), false);
                        }
                    }
                }
                return;
            }
            return;
        }
        if (b == 1) {
            // Queues the whole batch as one VideoPacket; a missing publisher or an empty list
            // sends nothing.
            PushController rtmpPusher = this.owner.rtmpPusher;
            RtmpPublisher rtmpConnection = (RtmpPublisher) rtmpPusher.pusher.output;
            if (rtmpConnection != null && !frames.isEmpty()) {
                RtmpSupportKt.enqueue(rtmpConnection, new VideoPacket(frames));
            }
            return;
        }
        // Every kind other than 0 and 1 lands here. The packet carries whether any frame is a
        // keyframe, computed as in the RTSP path.
        PushController srtPusher = this.owner.srtPusher;
        srtPusher.getClass();
        SrtPublisher srtPublisher = (SrtPublisher) srtPusher.pusher.output;
        if (srtPublisher != null && !frames.isEmpty()) {
            boolean z3 = false;
            if (!frames.isEmpty()) {
                Iterator it7 = frames.iterator();
                while (it7.hasNext()) {
                    if (((Frame) it7.next()).keyframe) {
                        z3 = true;
                    }
                }
            }
            SrtSupportKt.enqueue(srtPublisher, new SrtVideoPacket(frames, z3));
        }
    }

    /**
     * Sends one block of audio bytes to the output chosen by kind.
     */
    public void sendPacket(byte[] bArr) {
        byte b = kind;
        if (b == 0) {
            RtspOutputController rtspOutputController = this.owner.rtspServer;
            rtspOutputController.getClass();
            RtspServer rtspServer = rtspOutputController.server;
            // Unlike video, a stopped server drops audio without counting it.
            if (rtspServer == null || !rtspServer.running.get()) {
                return;
            }
            long now = rtspServer.audioClock.now();
            byte[] encode = null;
            Iterator it = rtspServer.clients.values().iterator();
            while (it.hasNext()) {
                RtspClient rtspClient = (RtspClient) it.next();
                if (rtspClient.state == ClientState.PLAYING && rtspClient.isReady()) {
                    // The RTP payload is built lazily, only when some client is playing and ready,
                    // and then reused for every such client.
                    if (encode == null) {
                        RtpState rtpState = rtspServer.audioRtpState;
                        rtpState.getClass();
                        int auLength = bArr.length;
                        // 12-byte RTP header, then the AU-headers-length field and one AU header (13-bit size)
                        encode = new byte[auLength + 16];
                        System.arraycopy(rtpState.session.buildHeader(97, auLength + 4, now, true), 0, encode, 0, 12);
                        // The AU-headers-length field holds 16 bits, here 0 then 16.
                        encode[12] = 0;
                        encode[13] = 16;
                        // The AU header packs the size into 13 bits followed by a 3-bit index of
                        // 0; e.g. 300 bytes gives 300 >> 5 = 9 and (300 << 3) & 255 = 96. Sizes
                        // above 8191 don't fit.
                        encode[14] = (byte) ((auLength >> 5) & 255);
                        encode[15] = (byte) ((auLength << 3) & 255);
                        System.arraycopy(bArr, 0, encode, 16, auLength);
                    }
                    LinkedHashMap linkedHashMap = rtspClient.tracks;
                    // Track 1 is audio, falling back to RTP channel 2 when the client has no such
                    // track.
                    RtspTrack rtspTrack = (RtspTrack) linkedHashMap.get(1);
                    int i = rtspTrack != null ? rtspTrack.rtpChannel : 2;
                    int length = encode.length;
                    byte[] bArr2 = new byte[length + 4];
                    bArr2[0] = 36;
                    bArr2[1] = (byte) i;
                    bArr2[2] = (byte) ((length >> 8) & 255);
                    bArr2[3] = (byte) (length & 255);
                    System.arraycopy(encode, 0, bArr2, 4, length);
                    rtspClient.send(new ChunkedBytes(ArrayUtils.singletonList(bArr2), false, false), false);
                }
            }
            return;
        }
        if (b == 1) {
            RtmpPublisher rtmpConnection = (RtmpPublisher) this.owner.rtmpPusher.pusher.output;
            // An empty array or a missing publisher is ignored; otherwise the bytes are queued as
            // an AudioConfigPacket.
            if (rtmpConnection == null || bArr.length == 0) {
                return;
            }
            RtmpSupportKt.enqueue(rtmpConnection, new AudioConfigPacket(bArr));
            return;
        }
        PushController srtPusher = this.owner.srtPusher;
        srtPusher.getClass();
        SrtPublisher srtPublisher = (SrtPublisher) srtPusher.pusher.output;
        // Same rule for SRT: empty input or no publisher means nothing is queued.
        if (srtPublisher == null || bArr.length == 0) {
            return;
        }
        SrtSupportKt.enqueue(srtPublisher, new SrtAudioPacket(bArr));
    }
}
