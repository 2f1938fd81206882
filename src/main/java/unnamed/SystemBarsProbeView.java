/*
 * Holds a Runnable and calls it after every configuration change the view is told of, so work such
 * as re-applying the bar styles follows a light or dark switch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** An invisible view in the decor view that re-applies the system bar styles on a configuration change. */
public final class SystemBarsProbeView extends View {
    public final Runnable listener;

    public SystemBarsProbeView(Runnable listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.listener.run();
    }
}
