/*
 * Continuation for a suspending CameraProvider.obtain call. Each resume stores the incoming
 * result, sets the sign bit of label without touching its lower bits, and calls obtain again with
 * this same continuation.
 */
package unnamed;

public final class CameraProviderContinuation extends ja1 {
    public Object result;
    public int label;
    public final CameraProvider provider;

    public CameraProviderContinuation(CameraProvider cameraProvider, ja1 continuation) {
        super(continuation);
        this.provider = cameraProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.provider.obtain(this);
    }
}
