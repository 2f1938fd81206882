/*
 * A coroutine body chosen by variant. invoke uses create to build a fresh SrtCameraTask for the
 * same target and variant, then runs its invokeSuspend once, so no two runs share frame state.
 * Variant 0 clears the opening state's pending request and reports a cancelled open. Variant 1
 * waits for the opener's deferred open. Every other variant clears the preview owner's flag. Every
 * body first rethrows any failure it was resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Kinds 0, 1 and 3 of SrtCameraTask, moved here unchanged until the classes they reach are built
 * (CameraOpenState, CameraOpener, CameraOpenResult, CameraOpenError, PreviewHolder,
 * MutableValueState). Not in the build.
 *
 * One suspend-lambda class with four bodies, picked by variant. The target must match the variant:
 * 0 CameraOpenState, 1 CameraOpener, 2 SrtPublisher, any other value PreviewHolder. A mismatch
 * fails with ClassCastException.
 */
public final class SrtCameraTask2 extends AbstractSuspendLambda implements ComposeFunction1 {

    /**
     * Picks both the body and the cast applied to target, and is set only in the constructor.
     */
    public final byte variant;
    public final Object target;

    public SrtCameraTask2(Object target, Continuation continuation, byte variant) {
        // Arity 1: the only argument invoke takes is the completion continuation.
        super(1, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SrtCameraTask((CameraOpenState) this.target, continuation, (byte) 0);
            case 1:
                return new SrtCameraTask((CameraOpener) this.target, continuation, (byte) 1);
            default:
                // Every variant other than 0 and 1 lands here and is rebuilt as variant 3.
                return new SrtCameraTask((PreviewHolder) this.target, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.variant) {
            case 0:
                // Only variant 0 hands back what invokeSuspend returned, the CameraOpenResult. The
                // other variants run the body and return unit.
                return ((SrtCameraTask) create(continuation)).invokeSuspend(UnitValue.INSTANCE);
            case 1: {
                SrtCameraTask task = (SrtCameraTask) create(continuation);
                UnitValue unit = UnitValue.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                SrtCameraTask task = (SrtCameraTask) create(continuation);
                UnitValue unit = UnitValue.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    ResultChecks.throwOnFailure(obj);
                    // Runs only after throwOnFailure passes, so a failed resume never logs or
                    // touches pending.
                    Log.d("CXCP", "tryOpenCamera: Camera open cancelled");
                    ((CameraOpenState) this.target).pending = null;
                    return new CameraOpenResult(null, new CameraOpenError(13), 1);
                }
                case 1:
                    ResultChecks.throwOnFailure(obj);
                    ((CameraOpener) this.target).openDeferred.await();
                    return UnitValue.INSTANCE;
                default: {
                    ResultChecks.throwOnFailure(obj);
                    ((MutableValueState) ((PreviewHolder) this.target).owner.flag).setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // leaves as it is. Declaring RuntimeException as the return type lets callers write throw
        // sneakyThrow(...), which tells the compiler the branch ends there.
        throw (T) thrown;
    }
}
