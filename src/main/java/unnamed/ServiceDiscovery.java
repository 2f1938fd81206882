/*
 * Holds the NSD registration state for both adverts: the multicast lock, advert descriptions and
 * listeners, per-service registered flags and a retry count, all volatile or atomic so
 * registration callbacks and the manager's threads see one another's writes. The NsdManager is
 * looked up lazily, and the static helpers build the HTTP service description and a service name
 * that carries the device model.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mDNS (DNS-SD) adverts of the web server ("_http._tcp.") and the RTSP server ("_rtsp._tcp.")
 * through NsdManager, with the Wi-Fi multicast lock they need. StreamingManager.updateMdnsAdverts
 * and unregisterMdns drive it.
 */
public final class ServiceDiscovery {
    public static final String HTTP_TYPE = "_http._tcp.";

    public final Context context;
    public volatile WifiManager.MulticastLock multicastLock;
    public volatile AdvertInfo httpAdvert;
    public volatile RtspAdvert rtspAdvert;
    public volatile AdvertListener httpAdvertListener;
    public volatile AdvertListener rtspAdvertListener;
    public final AtomicBoolean httpRegistered = new AtomicBoolean(false);
    public final AtomicBoolean rtspRegistered = new AtomicBoolean(false);
    public volatile int registrationRetries;
    private NsdManager nsdManager;

    public ServiceDiscovery(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first callers cannot both look up the service; the application context
     * is used so no shorter-lived context is retained.
     */
    public final synchronized NsdManager getNsdManager() {
        if (this.nsdManager == null) {
            this.nsdManager = (NsdManager) this.context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        }
        return this.nsdManager;
    }

    /** The HTTP advert: the web UI at path "/", marked lenscast=1 so other devices' discovery lists it. */
    public static NsdServiceInfo buildInfo(int port, String serviceName) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(serviceName);
        info.setServiceType(HTTP_TYPE);
        info.setPort(port);
        info.setAttribute("path", "/");
        info.setAttribute("lenscast", "1");
        return info;
    }

    /** The base name with the device model, so several phones on one network stay apart. */
    public static String uniqueName(String base) {
        // Keeps letters, digits, spaces, underscores and hyphens: model "AB-12/X" with base "Cam"
        // gives "Cam (AB-12X)"; a null or all-punctuation model leaves the base unchanged.
        String model = Build.MODEL == null ? "" : Build.MODEL.replaceAll("[^A-Za-z0-9 _-]", "").trim();
        return model.isEmpty() ? base : base + " (" + model + ")";
    }
}
