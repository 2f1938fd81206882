/*
 * Binds window insets to a fragment's view for its started lifetime. onStart fetches the view's
 * InsetsAttacher and attaches it. It maps the attacher through insetsMapper into a binding and
 * reapplies insets only when that binding differs from the current one. onStop lowers the
 * remembered attacher's refCount and, at zero, removes the view's inset listeners and the detach
 * listener.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class InsetsBindingFragment extends BaseBindingFragment {
    public ComposeFunction1 insetsMapper;
    public InsetsAttacher attachedHolder;

    public InsetsBindingFragment(InsetsBinding binding) {
        super(binding);
    }

    @Override
    public final void onStart() {
        View requireView = NodeViews.requireView(this);
        WeakHashMap instances = InsetsAttacher.instances;
        InsetsAttacher attacherFor = InsetsAttachers.attacherFor(requireView);
        attacherFor.attach(requireView);
        // insetsMapper must be set before onStart runs, or this call throws NullPointerException.
        InsetsBinding insetsBinding = (InsetsBinding) this.insetsMapper.invoke(attacherFor);
        // Skipping unchanged bindings avoids reapplying insets on every restart.
        if (!Equality.equal(insetsBinding, this.binding)) {
            this.binding = insetsBinding;
            this.applyInsets();
        }
        this.attachedHolder = attacherFor;
        super.onStart();
    }

    @Override
    public final void onStop() {
        View requireView = NodeViews.requireView(this);
        // attachedHolder is null when onStart never completed, and then only super.onStop runs.
        InsetsAttacher insetsAttacher = this.attachedHolder;
        if (insetsAttacher != null) {
            int refCount = insetsAttacher.refCount - 1;
            insetsAttacher.refCount = refCount;
            // Listeners are removed only on the decrement that lands exactly on zero.
            if (refCount == 0) {
                Field field = ViewFieldCache.cachedField;
                ViewCompatHelper.setApplyListener(requireView, null);
                WindowInsetsHelper.setListener(requireView, null);
                requireView.removeOnAttachStateChangeListener(insetsAttacher.detachListener);
            }
        }
        super.onStop();
    }
}
