/*
 * Adapts platform `WindowInsetsAnimation` callbacks to `InsetsControllerCompat`. Each platform
 * animation gets one `InsetsAnimationState`, created lazily in `animationMap` and removed in
 * `onEnd`, so prepare, start, progress and end all hand the controller the same object. On each
 * progress call a reused list of states is rebuilt, with fresh fractions, and passed on as a
 * read-only view. Start bounds returned by the controller are converted back to platform bounds.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsControllerCompat insetsController;
    public final HashMap animationMap;
    public List runningAnimations;
    public ArrayList animationList;

    public InsetsAnimationCallback(final InsetsControllerCompat insetsController) {
        // The controller's `dispatchMode` is fixed at construction and passed to the platform
        // callback.
        super(insetsController.dispatchMode);
        this.animationMap = new HashMap();
        this.insetsController = insetsController;
    }

    /**
     * Returns the cached state for this animation, or creates one with zeroed fields. The new
     * state gets a handle wrapping the platform animation and is cached before it is returned.
     */
    public final InsetsAnimationState getAnimationState(final WindowInsetsAnimation windowInsetsAnimation) {
        final InsetsAnimationState animationState = (InsetsAnimationState)this.animationMap.get(windowInsetsAnimation);
        if (animationState != null) {
            return animationState;
        }
        final InsetsAnimationState animationState2 = new InsetsAnimationState(0, null, 0L);
        animationState2.handle = new AnimationHandle(windowInsetsAnimation);
        this.animationMap.put(windowInsetsAnimation, (Object)animationState2);
        return animationState2;
    }

    public final void onEnd(final WindowInsetsAnimation windowInsetsAnimation) {
        this.insetsController.onAnimationEnd(this.getAnimationState(windowInsetsAnimation));
        // The controller is called before the entry is removed, so it still receives the state
        // used during the run. An `onEnd` for an unseen animation creates a state and then drops
        // it straight away.
        this.animationMap.remove((Object)windowInsetsAnimation);
    }

    public final void onPrepare(final WindowInsetsAnimation windowInsetsAnimation) {
        this.insetsController.onAnimationPrepare(this.getAnimationState(windowInsetsAnimation));
    }

    public final WindowInsets onProgress(final WindowInsets windowInsets, final List list) {
        // The backing list and its unmodifiable view are made once. Later calls clear and refill
        // the same list, so the view the controller received last time now shows the new contents.
        if (this.animationList == null) {
            this.animationList = new ArrayList(list.size());
            this.runningAnimations = Collections.unmodifiableList((List<?>)this.animationList);
        }
        else {
            this.animationList.clear();
        }
        // Walks the platform list backwards, so a list [a, b] yields states [b, a].
        for (int i = list.size() - 1; i >= 0; --i) {
            final WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation)list.get(i);
            final InsetsAnimationState animationState = this.getAnimationState(windowInsetsAnimation);
            final float fraction = windowInsetsAnimation.getFraction();
            // Copies the platform fraction into the state's handle before the controller reads it.
            animationState.handle.setFraction(fraction);
            this.animationList.add((Object)animationState);
        }
        return this.insetsController.onProgressBatch(CompatWindowInsets.toCompat(windowInsets, null), this.runningAnimations).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(final WindowInsetsAnimation windowInsetsAnimation, final WindowInsetsAnimation.Bounds bounds) {
        final InsetsAnimationState animationState = this.getAnimationState(windowInsetsAnimation);
        final BoundsHolder boundsHolder = new BoundsHolder(bounds);
        final BoundsHolder startBounds = this.insetsController.onAnimationStart(animationState, boundsHolder);
        startBounds.getClass();
        // `beginUpdate` runs after the controller has chosen the bounds and before the platform
        // bounds object is built from them.
        InsetsControllerUtils.beginUpdate();
        return InsetsControllerUtils.createBounds(((InsetsValue)startBounds.lower).toPlatform(), ((InsetsValue)startBounds.upper).toPlatform());
    }
}
