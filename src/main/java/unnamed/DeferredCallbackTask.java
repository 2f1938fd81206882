/*
 * Finishes one NSD resolve for a client. Under the client's lock it clears the resolving flag and
 * adds the resolved service only if the task's token still equals the client's current resolve id
 * and a host was found. It then hands the same token to resolveNext.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.LinkedHashMap;

// Runs the end of an NSD service resolve (variant 1); the lost-capture-buffer callback (variant 0) waits in DeferredCallbackTask2.
public final class DeferredCallbackTask implements Runnable {
    /**
     * Resolve request id captured at construction; run compares it with client.resolveId so that a
     * result from an older request adds nothing.
     */
    public final long token;
    public final Object owner;
    public final Object firstArg;
    public final Parcelable secondArg;
    public final Object thirdArg;
    public final byte variant;

    public DeferredCallbackTask(NsdDiscoveryClient client, long token, String host, NsdServiceInfo info, LinkedHashMap attributes) {
        this.variant = 1;
        this.owner = client;
        this.token = token;
        this.firstArg = host;
        this.secondArg = info;
        this.thirdArg = attributes;
    }

    @Override
    public final void run() {
        // Every variant here takes the resolve branch, with the values its constructor set.
        switch (this.variant) {
            default: {
                NsdDiscoveryClient client = (NsdDiscoveryClient) this.owner;
                long token = this.token;
                String host = (String) this.firstArg;
                NsdServiceInfo info = (NsdServiceInfo) this.secondArg;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.thirdArg;
                // The flag reset, the token check, the add and resolveNext all run inside one hold
                // of client.lock.
                synchronized (client.lock) {
                    client.resolving = false;
                    // Only the latest resolve request may add a service
                    if (token == client.resolveId && host != null) {
                        String serviceName = info.getServiceName();
                        // A service is added only if its name and attribute map pass
                        // isLensCastEnabled and its host is absent from the set built from
                        // RectConverter.localAddresses().
                        if (LensCastServiceFilter.isLensCastEnabled(serviceName, linkedHashMap) && !LensCastServiceFilter.isHostInList(host, new HashSet<String>(RectConverter.localAddresses()))) {
                            client.addService(info, host, linkedHashMap);
                        }
                    }
                    // Runs on every path, even when the token is stale or the host is null.
                    client.resolveNext(token);
                }
                return;
            }
        }
    }
}
