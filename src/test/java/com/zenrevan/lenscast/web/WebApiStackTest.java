/*
 * Runs the app's web API over real HTTP under Robolectric. start() builds the stack through
 * WebApiStackFactory, using the application's own camera repository and stores kept in a fresh
 * temporary folder, and serves it from a StreamingServer on a loopback port the system picks;
 * stop() shuts the server after each test. Before the server starts, the settings switch auth and
 * the API token on, so every route is refused unless the request carries TOKEN. Each test sets up
 * state directly (history.history, events, settings), sends requests through call() and then
 * checks both the HTTP answers and the stores' contents.
 */
package com.zenrevan.lenscast.web;

import com.zenrevan.lenscast.MainApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.MediaStore;

import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;
import unnamed.CameraProvider;
import unnamed.CameraRepository2;
import unnamed.DetectionEventStore;
import unnamed.EncryptedMediaIo;
import unnamed.GalleryRepository;
import unnamed.KeyStore;
import unnamed.MediaKeyProvider;
import unnamed.MediaKind;
import unnamed.MediaSaveOwner;
import unnamed.PushSubscriptionStore;
import unnamed.SettingsStore;
import unnamed.Siren;
import unnamed.StreamingServer;
import unnamed.WebApiStack;
import unnamed.WebApiStackFactory;
import unnamed.web.PreferenceCodec;

/** The web API stack on 127.0.0.1 behind the stored API token: gallery, capture, system info, settings, push and siren. */
@RunWith(RobolectricTestRunner.class)
public class WebApiStackTest {
    /**
     * This is the whole Authorization header. The part after "Bearer " is the plain token whose
     * PBKDF2 hash start() stores, so changing one means changing the other.
     */
    private static final String TOKEN = "Bearer t0ken";

    private StreamingServer server;
    /**
     * This is the application's own repository, not a new one. Lists set on history.history are
     * what the gallery routes serve, and a photo taken through CameraProvider lands here too.
     */
    private CameraRepository2 history;
    private SettingsStore settings;
    private PushSubscriptionStore pushStore;
    /**
     * Assigned inside the factory call in start(), so the detection tests can add events to the
     * same store the stack reads.
     */
    private DetectionEventStore events;
    /**
     * Built here so tests can read its active flag after the stack has been handed this same
     * instance.
     */
    private final Siren siren = new Siren();

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        // Registers the provider under MediaStore.AUTHORITY, so the content resolver's MediaStore
        // inserts and queries (encrypted media, history.queryCaptures) reach it.
        Robolectric.setupContentProvider(standin.FileMediaProvider.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        MediaKeyProvider keys = new MediaKeyProvider();
        history = ((MainApplication) app).cameraRepository();
        settings = new SettingsStore(app);
        // Auth as the app stores it: on, with the API token's PBKDF2 hash.
        byte[] salt = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        // The stored hash reads "$1000$" + base64(salt) + "$" + base64(PBKDF2-HMAC-SHA256 of the
        // token, 1000 rounds). Each store() blocks until its write is done, so auth is already on
        // when the server starts.
        store(SettingsStore.booleanSetting("auth_enabled", false), true);
        store(SettingsStore.booleanSetting("api_token_enabled", false), true);
        store(SettingsStore.stringSetting("api_token_hash", ""), "$1000$" + Base64.getEncoder().encodeToString(salt) + "$"
                + Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("t0ken", 1000, salt)));
        // One temporary folder per test holds the subscriptions, detection events and VAPID key
        // files, so nothing carries over between tests.
        File pushDir = Files.createTempDirectory("push").toFile();
        pushStore = new PushSubscriptionStore(new File(pushDir, "subscriptions.json"));
        WebApiStack stack = new WebApiStackFactory(app, settings,
                new GalleryRepository(app, history, new EncryptedMediaIo(app.getContentResolver(), keys, (byte) 0)), history,
                events = new DetectionEventStore(new File(pushDir, "events.json"), null), new MediaSaveOwner(app, keys), pushStore,
                new KeyStore(new File(pushDir, "vapid.key")), siren, () -> null, null).invoke(null);
        // Port 0 lets the system choose a free port; call() reads the chosen one back through
        // getListeningPort.
        server = new StreamingServer("127.0.0.1", 0, stack.router, stack.auth);
        // false asks NanoHTTPD for a non-daemon listener thread, which is why stop() must run
        // after every test.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }

