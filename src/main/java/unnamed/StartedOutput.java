/*
 * Record of one started camera output: frame number, timestamp, output sequence and number, an
 * out-of-order flag and the sink that takes its result. complete hands a result to the sink at
 * most once. The completed flag flips through compareAndSet, so among repeated or concurrent calls
 * only the first delivers, and each later call reports an error. equals and hashCode cover every
 * field except that flag.
 */
package unnamed;

public final class StartedOutput {
    public final long cameraFrameNumber;
    public final long cameraOutputNumber;
    /**
     * Starts false, and only complete sets it.
     */
    public final AtomicFlag completed;
    public final boolean isOutOfOrder;
    public final ResultSink outputListener;
    public final long cameraOutputSequence;
    public final long cameraTimestamp;

    public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long cameraOutputSequence, long cameraOutputNumber, ResultSink outputListener) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.cameraOutputSequence = cameraOutputSequence;
        this.cameraOutputNumber = cameraOutputNumber;
        this.outputListener = outputListener;
        this.completed = AtomicFlags.create(false);
    }

    /**
     * requestNumber appears only in the error message.
     */
    public final void complete(long requestNumber, Object result) {
        if (this.completed.compareAndSet(false, true)) {
            this.outputListener.deliver(result);
            return;
        }
        // The message names the output sequence, the formatted frame number and requestNumber.
        UnsupportedHelper.reportError(CoreUtils.appendAndBuild(new StringBuilder("Output ").append(this.cameraOutputSequence).append(" at ").append((Object) TimeFormat.format(this.cameraFrameNumber)).append(" for "), requestNumber, " was completed multiple times!"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StartedOutput)) {
                return false;
            }
            StartedOutput other = (StartedOutput) obj;
            if (this.isOutOfOrder != other.isOutOfOrder || this.cameraFrameNumber != other.cameraFrameNumber || this.cameraTimestamp != other.cameraTimestamp || this.cameraOutputSequence != other.cameraOutputSequence || this.cameraOutputNumber != other.cameraOutputNumber || !this.outputListener.equals(other.outputListener)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; each long below is
        // folded as Long.hashCode does, high half XOR low half.
        int m = (this.isOutOfOrder ? 1231 : 1237) * 31;
        long j = this.cameraFrameNumber;
        int m2 = (((m + ((int) (j ^ (j >>> 32)))) * 31) + ((int) ((this.cameraTimestamp >>> 32) ^ this.cameraTimestamp))) * 31;
        long j2 = this.cameraOutputSequence;
        int m3 = (((m2 + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) ((this.cameraOutputNumber >>> 32) ^ this.cameraOutputNumber))) * 31;
        return m3 + this.outputListener.hashCode();
    }

    @Override
    public final String toString() {
        // The frame number is shown through TimeFormat.format and the timestamp as
        // CameraTimestamp(value=...).
        return "StartedOutput(isOutOfOrder=" + this.isOutOfOrder + ", cameraFrameNumber=" + TimeFormat.format(this.cameraFrameNumber) + ", cameraTimestamp=" + String.valueOf("CameraTimestamp(value=" + this.cameraTimestamp + ")") + ", cameraOutputSequence=" + this.cameraOutputSequence + ", cameraOutputNumber=" + this.cameraOutputNumber + ", outputListener=" + this.outputListener + ")";
    }
}
