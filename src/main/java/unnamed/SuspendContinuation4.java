/*
 * Suspension frame for a ContinuationRunner. Resuming stores the incoming result, marks the frame
 * and re-enters the runner with this same frame, whose fields carry state across suspensions.
 */
package unnamed;

public final class SuspendContinuation4 extends SuspendFrame {
    public final ContinuationRunner runner;
    public Object result;
    public int resumeBits;
    public ContinuationFrame frame;
    public int state;

    public SuspendContinuation4(ContinuationRunner contHelper, SuspendFrame continuation) {
        super(continuation);
        this.runner = contHelper;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // This sets the sign bit and leaves the other bits unchanged before the runner reads the
        // frame.
        this.resumeBits |= Integer.MIN_VALUE;
        Object output = this.runner.run(this);
        return output;
    }
}
