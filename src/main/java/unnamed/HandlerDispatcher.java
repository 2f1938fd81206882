/*
 * Posts decoder statistics and frame size updates as tasks onto a Handler so they run on that
 * handler's thread; with a null handler nothing is posted.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDispatcher {
    public final byte mode;
    public final Handler handler;
    public final RendererListener listener;

    public HandlerDispatcher(Handler handler, RendererListener pDListener, byte b) {
        this.mode = b;
        // Mode 1 keeps the handler only together with a listener: a missing listener drops the
        // handler and so disables posting, and a present listener requires a non-null handler,
        // which getClass enforces by throwing NullPointerException.
        switch (b) {
            case 1:
                if (pDListener != null) {
                    handler.getClass();
                } else {
                    handler = null;
                }
                this.handler = handler;
                this.listener = pDListener;
                return;
            default:
                this.handler = handler;
                this.listener = pDListener;
                return;
        }
    }

    private final void postOnHandler(DecoderStats stats) {
        synchronized (stats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new StateTaskRunnable(this, stats, (byte) 1));
        }
    }

    public final void dispatch(DecoderStats stats) {
        // Mode 0 posts a StateTaskRunnable; any other mode posts a CounterTask for the same stats.
        switch (mode) {
            case 0:
                postOnHandler(stats);
                return;
            default:
                synchronized (stats) {
                }
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(new CounterTask(this, stats, (byte) 1));
                    return;
                }
                return;
        }
    }

    public final void notifyResult(FrameSize frameSize) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new ListenerTask(this, frameSize, (byte) 7));
        }
    }
}
