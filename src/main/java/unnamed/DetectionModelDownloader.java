/*
 * Runs one step of detection model setup against a shared DetectionModelStore, and mode picks
 * which step. With mode 0 it asks the store for an installed model file; when one is found, it
 * passes a ReadyState3 wrapping that file to the store's state through m, and otherwise it leaves
 * the state alone. With any other mode it calls downloadModel, hands a FailedState to the same
 * state holder when the download throws, and then resets the store's integrityVerified flag.
 * invoke makes a new instance for the same store and runs invokeSuspend on it at once.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class DetectionModelDownloader implements wl2 {
    // 0 looks for an installed model, any other value downloads it
    public final byte mode;
    public final DetectionModelStore store;

    public DetectionModelDownloader(DetectionModelStore detectionModelStore, Continuation continuation, byte mode) {
        this.mode = mode;
        this.store = detectionModelStore;
    }

    /**
     * Any nonzero mode becomes 1 in the new instance, so only the difference between zero and
     * nonzero carries over.
     */
    public final DetectionModelDownloader create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new DetectionModelDownloader(this.store, continuation, (byte) 0);
            default:
                return new DetectionModelDownloader(this.store, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        create(scope, (Continuation) continuation).invokeSuspend(q67.a);
        return q67.a;
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                ResultSupport.throwOnFailure(obj);
                File file = this.store.findInstalledModel();
                if (file != null) {
                    pc6 stateFlow = this.store.state;
                    ReadyState3 readyState3 = new ReadyState3(file);
                    stateFlow.getClass();
                    stateFlow.m(null, readyState3);
                }
                return q67.a;
            }
            default: {
                // The flag is fetched before the download starts, so the finally block can set it
                // to false whether downloadModel returns or throws.
                AtomicBoolean downloading = this.store.integrityVerified;
                ResultSupport.throwOnFailure(obj);
                try {
                    this.store.downloadModel();
                } catch (Exception e) {
                    // The exception is caught and not rethrown, so a failed download ends this
                    // step normally and the failure is kept only in the state.
                    Log.w("DetectionModelStore", "Detection model download failed: " + e.getMessage());
                    pc6 stateFlow = this.store.state;
                    String message = e.getMessage();
                    // A null exception message is replaced by download failed, so the FailedState
                    // always carries text.
                    FailedState failedState = new FailedState(message == null ? "download failed" : message);
                    stateFlow.getClass();
                    stateFlow.m(null, failedState);
                } finally {
                    downloading.set(false);
                }
                return q67.a;
            }
        }
    }
}
