/*
 * Keeps the WHEP endpoint's viewer records. start starts the WhepServer, and openSession refuses
 * offers until the server is running. Once it is, openSession builds a WhepViewer2 under a random
 * UUID key and records it in sessions; closeSession removes and closes it. All viewers get the
 * same StreamSources, built lazily under this object's lock on first use and kept in track.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * The WHEP (WebRTC playback) endpoint: one WhepViewer2 session per viewer key, all fed from one
 * video track at frameRate with the overlay drawn (overlay); audio goes along while audioEnabled
 * says so.
 */
public final class WhepOwner {
    public final Context context;
    public final Function0 trackProvider;
    public final Function0 audioEnabled;
    public final SubtitleRegionRenderer overlay;
    public final WhepServer server = new WhepServer();
    /**
     * Keyed by the UUID string from openSession; a concurrent map, so openSession and closeSession
     * can run at the same time without extra locking.
     */
    public final ConcurrentHashMap sessions = new ConcurrentHashMap();
    public volatile int frameRate = 24;
    /** The shared video track viewers are fed from, null until the first viewer comes. */
    public volatile Object track;
    /** Lets camera frames into the track at most at frameRate. */
    public final FrameLimiter pacer = new FrameLimiter();
    /** The endpoint's running work (cancelled when the web server stops). */
    public volatile Job job;
    /** The endpoint's registration with the web server; disposed under this object's lock. */
    public DisposableHandle registration;

    public WhepOwner(Context context, Function0 trackProvider, Function0 audioEnabled, ValueSource overlaySource) {
        this.context = context;
        this.trackProvider = trackProvider;
        this.audioEnabled = audioEnabled;
        this.overlay = new SubtitleRegionRenderer(1, overlaySource);
        // converter and overlay name one and the same renderer.
        this.converter = this.overlay;
    }

    /** The web server is up: the endpoint takes viewers. */
    public final void start() {
        this.server.start();
        Log.i("WhepServer", "WHEP endpoint started");
    }

    /**
     * A viewer's SDP offer: its session (holding the answer) under a new key, or null while the
     * endpoint is stopped. Viewers share one video source, made with the first.
     */
    public final WhepViewer2 openSession(String offer) {
        if (!this.server.running) {
            return null;
        }
        String key = java.util.UUID.randomUUID().toString();
        WhepViewer2 viewer = new WhepViewer2(this, key, sources(), offer);
        // Recorded only after the viewer has been built, so a constructor that throws leaves no
        // entry.
        this.sessions.put(key, viewer);
        Log.i("WhepServer", "WHEP viewer " + key + " joined (" + this.sessions.size() + " watching)");
        return viewer;
    }

    /**
     * synchronized, so two first viewers arriving together still create just one factory and one
     * video source.
     */
    private synchronized StreamSources sources() {
        if (this.track == null) {
            org.webrtc.PeerConnectionFactory factory = org.webrtc.PeerConnectionFactory.builder().createPeerConnectionFactory();
            // createVideoSource(false) asks for a non-screencast video source.
            this.track = new StreamSources(factory, factory.createVideoSource(false), null, false);
        }
        return (StreamSources) this.track;
    }

    /** Ends one viewer's session and forgets it. */
    public final void closeSession(String key) {
        // An unknown or already closed key gives null, which fails the instanceof test, so the
        // call does nothing.
        Object session = this.sessions.remove(key);
        if (session instanceof AutoCloseable) {
            try {
                ((AutoCloseable) session).close();
            } catch (Exception e) {
                // The session is already out of the map, so a failed close is only logged.
                Log.w("WhepServer", "WHEP session " + key + " did not close cleanly", e);
            }
        }
    }

    /** The overlay renderer under the name the frame path reads. */
    public final SubtitleRegionRenderer converter;
}
