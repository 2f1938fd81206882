/*
 * An immutable value holding the server's address, viewer count and streaming and running flags,
 * all set in the constructor and exposed as final fields.
 */
package unnamed;

/**
 * The web server as the server status header (ContentLambda3 kind 8) shows it: its address (blank
 * while it is off), how many viewers watch, and whether it streams and runs.
 */
public final class WebServerState {
    public final String url;
    public final int viewerCount;
    public final boolean isStreaming;
    public final boolean isRunning;

    public WebServerState(String url, int viewerCount, boolean isStreaming, boolean isRunning) {
        this.url = url;
        this.viewerCount = viewerCount;
        this.isStreaming = isStreaming;
        this.isRunning = isRunning;
    }
}
