/*
 * Receives MediaCodec frame-rendered callbacks and passes the presentation time to the renderer.
 * Below API 30 the time goes through the renderer's handler, and from API 30 renderer.a is called
 * directly. The default branch and case 0 do the same thing.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final gx3 renderer;
    public final byte mode;


    public FrameRenderedListener(dw3 owner, gx3 renderer, byte mode) {
        this.mode = mode;
        this.renderer = renderer;
    }


    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (mode) {
            default: {
                Handler handler = renderer.i;
                if (Build.VERSION.SDK_INT < 30) {
                    // The 64-bit time is split into two ints, high word as arg1 and low word as
                    // arg2. For example, 0x100000005 gives 1 and 5. Sending it at the front of the
                    // queue puts it ahead of pending messages.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }

                renderer.a(presentationTimeUs);
                break;
            }

            case 0: {
                Handler handler = renderer.i;
                if (Build.VERSION.SDK_INT < 30) {
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }

                renderer.a(presentationTimeUs);
            }
        }
    }
}
