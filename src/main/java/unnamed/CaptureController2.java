/*
 * Holds a capture host, a handler created with a back reference to this controller, and a new
 * buffer. Collection runs by handing an AddDeviceJob to Slide2.flowScope.
 */
package unnamed;

public final class CaptureController2
implements CaptureFlow {
    public final CaptureHost host;
    public final CaptureHandler handler;
    public final CaptureBuffer buffer;

    public CaptureController2(CaptureHost captureHost) {
        this.host = captureHost;
        this.handler = new CaptureHandler(this, (byte) 0);
        this.buffer = new CaptureBuffer();
    }

    @Override
    public final Object collect(Collector collector, Request request, SuspendContinuation suspendContinuation) {
        Object outcome = Slide2.flowScope(new AddDeviceJob(this, collector, request, null, (byte) 14), suspendContinuation);
        // A suspended scope returns the suspension marker unchanged so the caller can resume
        // later. Any other outcome completes with UnitValue.
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return UnitValue.INSTANCE;
    }
}
