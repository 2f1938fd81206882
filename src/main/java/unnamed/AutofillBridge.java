/*
 * Looks up the AutofillManager from the Context once and caches it, then forwards view visibility
 * changes to it on API 27 and above.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillBridge {
    public final Context context;
    public AutofillManager autofillManager;

    public AutofillBridge(Context context) {
        this.context = context;
    }

    /**
     * The first non-null service is cached; if the context has none, illegalState is called, and
     * null comes back only if that call returns.
     */
    public final AutofillManager getAutofillManager() {
        AutofillManager autofillManager = this.autofillManager;
        if (autofillManager != null) {
            return autofillManager;
        }
        AutofillManager systemService = this.context.getSystemService(AutofillManager.class);
        if (systemService != null) {
            this.autofillManager = systemService;
            return systemService;
        }
        CoroutineErrors.illegalState("Could not locate AutofillManager from context");
        return null;
    }

    public final void notifyViewVisibilityChanged2(View view, int visible, boolean z) {
        // The three-argument notifyViewVisibilityChanged overload exists only from API 27, so
        // older devices get no notification.
        if (Build.VERSION.SDK_INT >= 27) {
            getAutofillManager().notifyViewVisibilityChanged(view, visible, z);
        }
    }
}
