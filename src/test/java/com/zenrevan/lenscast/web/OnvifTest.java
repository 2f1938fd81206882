/*
 * Starts the app, turns ONVIF on through PUT `/api/settings`, and waits for
 * `OnvifDeviceInfo.instance` to publish a discovery handle. It then sends a WS-Discovery probe
 * over UDP to that responder's port, and checks the match and that its XAddrs points at the web
 * port's device service. It asks that service for device information, turns ONVIF off through the
 * settings store, and waits for discovery to stop. The discovery port and
 * `OnvifDeviceInfo.instance` are static, so `@After` restores both for other tests.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.OnvifDeviceInfo;
import unnamed.OnvifService;
import unnamed.StreamingManager;
import unnamed.WsDiscoveryResponder;

/** With ONVIF on in the started app: a WS-Discovery probe over UDP is answered with the device service, which gives the device information. */
@RunWith(RobolectricTestRunner.class)
public class OnvifTest {
    /**
     * The probe's MessageID must come back as the RelatesTo of the match, which is how the reply
     * is tied to this probe.
     */
    private static final String PROBE = "<?xml version=\"1.0\"?><e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:w=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\">"
            + "<e:Header><w:MessageID>urn:uuid:0a6dc791-2be6-4991-9af1-454778a1917a</w:MessageID></e:Header>"
            + "<e:Body><d:Probe><d:Types>dn:NetworkVideoTransmitter</d:Types></d:Probe></e:Body></e:Envelope>";

    private StreamingManager manager;
    private MainApplication app;

    @Test
    public void probeFindsTheDeviceServiceWhileOnvifIsOn() throws Exception {
        // Port 0 makes the responder bind a free port, read back later from `localPort`, instead
        // of the fixed discovery port.
        OnvifService.setDiscoveryPort(0);
        WebApp web = new WebApp(null);
        app = web.app;
        manager = web.manager;
        int port = web.port;
        // One deadline from WebApp covers both the settings retries and the wait for discovery to
        // start.
        long deadline = web.deadline;
        // ONVIF goes on through the settings API (asked again while the server still moves to its port).
        int code = 0;
        // A ConnectException means nothing listens on the port yet, so the PUT is retried every 50
        // ms until it answers 200 or the deadline passes.
        while (code != 200 && System.currentTimeMillis() < deadline) {
            try {
                HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/settings").openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                try (OutputStream out = put.getOutputStream()) {
                    out.write("{\"streaming\":{\"onvifEnabled\":true}}".getBytes(StandardCharsets.UTF_8));
                }
                code = put.getResponseCode();
            } catch (java.net.ConnectException e) {
                Thread.sleep(50);
            }
        }
        assertEquals(200, code);
        // Discovery starts after the settings change without the PUT waiting for it, so the handle
        // is polled.
        while ((OnvifDeviceInfo.instance == null || OnvifDeviceInfo.instance.discoveryHandle == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        OnvifDeviceInfo device = OnvifDeviceInfo.instance;
        int discoveryPort = ((WsDiscoveryResponder) device.discoveryHandle).localPort;

        String match;
        try (DatagramSocket client = new DatagramSocket()) {
            // Makes `receive` fail after 10 s instead of blocking forever when no match comes.
            client.setSoTimeout(10_000);
            byte[] probe = PROBE.getBytes(StandardCharsets.UTF_8);
            client.send(new DatagramPacket(probe, probe.length, InetAddress.getLoopbackAddress(), discoveryPort));
            DatagramPacket reply = new DatagramPacket(new byte[8192], 8192);
            client.receive(reply);
            match = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8);
        }
        assertTrue(match, match.contains("ProbeMatches</a:Action>")
                && match.contains("<a:RelatesTo>urn:uuid:0a6dc791-2be6-4991-9af1-454778a1917a</a:RelatesTo>")
                && match.contains("<a:Address>" + device.endpointUuid + "</a:Address>"));
        // The greedy pattern keeps only the XAddrs content. If it finds no match, the whole reply
        // stays and the `endsWith` check fails with the reply as its message.
        String xaddr = match.replaceAll(".*<d:XAddrs>([^<]+)</d:XAddrs>.*", "$1");
        assertTrue(xaddr, xaddr.endsWith(":" + port + "/onvif/device_service"));

        String info = soap(port, "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body>"
                + "<GetDeviceInformation xmlns=\"http://www.onvif.org/ver10/device/wsdl\"/></s:Body></s:Envelope>");
        // Model and manufacturer must be taken from `android.os.Build`.
        assertTrue(info, info.contains("<tds:Model>" + android.os.Build.MODEL + "</tds:Model>")
                && info.contains("<tds:Manufacturer>" + android.os.Build.MANUFACTURER + "</tds:Manufacturer>"));

        // Off again: discovery stops and the device service is gone.
        app.settingsStore().update(OnvifService.ONVIF_ENABLED, false);
        // A fresh 20 s deadline for the shutdown, since the first one may be nearly spent.
        deadline = System.currentTimeMillis() + 20_000;
        while (device.discoveryHandle != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNull(device.discoveryHandle);
        // Once off, the device service no longer answers 200, which `soap` turns into "".
        assertEquals("", soap(port, "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><GetScopes/></s:Body></s:Envelope>"));
    }

    /** The SOAP answer of the device service on 127.0.0.1, or "" when it refuses. */
    private static String soap(int port, String envelope) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/onvif/device_service").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // A refusal returns "" without reading the error stream.
        if (c.getResponseCode() != 200) {
            return "";
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @After
    public void stop() {
        // Restores the default discovery port and stops any responder still running, so a failed
        // test leaves no socket or instance behind.
        OnvifService.setDiscoveryPort(WsDiscoveryResponder.DISCOVERY_PORT);
        if (OnvifDeviceInfo.instance != null) {
            OnvifDeviceInfo.instance.stopDiscovery();
            OnvifDeviceInfo.instance = null;
        }
        if (manager != null) {
            manager.stopWeb();
            app.cameraProvider().releaseResources();
        }
    }
}
