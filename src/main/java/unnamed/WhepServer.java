/*
 * Holds the WHEP endpoint's current settings and a run flag that start and stop flip. Both fields
 * are volatile, so a write on one thread is seen by the next read on another.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The WHEP endpoint's settings (ICE servers handed to each viewer's peer connection) and run state. */
public final class WhepServer {
    public volatile Settings settings = new Settings(Collections.emptyList());
    public volatile boolean running;

    public final void start() {
        this.running = true;
    }

    /** Stops taking new viewers. */
    public final void stop() {
        this.running = false;
    }

    /**
     * The list is stored as given, not copied, and a settings change replaces the whole object.
     */
    public static final class Settings {
        public final List iceServers;

        public Settings(List iceServers) {
            this.iceServers = iceServers;
        }
    }
}
