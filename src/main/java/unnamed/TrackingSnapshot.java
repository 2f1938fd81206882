/*
 * Holds one immutable reading of frame-tracking counters, timestamps and an optional failure
 * reason. New readings are made through copy, which keeps each field whose mask bit is set and
 * takes the rest from its arguments. equals, hashCode and toString all cover the same six fields.
 */
package unnamed;

public final class TrackingSnapshot {
    public final int processedFrameCount;
    public final long cameraFrameCount;
    public final long rtspAcceptedFrames;
    public final long frameCheckTimeMs;
    public final long recoveryTimestamp;
    /**
     * May be null; both equals and hashCode accept a null value.
     */
    public final String failureReason;

    public TrackingSnapshot(int processedFrameCount, long cameraFrameCount, long rtspAcceptedFrames, long frameCheckTimeMs, long recoveryTimestamp, String failureReason) {
        this.processedFrameCount = processedFrameCount;
        this.cameraFrameCount = cameraFrameCount;
        this.rtspAcceptedFrames = rtspAcceptedFrames;
        this.frameCheckTimeMs = frameCheckTimeMs;
        this.recoveryTimestamp = recoveryTimestamp;
        this.failureReason = failureReason;
    }

    // Copies the snapshot; fields whose bit is set in mask are taken from $this
    public static TrackingSnapshot copy(
            TrackingSnapshot $this,
            int processedFrameCount,
            long cameraFrameCount,
            long rtspAcceptedFrames,
            long frameCheckTimeMs,
            long recoveryTimestamp,
            String failureReason,
            int mask
    ) {
        // Bits run in field order from 1 to 32. For example, mask 33 keeps processedFrameCount and
        // failureReason from $this and takes the other four from the arguments, while mask 0 uses
        // only the arguments.
        if ((mask & 1) != 0) processedFrameCount = $this.processedFrameCount;
        if ((mask & 2) != 0) cameraFrameCount = $this.cameraFrameCount;
        if ((mask & 4) != 0) rtspAcceptedFrames = $this.rtspAcceptedFrames;
        if ((mask & 8) != 0) frameCheckTimeMs = $this.frameCheckTimeMs;
        if ((mask & 16) != 0) recoveryTimestamp = $this.recoveryTimestamp;
        if ((mask & 32) != 0) failureReason = $this.failureReason;
        // The result is a new instance; $this is never changed.
        return new TrackingSnapshot(processedFrameCount, cameraFrameCount, rtspAcceptedFrames, frameCheckTimeMs, recoveryTimestamp, failureReason);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackingSnapshot)) return false;
        TrackingSnapshot o = (TrackingSnapshot) other;
        // The primitive fields are compared by value first, and the nullable reason is compared
        // last through Equality.areEqual.
        if (this.processedFrameCount != o.processedFrameCount) return false;
        if (this.cameraFrameCount != o.cameraFrameCount) return false;
        if (this.rtspAcceptedFrames != o.rtspAcceptedFrames) return false;
        if (this.frameCheckTimeMs != o.frameCheckTimeMs) return false;
        if (this.recoveryTimestamp != o.recoveryTimestamp) return false;
        return Equality.areEqual(this.failureReason, o.failureReason);
    }

    @Override
    public int hashCode() {
        int result = processedFrameCount;
        // Each long is folded into an int by xoring its high and low halves before the usual
        // multiply-by-31 step; a null reason adds 0.
        result = 31 * result + (int) (cameraFrameCount ^ (cameraFrameCount >>> 32));
        result = 31 * result + (int) (rtspAcceptedFrames ^ (rtspAcceptedFrames >>> 32));
        result = 31 * result + (int) (frameCheckTimeMs ^ (frameCheckTimeMs >>> 32));
        result = 31 * result + (int) (recoveryTimestamp ^ (recoveryTimestamp >>> 32));
        return 31 * result + (failureReason == null ? 0 : failureReason.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TrackingSnapshot(processedFrameCount=").append(processedFrameCount);
        b.append(", cameraFrameCount=").append(cameraFrameCount);
        // Parts of the text are appended through Packetizer.appendFields, using the label strings
        // given here.
        Packetizer.appendFields(b, ", rtspAcceptedFrames=", rtspAcceptedFrames, ", frameCheckTimeMs=");
        b.append(frameCheckTimeMs);
        Packetizer.appendFields(b, ", recoveryTimestamp=", recoveryTimestamp, ", failureReason=");
        return Packetizer.appendFields(b, failureReason, ")").toString();
    }
}
