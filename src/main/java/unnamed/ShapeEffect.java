/*
 * Effect node that holds a strength, a solid colour, a paint and a mask. At construction it
 * registers a layer as a delegate, and it always reports itself as not active, ready, ended or
 * hidden.
 */
package unnamed;

public final class ShapeEffect extends BaseFragment2 implements CameraStreamer {
    public SolidColor path;
    public ShapePaint paint;
    public final LayerNode layer;
    public Controller mask;
    public float strength;

    public final boolean isActive() {
        return false;
    }

    public final void setCallback(PropertyScope cb) {
        // Applies the effect's current paint to the given scope.
        CanvasUtil.apply(cb, paint);
    }

    public final boolean isReady() {
        return false;
    }

    public final boolean isEnded() {
        return false;
    }

    public final boolean isHidden() {
        return false;
    }

    public ShapeEffect(float strength, SolidColor path, ShapePaint paint) {
        this.strength = strength;
        this.path = path;
        this.paint = paint;
        // The layer's dispatch lambda captures this effect with mode 6, so the layer can call back
        // into it.
        DispatchLambda dl = new DispatchLambda(this, (byte) 6);
        LayerNode lf = new LayerNode(new LayerState(), dl);
        addDelegate(lf);
        layer = lf;
    }
}
