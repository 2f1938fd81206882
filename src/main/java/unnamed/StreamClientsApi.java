/*
 * One route serializes clients() as JSON. clients() reads the manager at call time: the addresses
 * of the tracked client stats, the live connection count of the active server (or the default
 * server when none is active) and the RTSP client list with its size. The address list and the
 * count come from different sources, so they need not match.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamClientsResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * GET /api/stream/clients: who watches now, from the StreamingManager: the web stream viewers
 * (the server's live count, and the address of each client the stream stats track) and the RTSP
 * sessions of its RTSP server.
 */
public final class StreamClientsApi implements ApiRoutes {
    /** The live-view viewers a web server takes at most (StreamClientsResponseDto.maxHttp). */
    public static final int MAX_HTTP = 8;

    public final StreamingManager manager;

    public StreamClientsApi(StreamingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/stream/clients", (session, params, body) -> ApiRouter.json(StreamClientsResponseDto.class, clients()));
    }

    public final StreamClientsResponseDto clients() {
        List<String> http = new ArrayList<>();
        for (Object snapshot : manager.getClientStats().clients.values()) {
            http.add(((ClientSnapshot) snapshot).address);
        }
        StreamingServerController controller = manager.serverController;
        StreamingServer server = controller.activeServer != null ? controller.activeServer : controller.defaultServer;
        List rtsp = manager.getRtspClients();
        return new StreamClientsResponseDto(http, server.connections.count.get(), rtsp.size(), MAX_HTTP, rtsp);
    }
}
