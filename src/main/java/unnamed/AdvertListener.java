/*
 * Writes one mDNS advert's registration events back into ServiceDiscovery's shared state. The kind
 * byte picks which registered flag and which advert field are touched, and any kind other than 0
 * is treated as RTSP. A success sets the flag and resets registrationRetries to 0. A failure
 * clears the flag, drops the stored advert and adds one to registrationRetries.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/** NSD registration listener of one advert: kind 0 is the HTTP advert, 1 the RTSP advert. */
public final class AdvertListener implements NsdManager.RegistrationListener {
    public final ServiceDiscovery discovery;
    public final byte kind;

    public AdvertListener(ServiceDiscovery discovery, byte kind) {
        this.discovery = discovery;
        this.kind = kind;
    }

    private String label() {
        return this.kind == 0 ? "HTTP" : "RTSP";
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo info) {
        (this.kind == 0 ? this.discovery.httpRegistered : this.discovery.rtspRegistered).set(true);
        // A success from either advert resets the shared count, even while the other advert keeps
        // failing.
        this.discovery.registrationRetries = 0;
        Log.d("ServiceDiscoveryMgr", "mDNS " + label() + " service registered: " + info.getServiceName());
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
        (this.kind == 0 ? this.discovery.httpRegistered : this.discovery.rtspRegistered).set(false);
        if (this.kind == 0) {
            // Cleared so the next advert update registers again.
            this.discovery.httpAdvert = null;
        } else {
            this.discovery.rtspAdvert = null;
        }
        this.discovery.registrationRetries++;
        Log.w("ServiceDiscoveryMgr", "mDNS " + label() + " registration failed: " + errorCode);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo info) {
        (this.kind == 0 ? this.discovery.httpRegistered : this.discovery.rtspRegistered).set(false);
        Log.d("ServiceDiscoveryMgr", "mDNS " + label() + " service unregistered");
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
        // A failed unregistration leaves the registered flag as it was and only logs.
        Log.w("ServiceDiscoveryMgr", "mDNS " + label() + " unregistration failed: " + errorCode);
    }
}
