/*
 * Attach-state listener whose behavior is chosen by i, with n holding the object it acts on.
 * Variant 0 registers a y9 holder's component callbacks with the application context on attach and
 * unregisters them on detach. Variant 1 calls e on a d0 when it detaches, unless some ancestor is
 * marked as a pooling container. Any other variant removes itself on detach and calls f(null) on a
 * kj4.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.zenrevan.lenscast.R;

import java.util.Iterator;

public final class x9 implements View.OnAttachStateChangeListener {
    public final byte i;
    public final Object n;

    public x9(Object obj, byte b) {
        this.i = b;
        this.n = obj;
    }

    private final void a(View view) {
    }

    private final void b(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.i) {
            case 0:
                y9 holder = (y9) this.n;
                Context context = view.getContext();
                // The d flag stops e from being registered twice when the view attaches again
                // without a detach in between; clearing it on detach lets the next attach register
                // again.
                if (!holder.d) {
                    context.getApplicationContext().registerComponentCallbacks(holder.e);
                    holder.d = true;
                }
                break;
            default:
                break;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.i) {
            case 0:
                y9 holder = (y9) this.n;
                Context context = view.getContext();
                if (holder.d) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.e);
                    holder.d = false;
                    break;
                }
                break;
            case 1:
                d0 poolingView = (d0) this.n;
                Iterator it = o54.u(poolingView.getParent(), fd5.Y).iterator();
                // Only dispose when no ancestor view is a pooling container
                while (true) {
                    if (!it.hasNext()) {
                        poolingView.e();
                        break;
                    } else {
                        ViewParent next = (ViewParent) it.next();
                        if (next instanceof View) {
                            View parentView = (View) next;
                            Object tag = parentView.getTag(R.id.is_pooling_container_tag);
                            // A missing tag, or one that is not a Boolean, counts as false, so
                            // only a View tagged Boolean true ends the walk and skips e.
                            if (tag instanceof Boolean ? ((Boolean) tag).booleanValue() : false) {
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Because the listener removes itself first, it acts on a single detach only.
                view.removeOnAttachStateChangeListener(this);
                ((kj4) this.n).f(null);
                break;
        }
    }
}
