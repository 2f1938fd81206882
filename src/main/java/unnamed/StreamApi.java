/*
 * Routes are registered on the ApiRouter. Each handler answers from the StreamingManager's shared
 * state: the server's connection counter, the pipeline's frame mailbox, the frame cache, the
 * ClockUtils segment list and the WHEP owner's session map. Handlers that need fresh media first
 * start the camera feed. Snapshot and the playlist then poll with sleeps until data appears or a
 * time limit passes, which blocks the serving thread. The MJPEG body is an InputStream that waits
 * on the mailbox lock for each newer JPEG and turns it into one multipart part. Closing it lowers
 * the connection count and wakes a waiting reader.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The live view of the web server (WebApiStack.stream): GET /stream is MJPEG
 * (multipart/x-mixed-replace, one part per JPEG that the MjpegEncoder puts in the server pipeline's
 * FrameMailbox), GET /snapshot one JPEG of the latest camera frame, GET /hls/playlist.m3u8 the HLS
 * live playlist over the segments of ClockUtils (a fetch keeps the encoded stream and its HLS
 * segmenter running) and GET /hls/segmentN.ts one of them; POST /whep takes a WHEP viewer's SDP
 * offer (201, the answer, Location /whep/KEY) and DELETE /whep/KEY ends that session. A viewer starts the camera
 * frames' flow to the encoder; a stream viewer counts in the server's connections while it watches.
 */
public final class StreamApi implements ApiRoutes {
    /**
     * This boundary must match both the Content-Type header of stream() and the "--" line that
     * nextPart writes before each part, or clients cannot split the frames.
     */
    private static final String BOUNDARY = "lensframe";

    public final StreamingManager manager;

