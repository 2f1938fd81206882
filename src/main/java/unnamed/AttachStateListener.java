/*
 * Ties work to a view's window attachment, with kind choosing what happens: kind 0 registers the
 * target's component callbacks on the application context while the view is attached and
 * unregisters them on detach. Kind 1 disposes a ComposeHostView on detach unless an ancestor is
 * marked as a pooling container. Any other kind removes this listener and cancels a coroutine Job
 * on the first detach. The target is cast to the type that kind implies, so a mismatched pair
 * fails with ClassCastException at the first callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.zenrevan.lenscast.R;

import java.util.Iterator;
import kotlinx.coroutines.Job;

/**
 * kind selects both the behaviour and the type of target. With 0 it registers component callbacks
 * while attached. With 1 it disposes a ComposeHostView on detach. Any other value cancels a Job
 * on detach.
 */
public final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    /**
     * Read on every callback; only 0 and 1 are special-cased, so negative values and 2 to 127 all
     * mean Job cancellation.
     */
    public final byte kind;
    public final Object target;

    public AttachStateListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    private final void onAttachNoop(View view) {
    }

    private final void onDetachNoop(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                ComponentCallbacksHost host = (ComponentCallbacksHost) this.target;
                Context context = view.getContext();
                // The host's registered flag keeps registration and unregistration paired, so
                // repeated attach events register the callbacks only once.
                if (!host.registered) {
                    context.getApplicationContext().registerComponentCallbacks(host.callbacks);
                    host.registered = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ComponentCallbacksHost host = (ComponentCallbacksHost) target;
                Context context = view.getContext();
                if (host.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(host.callbacks);
                    host.registered = false;
                }
                return;
            }
            case 1: {
                ComposeHostView hostView = (ComposeHostView) target;
                // A view inside a pooling container keeps its composition when detached.
                for (Iterator iterator = SequenceUtils.generate(hostView.getParent(), ViewParentGetter.parentGetter).iterator(); iterator.hasNext();) {
                    ViewParent parent = (ViewParent) iterator.next();
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View ancestor = (View) parent;
                    Object tag = ancestor.getTag(R.id.is_pooling_container_tag);
                    Boolean pooling;
                    if (tag instanceof Boolean) {
                        pooling = (Boolean) tag;
                    } else {
                        pooling = null;
                    }
                    // A missing or non-Boolean tag counts as false, so only an explicit Boolean
                    // true on some ancestor stops disposal.
                    if (pooling != null ? pooling.booleanValue() : false) {
                        return;
                    }
                }
                hostView.dispose();
                return;
            }
            default:
                // Removing itself first makes cancellation one-shot, since a later detach of the
                // same view no longer reaches this listener.
                view.removeOnAttachStateChangeListener(this);
                ((Job) target).cancel(null);
                return;
        }
    }
}
