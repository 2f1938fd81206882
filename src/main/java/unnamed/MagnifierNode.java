/*
 * Modifier node that shows a magnifier over its content and keeps it following a source point.
 * onAttach starts read observation, a channel and a coroutine task, and each draw sends a unit to
 * that channel. updateSourceCenter asks sourceCenterProvider for an offset. If that offset or the
 * node's size is unspecified it dismisses the magnifier; otherwise it computes sourceCenter,
 * creates the magnifier on demand through showMagnifier and updates it. notifySizeChanged reports
 * sizes in dp to onSizeChanged only when the magnifier's size has changed.
 */
package unnamed;

import android.view.View;

public final class MagnifierNode extends ModifierNode2 implements PositionAwareNode, DrawingNode, SemanticsNode, ReadObserverNode {
    /**
     * Packed size passed to the magnifier factory; it starts unspecified.
     */
    public long size;
    public float zoom;
    public float anchorX;
    public float anchorY;
    public boolean clipToBounds;
    public boolean useAnchors;
    public long sourceCenter;
    /**
     * Called with the current DensityInfo; the packed value of the OffsetResult it returns locates
     * the source point.
     */
    public ComposeFunction1 sourceCenterProvider;
    public ComposeFunction1 onSizeChanged;
    /**
     * Builds a new MagnifierHandle each time showMagnifier runs.
     */
    public TouchInteraction magnifierFactory;
    public MagnifierHandle magnifier;
    public DensityInfo density;
    public View view;
    public ChannelConfig updateChannel;
    /**
     * Holds the latest PositionInfo from onGloballyPositioned, compared structurally.
     */
    public final MutableStateHolder centerState;
    /**
     * Last magnifier size reported to onSizeChanged; it is null until the first report.
     */
    public IntSizeBox lastSize;
    /**
     * Created on the first getSize call and reused for the node's lifetime.
     */
    public LazyValue sizeLazy;

    public MagnifierNode(ComposeFunction1 sourceCenterProvider, ComposeFunction1 onSizeChanged, TouchInteraction magnifierFactory) {
        this.sourceCenterProvider = sourceCenterProvider;
        this.onSizeChanged = onSizeChanged;
        // NaN zoom and NaN anchors are passed unchanged to the factory and to update.
        this.zoom = Float.NaN;
        this.clipToBounds = true;
        // 9205357640488583168L is the packed "unspecified" value
        this.size = 9205357640488583168L;
        this.anchorX = Float.NaN;
        this.anchorY = Float.NaN;
        this.useAnchors = true;
        this.magnifierFactory = magnifierFactory;
        this.centerState = androidx.compose.runtime.e.d(null, EqualityPolicies.structural);
        this.sourceCenter = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        onObservedReadsChanged();
        this.updateChannel = Flows.channel(0, null, null, 7);
        CoroutineBuilders.launch(getCoroutineScope(), null, StartMode.UNDISPATCHED, new CoroutineTask(this, null, (byte) 4), 1);
    }

    @Override
    public final void onDetach() {
        // Only the magnifier is dismissed and dropped; view and density stay cached for a later
        // showMagnifier.
        MagnifierHandle handle = this.magnifier;
        if (handle != null) {
            ((MagnifierImpl) handle).dismiss();
        }
        this.magnifier = null;
    }

    @Override
    public final boolean shouldClearDescendantSemantics() {
        return false;
    }

    @Override
    public final void onMeasureResultChanged() {
    }

    public final long getSize() {
        LazyValue lazyValue = this.sizeLazy;
        if (lazyValue == null) {
            lazyValue = LazyFactory.of(new MagnifierLambda(this, (byte) 2));
            this.sizeLazy = lazyValue;
        }
        return ((OffsetResult) lazyValue.getValue()).packed;
    }

