/*
 * Immutable value for five video inputs: three flags, a url and a client count. equals checks the
 * flags, then the url through Equality.areEqual, then clientCount; hashCode and toString cover the
 * same five fields in that order.
 */
package unnamed;

public final class VideoInputs {
    public final boolean isStreaming;
    public final boolean isWebActive;
    public final boolean isServerRunning;
    public final String url;
    public final int clientCount;

    public VideoInputs(
            boolean isStreaming,
            boolean isWebActive,
            boolean isServerRunning,
            String url,
            int clientCount) {
        this.isStreaming = isStreaming;
        this.isWebActive = isWebActive;
        this.isServerRunning = isServerRunning;
        this.url = url;
        this.clientCount = clientCount;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoInputs)) {
            return false;
        }
        VideoInputs that = (VideoInputs) other;
        if (this.isStreaming != that.isStreaming) {
            return false;
        }
        if (this.isWebActive != that.isWebActive) {
            return false;
        }
        if (this.isServerRunning != that.isServerRunning) {
            return false;
        }
        if (!Equality.areEqual(this.url, that.url)) {
            return false;
        }
        if (this.clientCount != that.clientCount) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        // Example: all three flags false, url "a" (hash 97) and clientCount 3 give 1237, then
        // 39584, then 1228341, then 38078668, then 1180438711. Larger values wrap silently in int
        // arithmetic.
        int result = this.isStreaming ? 1231 : 1237;

        result = (31 * result) + (this.isWebActive ? 1231 : 1237);

        result = (31 * result) + (this.isServerRunning ? 1231 : 1237);

        result = (31 * result) + this.url.hashCode();

        result = (31 * result) + this.clientCount;
        return result;
    }

    public String toString() {
        boolean z = this.isStreaming;
        boolean z2 = this.isWebActive;
        boolean z3 = this.isServerRunning;
        // Produces, for example, VideoInputs(isStreaming=true, isWebActive=false,
        // isServerRunning=true, url=x, clientCount=2).
        StringBuilder sb = new StringBuilder("VideoInputs(isStreaming=");
        sb.append(z);
        sb.append(", isWebActive=");
        sb.append(z2);
        sb.append(", isServerRunning=");
        sb.append(z3);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", clientCount=");
        sb.append(this.clientCount);
        sb.append(")");
        return sb.toString();
    }
}
