/*
 * Carries only a Context and a kind byte and has no behaviour of its own. Whoever uses the helper
 * reads these fields directly.
 */
package unnamed;

import android.content.Context;

/**
 * The helper the capture history is built with (ServiceFactory 21: kind 3, after the retention
 * and storage-quota suppliers). CameraRepository2 keeps it as its helper.
 */
public final class ProviderHelper {
    public final Context context;
    public final byte kind;

    public ProviderHelper(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
