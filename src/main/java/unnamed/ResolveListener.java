/*
 * Answers NsdManager's resolve callbacks for NsdDiscoveryClient and changes the client's resolve
 * state only while holding client.lock. On failure it clears client.resolving before calling
 * resolveNext with the same epoch. On success it works out the host and attributes on the callback
 * thread, posts the DeferredCallbackTask to mainHandler, and only then calls registerInfoCallback
 * under the lock.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/**
 * The end of one NSD resolve: the resolved address and TXT attributes are handed to the main
 * thread (DeferredCallbackTask adds a LensCast service and resolves the next); on API 34 and later
 * the service is then followed for updates. A failed resolve lets the next one start.
 */
public final class ResolveListener implements NsdManager.ResolveListener {
    public final NsdDiscoveryClient client;
    /**
     * The epoch this resolve was started under; every call below forwards it unchanged.
     */
    public final long epoch;

    public ResolveListener(NsdDiscoveryClient client, long epoch) {
        this.client = client;
        this.epoch = epoch;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo info, int errorCode) {
        Log.w("NsdDiscoveryClient", "NSD resolve failed for " + info.getServiceName() + ": " + errorCode);
        synchronized (client.lock) {
            client.resolving = false;
            client.resolveNext(epoch);
        }
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo info) {
        String host = NsdDiscoveryClient.pickHostAddress(info);
        client.mainHandler.post(new DeferredCallbackTask(client, epoch, host, info, NsdDiscoveryClient.decodeAttributes(info)));
        synchronized (client.lock) {
            client.registerInfoCallback(info, epoch);
        }
    }
}
