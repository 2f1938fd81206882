/*
 * Runnable that hands its stored payload to the stored listener's onResult. The variant byte
 * selects a switch branch, but both branches make the identical call, so every variant behaves the
 * same way.
 */
package unnamed;

public final class ReportingRunnable implements Runnable {
    public final byte variant;
    public final ResultListener listener;
    public final ResultPayload payload;

    public ReportingRunnable(ResultListener resultListener, ResultPayload payload, byte b) {
        this.variant = b;
        this.listener = resultListener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        ResultPayload resultPayload = this.payload;
        ResultListener resultListener = this.listener;
        switch (b) {
            case 0:
                resultListener.onResult(resultPayload);
                break;
            default:
                resultListener.onResult(resultPayload);
                break;
        }
    }
}
