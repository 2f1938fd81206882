/*
 * Wires five routes onto an ApiRouter. The lens list is built here from the camera's lens ids, the
 * bound camera and the lens store. Each POST hands its raw body to the LensWebHandler and waits
 * for the step's JSON. The handler is built once in the constructor from the app's camera UI state
 * and is shared by all routes and by selectLens.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.model.LensDto;
import com.zenrevan.lenscast.streaming.model.LensSelectRequest;
import com.zenrevan.lenscast.streaming.model.LensesResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.lifecycle.LifecycleCamera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import standin.TestPatternCamera;

/**
 * The camera controls of the web API, at the paths the companion client calls: GET /api/lenses,
 * and POST /api/lens (select by index), /api/torch, /api/zoom and /api/focus through the first
 * commit's LensWebHandler camera role (its steps run on the main thread; the zoom ratio it takes is
 * kept in the settings). A step the camera refuses (no torch, no bound camera) answers 409 with its
 * message, a body it can't use 400.
 */
public final class CameraControlApi implements ApiRoutes {
    public final CameraProvider cameras;
    public final CameraService service;
    public final LensWebHandler controls;

    public CameraControlApi(CameraProvider cameras, CameraService service) {
        this.cameras = cameras;
        this.service = service;
        // The context's application must be MainApplication; any other Application fails this cast
        // when the API is built.
        this.controls = new LensWebHandler(service, ((MainApplication) cameras.context.getApplicationContext()).cameraUiState());
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/lenses", (session, params, body) -> lenses());
        router.add(HttpMethod.POST, "/api/lens", (session, params, body) -> run((scope, done) -> controls.selectLens(body, done)));
        router.add(HttpMethod.POST, "/api/torch", (session, params, body) -> run((scope, done) -> controls.setTorch(body, done)));
        router.add(HttpMethod.POST, "/api/zoom", (session, params, body) -> run((scope, done) -> controls.setZoom(body, done)));
        router.add(HttpMethod.POST, "/api/focus", (session, params, body) -> run((scope, done) -> controls.setTapFocus(body, done)));
    }

    /** Runs one of the camera role's steps and answers its JSON; one the camera refuses answers 409. */
    private static NanoHTTPD.Response run(Function2<CoroutineScope, Continuation<? super String>, Object> step) throws InterruptedException {
        try {
            // runBlocking holds the request thread until the step finishes; only
            // IllegalStateException becomes 409, and any other exception leaves this method.
            return ApiRouter.json(NanoHTTPD.Response.Status.OK, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, step));
        } catch (IllegalStateException e) {
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, e.getMessage());
        }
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
            // Only the bound lens gets the zoom ratio, while the selected flag compares against
            // the lens store, so the selected lens and the bound lens are judged from separate
            // sources.
            lenses.add(new LensDto(i, id, TestPatternCamera.label(id), id, 0.0, bound != null && id.equals(bound.device.lens) ? zoom : null, TestPatternCamera.FRONT.equals(id), id.equals(selected)));
        }
        // indexOf gives the selected lens's position: ids [a, b] with b selected gives 1, and a
        // stored lens that is not listed gives -1.
        return ApiRouter.json(LensesResponseDto.class, new LensesResponseDto(lenses, ids.indexOf(selected)));
    }

    /** The camera screen's lens switch: the camera role's lens step, on this thread. */
    public final void selectLens(int index) {
        // Kind 15 of DeferredCall wraps the lens request; the index is passed on as given, with no
        // range check here.
        new DeferredCall(controls, new LensSelectRequest(index), null, 15).invoke(null, null);
    }
}
