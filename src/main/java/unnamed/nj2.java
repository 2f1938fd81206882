/*
 * Wraps an ActivityResultLauncher. V hands the input to launch, and the result comes back through
 * the callback the launcher was registered with.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** An activity-result launcher as the screens type it; V(input) launches it. */
public final class nj2 {
    public final ActivityResultLauncher<Object> value;

    nj2(ActivityResultLauncher<Object> value) {
        this.value = value;
    }

    public void V(Object input) {
        value.launch(input);
    }
}
