/*
 * Holds four untyped slots and a boolean that two separate routines read under different casts.
 * dispose treats the slots as a context, a LifecycleScaler, component callbacks and a weak
 * reference, and releases them once. collectChangedNodes reads the same slots as a ComposeApplier,
 * a PointerDispatcher, a SaveRequest and a HitResultList. It uses the boolean as a re-entry guard
 * and returns a bit mask that summarises the pointer dispatch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.ref.WeakReference;

public final class ComposeViewDisposer {

    public static final TimestampTracker EMPTY = new TimestampTracker(0);

    public Object listener;

    public Object tracker;

    public Object callbacks;

    public Object context;

    public boolean disposed;

    /**
     * The boolean argument seeds disposed, so passing true makes dispose a no-op and makes
     * collectChangedNodes return 0.
     */
    public ComposeViewDisposer(OwnerReference weakRef, androidx.media3.common.b lifecycle, ComponentHandle callbacks,
                               EmptyKey owner, boolean initialEpoch) {
        this.listener = weakRef;
        this.tracker = lifecycle;
        this.callbacks = callbacks;
        this.context = owner;
        this.disposed = initialEpoch;
    }

    public ComposeViewDisposer() {
    }

    /**
     * Synchronized and idempotent: the first call sets disposed and releases everything, and later
     * calls return at once. The weak reference is cleared even when no context is stored.
     */
    public final synchronized void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        Context context = (Context)this.context;
        if (context != null) {
            ((LifecycleScaler)tracker).detach(context);
            context.unregisterComponentCallbacks((ConfigurationCallbacks)callbacks);
        }
        ((WeakReference)listener).clear();
    }

    public final int collectChangedNodes(RequestQueue withUpdateLock, AndroidComposeView root, boolean forceKey) {
        PointerDispatcher debugLogger = (PointerDispatcher)tracker;
        HitResultList remeasureFeatures = (HitResultList)context;
        // Here disposed serves as a busy flag: a nested call made while dispatch runs returns 0,
        // and finally clears the flag even if dispatch throws.
        if (this.disposed) {
            return 0;
        }
        try {
            this.disposed = true;
            PointerEventBatch content = ((SaveRequest)callbacks).produce(withUpdateLock, root);
            SparseChangeArray computedTree = (SparseChangeArray)content.changes;
            // Stays set only when no change is pressed now or was pressed before.
            int nodesMeasuringSkipped = 1;
            int i = computedTree.size();
            for (int nodeIndex = 0; nodeIndex < i; nodeIndex++) {
                MeasureScope node = (MeasureScope)computedTree.valueAt(nodeIndex);
                if (node.pressed || node.previousPressed) {
                    nodesMeasuringSkipped = 0;
                    break;
                }
            }
            int i2 = computedTree.size();
            for (int nodeIndex = 0; nodeIndex < i2; nodeIndex++) {
                MeasureScope node = (MeasureScope)computedTree.valueAt(nodeIndex);
                // When nothing is or was pressed, every change is hit-tested; otherwise only
                // changes that just went down get new hit paths.
                if (nodesMeasuringSkipped != 0 || TimeCalc.changedToDown(node)) {
                    ((ComposeApplier)listener).hitTest(node.position, remeasureFeatures, node.type, true);
                    if (!remeasureFeatures.entries.isEmpty()) {
                        debugLogger.addHitPath(node.id, remeasureFeatures, TimeCalc.changedToDown(node));
                        // The result list is reused across iterations, so it is emptied after each
                        // path is recorded.
                        remeasureFeatures.clear();
                    }
                }
            }
            boolean targetReached = debugLogger.dispatchChanges(content, forceKey);
            boolean nodesMeasuringTargetReached = false;
            // Bit 2 is computed only when the batch allows movement consumption; it needs a change
            // that both moved and was consumed.
            if (!content.suppressMovementConsumption) {
                int i3 = computedTree.size();
                for (int nodeIndex = 0; nodeIndex < i3; nodeIndex++) {
                    MeasureScope node = (MeasureScope)computedTree.valueAt(nodeIndex);
                    if (!Offsets.isEqual(TimeCalc.positionChange(node, true), 0L) && node.isConsumed()) {
                        nodesMeasuringTargetReached = true;
                        break;
                    }
                }
            }
            boolean hasPendingMeasureOrLayout = false;
            int i4 = computedTree.size();
            for (int nodeIndex = 0; nodeIndex < i4; nodeIndex++) {
                if (((MeasureScope)computedTree.valueAt(nodeIndex)).isConsumed()) {
                    hasPendingMeasureOrLayout = true;
                    break;
                }
            }
            // Example: dispatch returned true and one stationary change was consumed, which gives
            // 1 | 4 = 5.
            int flags = targetReached ? 1 : 0;
            flags |= nodesMeasuringTargetReached ? 2 : 0;
            flags |= hasPendingMeasureOrLayout ? 4 : 0;
            return flags;
        } finally {
            this.disposed = false;
        }
    }
}
