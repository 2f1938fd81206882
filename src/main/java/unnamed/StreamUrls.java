/*
 * An immutable value built in one constructor call: the per-output client counts and each stream's
 * URL are final public fields, stored as given without checks.
 */
package unnamed;

/** Where each output can be watched, and how many watch it (StreamingManager.getPlaybackInfo). */
public final class StreamUrls {
    public final int webClients;
    public final int rtspClients;
    public final String streamUrl;
    public final String audioUrl;
    public final String hlsUrl;
    public final String rtspUrl;

    public StreamUrls(int webClients, int rtspClients, String streamUrl, String audioUrl, String hlsUrl, String rtspUrl) {
        this.webClients = webClients;
        this.rtspClients = rtspClients;
        this.streamUrl = streamUrl;
        this.audioUrl = audioUrl;
        this.hlsUrl = hlsUrl;
        this.rtspUrl = rtspUrl;
    }
}
