/*
 * Immutable value that holds one client's figures for a stats report; every field is final and set
 * once in the constructor.
 */
package unnamed;

/** One web-stream client as StreamingManager.getClientStats reports it. */
public final class ClientSnapshot {
    public final String id;
    public final String address;
    /**
     * Frames per second as a whole number.
     */
    public final int fps;
    public final int frameCount;
    public final long lastSeen;

    public ClientSnapshot(String id, String address, int fps, int frameCount, long lastSeen) {
        this.id = id;
        this.address = address;
        this.fps = fps;
        this.frameCount = frameCount;
        this.lastSeen = lastSeen;
    }
}
