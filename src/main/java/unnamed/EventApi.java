package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.streaming.model.DetectionEventDto;
import com.zenrevan.lenscast.streaming.model.DetectionEventsResponseDto;

import fi.iki.elonen.NanoHTTPD;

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
     * The body of one stream: the events that came to the front of the store's list since the
     * last poll, oldest first, as "data:" events.
     */
    final class EventStream extends EventSourceStream {
        private List seen = (List) store.eventsFlow.getValue();

        EventStream() {
            super(POLL_MS, "Event");
        }

        @Override
        String nextData() {
            List current = (List) store.eventsFlow.getValue();
            if (current == seen) {
                return null;
            }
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
            return out.length() > 0 ? out.toString() : null;
        }
    }
}
