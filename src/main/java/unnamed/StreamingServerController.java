/*
 * Owns the web server's lifecycle around one lock. startServer opens defaultServer on port, over
 * TLS when wantHttps is set and tlsFactorySource yields a factory, and records it as activeServer.
 * stopServer stops the server and clears activeServer. reconfigureDefault builds a new server
 * through serverFactory for a new port or scheme and starts it when the old one was running.
 * Listener callbacks run after the lock is released, except when reconfigureDefault's nested calls
 * fire them inside its own hold of the lock.
 */
package unnamed;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocketFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts, stops and re-creates StreamingManager's web server (a StreamingServer on `port`, TLS when
 * useHttps and a socket factory is at hand). Callers hold `lock` around a check-and-start.
 */
public final class StreamingServerController {
    /**
     * Guards the check and set of activeServer in startServer and stopServer, and all of
     * reconfigureDefault; Java monitors are reentrant, so reconfigureDefault can call the other
     * two while holding it.
     */
    public final Object lock = new Object();
    /** Builds the server for a port (Integer -> StreamingServer). */
    public final Function1 serverFactory;
    /** Told true when the server starts, false when it stops. */
    public final Function1 onRunningChanged;
    public final Function0 onStarted;
    /** Runs after onStarted: the endpoints served beside the web server (WHEP) start. */
    public final Function0 onServing;
    public final Function0 onStopped;
    public volatile int port = 8080;
    /** True while the running server speaks TLS. */
    public volatile boolean useHttps;
    /** TLS asked for by the settings; served only when a socket factory is at hand. */
    public volatile boolean wantHttps;
    /**
     * Called on every startServer while wantHttps is set; a null source, or a null factory from
     * it, leaves the server on plain HTTP.
     */
    public volatile Function0 tlsFactorySource;
    public volatile StreamingServer defaultServer;
    /**
     * Non-null exactly between a successful start and the next stop; startServer returns early
     * while it is set.
     */
    public volatile StreamingServer activeServer;
    /** The live view the servers read: the MJPEG mailbox and the web H.264 subscribers. */
    public final ServerPipeline pipeline = new ServerPipeline();

    public StreamingServerController(Function1 serverFactory, Function1 onRunningChanged, Function0 onStarted, Function0 onServing, Function0 onStopped) {
        this.serverFactory = serverFactory;
        this.onRunningChanged = onRunningChanged;
        this.onStarted = onStarted;
        this.onServing = onServing;
        this.onStopped = onStopped;
        // Field initializers run before this body, so the first server is built for port 8080.
        this.defaultServer = (StreamingServer) serverFactory.invoke(port);
    }

    public final String getScheme() {
        return useHttps ? "https" : "http";
    }

    public final String scheme() {
        return getScheme();
    }

    /** Starts the default server; false when its socket could not be opened. */
    public final boolean startServer() {
        synchronized (lock) {
            // A second start is a no-op that reports success and fires no callbacks.
            if (activeServer != null) {
                return true;
            }
            StreamingServer server = defaultServer;
            SSLServerSocketFactory tls = null;
            Function0 source = tlsFactorySource;
            if (wantHttps && source != null) {
                tls = (SSLServerSocketFactory) source.invoke();
            }
            // Without a TLS identity the server falls back to plain HTTP.
            useHttps = tls != null;
            SSLServerSocketFactory secure = tls;
            // tls is assigned twice, so the lambda cannot capture it, and secure is its
            // effectively final copy; each socket the server asks for is a NoDelayServerSocket
            // wrapping either a TLS server socket or a plain one.
            server.setServerSocketFactory(() -> new NoDelayServerSocket(secure != null ? secure.createServerSocket() : new ServerSocket()));
            try {
                // The false argument asks NanoHTTPD for a non-daemon listener thread.
                server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
            } catch (IOException e) {
                Log.e("StreamingServer", "Could not start web server on port " + port, e);
                // activeServer stays null, so a later call tries again; useHttps already holds the
                // scheme that was attempted.
                return false;
            }
            activeServer = server;
        }
        // These run after the lock is left, in the order running flag, onStarted, onServing.
        onRunningChanged.invoke(Boolean.TRUE);
        onStarted.invoke();
        onServing.invoke();
        return true;
    }

    public final void stopServer() {
        StreamingServer server;
        synchronized (lock) {
            server = activeServer;
            // Stopping when nothing runs fires no callbacks.
            if (server == null) {
                return;
            }
            server.stop();
            activeServer = null;
        }
        // Stop notifications run in reverse of the start order: onStopped first, then the running
        // flag false.
        onStopped.invoke();
        onRunningChanged.invoke(Boolean.FALSE);
    }

    /**
     * Moves the server to another port or scheme: a new server is built for it and, when the old
     * one was running, started in its place. Bit 2 of mask keeps the current scheme.
     */
    public static ReconfigureResult reconfigureDefault(StreamingServerController controller, int port, boolean useHttps, Function0 tlsFactorySource, int mask) {
        // Worked example: mask 2 with useHttps true while wantHttps is false gives https false, so
        // only the port decides whether anything changes; mask 0 takes useHttps as given.
        boolean https = (mask & 2) != 0 ? controller.wantHttps : useHttps;
        synchronized (controller.lock) {
            // The source is stored even when nothing else changes, so the next start reads the new
            // one.
            controller.tlsFactorySource = tlsFactorySource;
            if (port == controller.port && https == controller.wantHttps) {
                return ReconfigureResult.UNCHANGED;
            }
            boolean wasRunning = controller.activeServer != null;
            // stopServer fires onStopped and the false running flag here, while this thread still
            // holds lock.
            controller.stopServer();
            controller.port = port;
            controller.wantHttps = https;
            // The old server object is dropped, and the new one gets its socket factory on its
            // first start.
            controller.defaultServer = (StreamingServer) controller.serverFactory.invoke(port);
            // When the old server was not running, the new one is only built, and the result is
            // still RESTARTED.
            if (wasRunning && !controller.startServer()) {
                return ReconfigureResult.START_FAILED;
            }
            return ReconfigureResult.RESTARTED;
        }
    }
}