    public StreamApi(StreamingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void register(ApiRouter router) {
        // The {segment} and {key} path parameters are read by name from params. Only POST /whep
        // uses the request body.
        router.add(HttpMethod.GET, "/stream", (session, params, body) -> stream());
        router.add(HttpMethod.GET, "/snapshot", (session, params, body) -> snapshot());
        router.add(HttpMethod.GET, "/hls/playlist.m3u8", (session, params, body) -> hlsPlaylist());
        router.add(HttpMethod.GET, "/hls/{segment}", (session, params, body) -> hlsSegment(params.get("segment")));
        router.add(HttpMethod.POST, "/whep", (session, params, body) -> whepOffer(body));
        router.add(HttpMethod.DELETE, "/whep/{key}", (session, params, body) -> whepClose(params.get("key")));
    }

    public final NanoHTTPD.Response stream() {
        StreamingServer server = manager.serverController.defaultServer;
        // A disabled server answers 503 before the feed starts, so a refused viewer never starts
        // the camera.
        if (!server.connections.streamingEnabled) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "Web streaming is disabled");
        }
        // The feed starts before the body exists. The MjpegStream constructor raises the
        // connection count at once, so the viewer counts even before its first frame.
        manager.cameraFeed.start();
        NanoHTTPD.Response response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK,
                "multipart/x-mixed-replace; boundary=" + BOUNDARY,
                new MjpegStream(manager.serverController.pipeline.frameBuffer, server.connections));
        // no-store keeps browsers from caching the changing multipart body.
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    /** WHEP: a viewer's SDP offer gets the answer (201) and its session resource as Location. */
    public final NanoHTTPD.Response whepOffer(String offer) {
        // A null, empty or whitespace-only body gets 400 before a session is opened.
        if (offer == null || offer.isBlank()) {
            return ApiRouter.error(NanoHTTPD.Response.Status.BAD_REQUEST, "WHEP needs an SDP offer");
        }
        WhepViewer2 viewer = manager.whepOwner.openSession(offer);
        // A null viewer means the owner could not open a session; no feed is started in that case.
        if (viewer == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "WHEP endpoint is not running");
        }
        // The camera frames feed the viewers' shared video source while any session is open.
        manager.cameraFeed.ensureRunning();
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.CREATED, "application/sdp", viewer.answerSdp);
        // This key is the one DELETE /whep/{key} later looks up in the sessions map.
        response.addHeader("Location", "/whep/" + viewer.key);
        return response;
    }

    /** WHEP: the viewer ends its session by deleting the resource. */
    public final NanoHTTPD.Response whepClose(String key) {
        // An unknown key gets 404 and closeSession is not called. A known key gets 200 with an
        // empty body.
        if (!manager.whepOwner.sessions.containsKey(key)) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "No WHEP session " + key);
        }
        manager.whepOwner.closeSession(key);
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/sdp", "");
    }

    /** The latest camera frame as JPEG; 503 while the camera has given none. */
    public final NanoHTTPD.Response snapshot() {
        // The time is taken before the feed starts. The loop ends early only once the cached
        // frame's timestampNs is at least this value. It polls every 20 ms for at most 2000 ms
        // (100 polls), then falls through whether or not a new frame came.
        long asked = System.nanoTime();
        manager.cameraFeed.start();
        // A feed that was just (re)started has a new frame within a frame interval or two.
        for (int waited = 0; (manager.frameCache.frame == null || manager.frameCache.frame.timestampNs < asked) && waited < 2000; waited += 20) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait stops, but a frame is still served
                // if one is available.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // captureJpegFrame is tried first, then the mailbox's latest MJPEG packet. 503 is returned
        // only when both give nothing.
        byte[] jpeg = manager.captureJpegFrame();
        if (jpeg == null) {
            FramePacket latest = manager.serverController.pipeline.frameBuffer.latest;
            jpeg = latest != null ? latest.bytes : null;
        }
        if (jpeg == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "No camera frame yet");
        }
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/jpeg",
                new java.io.ByteArrayInputStream(jpeg), jpeg.length);
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    /** The live playlist; a player's first fetch waits for the first segment (503 when none came in time). */
    public final NanoHTTPD.Response hlsPlaylist() {
        if (!manager.serverController.defaultServer.connections.streamingEnabled) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "Web streaming is disabled");
        }
        // The segmenter is marked as requested and the streamer refreshed before the feed starts.
        // The wait then polls every 50 ms, up to 8000 ms, until ClockUtils reports ready.
        ClockUtils.markRequested();
        manager.videoStreamer.refresh();
        manager.cameraFeed.start();
        for (int waited = 0; !ClockUtils.isReady() && waited < 8000; waited += 50) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // The playlist is built from one copy, so the media sequence and the entries come from the
        // same set of segments.
        java.util.List<ClockUtils.Segment> live = new java.util.ArrayList<>(ClockUtils.segments);
        if (live.isEmpty()) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "HLS is starting");
        }
        long target = 1L;
        StringBuilder entries = new StringBuilder();
        for (ClockUtils.Segment segment : live) {
            // The target duration is the longest segment rounded up to whole seconds, and never
            // less than 1. For example, 2,000,001 µs gives (2,000,001 + 999,999) / 1,000,000 = 3,
            // while exactly 2,000,000 µs gives 2.
            target = Math.max(target, (segment.durationUs + 999_999L) / 1_000_000L);
            // Locale.ROOT keeps a dot as the decimal mark, so 2,000,001 µs is written "2.000".
            entries.append(String.format(java.util.Locale.ROOT, "#EXTINF:%.3f,\nsegment%d.ts\n", segment.durationUs / 1e6, segment.sequence));
        }
        // The media sequence is the first segment's number, so it lines up with the first
        // segmentN.ts entry. Without an end tag the playlist stays live.
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + target
                + "\n#EXT-X-MEDIA-SEQUENCE:" + live.get(0).sequence + "\n" + entries;
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.apple.mpegurl", playlist);
        // no-cache makes players revalidate the playlist on every fetch instead of reusing an old
        // window.
        response.addHeader("Cache-Control", "no-cache");
        return response;
    }

    /** One segment of the live window; 404 once it left the window (or never was). */
    public final NanoHTTPD.Response hlsSegment(String name) {
        // This is a linear search that compares the requested name with "segment" + sequence +
        // ".ts". A segment that has left the window gets 404.
        for (ClockUtils.Segment segment : ClockUtils.segments) {
            if (name.equals("segment" + segment.sequence + ".ts")) {
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "video/mp2t",
                        new java.io.ByteArrayInputStream(segment.data), segment.data.length);
            }
        }
        return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "No such segment");
    }

    /** The body of one /stream viewer: each new mailbox JPEG as one part; ends when the server closes it. */
    static final class MjpegStream extends InputStream {
        private final FrameMailbox mailbox;
        private final ServerConnections connections;
        /**
         * This is the sequence of the last packet turned into a part. A packet counts as new when
         * its sequence differs, not only when it is greater.
         */
        private long sentSequence;
        /**
         * The part starts empty, so the first read fetches a frame.
         */
        private byte[] part = new byte[0];
        private int position;
        /**
         * This is volatile because close() may run on another thread while nextPart reads it in
         * its wait loop.
         */
        private volatile boolean closed;

        MjpegStream(FrameMailbox mailbox, ServerConnections connections) {
            this.mailbox = mailbox;
            this.connections = connections;
            connections.count.incrementAndGet();
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            // The byte is masked to 0..255, so a 0xFF byte is not taken for end of stream.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            // -1 is returned only when the current part is used up and nextPart reports the stream
            // closed.
            if (position >= part.length && !nextPart()) {
                return -1;
            }
            // One call never spans two parts. For example, a 5,000-byte part read with length
            // 4,096 returns 4,096 and then 904.
            int count = Math.min(length, part.length - position);
            System.arraycopy(part, position, buffer, offset, count);
            position += count;
            return count;
        }

        /** Waits for a JPEG newer than the last one sent; false once closed. */
        private boolean nextPart() throws IOException {
            FramePacket packet;
            synchronized (mailbox.lock) {
                while (true) {
                    if (closed) {
                        return false;
                    }
                    packet = mailbox.latest;
                    if (packet != null && packet.sequence != sentSequence) {
                        break;
                    }
                    try {
                        // The one-second timeout makes the loop check closed and latest again even
                        // if no notify arrives.
                        mailbox.lock.wait(1000L);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        // The interrupt flag is restored and the wait is reported to the server as
                        // an I/O failure.
                        throw new InterruptedIOException();
                    }
                }
            }
            // Only the newest packet is sent, so frames that arrive while the reader is slower are
            // skipped. A part is the header lines, a blank line, the JPEG and a closing CRLF. A
            // 10,000-byte JPEG gives the header length + 10,000 + 2 bytes.
            sentSequence = packet.sequence;
            byte[] head = ("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + packet.bytes.length + "\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII);
            byte[] next = new byte[head.length + packet.bytes.length + 2];
            System.arraycopy(head, 0, next, 0, head.length);
            System.arraycopy(packet.bytes, 0, next, head.length, packet.bytes.length);
            next[next.length - 2] = '\r';
            next[next.length - 1] = '\n';
            part = next;
            position = 0;
            return true;
        }

        @Override
        public void close() {
            // The closed check makes close idempotent, so the count is lowered exactly once for
            // the one raise in the constructor. notifyAll wakes a reader waiting in nextPart,
            // which then sees closed and returns false.
            if (!closed) {
                closed = true;
                connections.count.decrementAndGet();
                synchronized (mailbox.lock) {
                    mailbox.lock.notifyAll();
                }
            }
        }
    }
}
