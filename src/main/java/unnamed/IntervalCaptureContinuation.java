/*
 * Keeps the suspended state of the worker's capture routine between resumptions: the application,
 * two capture frames, a flag and the last result. On resume it stores the result, sets the top bit
 * of bitFlags and re-enters runCapture with itself.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.IntervalCaptureWorker;

public final class IntervalCaptureContinuation extends ContinuationFrame {
    public final IntervalCaptureWorker worker;
    public MainApplication application;
    public CaptureFrame frameA;
    public CaptureFrame frameB;
    public boolean flagSet;
    public Object value;
    public int bitFlags;

    public IntervalCaptureContinuation(IntervalCaptureWorker worker, ContinuationFrame completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.bitFlags |= Integer.MIN_VALUE;
        return worker.runCapture(this);
    }
}