    /**
     * This always replaces the magnifier: any existing one is dismissed, view and density are
     * resolved and cached, and the factory builds a new handle from the current settings.
     */
    public final void showMagnifier() {
        MagnifierHandle handle = this.magnifier;
        if (handle != null) {
            ((MagnifierImpl) handle).dismiss();
        }
        View view = this.view;
        if (view == null) {
            view = ViewLookup.requireView(this);
        }
        this.view = view;
        DensityInfo densityInfo = this.density;
        if (densityInfo == null) {
            densityInfo = FlowUtils.requireLayoutNode(this).density;
        }
        this.density = densityInfo;
        this.magnifier = this.magnifierFactory.createEvent(view, this.clipToBounds, this.size, this.anchorX, this.anchorY, this.useAnchors, densityInfo, this.zoom);
        // Reports the new magnifier's size if it differs from lastSize.
        notifySizeChanged();
    }

    public final void updateSourceCenter() {
        DensityInfo densityInfo = this.density;
        if (densityInfo == null) {
            densityInfo = FlowUtils.requireLayoutNode(this).density;
            this.density = densityInfo;
        }
        long j = ((OffsetResult) this.sourceCenterProvider.invoke(densityInfo)).packed;
        // If either the provided offset or the node size equals the unspecified value after
        // masking, there is nothing to magnify, so sourceCenter is reset and any magnifier is
        // dismissed.
        if ((9223372034707292159L & j) == 9205357640488583168L || (9223372034707292159L & getSize()) == 9205357640488583168L) {
            this.sourceCenter = 9205357640488583168L;
            MagnifierHandle handle = this.magnifier;
            if (handle != null) {
                ((MagnifierImpl) handle).dismiss();
                return;
            }
            return;
        }
        // sourceCenter comes from OffsetResult.minus applied to getSize() and the provided offset;
        // a magnifier is created only on the first valid update.
        this.sourceCenter = OffsetResult.minus(getSize(), j);
        if (this.magnifier == null) {
            showMagnifier();
        }
        MagnifierHandle handle = this.magnifier;
        if (handle != null) {
            handle.update(this.zoom, this.sourceCenter, 9205357640488583168L);
        }
        notifySizeChanged();
    }

    public final void notifySizeChanged() {
        MagnifierHandle handle = this.magnifier;
        if (handle != null) {
            DensityInfo densityInfo = this.density;
            // Nothing happens while density is unset. A report goes out only when the size differs
            // from lastSize, so repeated calls with an unchanged magnifier invoke the callback
            // once.
            if (densityInfo != null && !IntSizeBox.equal(((MagnifierImpl) handle).size(), this.lastSize)) {
                ComposeFunction1 callback = this.onSizeChanged;
                if (callback != null) {
                    callback.invoke(new PackedSize(densityInfo.toDpSize(CommonHelpers.toSize(((MagnifierImpl) handle).size()))));
                }
                // This is recorded even when onSizeChanged is null, so a callback set later hears
                // nothing until the size changes again.
                this.lastSize = new IntSizeBox(((MagnifierImpl) handle).size());
            }
        }
    }

    /**
     * Stores each new position in centerState so that readers of that state see the latest layout
     * coordinates.
     */
    @Override
    public final void onGloballyPositioned(PositionInfo positionInfo) {
        ((StateDelegate) this.centerState).setValue(positionInfo);
    }

    @Override
    public final void onObservedReadsChanged() {
        // Observes reads made by MagnifierLambda case 0; this runs on attach and again whenever
        // the observed reads change.
        WhipUtils.observeReads(this, new MagnifierLambda(this, (byte) 0));
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void draw(ContentDrawer drawer) {
        drawer.drawContent();
        // The channel is null until onAttach, so draws before attach send nothing.
        SelectionState selectionState = this.updateChannel;
        if (selectionState != null) {
            selectionState.trySend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final void applySemantics(SemanticsReceiver semantics) {
        // Exposes the magnifier position to semantics through MagnifierLambda case 1.
        semantics.set(MagnifierSemantics.positionKey, new MagnifierLambda(this, (byte) 1));
    }

    @Override
    public final boolean shouldMergeDescendantSemantics() {
        return false;
    }
}
