/*
 * Suspend lambda of arity 2 that returns the fetchResult of its owning CameraProvider. invoke
 * builds a fresh copy through create and runs invokeSuspend on it with q67.a, so no state carries
 * over between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class KindedCoroutine extends bn6 implements wl2 {
    public final byte kind;
    public final CameraProvider owner;

    public KindedCoroutine(CameraProvider owner, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 is copied as 0 and any other kind becomes 1; the owner is shared with the copy, and
     * obj is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new KindedCoroutine(this.owner, continuation, (byte) 0);
            default:
                return new KindedCoroutine(this.owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
            default:
                return ((KindedCoroutine) create((pc1) obj, (Continuation) obj2)).invokeSuspend(q67.a);
            case 1:
                return ((KindedCoroutine) create((pc1) obj, (Continuation) obj2)).invokeSuspend(q67.a);
        }
    }

    /**
     * Both branches call l34.w on the resume value first and then return fetchResult, so the kind
     * does not change the result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
            default:
                l34.w(obj);
                return this.owner.fetchResult();
            case 1:
                l34.w(obj);
                return this.owner.fetchResult();
        }
    }
}
