/*
 * Continuation frame for LocalCaptureSource.startRecording. It keeps the resumed result and a
 * label between suspensions, and re-enters startRecording with itself when resumed.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.RecordingConfig;

public final class RecordingContinuation extends Continuation3 {
    public RecordingConfig config;
    public Object result;
    public int label;
    public final LocalCaptureSource owner;

    public RecordingContinuation(LocalCaptureSource localCaptureSource, Continuation3 continuation3) {
        super(continuation3);
        this.owner = localCaptureSource;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry, and startRecording receives this same
        // frame rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startRecording(null, this);
    }
}
