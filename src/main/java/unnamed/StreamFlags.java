/*
 * An immutable value holding six booleans, so a decision sees one set of flags taken together.
 * toString names every field in constructor order.
 */
package unnamed;

/** The flags StreamingManager decides live audio from, read together (getStreamFlags). */
public final class StreamFlags {
    public final boolean webActive;
    public final boolean webEnabled;
    public final boolean audioAllowed;
    public final boolean recording;
    public final boolean ecoIdle;
    public final boolean monitorActive;

    /**
     * All six parameters are booleans, so swapping two arguments compiles without error; the order
     * must match the fields.
     */
    public StreamFlags(boolean webActive, boolean webEnabled, boolean audioAllowed, boolean recording, boolean ecoIdle, boolean monitorActive) {
        this.webActive = webActive;
        this.webEnabled = webEnabled;
        this.audioAllowed = audioAllowed;
        this.recording = recording;
        this.ecoIdle = ecoIdle;
        this.monitorActive = monitorActive;
    }

    @Override
    public String toString() {
        return "StreamFlags(webActive=" + this.webActive + ", webEnabled=" + this.webEnabled + ", audioAllowed=" + this.audioAllowed
                + ", recording=" + this.recording + ", ecoIdle=" + this.ecoIdle + ", monitorActive=" + this.monitorActive + ")";
    }
}
