/*
 * Starts the web server on a free port and reads the DNS-SD registrations that Robolectric's
 * ShadowNsdManager keeps for each advert listener. While the server runs, the HTTP listener's
 * entry must carry the server's port and type _http._tcp., and the RTSP listener's entry the RTSP
 * server's port and type _rtsp._tcp.. Once the server stops, both lookups must give null.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNsdManager;

import unnamed.AdvertListener;
import unnamed.StreamingManager;

/** The running app advertises its web and RTSP servers over DNS-SD while the web server runs, and withdraws them when it stops. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NsdAdvertTest {

    @Test
    public void serverStartRegistersAndStopWithdrawsAdverts() throws Exception {
        StreamingManager manager = StreamApp.serverOnFreePort();
        int port = manager.serverController.port;
        // Both listeners are taken from the manager before any lookup, because the shadow finds
        // each registration by its listener object.
        ShadowNsdManager nsd = shadowOf(manager.serviceDiscovery.getNsdManager());
        AdvertListener http = manager.serviceDiscovery.httpAdvertListener;
        AdvertListener rtsp = manager.serviceDiscovery.rtspAdvertListener;
        try {
            NsdServiceInfo web = nsd.getRegisteredServiceInfo(http);
            assertEquals(port, web.getPort());
            assertEquals("_http._tcp.", web.getServiceType());
            NsdServiceInfo live = nsd.getRegisteredServiceInfo(rtsp);
            assertEquals(manager.rtspServer.port, live.getPort());
            assertEquals("_rtsp._tcp.", live.getServiceType());
        } finally {
            // Stopping in finally keeps the server from outliving a failed assertion; the null
            // checks after it run only if the registered entries matched.
            manager.serverController.stopServer();
        }
        assertNull(nsd.getRegisteredServiceInfo(http));
        assertNull(nsd.getRegisteredServiceInfo(rtsp));
    }
}
