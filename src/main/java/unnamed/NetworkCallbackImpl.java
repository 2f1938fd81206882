/*
 * Receives ConnectivityManager network events and passes each available or lost network on to the
 * ConnectivityMonitor held in target.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Network callbacks, picked by kind. Kind 0: Wi-Fi availability for the ConnectivityMonitor. */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final byte kind;

    public NetworkCallbackImpl(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target is cast on every call, so it must be a ConnectivityMonitor or the callback throws
     * ClassCastException.
     */
    @Override
    public void onAvailable(Network network) {
        ((ConnectivityMonitor) this.target).onWifiAvailable(network);
    }

    @Override
    public void onLost(Network network) {
        ((ConnectivityMonitor) this.target).onWifiLost(network);
    }
}
