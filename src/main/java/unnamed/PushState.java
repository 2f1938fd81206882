/*
 * Equality and hashing use the name alone. So new PushState("idle") equals IDLE, and a failure
 * whose reason is "connected" equals CONNECTED.
 */
package unnamed;

/**
 * State of a push output (RTMP, SRT, WHIP) by name: "idle", "connecting", "connected", or a
 * failure whose name is the reason.
 */
public class PushState {
    public static final PushState IDLE = new PushState("idle");
    public static final PushState CONNECTING = new PushState("connecting");
    public static final PushState CONNECTED = new PushState("connected");

    public final String name;

    public PushState(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PushState && ((PushState) o).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
