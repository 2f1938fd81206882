/*
 * Provides static guards that throw without a message when a condition fails:
 * IllegalArgumentException for arguments and IllegalStateException for state. checkPermission
 * forwards to ContextCompat.checkSelfPermission and returns its result code unchanged.
 */
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Precondition and permission checks under this tree's name. */
public final class Launcher {
    private Launcher() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
