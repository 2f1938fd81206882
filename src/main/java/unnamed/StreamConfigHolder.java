/*
 * Looks up the RepeatingStreamConstraintForVideoRecordingQuirk from QuirkSettings.instance on
 * construction. It also shares two constants: a 320×240 fallback Size and a FallbackQuirk built
 * with false.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class StreamConfigHolder {
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingQuirk;

    public static final Size FALLBACK_SIZE = new Size(0x140, 0xF0);
    public static final FallbackQuirk fallbackQuirk = new FallbackQuirk(false);

    public StreamConfigHolder() {
        this.repeatingQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkSettings.instance.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }

}