    /**
     * Bridges to the suspending SettingsStore.set: runBlocking passes its continuation as done and
     * returns only after the write completes.
     */
    private <T> void store(SettingsStore.Setting<T> setting, T value) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> settings.set(setting, value, done));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns {status code as text, body decoded as UTF-8}. Binary bodies come back with invalid
     * bytes turned into U+FFFD, which the capture test relies on.
     */
    private String[] call(String method, String path, String authorization, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + path).openConnection();
        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection.getInputStream throws for codes of 400 and above, so those bodies are
        // read from the error stream instead. A missing stream leaves the body as "".
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        return new String[]{String.valueOf(code), bytes.toString("UTF-8")};
    }

    /**
     * Writes the bytes to a temp file and wraps it as a photo with id, file name id + ".jpg", time
     * 1000 and size bytes.length. Gallery deletes remove that file.
     */
    private CaptureHistory capture(String id, byte[] bytes) throws Exception {
        File file = File.createTempFile("capture-" + id, ".jpg");
        Files.write(file.toPath(), bytes);
        return new CaptureHistory(id, MediaKind.PHOTO, id + ".jpg", file.getPath(), 1000L, bytes.length, 0L, null, false);
    }

    @Test
    public void galleryListsServesAndBatchDeletes() throws Exception {
        CaptureHistory a = capture("a1", "photo-a1".getBytes(StandardCharsets.UTF_8));
        history.history.setValue(Arrays.asList(a, capture("b2", "photo-b2".getBytes(StandardCharsets.UTF_8))));
        assertEquals("401", call("GET", "/api/gallery", null, null)[0]);
        assertEquals("401", call("GET", "/api/gallery", "Bearer wrong", null)[0]);
        // Page 0 of size 1 holds only a1, the first entry of history, while total still counts
        // both captures, giving 2.
        String[] list = call("GET", "/api/gallery?page=0&size=1", TOKEN, null);
        assertTrue(list[1], list[0].equals("200") && list[1].contains("\"id\":\"a1\"") && !list[1].contains("\"b2\"")
                && list[1].contains("\"total\":2"));
        assertEquals("photo-a1", call("GET", "/api/media/a1", TOKEN, null)[1]);

        // zz is unknown, so success is false even though a1 was removed; deleted lists only the
        // ids that went. The file, the history entry and any later DELETE of a1 (404) confirm the
        // removal.
        String[] deleted = call("POST", "/api/media/batch-delete", TOKEN, "{\"ids\":[\"a1\",\"zz\"]}");
        assertEquals("{\"success\":false,\"deleted\":[\"a1\"]}", deleted[1]);
        assertFalse(new File(a.filePath).exists());
        assertEquals(1, ((List) history.history.getValue()).size());
        assertEquals("404", call("DELETE", "/api/media/a1", TOKEN, null)[0]);
    }

    @Test
    public void thumbnailIsThePhotoScaledDown() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 640x480 JPEG, so the expected 320x240 thumbnail is half size with the 4:3 aspect kept.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        history.history.setValue(Arrays.asList(capture("p1", jpeg.toByteArray())));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + "/api/media/p1/thumbnail").openConnection();
        c.setRequestProperty("Authorization", TOKEN);
        // getContentType sends the request itself, so no explicit connect is needed.
        assertEquals("image/jpeg", c.getContentType());
        java.awt.image.BufferedImage thumb = javax.imageio.ImageIO.read(c.getInputStream());
        assertEquals(320, thumb.getWidth());
        assertEquals(240, thumb.getHeight());
        assertEquals("404", call("GET", "/api/media/zz/thumbnail", TOKEN, null)[0]);
    }

    @Test
    public void captureTakesPhotoIntoGallery() throws Exception {
        // With no camera open, capture is refused with 409.
        assertEquals("409", call("POST", "/api/capture", TOKEN, null)[0]);
        CameraProvider camera = new CameraProvider(RuntimeEnvironment.getApplication());
        assertTrue(camera.openCamera());
        org.json.JSONObject photo = new org.json.JSONObject(call("POST", "/api/capture", TOKEN, null)[1]);
        // The newest capture is first in history; its id ending "/1" is the MediaStore row of the
        // first inserted photo.
        String id = ((CaptureHistory) ((List) history.history.getValue()).get(0)).id;
        assertTrue(id, id.endsWith("/1"));
        camera.releaseResources();
        // The gallery's own links (a MediaStore URI as id), and the companion's URL-encoded form, reach the photo.
        org.json.JSONObject item = new org.json.JSONObject(call("GET", "/api/gallery", TOKEN, null)[1]).getJSONArray("items").getJSONObject(0);
        // The capture's answer and the gallery name the photo alike (its MediaStore display name).
        assertTrue(photo.toString(), photo.getBoolean("success") && photo.getString("fileName").equals(item.getString("fileName"))
                && item.getString("fileName").matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        // The history's refresh from MediaStore finds the same photo.
        assertEquals(item.getString("fileName"), ((CaptureHistory) history.queryCaptures().get(0)).fileName);
        assertTrue(item.toString(), item.getLong("fileSizeBytes") > 0 && item.getString("url").equals("/api/media/" + id));
        String jpeg = call("GET", item.getString("url"), TOKEN, null)[1];
        // A JPEG starts with the bytes FF D8 FF, and neither FF nor a D8 followed by FF decodes in
        // UTF-8. The body therefore opens with two U+FFFD characters, which checks the JPEG start
        // marker.
        assertTrue(jpeg.length() > 1000 && jpeg.startsWith("\ufffd\ufffd"));
        assertEquals("200", call("GET", item.getString("thumbnailUrl"), TOKEN, null)[0]);
        // URL-encoding escapes the id's slashes and colon; the route must decode them back to the
        // same item, and ?download=1 must serve identical bytes.
        String encoded = "/api/media/" + java.net.URLEncoder.encode(id, "UTF-8");
        assertEquals(jpeg, call("GET", encoded + "?download=1", TOKEN, null)[1]);
        // Deleting through the encoded form removes the item, so the plain url gives 404
        // afterwards.
        assertEquals("200", call("DELETE", encoded, TOKEN, null)[0]);
        assertEquals("404", call("GET", item.getString("url"), TOKEN, null)[0]);
    }

    @Test
    public void systemInfoReportsStorageAgainstQuota() throws Exception {
        // A single 300-byte capture, so usedBytes must be exactly 300. The quota is 2048 MiB, that
        // is 2147483648 bytes.
        history.history.setValue(Arrays.asList(capture("c3", new byte[300])));
        String[] info = call("GET", "/api/system", TOKEN, null);
        assertEquals("200", info[0]);
        assertTrue(info[1], info[1].contains("\"sdkInt\":35") && info[1].contains("\"usedBytes\":300")
                && info[1].contains("\"quotaBytes\":" + 2048L * 1024 * 1024));
        // A full restart needs the exact-alarm permission to relaunch the app.
        String[] restart = call("POST", "/api/system/restart", TOKEN, null);
        assertTrue(restart[1], restart[0].equals("409") && restart[1].contains("\"reason\":\"exact_alarm_not_granted\""));
    }

    @Test
    public void settingsUpdateKeepsBoundsAndExportImports() throws Exception {
        // The out-of-range port makes the whole update fail: jpegQuality still reads 70
        // afterwards, so no field of a refused update is applied.
        String[] refused = call("PUT", "/api/settings", TOKEN, "{\"streaming\":{\"jpegQuality\":90,\"port\":80}}");
        assertEquals("400", refused[0]);
        assertTrue(refused[1], refused[1].contains("port 80 is out of range"));
        assertEquals(70, (int) settings.get(SettingsStore.JPEG_QUALITY));

        // The broker host " broker " is stored trimmed, as "broker".
        assertEquals("200", call("PUT", "/api/settings", TOKEN, "{\"streaming\":{\"jpegQuality\":90,\"mqttBrokerHost\":\" broker \"}}")[0]);
        assertEquals(90, (int) settings.get(SettingsStore.JPEG_QUALITY));
        assertEquals("broker", settings.get(SettingsStore.MQTT_BROKER_HOST));
        String export = call("GET", "/api/settings/export", TOKEN, null)[1];
        assertTrue(export, export.contains("\"jpegQuality\":90") && export.contains("\"app\":\"lenscast\""));

        // An export whose app name is not "lenscast" is refused. Changing only jpegQuality to 40
        // is accepted and applied.
        assertEquals("400", call("POST", "/api/settings/import", TOKEN, export.replace("\"lenscast\"", "\"other\""))[0]);
        assertEquals("200", call("POST", "/api/settings/import", TOKEN, export.replace("\"jpegQuality\":90", "\"jpegQuality\":40"))[0]);
        assertEquals(40, (int) settings.get(SettingsStore.JPEG_QUALITY));
    }

    /** A browser's P-256 public key, uncompressed, base64url. */
    private static String p256dh() throws Exception {
        // Builds the 65-byte uncompressed P-256 point: 0x04, then X and Y as 32-byte big-endian
        // numbers.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey browser = (ECPublicKey) generator.generateKeyPair().getPublic();
        byte[] point = new byte[65];
        point[0] = 4;
        byte[] x = browser.getW().getAffineX().toByteArray();
        byte[] y = browser.getW().getAffineY().toByteArray();
        // BigInteger.toByteArray may give 33 bytes (a leading sign zero) or fewer than 32. For 33
        // bytes the copy skips index 0 and takes 32. For 31 bytes it copies all 31 starting at
        // offset 2, leaving point[1] as a zero pad.
        System.arraycopy(x, Math.max(0, x.length - 32), point, 1 + Math.max(0, 32 - x.length), Math.min(32, x.length));
        System.arraycopy(y, Math.max(0, y.length - 32), point, 33 + Math.max(0, 32 - y.length), Math.min(32, y.length));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(point);
    }

    @Test
    public void browserSubscribesForPush() throws Exception {
        String key = call("GET", "/api/push/vapid-public-key", TOKEN, null)[1];
        // The regex pulls publicKey out of the JSON answer; the server's VAPID key must also
        // decode to the 65-byte uncompressed form.
        assertEquals(65, Base64.getUrlDecoder().decode(key.replaceAll(".*\"publicKey\":\"([^\"]+)\".*", "$1")).length);
        String p256dh = p256dh();
        // The auth secret is 16 zero bytes, which is 22 base64url characters. "AAAA" decodes to
        // only 3 bytes, so that request must be refused with 400.
        String auth = Base64.getUrlEncoder().withoutPadding().encodeToString(new byte[16]);
        String request = "{\"endpoint\":\"https://push.example/abc\",\"p256dh\":\"" + p256dh + "\",\"auth\":\"" + auth + "\"}";

        assertEquals("400", call("POST", "/api/push/subscribe", TOKEN, request.replace(auth, "AAAA"))[0]);
        // PushKeys' check: no user info in the endpoint.
        assertEquals("400", call("POST", "/api/push/subscribe", TOKEN, request.replace("https://", "https://user@"))[0]);
        assertEquals("200", call("POST", "/api/push/subscribe", TOKEN, request)[0]);
        // A successful subscribe is written through to the subscriptions file that pushStore
        // reads.
        assertEquals(1, pushStore.load().size());
        assertTrue(call("GET", "/api/push/subscriptions", TOKEN, null)[1].contains("\"endpoint\":\"https://push.example/abc\""));
        assertEquals("200", call("POST", "/api/push/unsubscribe", TOKEN, "{\"endpoint\":\"https://push.example/abc\"}")[0]);
        assertEquals(0, pushStore.load().size());
    }

    @Test
    public void sirenSoundsUntilSilenced() throws Exception {
        // A body without a siren field gives 400. A request with no token gives 401 and leaves the
        // siren off.
        assertEquals("400", call("POST", "/api/siren", TOKEN, "{}")[0]);
        assertEquals("401", call("POST", "/api/siren", null, "{\"siren\":true}")[0]);
        assertFalse(siren.active.get());
        assertEquals("200", call("POST", "/api/siren", TOKEN, "{\"siren\":true}")[0]);
        assertTrue(siren.active.get());
        assertEquals("200", call("POST", "/api/siren", TOKEN, "{\"siren\":false}")[0]);
        assertFalse(siren.active.get());
    }

    @Test
    public void unifiedPushTargetsRegisterAndRemove() throws Exception {
        String auth = Base64.getUrlEncoder().withoutPadding().encodeToString(new byte[16]);
        String request = "{\"endpoint\":\"https://up.example/t1\",\"p256dh\":\"" + p256dh() + "\",\"auth\":\"" + auth + "\",\"instance\":\"cam\"}";
        // A bad registration is answered with this exact JSON, holding count 0 and the error text.
        assertEquals("{\"success\":false,\"count\":0,\"error\":\"invalid endpoint, key material, or instance\"}",
                call("POST", "/api/unifiedpush/register", TOKEN, request.replace(auth, "AAAA"))[1]);
        assertEquals("{\"success\":true,\"count\":1}", call("POST", "/api/unifiedpush/register", TOKEN, request)[1]);
        // The same endpoint may not also be a browser subscription.
        assertEquals("409", call("POST", "/api/push/subscribe", TOKEN, request)[0]);
        String targets = call("GET", "/api/unifiedpush/targets", TOKEN, null)[1];
        assertTrue(targets, targets.contains("\"instance\":\"cam\"") && targets.contains("\"count\":1") && targets.contains("\"maxTargets\":16"));
        // A distributor's new endpoint replaces the one it names: still one target.
        String replacing = request.replace("/t1\"", "/t2\"").replace("{", "{\"replacedEndpoint\":\"https://up.example/t1\",");
        assertEquals("{\"success\":true,\"count\":1}", call("POST", "/api/unifiedpush/register", TOKEN, replacing)[1]);
        assertEquals("{\"success\":true,\"removed\":true}", call("POST", "/api/unifiedpush/remove", TOKEN, "{\"endpoint\":\"https://up.example/t2\"}")[1]);
        // After t2 is removed, pushStore must hold nothing at all.
        assertEquals(0, pushStore.load().size());
    }

    @Test
    public void detectionStatsCountStoredEvents() throws Exception {
        // 86_400_000 ms is one day. e1 (3 days ago) and e2 (1 s ago) are motion, and e3 (10 days
        // ago) is sound. That gives last24h motion 1, last7d motion 2 and totalEvents 3. Door
        // appears in e1 and e2 (count 2) and yard only in e2 (count 1).
        long now = System.currentTimeMillis();
        events.add(new DetectionEvent("e1", "motion", "camera", now - 3 * 86_400_000L, null, List.of(), List.of("door"), List.of(), null, null));
        events.add(new DetectionEvent("e2", "motion", "camera", now - 1000L, null, List.of(), List.of("door", "yard"), List.of("person"), null, null));
        events.add(new DetectionEvent("e3", "sound", "camera", now - 10 * 86_400_000L, null, List.of(), List.of(), List.of(), null, null));
        String stats = call("GET", "/api/detection/stats", TOKEN, null)[1];
        assertTrue(stats, stats.contains("\"last24h\":{\"motion\":1}") && stats.contains("\"last7d\":{\"motion\":2}")
                && stats.contains("\"sound\":1") && stats.contains("\"totalEvents\":3") && stats.contains("\"count\":1}]")
                && stats.contains("\"topZones\":[{\"label\":\"door\",\"count\":2},{\"label\":\"yard\",\"count\":1}]"));
    }

    @Test
    public void detectionTestAlertGoesToTheWebhook() throws Exception {
        // The webhook server's thread adds to this list while the test thread reads it, hence a
        // copy-on-write list.
        List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        NanoHTTPD hook = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                java.util.Map<String, String> files = new java.util.HashMap<>();
                try {
                    // NanoHTTPD's parseBody puts a raw (non-form) POST body under the "postData"
                    // key.
                    session.parseBody(files);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                received.add(files.get("postData"));
                return newFixedLengthResponse("ok");
            }
        };
        hook.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        try {
            // The writes below go through the test's own SettingsStore, so the loop polls the
            // application's store, for up to 200 × 10 ms = 2 s, until the new URL shows there.
            SettingsStore appSettings = ((com.zenrevan.lenscast.MainApplication) RuntimeEnvironment.getApplication()).settingsStore();
            String url = "http://127.0.0.1:" + hook.getListeningPort() + "/hook";
            store(SettingsStore.booleanSetting("webhook_enabled", false), true);
            store(SettingsStore.stringSetting("webhook_url", ""), url);
            for (int i = 0; i < 200 && !url.equals(appSettings.get(SettingsStore.stringSetting("webhook_url", ""))); i++) {
                Thread.sleep(10);
            }
            String[] test = call("POST", "/api/detection/test", TOKEN, null);
            assertTrue(test[1], test[0].equals("200") && test[1].contains("\"success\":true") && test[1].contains("\"webhook\""));
            // The answer names the channels that took the alert; the webhook posts it after.
            for (int i = 0; i < 500 && received.isEmpty(); i++) {
                Thread.sleep(10);
            }
            assertTrue(received.toString(), received.size() == 1 && received.get(0).contains("\"kind\":\"TEST\""));
        } finally {
            hook.stop();
        }
    }
}
