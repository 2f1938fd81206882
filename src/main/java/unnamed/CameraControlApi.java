package unnamed;

import com.squareup.moshi.JsonDataException;
import com.zenrevan.lenscast.streaming.model.LensDto;
import com.zenrevan.lenscast.streaming.model.LensSelectRequest;
import com.zenrevan.lenscast.streaming.model.LensesResponseDto;
import com.zenrevan.lenscast.streaming.model.SuccessResponse;
import com.zenrevan.lenscast.streaming.model.TapFocusRequest;
import com.zenrevan.lenscast.streaming.model.TorchRequest;
import com.zenrevan.lenscast.streaming.model.ZoomRequest;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.TestPatternCamera;

/**
 * The camera controls of the web API, at the paths the companion client calls: GET /api/lenses,
 * POST /api/lens (select by index, reopening the open camera on it), /api/torch, /api/zoom and
 * /api/focus. They hand on to the app's camera provider, its lens store and the torch controller.
 * The camera device here has no zoom or focus control, so those answer 409 once the body is valid.
 */
public final class CameraControlApi implements ApiRoutes {
    public final CameraProvider cameras;
    public final TorchController torch;

    public CameraControlApi(CameraProvider cameras, TorchController torch) {
        this.cameras = cameras;
        this.torch = torch;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/lenses", (session, params, body) -> lenses());
        router.add(HttpMethod.POST, "/api/lens", (session, params, body) -> selectLens(parse(LensSelectRequest.class, body, "Invalid lens selection JSON").index));
        router.add(HttpMethod.POST, "/api/torch", (session, params, body) -> setTorch(parse(TorchRequest.class, body, "Invalid torch JSON (expected {\"enabled\": true})").enabled));
        router.add(HttpMethod.POST, "/api/zoom", (session, params, body) -> {
            ZoomRequest request = parse(ZoomRequest.class, body, "Invalid zoom JSON (expected {\"zoomRatio\": 2.0})");
            if (request.zoomRatio == null && request.ratio == null) {
                throw new IllegalArgumentException("Invalid zoom JSON (expected {\"zoomRatio\": 2.0})");
            }
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Zoom not available");
        });
        router.add(HttpMethod.POST, "/api/focus", (session, params, body) -> {
            parse(TapFocusRequest.class, body, "Invalid tap focus JSON");
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Focus not available");
        });
    }

    public final NanoHTTPD.Response lenses() {
        List<String> ids = TestPatternCamera.lenses();
        String selected = cameras.lensStore.selectedLens();
        List<LensDto> lenses = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            lenses.add(new LensDto(i, id, id, id, 0.0, null, TestPatternCamera.FRONT.equals(id), id.equals(selected)));
        }
        return ApiRouter.json(LensesResponseDto.class, new LensesResponseDto(lenses, ids.indexOf(selected)));
    }

    public final NanoHTTPD.Response selectLens(int index) {
        List<String> ids = TestPatternCamera.lenses();
        if (index < 0 || index >= ids.size()) {
            throw new IllegalArgumentException("No lens " + index);
        }
        cameras.lensStore.select(ids.get(index));
        if (cameras.camera != null) {
            cameras.openCamera();
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }

    public final NanoHTTPD.Response setTorch(Boolean enabled) {
        if (enabled == null) {
            throw new IllegalArgumentException("Invalid torch JSON (expected {\"enabled\": true})");
        }
        if (!torch.enable(enabled)) {
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Torch not available");
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }

    /** The body as type; a body that is empty or doesn't parse is a bad request with message. */
    private static <T> T parse(Class<T> type, String body, String message) {
        T value = null;
        try {
            value = body == null || body.isEmpty() ? null : MoshiHolder.moshi.adapter(type).fromJson(body);
        } catch (IOException | JsonDataException e) {
            // The same answer as for an empty body.
        }
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
