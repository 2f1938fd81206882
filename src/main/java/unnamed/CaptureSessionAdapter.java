/*
 * Adapts a CameraCapture in one of two modes chosen by the constructor. Mode 0 keeps the
 * CameraCapture as delegate and forwards setRatio, setEnabled, setIndex and addOptions to it. Mode
 * 1 keeps a CaptureSettings, leaves those calls to the superclass, and handles submitRequests
 * itself as a single capture whose future runs through a chain of transforms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class CaptureSessionAdapter extends CaptureBase {
    /**
     * Fixed at construction and read by every override: 0 forwards calls to the delegate, 1
     * enables the single-config submitRequests path, and anything else falls back to the
     * superclass.
     */
    public final byte mode;
    /**
     * Holds a CameraCapture in mode 0 and a CaptureSettings in mode 1; the cast in each method
     * must match the mode.
     */
    public final Object delegate;

    public CaptureSessionAdapter(CameraCapture cameraCapture) {
        super(cameraCapture);
        this.mode = (byte) 0;
        this.delegate = cameraCapture;
    }

    public CaptureSessionAdapter(CameraCapture cameraCapture, CaptureSettings captureSettings) {
        super(cameraCapture);
        this.mode = (byte) 1;
        this.delegate = captureSettings;
    }

    @Override
    public PendingResult setRatio(float f) {
        switch (this.mode) {
            case 0: {
                Object obj = this.delegate;
                return ((CameraCapture) obj).setRatio(f);
            }
            default:
                return super.setRatio(f);
        }
    }

    @Override
    public PendingResult submitRequests(ArrayList arrayList, int i, int i2) {
        switch (this.mode) {
            case 1:
                // Mode 1 precondition: exactly one capture config, checked before any capture is
                // started.
                BigEndianWriter.check(arrayList.size() == 1, "Only support one capture config.");
                PendingResult captureFuture = ((CameraCapture) this.wrapped).startCapture(i);
                // Three stages run on the direct executor, so each runs on the thread that
                // completed the one before: a VoidFutureTransform tagged 1, a CaptureListFunction
                // over this adapter and the config list, then a VoidFutureTransform tagged 2. The
                // one-element list is then collected into a single result.
                return FutureUtils.collectAll(Collections.singletonList(FutureUtils.transform(FutureUtils.transform(FutureUtils.transform(FutureWrapper.from(captureFuture), new VoidFutureTransform(captureFuture, (byte) 1), ExecutorProvider.directExecutor()), new CaptureListFunction(this, arrayList, (byte) 14), ExecutorProvider.directExecutor()), new VoidFutureTransform(captureFuture, (byte) 2), ExecutorProvider.directExecutor())));
            default:
                return super.submitRequests(arrayList, i, i2);
        }
    }

    @Override
    public PendingResult setEnabled(boolean enabled) {
        switch (this.mode) {
            case 0: {
                Object obj = this.delegate;
                return ((CameraCapture) obj).setEnabled(enabled);
            }
            default:
                return super.setEnabled(enabled);
        }
    }

    @Override
    public PendingResult setIndex(int i) {
        switch (this.mode) {
            case 0: {
                Object obj = this.delegate;
                return ((CameraCapture) obj).setIndex(i);
            }
            default:
                return super.setIndex(i);
        }
    }

    @Override
    public PendingResult addOptions(RequestOptions requestOptions) {
        switch (this.mode) {
            case 0: {
                Object obj = this.delegate;
                return ((CameraCapture) obj).addOptions(requestOptions);
            }
            default:
                return super.addOptions(requestOptions);
        }
    }
}
