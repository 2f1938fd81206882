/*
 * Suspend lambda taking a CoroutineScope that ends the RecordingService's session by calling
 * finishRecordingSession, then completes with Unit. Both variant values run the same body. create
 * builds a fresh instance bound to the supplied continuation, and invoke creates one and runs
 * invokeSuspend at once with Unit.
 */
package unnamed;

import com.zenrevan.lenscast.capture.RecordingService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecordingStopper extends AbstractSuspendLambda implements Function2 {
    public final byte variant;
    public final RecordingService service;

    public RecordingStopper(RecordingService service, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows the exception if the resumed result is a failure, before the service is
                // touched.
                ResultKt.throwOnFailure(obj);
                this.service.finishRecordingSession();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.service.finishRecordingSession();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        // Any variant other than 0 yields a copy with variant 1, so the copy keeps the same
        // behaviour.
        switch (this.variant) {
            case 0:
                return new RecordingStopper(this.service, continuation, (byte) 0);
            default:
                return new RecordingStopper(this.service, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                ((RecordingStopper) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RecordingStopper) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
