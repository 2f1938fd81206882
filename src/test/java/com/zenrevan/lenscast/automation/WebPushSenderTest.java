package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zenrevan.lenscast.core.DetectionAlert;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;

import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DetectionKind;
import unnamed.KeyStore;
import unnamed.PushConfig;
import unnamed.PushSubscriptionStore;
import unnamed.WebPushSender;
import unnamed.automation.PreferenceCodec;

/** A motion alert reaches a browser subscription's push endpoint (a local HTTPS server), signed and encrypted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPushSenderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpsServer server;
    private final BlockingQueue<Object[]> received = new ArrayBlockingQueue<>(4);

    @Before
    public void startServer() throws Exception {
        File p12 = new File(folder.getRoot(), "tls.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
                "-groupname", "secp256r1", "-alias", "push", "-keystore", p12.getPath(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        java.security.KeyStore tls = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = Files.newInputStream(p12.toPath())) {
            tls.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(tls, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(tls);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/push/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            received.add(new Object[]{exchange.getRequestHeaders(), body});
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void motionAlertIsPostedEncryptedWithVapidHeader() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair browser = generator.generateKeyPair();
        byte[] browserPublic = PreferenceCodec.encodePublicKey((ECPublicKey) browser.getPublic());
        byte[] auth = new byte[16];
        Arrays.fill(auth, (byte) 3);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String endpoint = "https://127.0.0.1:" + server.getAddress().getPort() + "/push/abc";

        PushSubscriptionStore store = new PushSubscriptionStore(new File(folder.getRoot(), "push.json"));
        store.save(Collections.singletonList(new StoredPushSubscription(endpoint, b64.encodeToString(browserPublic),
                b64.encodeToString(auth), 1L, Collections.emptyList(), "browser", null, null, null)));
        KeyStore vapid = new KeyStore(new File(folder.getRoot(), "vapid.key"));
        PushConfig config = new PushConfig("mailto:owner@example.org", true, false);
        WebPushSender sender = new WebPushSender(() -> config, store, vapid);

        assertTrue(sender.enqueueAlert(new DetectionAlert(DetectionKind.MOTION, 0.9, List.of("Door"), List.of("person"), 40, null, 1_000L), "evt-1", false));

        Object[] post = received.poll(10, TimeUnit.SECONDS);
        Map<String, List<String>> headers = (Map<String, List<String>>) post[0];
        byte[] body = (byte[]) post[1];
        assertEquals("aes128gcm", headers.get("Content-encoding").get(0));
        assertEquals("high", headers.get("Urgency").get(0));
        assertEquals("lenscast-motion", headers.get("Topic").get(0));

        // vapid t=<header>.<claims>.<sig>, k=<public key>: the ES256 signature checks with k.
        String authorization = headers.get("Authorization").get(0);
        String jwt = authorization.substring("vapid t=".length(), authorization.indexOf(", k="));
        byte[] k = Base64.getUrlDecoder().decode(authorization.substring(authorization.indexOf(", k=") + 4));
        String[] parts = jwt.split("\\.");
        String claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        assertTrue(claims, claims.contains("\"aud\":\"https://127.0.0.1:" + server.getAddress().getPort() + "\""));
        byte[] raw = Base64.getUrlDecoder().decode(parts[2]);
        Signature verify = Signature.getInstance("SHA256withECDSAinP1363Format");
        verify.initVerify(toKey(k, (ECPublicKey) browser.getPublic()));
        verify.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        assertTrue(verify.verify(raw));

        String json = new String(decrypt(body, browser, browserPublic, auth), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"title\":\"LensCast Motion alert\""));
        assertTrue(json, json.contains("Door · person · battery 40%"));
    }

    private static byte[] decrypt(byte[] body, KeyPair browser, byte[] browserPublic, byte[] auth) throws Exception {
        ByteBuffer header = ByteBuffer.wrap(body);
        byte[] salt = new byte[16];
        header.get(salt);
        header.getInt();
        byte[] senderPublic = new byte[header.get() & 0xff];
        header.get(senderPublic);
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(browser.getPrivate());
        agreement.doPhase(toKey(senderPublic, (ECPublicKey) browser.getPublic()), true);
        byte[] secret = agreement.generateSecret();
        byte[] keyInfo = ByteBuffer.allocate(14 + 65 + 65).put("WebPush: info\0".getBytes(StandardCharsets.US_ASCII)).put(browserPublic).put(senderPublic).array();
        byte[] ikm = PreferenceCodec.hkdfExpand(secret, auth, keyInfo, 32);
        byte[] cek = PreferenceCodec.hkdfExpand(ikm, salt, "Content-Encoding: aes128gcm\0".getBytes(StandardCharsets.US_ASCII), 16);
        byte[] nonce = PreferenceCodec.hkdfExpand(ikm, salt, "Content-Encoding: nonce\0".getBytes(StandardCharsets.US_ASCII), 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, nonce));
        byte[] plain = cipher.doFinal(body, header.position(), body.length - header.position());
        return Arrays.copyOf(plain, plain.length - 1);
    }

    private static PublicKey toKey(byte[] point, ECPublicKey sameCurve) throws Exception {
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 33)), new BigInteger(1, Arrays.copyOfRange(point, 33, 65)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, sameCurve.getParams()));
    }
}
