package unnamed;

import com.zenrevan.lenscast.streaming.model.StatusResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * GET /api/status: the camera's current status (StatusResponseDto) from the status source;
 * GET /api/events: the same status as a server-sent event stream, one "data:" event at once and
 * one each time the status changes (checked every POLL_MS), a comment line every KEEPALIVE_MS.
 */
public final class StatusApi implements ApiRoutes {
    public final ValueSource source;

    public StatusApi(ValueSource source) {
        this.source = source;
    }

    public final NanoHTTPD.Response getStatus() {
        return ApiRouter.json(StatusResponseDto.class, (StatusResponseDto) source.get());
    }

    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/status", (session, params, body) -> getStatus());
        router.add(HttpMethod.GET, "/api/events", (session, params, body) -> {
            NanoHTTPD.Response response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "text/event-stream", new StatusStream());
            response.addHeader("Cache-Control", "no-store");
            return response;
        });
    }

    static final long POLL_MS = 1000L;
    static final long KEEPALIVE_MS = 15_000L;

    /** The body of one /api/events stream; ends when the server closes it (the client went away). */
    final class StatusStream extends InputStream {
        private String last;
        private long lastSentAt;
        private byte[] pending = new byte[0];
        private int position;
        private volatile boolean closed;

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            while (position >= pending.length) {
                if (closed) {
                    return -1;
                }
                pending = nextChunk();
                position = 0;
            }
            int count = Math.min(length, pending.length - position);
            System.arraycopy(pending, position, buffer, offset, count);
            position += count;
            return count;
        }

        private byte[] nextChunk() throws IOException {
            while (!closed) {
                String json = MoshiHolder.moshi.adapter(StatusResponseDto.class).toJson((StatusResponseDto) source.get());
                long now = System.currentTimeMillis();
                if (!json.equals(last)) {
                    last = json;
                    lastSentAt = now;
                    return ("data: " + json + "\n\n").getBytes(StandardCharsets.UTF_8);
                }
                if (now - lastSentAt >= KEEPALIVE_MS) {
                    lastSentAt = now;
                    return ": keepalive\n\n".getBytes(StandardCharsets.UTF_8);
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Status stream interrupted", e);
                }
            }
            return new byte[0];
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
