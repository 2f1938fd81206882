/*
 * Suspend lambda whose only handled variant, 2, runs one SRT publish session for the target
 * SrtPublisher. The session opens a fresh datagram socket, resets the publisher's sequence and
 * counter state, and performs a two-request handshake, reading negotiated values from the second
 * reply. It then marks the push connected and stays in the receive loop while a keepalive job runs
 * beside it. The socket is closed and its field cleared in a finally block. Other variants throw
 * IllegalStateException from create, invoke and invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import kotlinx.coroutines.Job;

/**
 * The SRT publisher's connect (kind 2, SrtPublisher): the caller handshake, then publishing until
 * the listener goes quiet, shuts down or the push stops. Kinds 0, 1 and 3 of this suspend lambda
 * (camera open and preview) wait on classes not built and stand in SrtCameraTask2.
 */
public final class SrtCameraTask extends AbstractSuspendLambda implements ComposeFunction1 {

    public final byte variant;
    public final Object target;

    public SrtCameraTask(Object target, Continuation continuation, byte variant) {
        // Arity 1: invoke takes only the continuation.
        super(1, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.variant) {
            case 2:
                SrtPublisher srtPublisher = (SrtPublisher) this.target;
                SrtCameraTask
                        srtCameraTask = new SrtCameraTask(srtPublisher, continuation, (byte) 2);
                return srtCameraTask;
            default:
                throw new IllegalStateException("SrtCameraTask kind " + this.variant + " stands in SrtCameraTask2");
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.variant) {
            case 2: {
                // invokeSuspend here returns Unit or throws and never suspends, so the whole
                // session runs on the calling thread until it ends or fails. Invoke then returns
                // Unit.
                SrtCameraTask task = (SrtCameraTask) create(continuation);
                UnitValue unit = UnitValue.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default:
                throw new IllegalStateException("SrtCameraTask kind " + this.variant + " stands in SrtCameraTask2");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 2: {
                    // If the resumed value carries a failure, it is rethrown before any socket
                    // work starts.
                    ResultChecks.throwOnFailure(obj);
                    SrtPublisher srtPublisher = (SrtPublisher) this.target;
                    DatagramSocket socket = srtPublisher.timeSource.invoke();
                    srtPublisher.socket = socket;
                    srtPublisher.ccState = new TsMuxer();
                    srtPublisher.pendingCount = srtPublisher.random.nextInt();
                    long nextInt = srtPublisher.random.nextInt();
                    // The mask keeps the low 31 bits, so the packet sequence is never negative.
                    // For example, nextInt of -5 gives 2147483643. pendingCount keeps the full int
                    // range.
                    srtPublisher.packetSeq = (int) (nextInt & 2147483647L);
                    srtPublisher.sendCounter = 0;
                    srtPublisher.srtSocketId = 0;
                    srtPublisher.started = false;
                    // Counters, the peer id and the started flag are reset so that nothing from an
                    // earlier session carries over.
                    srtPublisher.stats = new SrtStats();
                    try {
                        socket.setReuseAddress(true);
                        // A blocking receive on this socket gives up after one second with
                        // SocketTimeoutException instead of waiting forever.
                        socket.setSoTimeout(1000);
                        SrtUrl srtEndpoint = srtPublisher.config;
                        // Connecting a datagram socket fixes its remote address, so sends and
                        // receives are limited to that endpoint.
                        socket.connect(new InetSocketAddress(srtEndpoint.host, srtEndpoint.port));
                        // One deadline, ten seconds from now, bounds both handshake waits
                        // together.
                        long deadline = ((Number) srtPublisher.clockMillis.invoke()).longValue()
                                + 10000;
                        srtPublisher.lastPacketTime =
                                ((Number) srtPublisher.clockMillis.invoke()).longValue();
                        srtPublisher.lastKeepaliveTime = 0;
                        long currentTimestamp = SrtPublisher.currentTimestamp();
                        int initialSeq = srtPublisher.pendingCount;
                        // The first request goes out with destination id 0, because srtSocketId is
                        // still 0, and with an empty payload.
                        srtPublisher.sendPacket(PacketBuilder.buildPacket(currentTimestamp, 0, 4, 2,
                                srtPublisher.packetSeq, 1, initialSeq, 0, new byte[0]));
                        SrtHandshake response = srtPublisher.awaitHandshake(socket, deadline,
                                new HandshakeRequest((byte) 2));
                        // The peer id from the first reply is the destination for every later
                        // packet.
                        srtPublisher.srtSocketId = response.peerSocketId;
                        long currentTimestamp2 = SrtPublisher.currentTimestamp();
                        int seq = srtPublisher.pendingCount;
                        int peerSocketId = srtPublisher.srtSocketId;
                        int cookie = response.cookie;
                        int packetSeq = srtPublisher.packetSeq;
                        // A fixed 20-byte payload is filled at set offsets. The second request
                        // also echoes the cookie from the first reply.
                        byte[] payload = new byte[20];
                        PacketBuilder.putShort(payload, 0, 1);
                        PacketBuilder.putShort(payload, 2, 4);
                        PacketBuilder.putInt(payload, 4, 66563);
                        PacketBuilder.putInt(payload, 8, 5);
                        PacketBuilder.putShort(payload, 12, 120);
                        PacketBuilder.putShort(payload, 14, 120);
                        srtPublisher.sendPacket(PacketBuilder.buildPacket(currentTimestamp2, peerSocketId,
                                5, 32768, packetSeq, 2, seq, cookie, payload));
                        // This reply object is discarded; the walk below reads
                        // srtPublisher.handshakeBytes instead, and a null array counts as empty.
                        srtPublisher.awaitHandshake(socket, deadline,
                                new HandshakeRequest((byte) 3));
                        byte[] handshakeBytes = srtPublisher.handshakeBytes;
                        if (handshakeBytes == null) {
                            handshakeBytes = new byte[0];
                        }
                        // Walk the handshake extensions, looking for type 2 with a 4-word body
                        HsExtension extension = null;
                        // Extensions begin at byte 48. Each has a 2-byte type and a 2-byte length
                        // counted in 4-byte words. A length of 4 means a 16-byte body, and the
                        // next header follows 20 bytes later.
                        int offset = 48;
                        // The walk stops when a full 4-byte header no longer fits, when a length
                        // is zero or negative, or when a body would run past the end. For example,
                        // type 1 with length 3 at offset 48 has a 12-byte body at 52, so the next
                        // header is read at 64.
                        while (offset + 4 <= handshakeBytes.length) {
                            int extType = SrtWire.readShort(offset, handshakeBytes);
                            int extLength = SrtWire.readShort(offset + 2, handshakeBytes);
                            if (extLength <= 0) {
                                break;
                            }
                            int valueOffset = offset + 4;
                            int extBytes = extLength << 2;
                            if (valueOffset + extBytes > handshakeBytes.length) {
                                break;
                            }
                            if (extType == 2 && extLength == 4) {
                                // Two ints are read, at offset+4 and offset+8, then a short at
                                // offset+12. Only extension.value is used afterwards.
                                extension = new HsExtension(
                                        SrtWire.readInt(valueOffset, handshakeBytes),
                                        SrtWire.readInt(offset + 8, handshakeBytes),
                                        SrtWire.readShort(offset + 12, handshakeBytes));
                                break;
                            }
                            offset = valueOffset + extBytes;
                        }
                        if (extension != null) {
                            // Under the Kotlin copy$default convention, mask 15 sets the first
                            // four parameters to their defaults, the current stats values, so the
                            // zeros passed for them are ignored. Only the fifth field takes
                            // extension.value, and without the extension the stats stay freshly
                            // reset.
                            srtPublisher.stats = SrtStats.copy$default(srtPublisher.stats, 0L, 0L, 0L,
                                    0.0, extension.value, 15);
                        }
                        srtPublisher.started = false;
                        srtPublisher.timeOffset = ((Number) srtPublisher.clockMillis.invoke()).longValue();
                        srtPublisher.lastKeepaliveTime =
                                ((Number) srtPublisher.clockMillis.invoke()).longValue();
                        // A key frame is requested when an encoder exists, so the first video sent
                        // after connecting can be decoded on its own.
                        MediaSession.VideoSource videoEncoder = srtPublisher.handler.getVideoEncoder();
                        if (videoEncoder != null) {
                            videoEncoder.requestKeyFrame();
                        }
                        srtPublisher.connection.setState(PushState.CONNECTED);
                        Log.i("SrtPublisher", "SRT publishing to "
                                + srtPublisher.config.describe()
                                + " (peer socket " + srtPublisher.srtSocketId + ")");
                        // The keepalive job is launched in the publisher's scope and cancelled in
                        // the finally block below, whether receiveLoop returns or throws.
                        Job keepaliveJob = CoroutineBuilders.launch$default(srtPublisher.scope, null,
                                null, new ViewerBlock(srtPublisher, null, (byte) 7), 3);
                        try {
                            srtPublisher.receiveLoop(socket);
                        } finally {
                            keepaliveJob.cancel(null);
                        }
                        // A normal return from the loop still fails if the connection was marked
                        // closed; otherwise the session ends with Unit.
                        if (srtPublisher.connection.closed.get()) {
                            throw new IOException("SRT connection closed by peer");
                        }
                    } finally {
                        try {
                            // Errors from close are swallowed so that they cannot replace the
                            // exception already in flight.
                            socket.close();
                        } catch (Throwable ignored) {
                        }
                        srtPublisher.socket = null;
                    }
                    return UnitValue.INSTANCE;
                }
                default:
                    throw new IllegalStateException("SrtCameraTask kind " + this.variant + " stands in SrtCameraTask2");
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException, is rethrown unchanged even though
            // invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
