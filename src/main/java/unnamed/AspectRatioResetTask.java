package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

/** A {@link Runnable} for an {@link AspectRatioFrameLayout} that clears its pending flag when run. */
public final class AspectRatioResetTask implements Runnable {
    public final AspectRatioFrameLayout layout;
    public boolean pending;

    public AspectRatioResetTask(AspectRatioFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Only the flag changes here; the layout itself is left untouched.
        this.pending = false;
        int layoutState = AspectRatioFrameLayout.L;
    }
}
