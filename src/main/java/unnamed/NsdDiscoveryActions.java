/*
 * Runs one of two actions on an NsdDiscoveryClient, picked by variant, whether it is called as a
 * Runnable or through get. A start stops any running discovery, bumps resolveId, takes the
 * multicast lock and registers a new listener for "_http._tcp." services. A reset bumps resolveId,
 * stops discovery and empties the services. Both run under the client's lock, so they never
 * overlap each other.
 */
package unnamed;

import android.util.Log;
import kotlin.collections.CollectionsKt;

/**
 * The NSD scan's start (variant 5) and reset (variant 6) for the add-device form's discovery,
 * from WatchdogTask2. As Runnables they
 * are the form's discovery start and stop actions.
 */
public final class NsdDiscoveryActions implements Runnable {
    public final Object receiver;
    public final byte variant;

    public NsdDiscoveryActions(NsdDiscoveryClient client, byte variant) {
        this.receiver = client;
        this.variant = variant;
    }

    @Override
    public final void run() {
        get();
    }

    public final Object get() {
        // Only variant 5 starts discovery; every other variant falls through to the reset.
        switch (this.variant) {
            case 5: {
                NsdDiscoveryClient nsdDiscoveryClient = (NsdDiscoveryClient) this.receiver;
                // Holding the client's lock across the whole start keeps a reset from running
                // between the stop and the new registration.
                synchronized (nsdDiscoveryClient.lock) {
                    // Any running discovery is stopped before the new listener is made, so only
                    // one listener is registered through this path.
                    nsdDiscoveryClient.stopDiscovery();
                    // The listener is tagged with the new generation, so it can be told apart from
                    // listeners made by earlier starts.
                    long generation = nsdDiscoveryClient.resolveId + 1;
                    nsdDiscoveryClient.resolveId = generation;
                    // The multicast lock is taken before discovery starts, and the catch releases
                    // it again if discoverServices throws.
                    nsdDiscoveryClient.acquireMulticastLock();
                    NsdDiscoveryListener listener = new NsdDiscoveryListener(nsdDiscoveryClient, generation);
                    nsdDiscoveryClient.discoveryListener = listener;
                    try {
                        nsdDiscoveryClient.getNsdManager().discoverServices("_http._tcp.", 1, listener);
                    } catch (Exception e) {
                        Log.w("NsdDiscoveryClient", "NSD discovery could not start", e);
                        // A failed start undoes its own steps: the listener is dropped, the
                        // multicast lock is released and an empty list is published.
                        nsdDiscoveryClient.clearDiscoveryListener();
                        nsdDiscoveryClient.releaseMulticastLock();
                        Object emptyServices = CollectionsKt.emptyList();
                        pc6 mutableStateFlow2 = nsdDiscoveryClient.servicesFlow;
                        // getClass() throws NullPointerException here when servicesFlow is null,
                        // before updateValue runs.
                        mutableStateFlow2.getClass();
                        mutableStateFlow2.updateValue(null, emptyServices);
                    }
                }
                return q67.INSTANCE;
            }
            default:
                return resetState();
        }
    }

    private final Object resetState() {
        NsdDiscoveryClient nsdDiscoveryClient = (NsdDiscoveryClient) this.receiver;
        synchronized (nsdDiscoveryClient.lock) {
            // resetState bumps resolveId under the same lock as a discovery start, so each start
            // and reset gets a distinct generation.
            nsdDiscoveryClient.resolveId++;
            nsdDiscoveryClient.stopDiscovery();
            // Both the services collection and the published list are emptied, so readers of
            // either see no stale entries.
            nsdDiscoveryClient.services.clear();
            Object emptyServices = CollectionsKt.emptyList();
            pc6 mutableStateFlow = nsdDiscoveryClient.servicesFlow;
            mutableStateFlow.getClass();
            mutableStateFlow.updateValue(null, emptyServices);
        }
        return q67.INSTANCE;
    }

}
