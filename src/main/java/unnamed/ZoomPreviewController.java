/*
 * Modifier node that launches a preview coroutine when attached. As parent data, it supplies its
 * zoom animatable together with a bias resolved for the current layout direction.
 */
package unnamed;

public final class ZoomPreviewController extends ModifierNodeBase implements ParentDataModifier, LocalValueConsumer {
    public LaunchedJob previewJob;
    public ObservableState cameraState;
    public TransformState transformState;
    /**
     * Starts at 0 and is shared with every parent-data object this node produces.
     */
    public final FloatAnimatable zoomAnimatable;

    public ZoomPreviewController(ObservableState cameraState, TransformState transformState) {
        this.cameraState = cameraState;
        this.transformState = transformState;
        this.zoomAnimatable = Animatables.create(0.0f);
    }

    @Override
    public final void onAttach() {
        // Any job still referenced is cancelled before a new one is launched on the node's
        // coroutine scope.
        CancellableJob job = this.previewJob;
        if (job != null) {
            job.cancel(null);
        }
        this.previewJob = CoroutineLaunchers.launch(getCoroutineScope(), null, null, new NodeCoroutineBlock(this, null, (byte) 10), 3);
    }

    @Override
    public final void onDetach() {
        // Only drops the reference; the job is not cancelled here.
        this.previewJob = null;
    }

    @Override
    public final Object modifyParentData(Object obj) {
        AnimatedScaleData scaleData = obj instanceof AnimatedScaleData ? (AnimatedScaleData) obj : null;
        if (scaleData == null) {
            Animatables.create(0.0f);
        }
        // The layout direction local is read only while the node is attached; otherwise
        // left-to-right is used.
        LayoutDirectionMode direction = isAttached
                ? (LayoutDirectionMode) LocalValues.currentValueOf(this, LocalKeys.LAYOUT_DIRECTION)
                : LayoutDirectionMode.Ltr;
        float bias = MiscUtils.resolveBias(BiasDefaults.DEFAULT, direction);
        // Incoming parent data is replaced, and the result carries this node's own animatable
        // rather than any animatable it passed in.
        return new AnimatedScaleData(this.zoomAnimatable, bias);
    }
}
