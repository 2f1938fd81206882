package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.streaming.model.DetectionEventDto;
import com.zenrevan.lenscast.streaming.model.DetectionEventsResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The detection events over the web API, from the DetectionEventStore: GET /api/detection/events
 * (newest first, ?limit=, DetectionEventsResponseDto) and GET /api/detection/events/stream, a
 * server-sent event stream with one DetectionEventDto per "data:" event as the store gets them.
 */
public final class EventApi implements ApiRoutes {
    static final int DEFAULT_LIMIT = 50;
    static final long POLL_MS = 500L;
    static final long KEEPALIVE_MS = 15_000L;

    public final DetectionEventStore store;
    private final JsonAdapter<DetectionEventDto> eventAdapter = MoshiHolder.moshi.adapter(DetectionEventDto.class);

    public EventApi(DetectionEventStore store) {
        this.store = store;
    }

    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/detection/events", (session, params, body) -> listEvents(session));
        router.add(HttpMethod.GET, "/api/detection/events/stream", (session, params, body) -> streamEvents());
    }

    public final NanoHTTPD.Response listEvents(NanoHTTPD.IHTTPSession session) {
        String limitParam = session.getParms().get("limit");
        int limit = DEFAULT_LIMIT;
        if (limitParam != null) {
            try {
                limit = Integer.parseInt(limitParam.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid limit");
            }
            if (limit < 1) {
                throw new IllegalArgumentException("Invalid limit");
            }
        }
        List all = store.events;
        List<DetectionEventDto> events = new ArrayList<>();
        for (Object event : DetectionEventStore.recentEvents(store, limit, 0)) {
            events.add(toDto((DetectionEvent) event));
        }
        return ApiRouter.json(DetectionEventsResponseDto.class, new DetectionEventsResponseDto(events, all.size()));
    }

    public final NanoHTTPD.Response streamEvents() {
        NanoHTTPD.Response response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "text/event-stream", new EventStream());
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    /** The wire form of an event; url is the clip's media path when the event has a clip. */
    public static DetectionEventDto toDto(DetectionEvent event) {
        String url = event.clipMediaId != null ? "/api/media/" + event.clipMediaId : null;
        return new DetectionEventDto(event.id, event.type, event.source, event.timestampMs, event.snapshotJpegBase64,
                event.dispatchedActions, event.zones, event.labels, event.clipMediaId, event.clipFileName, url);
    }

    /**
     * The body of one stream: blocks until the store's list gets new events at its front, then
     * gives them oldest first as "data:" events; a comment line every KEEPALIVE_MS keeps it open.
     * Ends when the server closes it (the client went away).
     */
    final class EventStream extends InputStream {
        private List seen = (List) store.eventsFlow.getValue();
        private byte[] pending = new byte[0];
        private int position;
        private long lastSentAt = System.currentTimeMillis();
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
                List current = (List) store.eventsFlow.getValue();
                if (current != seen) {
                    StringBuilder out = new StringBuilder();
                    Object lastHead = seen.isEmpty() ? null : ((DetectionEvent) seen.get(0)).id;
                    List<DetectionEvent> fresh = new ArrayList<>();
                    for (Object item : current) {
                        DetectionEvent event = (DetectionEvent) item;
                        if (event.id.equals(lastHead)) {
                            break;
                        }
                        fresh.add(0, event);
                    }
                    seen = current;
                    for (DetectionEvent event : fresh) {
                        out.append("data: ").append(eventAdapter.toJson(toDto(event))).append("\n\n");
                    }
                    if (out.length() > 0) {
                        lastSentAt = System.currentTimeMillis();
                        return out.toString().getBytes(StandardCharsets.UTF_8);
                    }
                }
                if (System.currentTimeMillis() - lastSentAt >= KEEPALIVE_MS) {
                    lastSentAt = System.currentTimeMillis();
                    return ": keepalive\n\n".getBytes(StandardCharsets.UTF_8);
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Event stream interrupted", e);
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
