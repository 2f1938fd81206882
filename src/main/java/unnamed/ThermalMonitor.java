/*
 * Seeds status with the current platform thermal reading and then registers a listener built on
 * this monitor. Readers reach the level either through status directly or through getLevel, whose
 * FlowState hands back that same status. stateFromStatus folds PowerManager's integer codes into
 * the five ThermalStatus steps.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/**
 * Follows the device's thermal status through PowerManager and keeps it in {@link #status}
 * (a StateFlow of {@link ThermalStatus}).
 */
public final class ThermalMonitor implements ThermalConditions {
    public final pc6 status = qc6.a(ThermalStatus.NORMAL);
    // The automation conditions read the thermal level as a FlowState over status.
    private final FlowState level = () -> this.status;
    public final Context context;

    public ThermalMonitor(Context context) {
        this.context = context;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // The current value is read before the listener is registered, so status holds a
                // real level even if no callback ever arrives. When the service is null, status
                // stays NORMAL and no listener is added.
                this.status.setValue(stateFromStatus(powerManager.getCurrentThermalStatus()));
                // On the main thread, as the context's main executor would run it.
                powerManager.addThermalStatusListener(new ThermalStatusListener(this));
            }
        } catch (RuntimeException e) {
            // A RuntimeException is only logged. status keeps NORMAL, or the reading already taken
            // if registering the listener threw.
            Log.w("ThermalMonitor", "Thermal status unavailable", e);
        }
    }

    /** PowerManager.THERMAL_STATUS_* to a level; EMERGENCY and SHUTDOWN count as CRITICAL. */
    public static ThermalStatus stateFromStatus(int status) {
        switch (status) {
            case PowerManager.THERMAL_STATUS_NONE:
                return ThermalStatus.NORMAL;
            case PowerManager.THERMAL_STATUS_LIGHT:
                return ThermalStatus.LIGHT;
            case PowerManager.THERMAL_STATUS_MODERATE:
                return ThermalStatus.MODERATE;
            case PowerManager.THERMAL_STATUS_SEVERE:
                return ThermalStatus.SEVERE;
            default:
                // Any code above SEVERE that has no case of its own gives CRITICAL, including
                // values past SHUTDOWN. A negative code such as -1 gives NORMAL.
                return status < 0 ? ThermalStatus.NORMAL : ThermalStatus.CRITICAL;
        }
    }

    @Override
    public FlowState getLevel() {
        // Returns the same FlowState on every call, and that FlowState returns status itself, so
        // readers see every later update.
        return level;
    }
}
