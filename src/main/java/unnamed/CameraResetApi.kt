/*
 * Exposes the controller's reset over HTTP and supplies the reset the controller runs: reset
 * recovers the provider, then rebinds unless no lens is left.
 */
package unnamed

import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking

/**
 * POST /api/camera/reset: rebinds the camera through the app's CameraRecoveryController and
 * answers its CameraResetResponse (success, verdict, and a reason and hint when it failed).
 */
class CameraResetApi(@JvmField val controller: CameraRecoveryController) : ApiRoutes {
    override fun register(router: ApiRouter) {
        router.add(HttpMethod.POST, "/api/camera/reset") { _, _, _ ->
            ApiRouter.json(NanoHTTPD.Response.Status.OK, runBlocking { controller.resetCameraResponse() } as String)
        }
    }

    companion object {
        /**
         * The app's reset: the provider recovers (back to the first lens when the selected one is
         * gone, camera reopened) and the camera is bound again; with no lens left it waits for one.
         */
        @JvmStatic
        fun reset(service: CameraService): CameraRecoveryResult {
            val opened = service.cameraProvider.recoverProvider()
            // If the lens is still missing after recovery, no lens exists at all, so binding is
            // skipped.
            if (service.cameraProvider.isSelectedLensMissing) {
                return CameraRecoveryResult(CameraRecoveryAction.WAIT_CAMERA_ADDED, false)
            }
            service.bind(BindAction(service.preview != null))
            // bound is true only when the reopen succeeded and the service holds a camera after
            // bind.
            return CameraRecoveryResult(CameraRecoveryAction.REBIND, opened && service.camera != null)
        }

        /** The controller over the app's camera, as the web API builds it. */
        @JvmStatic
        fun controller(context: android.content.Context, service: CameraService, session: CameraSession): CameraRecoveryController {
            // The camera's error state; the other states are read by nothing the reset does.
            val none = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
            // One shared empty flow fills the four unused state slots.
            return CameraRecoveryController(context, service, session, service.errorState, none, none, { reset(service) }, none, none)
        }
    }
}
