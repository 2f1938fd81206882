/*
 * Coroutine wrapper that saves a thread-context state in a per-thread holder and restores it when
 * the coroutine resumes or completes. The constructor saves the state when the continuation has no
 * CoroutineDispatcher; afterResume and afterCompletion restore and remove it, and afterResume also
 * applies the continuation's context around resumeWith.
 */
package unnamed;

public final class ThreadLocalCoroutine extends HandlerElement {
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal contextHolder = new ThreadLocal();

   public ThreadLocalCoroutine(Continuation uCont, CoroutineContextType context) {
      // DispatchMarker is added to the context only when it is absent.
      super(uCont, context.get(DispatchMarker.INSTANCE) == null ? context.plus(DispatchMarker.INSTANCE) : context);
      if (!(uCont.getContext().get(ContentKeys.dispatcherKey) instanceof CoroutineDispatcher)) {
         // update returns the previous thread state; restoring right away leaves the thread
         // unchanged while keeping that value to save.
         Object oldValue = ThreadContexts.update(context, null);
         ThreadContexts.restore(context, oldValue);
         this.setThreadLocal(context, oldValue);
      }
   }

   @Override
   public final void afterCompletion() {
      this.clearThreadLocal();
   }

   /**
    * Returns false only when a state was saved and this thread's holder is now empty. It also
    * removes the holder's value, so each path through afterResume calls it at most once.
    */
   public final boolean isContextRestored() {
      boolean cleared = this.threadLocalIsSet && this.contextHolder.get() == null;
      this.contextHolder.remove();
      return !cleared;
   }

   @Override
   public final void afterResume(Object state) {
      this.clearThreadLocal();
      Object result = FlowUtils.toState(state);
      Continuation continuation = this.continuation;
      CoroutineContextType context = continuation.getContext();
      ThreadLocalCoroutine undispatchedCompletion = null;
      Object oldValue = ThreadContexts.update(context, null);
      if (oldValue != ThreadContexts.NO_ELEMENTS) {
         undispatchedCompletion = FlowKt.updateUndispatchedCompletion(continuation, context, oldValue);
      }
      try {
         continuation.resumeWith(result);
      } catch (Throwable e) {
         if (undispatchedCompletion == null || undispatchedCompletion.isContextRestored()) {
            ThreadContexts.restore(context, oldValue);
         }
         throw e;
      }
      // Restore is skipped only when an undispatched completion exists and reports its context as
      // not restored.
      if (undispatchedCompletion != null && !undispatchedCompletion.isContextRestored()) {
         return;
      }
      ThreadContexts.restore(context, oldValue);
   }

   public final void clearThreadLocal() {
      if (this.threadLocalIsSet) {
         Pair2 oldState = (Pair2)this.contextHolder.get();
         if (oldState != null) {
            ThreadContexts.restore((CoroutineContextType)oldState.first, oldState.second);
         }

         this.contextHolder.remove();
      }
   }

   public final void setThreadLocal(CoroutineContextType context, Object state) {
      this.threadLocalIsSet = true;
      this.contextHolder.set(new Pair2(context, state));
   }
}
