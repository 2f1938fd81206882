/*
 * Runnable that retries recorder work, chosen by kind. Kind 0 decides under the recorder.h lock
 * whether a pending recording should start or be finalized, then acts after the lock is released.
 * Any other kind retries initialization with the stored surface request.
 */
package unnamed;

import java.util.Set;

public final class RecorderRetryTask implements Runnable {
    public final byte kind;
    public final lp3 recorder;

    public RecorderRetryTask(lp3 recorder, byte kind) {
        this.kind = kind;
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        lp3 recorder = this.recorder;
        switch (kind) {
            case 0: {
                so recordingToStart = null;
                so recordingToFinalize = null;
                int finalizeError = 0;
                boolean startPaused = false;
                synchronized (recorder.h) {
                    Log2.h("Recorder", "tryServicePendingRecording on state: " + recorder.l);
                    int ordinal = recorder.l.ordinal();
                    // Only state ordinals 1 and 2 are serviced; other states leave both results
                    // null, so nothing runs after the lock.
                    if (ordinal == 1 || ordinal == 2) {
                        // the pending recording of state 2 is started paused
                        startPaused = ordinal == 2;
                        // With a0 INACTIVE, recording p is taken and cleared and v is called; p is
                        // then finalized with error code 4 outside the lock.
                        if (recorder.a0 != wb5.INACTIVE) {
                            // A recording starts only when o is null, c0 is clear and G is set.
                            if (recorder.o == null && !recorder.c0) {
                                if (recorder.G != null) {
                                    recordingToStart = recorder.o(recorder.l);
                                }
                            } else {
                                Log2.Z("Recorder", "PendingRecording is not handled, active recording = " + recorder.o + ", need reset flag = " + recorder.c0);
                            }
                        } else {
                            recordingToFinalize = recorder.p;
                            recorder.p = null;
                            recorder.v();
                            Set stateSet = lp3.l0;
                            finalizeError = 4;
                        }
                    }
                }
                // E and i run after the synchronized block, so neither is called while recorder.h
                // is held.
                if (recordingToStart != null) {
                    recorder.E(recordingToStart, startPaused);
                } else if (recordingToFinalize != null) {
                    recorder.i(recordingToFinalize, finalizeError);
                }
                return;
            }
            default: {
                kr4 surfaceRequest = recorder.z;
                if (surfaceRequest != null) {
                    recorder.g(surfaceRequest, recorder.A, false);
                } else {
                    n51.k("surface request is required to retry initialization.");
                }
                return;
            }
        }
    }
}
