/*
 * A suspend lambda laid out as a state machine. invoke makes a fresh copy through create and
 * starts it, and invokeSuspend calls publisher.sendLoop once, then finishes with Unit. If sendLoop
 * suspends, the same instance is resumed later with label 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The SRT publisher's media task (kind 7), which its connect launches once publishing: sends what
 * the publisher's queue carries (SrtPublisher.sendLoop) until the connection ends and cancels it.
 */
public final class ViewerBlock extends AbstractSuspendLambda implements Function2 {
    /**
     * Only carried into the copies that create makes; invokeSuspend does not read it.
     */
    public final byte kind;
    public final SrtPublisher publisher;
    /**
     * Resume point: 0 before sendLoop is called and 1 once it has been. It is set before the call,
     * so a resume lands in case 1.
     */
    public int label;

    public ViewerBlock(SrtPublisher publisher, Continuation completion, byte kind) {
        super(2, completion);
        this.publisher = publisher;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ViewerBlock(this.publisher, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewerBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.publisher.sendLoop(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
