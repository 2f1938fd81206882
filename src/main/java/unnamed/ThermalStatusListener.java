/*
 * Maps each platform thermal status code to a ThermalStatus through
 * ThermalMonitor.stateFromStatus, publishes it in the monitor's status holder and logs the new
 * state.
 */
package unnamed;

import android.os.PowerManager;
import android.util.Log;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final ThermalMonitor monitor;

    public ThermalStatusListener(ThermalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        ThermalMonitor monitor = this.monitor;
        // The current state is set, then the change is logged.
        ThermalStatus state = ThermalMonitor.stateFromStatus(status);
        monitor.status.setValue(state);
        Log.d("ThermalMonitor", "Thermal state changed: " + state);
    }
}
