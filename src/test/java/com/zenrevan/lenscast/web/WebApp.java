/*
 * A test helper that boots the app through Robolectric (MainActivity's setup) and moves its web
 * server to a free port. The constructor works in a fixed order: it optionally stores the token
 * hash and turns auth on, writes the new port setting, then idles the main looper until the server
 * controller reports that port and, when a token was given, until WebAuthSource sees the hash and
 * auth enabled; only then does it start web streaming. first() retries a request until the shared
 * deadline while the server is still moving. call() and read() are plain HTTP helpers that return
 * either the body or the status code.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;
import unnamed.SettingsStore;
import unnamed.StreamingManager;
import unnamed.WebAuthSource;
import unnamed.web.PreferenceCodec;

/**
 * The started app (MainActivity from the manifest) with its web server moved to a free port through
 * the app's port setting (8080 may be held by another run; web streaming then starts on the new port).
 */
public final class WebApp {
    public final MainApplication app;
    public final StreamingManager manager;
    public final int port;
    /** 20 s from the move: waiting for the move and for the first answer share it. */
    public final long deadline;

    /** Starts the app, then moves its web server (behind token with auth on, unless null) and starts web streaming. */
    public WebApp(String token) throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        app = (MainApplication) RuntimeEnvironment.getApplication();
        manager = app.streamingManager();
        SettingsStore store = app.settingsStore();
        if (token != null) {
            requireToken(store, token);
        }
        // Taken before the port setting is written; the app then rebinds to it once it sees the
        // change.
        port = freePort();
        store.update(SettingsStore.STREAMING_PORT, port);
        WebAuthSource auth = token != null ? new WebAuthSource(store) : null;
        deadline = System.currentTimeMillis() + 20_000;
        // The loop ends when the controller's port matches and, with a token, the hash is non-null
        // and auth is enabled, or when the deadline passes. Timing out does not throw here; the
        // startWeb assertion follows either way. Idling the main looper lets the work the settings
        // change posted actually run.
        while ((manager.serverController.port != port || auth != null && (auth.apiTokenHash() == null || !auth.authSettings().enabled))
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(manager.startWeb());
    }

    /** The first answer of call, asked again while the server is still moving to its port (until the deadline). */
    public <T> T first(Callable<T> call) throws Exception {
        T first = null;
        // Only ConnectException is retried, every 50 ms; any other exception ends the wait. The
        // result is null if the deadline passes first or the call keeps answering null.
        while (first == null && System.currentTimeMillis() < deadline) {
            try {
                first = call.call();
            } catch (java.net.ConnectException e) {
                // The server is still moving to its port.
                Thread.sleep(50);
            }
        }
        return first;
    }

    public static int freePort() throws Exception {
        // The system picks an unused port and the socket closes at once, so the number is only
        // known to be free at the moment of the probe.
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    /** Puts the web API behind the bearer token (its PBKDF2 hash in the settings), with auth on. */
    public static void requireToken(SettingsStore store, String token) throws Exception {
        byte[] salt = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        // This uses the same "$iterations$salt$hash" form as WebApiStackTest, with 1000 rounds
        // over the fixed 16-byte salt. The hash is written before the two flags that turn checking
        // on.
        store.update(SettingsStore.stringSetting("api_token_hash", ""), "$1000$" + Base64.getEncoder().encodeToString(salt) + "$"
                + Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256(token, 1000, salt)));
        store.update(SettingsStore.booleanSetting("api_token_enabled", false), true);
        store.update(SettingsStore.booleanSetting("auth_enabled", false), true);
    }

    /** The body of method path on 127.0.0.1:port (sending body unless null), or the status code when it is not 200. */
    public static String call(int port, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return read(c);
    }

    /** The connection's body, or its status code when it is not 200. */
    public static String read(HttpURLConnection c) throws Exception {
        // Any code other than 200 (a 204 or a 302, for example) comes back as its digits, with no
        // body.
        if (c.getResponseCode() != 200) {
            return String.valueOf(c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
