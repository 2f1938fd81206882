/*
 * Routes two GET paths to the status source: one returns a single JSON answer, the other opens an
 * event stream for each request.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StatusResponseDto;

import fi.iki.elonen.NanoHTTPD;

/**
 * GET /api/status: the camera's current status (StatusResponseDto) from the status source;
 * GET /api/events: the same status as a server-sent event stream
 * (ObjectHandler2 kind 27: an "event: status" about once a second).
 */
public final class StatusApi implements ApiRoutes {
    public final ValueSource source;

    public StatusApi(ValueSource source) {
        this.source = source;
    }

    public final NanoHTTPD.Response getStatus() {
        // The source's value is cast to StatusResponseDto, so the source must yield one.
        return ApiRouter.json(StatusResponseDto.class, (StatusResponseDto) source.get());
    }

    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/status", (session, params, body) -> getStatus());
        // Each request builds its own server, body and connection thread. Both routes ignore
        // session, params and body.
        router.add(HttpMethod.GET, "/api/events", (session, params, body) ->
                SseConnection.open(new ObjectHandler2(new StatusServer(null, source), (byte) 27)));
    }
}
