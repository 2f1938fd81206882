/*
 * Serves detection events over HTTP in two routes: a paged JSON list and a live event stream.
 * register must be called on a router to expose them. listEvents reads the shared store, converts
 * each event with toPayload and reports the store's total; streamEvents hands the service to an
 * SSE connection.
 */
package unnamed;

import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.streaming.model.DetectionEventDto;
import com.zenrevan.lenscast.streaming.model.DetectionEventsResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

/**
 * The detection events over the web API, from the DetectionEventStore: GET /api/detection/events
 * (newest first, ?limit=, DetectionEventsResponseDto) and GET /api/detection/events/stream, a
 * server-sent event stream with one DetectionEventDto per "data:" event: the
 * stream (ObjectHandler2 kind 26 running SuspendTaskContinuation2's body 9 over this service).
 */
public final class EventApi implements ApiRoutes {
    static final int DEFAULT_LIMIT = 50;

    public final DetectionEventStore store;
    /** The JSON adapter of the stream's events, made on first use. */
    public final SynchronizedLazy adapterLazy = new SynchronizedLazy(() -> MoshiHolder.moshi.adapter(DetectionEventDto.class));

    public EventApi(DetectionEventStore store) {
        this.store = store;
    }

    public final void register(ApiRouter router) {
        // The handlers ignore path params and body; only the list route reads the session, for its
        // query.
        router.add(HttpMethod.GET, "/api/detection/events", (session, params, body) -> listEvents(session));
        router.add(HttpMethod.GET, "/api/detection/events/stream", (session, params, body) -> streamEvents());
    }

    public final NanoHTTPD.Response listEvents(NanoHTTPD.IHTTPSession session) {
        // Only the query parameter limit is read; surrounding whitespace is trimmed, so a value of
        // " 20" gives 20.
        String limitParam = session.getParms().get("limit");
        int limit = DEFAULT_LIMIT;
        if (limitParam != null) {
            try {
                limit = Integer.parseInt(limitParam.trim());
            } catch (NumberFormatException e) {
                // A non-number such as "ten" and, below, a value under 1 such as "0" both end as
                // IllegalArgumentException with the same message; there is no upper bound, so a
                // large limit is passed straight to recentEvents.
                throw new IllegalArgumentException("Invalid limit");
            }
            if (limit < 1) {
                throw new IllegalArgumentException("Invalid limit");
            }
        }
        // The total is the size of the whole store list, not of the page: with 120 stored events
        // and the default limit, the response carries 50 events and a total of 120.
        List all = store.events;
        List<DetectionEventDto> events = new ArrayList<>();
        // Each stored event is cast to DetectionEvent, so the store's entries must be of that
        // type.
        for (Object event : DetectionEventStore.recentEvents(store, limit, 0)) {
            events.add(toPayload((DetectionEvent) event));
        }
        return ApiRouter.json(DetectionEventsResponseDto.class, new DetectionEventsResponseDto(events, all.size()));
    }

    public final NanoHTTPD.Response streamEvents() {
        return SseConnection.open(new ObjectHandler2(new StatusServer(this, null), (byte) 26));
    }

    /** The wire form of an event; url is the clip's media path when the event has a clip. */
    public static DetectionEventDto toPayload(DetectionEvent event) {
        // An event whose clipMediaId is "abc" gets url "/api/media/abc"; without a clip, url is
        // null.
        String url = event.clipMediaId != null ? "/api/media/" + event.clipMediaId : null;
        return new DetectionEventDto(event.id, event.type, event.source, event.timestampMs, event.snapshotJpegBase64,
                event.dispatchedActions, event.zones, event.labels, event.clipMediaId, event.clipFileName, url);
    }
}
