/*
 * Publishes through wifiState whether any Wi-Fi network is up. The constructor seeds it from the
 * active network. After that, onWifiAvailable and onWifiLost update it from the set of Wi-Fi
 * networks, each under that set's lock, so the set and the state change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.util.HashSet;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the device is on Wi-Fi. The application registers a Wi-Fi network callback once at
 * start (registered guards it); the callback keeps wifiState up to date.
 */
public final class ConnectivityMonitor implements WifiConditions {
    public final Context context;
    public final MutableStateFlow<Boolean> wifiState;
    /** Wi-Fi networks reported available and not yet lost. */
    public final Set<Network> wifiNetworks = new HashSet<>();
    public volatile boolean registered;

    public ConnectivityMonitor(Context context) {
        this.context = context;
        // Seeded here so collectors have a value before any callback arrives.
        this.wifiState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isOnWifi(context)));
    }

    /** Whether the device is on Wi-Fi, as the automation conditions read it. */
    @Override
    public final FlowState getReserved() {
        // Each call returns a new lambda over the same wifiState.
        return () -> this.wifiState;
    }

    /** The active network's state at construction, before any callback arrives. */
    private static boolean isOnWifi(Context context) {
        // Any runtime failure of the lookup, a SecurityException included, counts as not on Wi-Fi.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void onWifiAvailable(Network network) {
        synchronized (this.wifiNetworks) {
            this.wifiNetworks.add(network);
            this.wifiState.setValue(Boolean.TRUE);
        }
    }

    public void onWifiLost(Network network) {
        synchronized (this.wifiNetworks) {
            this.wifiNetworks.remove(network);
            // The state is recomputed from the set: with two Wi-Fi networks up and one lost, one
            // remains and the state stays true.
            this.wifiState.setValue(Boolean.valueOf(!this.wifiNetworks.isEmpty()));
        }
    }
}
