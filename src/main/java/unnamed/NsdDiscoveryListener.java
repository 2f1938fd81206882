/*
 * Receives NsdManager discovery callbacks for one start of the client's scan, tagged with the
 * generation it was created under. Found services are appended to the client's pendingResolves
 * queue, and the client is then asked to resolve the next one; lost services are removed from the
 * client by name. Every change runs under client.lock and first checks that this start is still
 * the current one, so callbacks from a replaced listener fall through without effect.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/**
 * The NSD scan's listener for one discovery start (its generation): each found service is queued
 * for resolving, one at a time; a lost one leaves the client's list. A listener of an earlier
 * start changes nothing.
 */
public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final NsdDiscoveryClient client;
    public final long generation;

    public NsdDiscoveryListener(NsdDiscoveryClient client, long generation) {
        this.client = client;
        this.generation = generation;
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("NsdDiscoveryClient", "NSD discovery failed to start: " + errorCode);
        synchronized (client.lock) {
            // Only the current listener is cleared, so a late failure from a replaced start cannot
            // drop the newer listener.
            if (client.discoveryListener == this) {
                client.clearDiscoveryListener();
            }
        }
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("NsdDiscoveryClient", "NSD discovery failed to stop: " + errorCode);
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        Log.d("NsdDiscoveryClient", "NSD discovery started for " + serviceType);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        Log.d("NsdDiscoveryClient", "NSD discovery stopped for " + serviceType);
    }

    @Override
    public final void onServiceFound(NsdServiceInfo info) {
        synchronized (client.lock) {
            // Both the generation and the listener identity must match; if either differs, a newer
            // start owns the queue and this service is ignored.
            if (generation != client.resolveId || client.discoveryListener != this) {
                return;
            }
            client.pendingResolves.addLast(info);
            client.resolveNext(generation);
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo info) {
        synchronized (client.lock) {
            // Unlike onServiceFound, only the generation is compared here, not the listener
            // identity.
            if (generation == client.resolveId) {
                client.removeService(info.getServiceName());
            }
        }
    }
}
