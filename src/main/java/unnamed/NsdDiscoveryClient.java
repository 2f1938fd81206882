/*
 * Finds services on the local network through Android's NsdManager and publishes them as a list.
 * Services waiting in pendingResolves are resolved one at a time by resolveNext, which is guarded
 * by the resolving flag and the resolveId generation. addService and removeService keep the
 * services map, keyed by "host:port", and push a fresh copy of its values through servicesFlow
 * after each change. On API 34 and up, registerInfoCallback keeps one info callback per trimmed
 * service name. acquireMulticastLock takes a Wi-Fi multicast lock, and clearDiscoveryListener and
 * stopDiscovery release it.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdManager.DiscoveryListener;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrevan.lenscast.companion.model.DiscoveredService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class NsdDiscoveryClient {

    public final Context context;
    /**
     * Monitor taken by clearDiscoveryListener, by unregisterInfoCallback and by the failure path
     * of resolveNext.
     */
    public final Object lock = new Object();

    /**
     * Holds the last published list of services and starts as an empty list.
     */
    public final pc6 servicesFlow = qc6.a(CollectionsKt.emptyList());

    public final y45 scope = ea0.m(servicesFlow);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wraps the lookup of the "servicediscovery" system service; getNsdManager casts whatever
     * getValue returns.
     */
    public final on6 nsdManagerLazy = new on6(new gl2() {
        @Override
        public Object a() {
            return (NsdManager) context.getSystemService("servicediscovery");
        }
    });

    public final NsdManager getNsdManager() {
        return (NsdManager) nsdManagerLazy.getValue();
    }

    // "host:port" → discovered service
    public final LinkedHashMap<String, DiscoveredService> services = new LinkedHashMap<>();

    // Services waiting to be resolved; resolves run one at a time.
    public final ArrayDeque<NsdServiceInfo> pendingResolves = new ArrayDeque<>();
    /**
     * Set by resolveNext when a resolve starts. It is cleared by resolveNext's failure path and by
     * stopDiscovery, and while it is true resolveNext polls nothing.
     */
    public boolean resolving;
    // Generation of the current resolve chain; a call for another generation does nothing.
    public long resolveId;

    /**
     * Maps a trimmed service name to its registered info callback and is used only on API 34 and
     * up. It holds at most one callback per name.
     */
    public final LinkedHashMap<String, NsdManager.ServiceInfoCallback> infoCallbacks =
            new LinkedHashMap<>();

    /**
     * Executor handed to registerServiceInfoCallback.
     */
    public final CallbackExecutor callbackExecutor = new CallbackExecutor(this, (byte) 2);

    public NsdDiscoveryClient(Context context) {
        this.context = context;
    }

    /**
     * Non-null means discovery is active. resolveNext returns without polling while it is null.
     */
    public volatile DiscoveryListener discoveryListener;

    /**
     * Created once on first acquire and then reused by later acquire and release calls.
     */
    public volatile WifiManager.MulticastLock multicastLock;

    /**
     * Creates the lock through the application context's WifiManager on the first call and
     * acquires it when it is not already held. If no WifiManager or lock is available, it does
     * nothing. Any Throwable is logged rather than thrown.
     */
    public final void acquireMulticastLock() {
        Object result;

        try {
            WifiManager.MulticastLock multicastLock = this.multicastLock;
            if (multicastLock == null) {

                Object systemService = this.context.getApplicationContext().getSystemService("wifi");

                WifiManager wifiManager = null;
                if (systemService instanceof WifiManager) {
                    wifiManager = (WifiManager) systemService;
                }
                if (wifiManager == null) {
                    multicastLock = null;
                } else {
                    multicastLock = wifiManager.createMulticastLock("LensCastNsdScan");
                    if (multicastLock == null) {
                        multicastLock = null;
                    } else {
                        // Turning off reference counting means one release frees the lock however
                        // many times it was acquired.
                        multicastLock.setReferenceCounted(false);
                        this.multicastLock = multicastLock;
                    }
                }
            }
            // The isHeld check means repeated calls still leave a single hold.
            if (multicastLock != null && !multicastLock.isHeld()) {
                multicastLock.acquire();
            }
            result = q67.a;
        } catch (Throwable th) {
            // The failure is wrapped as an ei5 value; fi5.a extracts it below, and it is logged
            // instead of rethrown.
            result = new ei5(th);
        }
        Throwable failure = fi5.a(result);
        if (failure != null) {
            LogUtils.logFailure("Could not acquire NSD multicast lock: ", failure.getMessage(), "NsdDiscoveryClient");
        }
    }

    /**
     * Marks discovery inactive under lock, which makes resolveNext stop polling, and releases the
     * multicast lock. It does not call stopServiceDiscovery or clear the queue.
     */
    public final void clearDiscoveryListener() {
        synchronized (this.lock) {
            this.discoveryListener = null;
            releaseMulticastLock();
        }
    }

    /*
     * Starts resolving the next pending service, unless a resolve is already running,
     * the generation has changed or discovery is not active.
     */
    public final void resolveNext(long epoch) {
        NsdServiceInfo serviceInfo;
        // Example: with resolveId at 5, a call for epoch 4 returns at once and leaves the queue
        // untouched. A call for epoch 5 while resolving is true also returns, so only one
        // resolveService is outstanding at a time.
        if (this.resolving || epoch != this.resolveId) {
            serviceInfo = null;
        } else if (this.discoveryListener == null) {
            serviceInfo = null;
        } else {
            serviceInfo = this.pendingResolves.pollFirst();
        }
        if (serviceInfo == null) {
            return;
        }
        // Set before the resolve starts, so resolveNext calls made meanwhile return without
        // polling.
        this.resolving = true;
        try {
            getNsdManager().resolveService(serviceInfo, new ResolveListener(this, epoch));
        } catch (Exception exception) {
            String serviceName = serviceInfo.getServiceName();
            Log.w("NsdDiscoveryClient", "NSD resolve could not start for " + serviceName, exception);
            synchronized (this.lock) {
                this.resolving = false;
                resolveNext(epoch);
            }
        }
    }

    /**
     * Keeps the lock object for the next acquire and releases only when it is held, so the call is
     * harmless if the lock was never acquired. Failures are logged, not thrown.
     */
    public final void releaseMulticastLock() {
        Object result;
        try {
            WifiManager.MulticastLock multicastLock = this.multicastLock;
            if (multicastLock == null) {
                return;
            }
            if (multicastLock.isHeld()) {
                multicastLock.release();
            }
            result = q67.a;
        } catch (Throwable th) {
            result = new ei5(th);
        }
        Throwable failure = fi5.a(result);
        if (failure != null) {
            LogUtils.logFailure("Could not release NSD multicast lock: ", failure.getMessage(), "NsdDiscoveryClient");
        }
    }

    public final void publishServices() {

        // CollectionsKt.toList makes a new list of the map's values in insertion order, so later
        // map edits do not change what was already published.
        this.servicesFlow.m(null, CollectionsKt.toList(this.services.values()));
    }

    /**
     * Entries are keyed by host and port. A second put for the same address replaces the old value
     * but keeps its place in insertion order, while one name seen at two addresses gives two
     * entries.
     */
    public final void addService(NsdServiceInfo info, String hostAddress, LinkedHashMap<String, String> map) {
        int port = info.getPort();
        String key = hostAddress + ":" + port;
        String serviceName = info.getServiceName();
        // Service name without surrounding dots and without a "._http._tcp" suffix
        String trimmed = cj6.P0(cj6.O0(serviceName).toString(), '.');
        String name = cj6.O0(cj6.P0(jj6.X(trimmed, "._http._tcp", true) ? cj6.A0(trimmed, "._http._tcp") : trimmed, '.')).toString();
        this.services.put(key, new DiscoveredService(name, hostAddress, info.getPort(), map));
        publishServices();
    }

    /** Drops the entries of a service that left (by its name, trimmed as addService trims it). */
    public final void removeService(String serviceName) {
        String trimmed = cj6.P0(cj6.O0(serviceName).toString(), '.');
        String name = cj6.O0(cj6.P0(jj6.X(trimmed, "._http._tcp", true) ? cj6.A0(trimmed, "._http._tcp") : trimmed, '.')).toString();
        // Removing through the values view drops every entry with this name, whatever its host or
        // port. It publishes only when at least one entry was removed.
        if (this.services.values().removeIf(service -> service.name.equals(name))) {
            publishServices();
        }
    }

    /**
     * The queue and resolving flag are reset first, then the callbacks, then the multicast lock.
     * The listener field is nulled before stopServiceDiscovery, so resolveNext treats discovery as
     * inactive even if the stop throws. resolveId is left unchanged.
     */
    public final void stopDiscovery() {
        pendingResolves.clear();
        resolving = false;

        if (Build.VERSION.SDK_INT >= 34) {
            // The map is snapshotted and cleared before unregistering, so each callback is
            // unregistered once. A failure on one callback does not stop the others.
            List<NsdManager.ServiceInfoCallback> callbacks =
                    CollectionsKt.toList(infoCallbacks.values());
            infoCallbacks.clear();
            for (NsdManager.ServiceInfoCallback callback : callbacks) {
                try {
                    getNsdManager().unregisterServiceInfoCallback(callback);
                } catch (Throwable th) {
                }
            }
        }

        releaseMulticastLock();
        DiscoveryListener listener = discoveryListener;

        if (listener != null) {
            discoveryListener = null;
            try {
                getNsdManager().stopServiceDiscovery(listener);
            } catch (Exception e) {
                Log.w("NsdDiscoveryClient", "NSD discovery stop failed", e);
            }
        }
    }

    /**
     * Does nothing below API 34, and does nothing when a callback is already stored for the
     * trimmed name.
     */
    public final void registerInfoCallback(NsdServiceInfo info, long epoch) {
        String raw;
        if (Build.VERSION.SDK_INT < 34) return;

        raw = info.getServiceName();

        // Service name without surrounding dots and without a "._http._tcp" suffix
        String trimmed = cj6.P0(cj6.O0(raw).toString(), '.');
        String name = cj6.O0(cj6.P0(jj6.X(trimmed, "._http._tcp", true) ? cj6.A0(trimmed, "._http._tcp") : trimmed, '.')).toString();

        if (infoCallbacks.containsKey(name)) return;

        InfoCallback callback = new InfoCallback(info, this, name, epoch);

        // The entry is stored before registering and removed if registering throws, so a later
        // call for the same name can try again.
        infoCallbacks.put(name, callback);

        try {
            getNsdManager().registerServiceInfoCallback(info, callbackExecutor, callback);
        } catch (Exception exception) {
            infoCallbacks.remove(name);
            Log.w("NsdDiscoveryClient",
                    "NSD info callback could not register for " + info.getServiceName(),
                    exception);
        }
    }

    /**
     * Looks the callback up by the key registerInfoCallback stored, which is the trimmed name.
     * Removal happens under lock and unregistering happens outside it, with errors ignored.
     * Nothing happens below API 34 or when no callback is stored for the key.
     */
    public final void unregisterInfoCallback(String serial) {
        if (Build.VERSION.SDK_INT >= 34) {
            NsdManager.ServiceInfoCallback callback;
            synchronized (this.lock) {
                callback = infoCallbacks.remove(serial);
            }
            if (callback == null) return;

            try {
                getNsdManager().unregisterServiceInfoCallback(callback);
                return;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Turns the service's attributes into strings: a null byte value becomes "" and any other
     * value is decoded as UTF-8. The map keeps the iteration order of getAttributes, and its
     * capacity has a floor of 16.
     */
    public static LinkedHashMap<String, String> decodeAttributes(NsdServiceInfo info) {
        Map<String, byte[]> attributes = info.getAttributes();
        int capacity = bu3.t0(u01.s0(attributes.entrySet(), 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap<String, String> result = new LinkedHashMap<>(capacity);
        for (Map.Entry<String, byte[]> entry : attributes.entrySet()) {
            String key = entry.getKey();
            byte[] raw = entry.getValue();
            String value = raw == null ? "" : new String(raw, StandardCharsets.UTF_8);
            result.put(key, value);
        }
        return result;
    }

    /*
     * Prefers a non-loopback IPv4 address, then any address that is neither link-local nor
     * loopback, then the first address; falls back to the resolved host.
     */
    public static String pickHostAddress(NsdServiceInfo info) {
        // Below API 34, or when no chosen address yields a string, this falls back to getHost(); a
        // null host gives null.
        if (Build.VERSION.SDK_INT >= 34) {
            List<InetAddress> hostAddresses = info.getHostAddresses();

            InetAddress chosen = null;

            for (InetAddress address : hostAddresses) {
                if (address instanceof Inet4Address) {
                    if (!((Inet4Address) address).isLoopbackAddress()) {
                        chosen = address;
                        break;
                    }
                }
            }

            if (chosen == null) {

                // Example: [::1, fe80::2] has no IPv4 address and both entries fail this test, so
                // the first entry, ::1, is returned.
                for (InetAddress address : hostAddresses) {
                    if (!address.isLinkLocalAddress() && !address.isLoopbackAddress()) {
                        chosen = address;
                        break;
                    }
                }
                if (chosen == null) {
                    // Null for an empty list, which leads to the getHost() fallback.
                    chosen = CollectionsKt.firstOrNull(hostAddresses);
                }
            }

            String hostAddress = null;

            if (chosen != null) {
                hostAddress = chosen.getHostAddress();
            }

            if (hostAddress != null) {
                return hostAddress;
            }
        }

        InetAddress host = info.getHost();
        if (host == null) return null;

        return host.getHostAddress();
    }
}
