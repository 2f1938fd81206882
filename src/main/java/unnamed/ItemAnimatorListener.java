/*
 * Listens to one ViewPropertyAnimator item animation and reports its end to the owner. The
 * constructor used sets variant: view before animator gives 1, animator before view gives 0.
 * Variant 0 restores full alpha on end and drops the item from fadeOutAnimations. Variant 1
 * restores alpha only on cancel and drops the item from fadeInAnimations. On end, both variants
 * detach the listener, call dispatchFinished for the item, remove it and then call
 * dispatchFinishedIfDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final byte variant;
    public ItemAnimatorListener(ItemAnimatorOwner owner, ItemHolder item, View view, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.item = item;
        this.view = view;
        this.animator = animator;
        this.variant = (byte) 1;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (variant) {
            case 0:
                super.onAnimationCancel(animator);
                break;
            default:
                view.setAlpha(1f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (variant) {
            case 0:
                // Detaching first stops this listener from firing for a later animation run on the
                // same view's animator.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                final ItemAnimatorOwner animatorOwner = this.owner;
                final ItemHolder holder = this.item;
                animatorOwner.dispatchFinished(holder);
                // Removal happens before dispatchFinishedIfDone, so that call already sees the set
                // without this item.
                animatorOwner.fadeOutAnimations.remove(holder);
                animatorOwner.dispatchFinishedIfDone();
                break;
            default:
                this.animator.setListener(null);
                final ItemAnimatorOwner itemOwner = this.owner;
                final ItemHolder itemHolder = this.item;
                itemOwner.dispatchFinished(itemHolder);
                itemOwner.fadeInAnimations.remove(itemHolder);
                itemOwner.dispatchFinishedIfDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (variant) {
            case 0:
                // getClass throws only if owner is null and has no other effect, in either branch.
                this.owner.getClass();
                break;
            default:
                this.owner.getClass();
        }
    }
    public ItemAnimatorListener(ItemAnimatorOwner owner, ItemHolder item, ViewPropertyAnimator animator, View view) {
        this.owner = owner;
        this.item = item;
        this.animator = animator;
        this.view = view;
        this.variant = (byte) 0;
    }

    public final ItemAnimatorOwner owner;

    public final ItemHolder item;

    public final ViewPropertyAnimator animator;

    public final View view;

}
