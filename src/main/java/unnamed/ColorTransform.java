/*
 * A Function1 that takes Resources and returns a Boolean saying whether the current configuration
 * is in night mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/** Lambdas over resources, picked by kind. Kind 27: whether the resources are in night mode. */
public final class ColorTransform implements Function1 {
    public final byte kind;

    public ColorTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Resources resources = (Resources) arg;
        // Masks uiMode down to its night bits, so other UI mode flags, such as the device type, do
        // not change the answer.
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give false.
        return Boolean.valueOf(night == Configuration.UI_MODE_NIGHT_YES);
    }
}
