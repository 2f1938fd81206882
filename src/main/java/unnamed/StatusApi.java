package unnamed;

import com.zenrevan.lenscast.streaming.model.StatusResponseDto;

import fi.iki.elonen.NanoHTTPD;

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

    /** The body of one /api/events stream: the status as a "data:" event whenever it changed. */
    final class StatusStream extends EventSourceStream {
        private String last;

        StatusStream() {
            super(POLL_MS, "Status");
        }

        @Override
        String nextData() {
            String json = MoshiHolder.moshi.adapter(StatusResponseDto.class).toJson((StatusResponseDto) source.get());
            if (json.equals(last)) {
                return null;
            }
            last = json;
            return "data: " + json + "\n\n";
        }
    }
}
