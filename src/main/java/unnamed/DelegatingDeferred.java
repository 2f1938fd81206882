/*
 * Presents a DeferredImpl as a coroutine. Resuming, completing, awaiting, select registration and
 * iteration are all passed through to the delegate, while this object's own cancellation and
 * completion are copied into the delegate. Cancelling completes the delegate exceptionally before
 * finishing this coroutine's own cancellation. A single completion handler can be attached to the
 * delegate through compare-and-swap on its handler slot.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class DelegatingDeferred extends CoroutineBase implements WorkerIterable, EventQueue {
    /**
     * All result and handler state lives in this delegate, so every read and every completion goes
     * through it.
     */
    public final DeferredImpl delegate;

    public DelegatingDeferred(ScopeContext context, DeferredImpl impl) {
        super(context, true);
        this.delegate = impl;
    }

    @Override
    public final Object tryResume(ResumeTarget cont, Object token) {
        return this.delegate.tryResume(cont, token);
    }

    @Override
    public final Object tryComplete(Object obj) {
        return this.delegate.tryComplete(obj);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling a second time does nothing; a null cause is replaced by a CancelledException
        // that carries this coroutine's name and this object as its source.
        if (!isCancelled()) {
            CancellationException ex;
            if (cause == null) {
                ex = new CancelledException(getName(), null, this);
            } else {
                ex = cause;
            }
            cancelImpl(ex);
        }
    }

    @Override
    public final Object getCompleted() {
        return this.delegate.getCompleted();
    }

    @Override
    public final void handleCompletion(Throwable th, boolean z) {
        // The throwable goes to the uncaught-exception path only when the delegate refuses it
        // (completeExceptionally returns false) and z is false.
        if (!this.delegate.completeExceptionally(th, false) && !z) {
            MediaUtils3.handleUncaught(this.exceptionHandler, th);
        }
    }

    @Override
    public final WorkerIterator iterator() {
        return new WorkerIterator(this.delegate);
    }

    @Override
    public final Object awaitValue(ResumeTarget continuation) {
        return this.delegate.awaitValue(continuation);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value obj is dropped and the delegate is completed with null.
        this.delegate.complete(null);
    }

    @Override
    public final Object registerSelectClause(SelectRegistration clause) {
        return DeferredImpl.selectInternal(this.delegate, clause);
    }

    /**
     * The handler slot at HANDLER_OFFSET moves from null to the handler, or from PENDING to
     * HANDLED with immediate delivery; any other slot value means a handler is already present.
     */
    public final void registerHandler(PhotoCaptureCallback handler) {
        DeferredImpl deferred = this.delegate;
        long offset = DeferredImpl.HANDLER_OFFSET;
        Unsafe unsafe;
        // The null-to-handler CAS is retried for as long as the slot still reads null, then the
        // code falls through to inspect the non-null value.
        do {
            unsafe = Unsafe_commonKt.UNSAFE;
            if (unsafe.compareAndSwapObject(deferred, DeferredImpl.HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(deferred, offset) == null);
        Object it;
        while (true) {
            it = Unsafe_commonKt.UNSAFE.getObjectVolatile(deferred, offset);
            StateSymbol pending = HandlerStates.PENDING;
            // Any value other than PENDING leaves the loop for the checks below.
            if (it != pending) {
                break;
            }
            StateSymbol handled = HandlerStates.HANDLED;
            Unsafe casUnsafe;
            do {
                casUnsafe = Unsafe_commonKt.UNSAFE;
                // Winning the PENDING-to-HANDLED swap hands the delegate's result value to the
                // handler at once, on the calling thread.
                if (casUnsafe.compareAndSwapObject(deferred, DeferredImpl.HANDLER_OFFSET, pending, handled)) {
                    handler.deliver(deferred.getResultValue());
                    return;
                }
            } while (casUnsafe.getObjectVolatile(deferred, offset) == pending);
        }
        // HANDLED means an earlier handler was already invoked; any other value is reported as an
        // illegal state that includes that value.
        if (it == HandlerStates.HANDLED) {
            Failures.fail("Another handler was already registered and successfully invoked");
            return;
        }
        CueBundleConverter.throwIllegalStateMessage(it, "Another handler is already registered: ");
    }

    @Override
    public final void cancelImpl(CancellationException cause) {
        // The delegate is completed exceptionally before this coroutine finishes cancelling, so
        // its waiters see the cause first.
        this.delegate.completeExceptionally(cause, true);
        finishCancel$kotlinx_coroutines_core(cause);
    }
}
