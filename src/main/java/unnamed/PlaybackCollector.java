/*
 * Collects interaction events and drives a zoom effect on an InteractionStateNode. Start events
 * are added to the items list, and their matching end or cancel events remove them. The last item
 * left in the list decides the effect. When that item differs from the one held in state, a
 * coroutine is launched on the scope to animate toward it, or back to rest when the list is empty,
 * and state is then updated.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class PlaybackCollector implements Emitter {
    public final BooleanRef scope;
    public final InteractionStateNode session;
    public final ArrayList items;
    public final MutableRef state;
    public final CoroutineScope dispatcher;

    public PlaybackCollector(BooleanRef booleanRef, InteractionStateNode session, ArrayList list, MutableRef stateRef, CoroutineScope coroutineScope) {
        this.scope = booleanRef;
        this.session = session;
        this.items = list;
        this.state = stateRef;
        this.dispatcher = coroutineScope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ScrollItem scrollItem = (ScrollItem) obj;
        boolean isSessionCallback = scrollItem instanceof SessionCallback;
        InteractionStateNode session = this.session;
        // Only SessionCallback items go to the session, directly when it is attached and into its
        // pending queue otherwise; the same item still passes through the type checks below.
        if (isSessionCallback) {
            if (session.isAttached) {
                session.processInteraction((SessionCallback) scrollItem);
            } else {
                ViewerEvent pendingEvents = session.pendingInteractions;
                pendingEvents.add(scrollItem);
            }
        }
        boolean isFocusable = scrollItem instanceof FocusableItem;
        Unit unit = Unit.INSTANCE;
        ArrayList list = this.items;
        if (isFocusable) {
            list.add(scrollItem);
        } else if (scrollItem instanceof FocusableItemEnd) {
            // End events remove their start by equality, and only the first match; a start that is
            // not in the list changes nothing.
            list.remove(((FocusableItemEnd) scrollItem).item);
        } else if (scrollItem instanceof FocusGained) {
            list.add(scrollItem);
            // scope.element records whether a FocusGained is active: it is set here and cleared
            // only when no FocusGained remains after a FocusLost.
            this.scope.element = true;
        } else if (scrollItem instanceof FocusLost) {
            list.remove(((FocusLost) scrollItem).gained);
            boolean hasHighest = false;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if ((ScrollItem) list.get(i) instanceof FocusGained) {
                    hasHighest = true;
                    break;
                }
            }
            if (!hasHighest) {
                this.scope.element = false;
            }
        } else if (scrollItem instanceof DragStarted) {
            list.add(scrollItem);
        } else if (scrollItem instanceof DragStopped) {
            list.remove(((DragStopped) scrollItem).start);
        } else if (scrollItem instanceof DragCancelled) {
            list.remove(((DragCancelled) scrollItem).start);
        } else {
            // Other item types return before touching the zoom, so they never start an animation.
            return unit;
        }
        ScrollItem itemToPlay = (ScrollItem) ByteListUtils.lastOrNull(list);
        StateLayerStyle uiState = session.resolveStyle(false);
        MutableRef stateRef = this.state;
        // The animation restarts only when the top item changes, so repeated events that leave it
        // in place launch nothing.
        if (!Equality.areEqual(stateRef.element, itemToPlay)) {
            CoroutineScope dispatcher = this.dispatcher;
            if (itemToPlay != null) {
                float targetZoom = 0.0f;
                // If the resolved style's layer for this item type is not the On variant, the
                // target stays 0; otherwise FocusableItem zooms to 0.08, FocusGained to 0.1 and
                // DragStarted to 0.16.
                boolean shouldZoom = true;
                if (itemToPlay instanceof FocusableItem) {
                    shouldZoom = uiState.itemLayer instanceof ItemLayerOn;
                    if (shouldZoom) {
                        targetZoom = 0.08f;
                    }
                } else if (itemToPlay instanceof FocusGained) {
                    shouldZoom = uiState.focusLayer instanceof FocusLayerOn;
                    if (shouldZoom) {
                        targetZoom = 0.1f;
                    }
                } else if (itemToPlay instanceof DragStarted) {
                    shouldZoom = uiState.dragLayer instanceof DragLayerOn;
                    if (shouldZoom) {
                        targetZoom = 0.16f;
                    }
                }
                ZoomRange animSpec = StateLayerSpecs.DEFAULT;
                // FocusGained and DragStarted use ZoomRange(45, 0, defaultSpring); FocusableItem
                // keeps the default spec.
                if (!(itemToPlay instanceof FocusableItem)) {
                    if (itemToPlay instanceof FocusGained) {
                        animSpec = new ZoomRange(45, 0, MotionTokens.defaultSpring);
                    } else if (itemToPlay instanceof DragStarted) {
                        animSpec = new ZoomRange(45, 0, MotionTokens.defaultSpring);
                    }
                }
                CoroutineBuilders.launch(dispatcher, null, null, new ZoomAnimationJob(session, targetZoom, animSpec, null), 3);
            } else {
                ScrollItem oldItem = (ScrollItem) stateRef.element;
                ZoomRange animSpec = StateLayerSpecs.DEFAULT;
                // Returning to rest uses ZoomRange(150, 0, defaultSpring) only when the item just
                // removed was a DragStarted; other items use the default.
                if (!(oldItem instanceof FocusableItem) && !(oldItem instanceof FocusGained) && (oldItem instanceof DragStarted)) {
                    animSpec = new ZoomRange(150, 0, MotionTokens.defaultSpring);
                }
                CoroutineBuilders.launch(dispatcher, null, null, new ViewerBlock(session, animSpec, null, (byte) 0), 3);
            }
            // The extra task runs only for FocusChange events that also changed the top item.
            if (scrollItem instanceof FocusChange) {
                CoroutineBuilders.launch(dispatcher, null, null, new TaskCoroutine(session, null, (byte) 3), 3);
            }
            stateRef.element = itemToPlay;
        }
        return unit;
    }
}
