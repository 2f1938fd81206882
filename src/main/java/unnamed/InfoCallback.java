/*
 * NsdManager calls these methods for one service whose info callback was registered. Each method
 * takes client.lock before it touches the client's maps. epoch ties the callback to the resolve
 * round that registered it, so callbacks from an older round are ignored.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Follows one resolved service on API 34 and later: a new address or TXT record replaces its
 * entry (when it still is a LensCast device on another host), a lost service leaves the list.
 */
public final class InfoCallback implements NsdManager.ServiceInfoCallback {
    public final NsdServiceInfo info;
    public final NsdDiscoveryClient client;
    public final String name;
    public final long epoch;

    public InfoCallback(NsdServiceInfo info, NsdDiscoveryClient client, String name, long epoch) {
        this.info = info;
        this.client = client;
        this.name = name;
        this.epoch = epoch;
    }

    @Override
    public final void onServiceInfoCallbackRegistrationFailed(int errorCode) {
        synchronized (client.lock) {
            // A failed registration only forgets this name's callback; the listed service stays.
            client.infoCallbacks.remove(name);
        }
    }

    @Override
    public final void onServiceUpdated(NsdServiceInfo updated) {
        // Host and TXT attributes are decoded before the lock is taken, so the lock is held only
        // while the lists change.
        String host = NsdDiscoveryClient.pickHostAddress(updated);
        LinkedHashMap<String, String> attributes = NsdDiscoveryClient.decodeAttributes(updated);
        synchronized (client.lock) {
            // A stale round, or an update with no usable host, changes nothing, and the old entry
            // stays listed.
            if (epoch != client.resolveId || host == null) {
                return;
            }
            // The old entry goes first, so a service that stops qualifying drops out instead of
            // keeping stale data.
            client.removeService(updated.getServiceName());
            // A host found among RectConverter.localAddresses() is left out of the list.
            if (LensCastServiceFilter.isLensCastEnabled(updated.getServiceName(), attributes)
                    && !LensCastServiceFilter.isHostInList(host, new HashSet<String>(RectConverter.localAddresses()))) {
                client.addService(updated, host, attributes);
            }
        }
    }

    @Override
    public final void onServiceLost() {
        synchronized (client.lock) {
            if (epoch == client.resolveId) {
                // Removes by the name given at registration, not by a name taken from the lost
                // info.
                client.removeService(name);
            }
        }
    }

    @Override
    public final void onServiceInfoCallbackUnregistered() {
    }
}
