/*
 * Immutable snapshot of the encoder's stream state: whether it runs, frame rate, dropped-frame
 * count, bitrate in kbps, codec name and frame size. Every field is final and set once by the
 * constructor, so a changed state means a new instance.
 */
package unnamed;

/** What the encoded stream is doing now (bitrate in kbps). */
public final class EncoderStatus {
    public final boolean running;
    public final int frameRate;
    public final int droppedFrames;
    public final int bitrateKbps;
    public final String codec;
    public final int width;
    public final int height;

    public EncoderStatus(boolean running, int frameRate, int droppedFrames, int bitrateKbps, String codec, int width, int height) {
        this.running = running;
        this.frameRate = frameRate;
        this.droppedFrames = droppedFrames;
        this.bitrateKbps = bitrateKbps;
        this.codec = codec;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order, e.g. "EncoderStatus(running=true,
        // frameRate=30, droppedFrames=0, …)".
        return "EncoderStatus(running=" + this.running + ", frameRate=" + this.frameRate + ", droppedFrames=" + this.droppedFrames
                + ", bitrateKbps=" + this.bitrateKbps + ", codec=" + this.codec + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
