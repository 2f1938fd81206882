/*
 * Applies edge-to-edge to the activity with the status bar style first and the navigation bar
 * style second, every time run is called. Being a Runnable, it can be handed to
 * SystemBarsProbeView and run again on each configuration change. A repeated call applies the same
 * styles again.
 */
package unnamed;

import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Sets up the activity's window edge-to-edge with the status and navigation bar styles; run again
 * when the configuration changes, so the bars follow a switch between light and dark mode.
 */
public final class SystemBarsController implements Runnable {
    public final EdgeToEdgeStrategy strategy;
    public final SystemBarColors statusBarColors;
    public final SystemBarColors navigationBarColors;
    public final ComponentActivity activity;
    public final View decorView;
    public final byte kind;

    public SystemBarsController(EdgeToEdgeStrategy strategy, SystemBarColors statusBarColors, SystemBarColors navigationBarColors, ComponentActivity activity, View decorView, byte kind) {
        this.strategy = strategy;
        this.statusBarColors = statusBarColors;
        this.navigationBarColors = navigationBarColors;
        this.activity = activity;
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the activity and the two styles are read here; strategy, decorView and kind are
        // kept but take no part in run.
        EdgeToEdge.enable(this.activity, this.statusBarColors.style, this.navigationBarColors.style);
    }
}
