package unnamed;

import unnamed.automation.CameraUtils;

// Several merged lambda bodies; caseId selects which one runs. Case 16 (a capture opening in the
// media viewer) is here; the other cases, and the constructor fixed to case 15, are in
// DispatchingLambda3.
public final class DispatchingLambda implements ComposeFunction1 {
    /**
     * Selects which case body runs in invoke. In every case, captured and receiver are cast to the
     * types that case expects.
     */
    public final byte caseId;
    public final Object captured;
    public final Object receiver;

    public DispatchingLambda(Object captured, Object receiver, byte caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        byte caseId = this.caseId;
        boolean merged = false;
        Object accumulated = null;
        switch (caseId) {
            case 16: {
                NavigationController navController = (NavigationController)this.captured;
                String baseRoute = (String)receiver;
                String streamUrl = (String)obj;
                streamUrl.getClass();
                // With a null baseRoute, streamUrl "abc" gives "viewer/abc". Otherwise the device
                // query is appended after the stream URL.
                String route = (baseRoute == null) ? "viewer/".concat(streamUrl) : CameraUtils.concatFour("viewer/", streamUrl, "?device=", baseRoute);
                NavigationController.navigate(navController, route);
                return UnitValue.INSTANCE;
            }
            default:
                // The other cases are in DispatchingLambda3.
                throw new IllegalArgumentException("DispatchingLambda case " + caseId + " is in DispatchingLambda3");
        }
    }
}
