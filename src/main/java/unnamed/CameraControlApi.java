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

import androidx.camera.lifecycle.LifecycleCamera;

import standin.TestPatternCamera;

/**
 * The camera controls of the web API, at the paths the companion client calls: GET /api/lenses,
 * POST /api/lens (select by index, reopening the open camera on it), /api/torch, /api/zoom and
 * /api/focus. They hand on to the app's camera provider, its lens store and the torch controller.
 * Zoom runs the app's SetZoomRatioAction on the bound camera; focus hands the tap point to it; both
 * answer 409 while no camera is bound.
 */
public final class CameraControlApi implements ApiRoutes {
    public final CameraProvider cameras;
    public final TorchController torch;
    public final CameraService service;

    public CameraControlApi(CameraProvider cameras, TorchController torch, CameraService service) {
        this.cameras = cameras;
        this.torch = torch;
        this.service = service;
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
            // The app's zoom step, on the bound camera: false when none is bound or it refused.
            float ratio = (request.zoomRatio != null ? request.zoomRatio : request.ratio).floatValue();
            if (!(Boolean) new SetZoomRatioAction(new LensWebHandler(service), ratio, null).invoke(null, null)) {
                return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Zoom not available");
            }
            return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
        });
        router.add(HttpMethod.POST, "/api/focus", (session, params, body) -> {
            TapFocusRequest request = parse(TapFocusRequest.class, body, "Invalid tap focus JSON");
            LifecycleCamera bound = service.camera;
            if (bound == null) {
                return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "Focus not available");
            }
            // Normalized coordinates: a tap outside the frame is pinned to its edge.
            bound.device.startFocus(MathUtils.clamp((float) request.focusX, 0F, 1F), MathUtils.clamp((float) request.focusY, 0F, 1F));
            return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
        });
    }

    public final NanoHTTPD.Response lenses() {
        List<String> ids = TestPatternCamera.lenses();
        String selected = cameras.lensStore.selectedLens();
        LifecycleCamera bound = service.camera;
        // The bound lens reports the ratio of the camera's zoom state.
        Double zoom = bound == null ? null : (double) ((BoundCameraInfo) bound.getCameraInfo()).zoomSource.getZoomState().getValue().getZoomRatio();
        List<LensDto> lenses = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            lenses.add(new LensDto(i, id, TestPatternCamera.label(id), id, 0.0, bound != null && id.equals(bound.device.lens) ? zoom : null, TestPatternCamera.FRONT.equals(id), id.equals(selected)));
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
