/*
 * Packs the camera settings sheet's arguments into a callable object. The constructor stores the
 * sheet state, settings, camera UI state, controller state, dismiss callback and sections, and m
 * forwards them with the composer to CameraScreenKt.SettingsSheet. The constructor always sets
 * kind to 0, so every call of m renders the sheet.
 */
package unnamed;

/**
 * GalleryScreenContent's kind 0 (the camera settings sheet: its constructor and body), moved
 * unchanged out of it: sm3, cn3 and ControllerState are in no file.
 */
final class GalleryScreenContent2 {
    public final byte kind;
    public final Object ctxA;
    public final in1 callback;
    public final Object ctxB;
    public final Object ctxC;
    public final Object ctxD;
    public final Object ctxE;

    GalleryScreenContent2(sm3 sheetState, CameraSettings settings, cn3 cameraUiState,
            ControllerState controls, in1 onDismiss, yn1 sections, int mask) {
        this.kind = 0;
        this.ctxA = sheetState;
        this.ctxB = settings;
        this.ctxC = cameraUiState;
        this.ctxD = controls;
        this.callback = onDismiss;
        this.ctxE = sections;
    }

    /**
     * a must be a yj0 and b a non-null Integer, or the casts and the getClass call throw. A kind
     * other than 0 returns unit without rendering.
     */
    public final Object m(Object a, Object b) {
        byte kind = this.kind;
        x65 unit = x65.a;
        Object ctxE = this.ctxE;
        Object ctxD = this.ctxD;
        Object ctxC = this.ctxC;
        Object ctxB = this.ctxB;
        Object ctxA = this.ctxA;
        switch (kind) {
            case 0: {
                sm3 sheetState = (sm3) ctxA;
                CameraSettings settings = (CameraSettings) ctxB;
                cn3 cameraUiState = (cn3) ctxC;
                ControllerState controls = (ControllerState) ctxD;
                yn1 sections = (yn1) ctxE;
                yj0 composer = (yj0) a;
                ((Integer) b).getClass();
                // Uses a fixed changed value. The incoming Integer is only type-checked.
                int changed = BitUtils.J(24577);
                CameraScreenKt.SettingsSheet(sheetState, settings, cameraUiState, controls, this.callback, sections, composer, changed);
                return unit;
            }
        }
        return unit;
    }
}
