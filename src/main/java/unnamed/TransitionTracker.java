/*
 * Tracks the visible and transitioning back-stack entries for one navigation key, holding both
 * lists in Compose snapshot state. updateVisibleEntries filters the visible list down to active
 * entries and stores that as the transitioning list. It then sets the shared
 * TransitionController's match result and version counter from those entries before calling
 * update(). The query methods read the transitioning list, so they reflect the last
 * updateVisibleEntries call.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

public final class TransitionTracker {
    public final String key;
    public final NavigationState backStackState;
    public final MutableStateHolder visibleEntriesState;
    public final MutableStateHolder transitioningEntriesState;
    public final TransitionCallbacks enterCallbacks;
    public final TransitionCallbacks exitCallbacks;
    public final OffsetAnimation animationSpec;
    public final TransitionController transitionController;
    public boolean dirty;

    public TransitionTracker(String name, NavigationState state) {
        this.key = name;
        this.backStackState = state;
        // this is passed to the controller before the state fields below are assigned.
        this.transitionController = new TransitionController(this);
        DefaultRtcConfig rtcConfig = DefaultRtcConfig.INSTANCE;
        // Both state holders start from DefaultRtcConfig.INSTANCE, which the getters cast to List.
        this.visibleEntriesState = SnapshotStateKt.mutableStateOf(rtcConfig);
        this.transitioningEntriesState = SnapshotStateKt.mutableStateOf(rtcConfig);
        this.animationSpec = new OffsetAnimation(new OffsetResult(0L), FlowKt.OFFSET_CONVERTER, null, 12);
        // The byte argument is the only difference between the enter and exit callback objects.
        this.enterCallbacks = new TransitionCallbacks(this, (byte) 0);
        this.exitCallbacks = new TransitionCallbacks(this,(byte)1);
    }

    public final boolean isTransitionInProgress() {
        TransitionController controller = this.transitionController;
        // True while the controller's current transition is entering or exiting, or after
        // updateVisibleEntries recorded MatchFound.
        return controller.currentTransition().isEntering() ||
                controller.currentTransition().isExiting() ||
                controller.matchResult == MatchResult.MatchFound;
    }

    public final List getVisibleEntries() {
        return (List) ((StateDelegate)this.visibleEntriesState).getValue();
    }

    public final List getTransitioningEntries() {
        return (List) ((StateDelegate)this.transitioningEntriesState).getValue();
    }

    public final boolean isAnyEntryExiting() {
        List entries = getTransitioningEntries();
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            if (((BackEntryState)entries.get(index)).transition().isExiting()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPendingDisposal() {
        List entries = getTransitioningEntries();
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            PendingEntry disposal = ((BackEntryState)entries.get(index)).pendingEntry();
            if (disposal != null && disposal.isPending()) {
                return true;
            }
        }
        return false;
    }

    // keeps the active entries and updates the controller's match state from them
    public final void updateVisibleEntries() {
        List newList = this.getVisibleEntries();
        ArrayList filtered = new ArrayList();
        // Stays true unless some active entry is entering, including when there are no active
        // entries at all.
        boolean allExiting = true;
        int size = newList.size();
        for (int index = 0; index < size; index++) {
            BackEntryState entry = (BackEntryState)newList.get(index);
            if (entry.isActive()) {
                filtered.add(entry);
                if (entry.transition().isEntering()) {
                    allExiting = false;
                }
            }
        }
        ((StateDelegate)this.transitioningEntriesState).setValue(filtered);
        TransitionController controller = this.transitionController;
        TransitionTracker tracker = (TransitionTracker) controller.tracker;
        TransitionQueue queue = (TransitionQueue) controller.queue;
        // The list is read back through the controller's tracker. More than one transitioning
        // entry with at least one entering counts as a match, and the queue is set to version + 1.
        // Example: two active entries, one entering, gives MatchFound.
        if (tracker.getTransitioningEntries().size() > 1 && !allExiting) {
            controller.matchResult = MatchResult.MatchFound;
            queue.setIntValue(controller.version + 1);
        } else {
            NavigationState state = tracker.backStackState;
            // Outside a transition the controller resets: NoRequest, version catches up to the
            // queue value, and its state becomes EmptyEntries.
            if (!state.isInTransition()) {
                controller.matchResult = MatchResult.NoRequest;
                controller.version = queue.getIntValue();
                ((StateDelegate)((MutableStateHolder)controller.state)).setValue(EmptyEntries.INSTANCE);
            } else if (allExiting) {
                controller.matchResult = MatchResult.VisibleContentAbsentDuringTransition;
                queue.setIntValue(controller.version + 1);
            }
        }
        // Runs on every path, including the one where no match field changed.
        controller.update();
    }
}
