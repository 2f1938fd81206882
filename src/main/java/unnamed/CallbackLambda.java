/*
 * Turns one one-argument callback class into fourteen behaviours, picked by the kind tag fixed at
 * construction. The same owner and listener fields are cast to different types in each case. Cases
 * 0 to 2 and 4 set something up and return an object for later teardown. Cases 3, 5 and 6 undo a
 * registration. Cases 7 to 9, 12 and the default case apply a modifier or place a layer. Case 10
 * forwards touch events, and case 11 fails the updates still queued when a scope is cancelled. No
 * state is shared between cases beyond these two fields.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;
import android.view.MotionEvent;

import java.util.concurrent.CancellationException;

public final class CallbackLambda extends Lambda implements Function1 {
   /**
    * The first object each case works on; in the placement cases it is the Placeable being placed,
    * in case 10 the capture session that records the dispatch state.
    */
   public final Object owner;
   public final Object listener;
   /**
    * Values 0 to 12 each have their own case in invoke; any other value falls to the default
    * placement branch.
    */
   public final byte kind;

   public CallbackLambda(Object owner, Object listener, byte kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
      this.listener = listener;
   }

   /**
    * Case 5's body: removes the listener entry from the dispatcher's pending list while holding
    * the dispatcher's lock, so it does not interleave with other code that takes that lock. The
    * cause argument is not read.
    */
   private final Object removeCallback(Object cause) {
      FrameDispatcher dispatcher = (FrameDispatcher) this.owner;
      FrameCallbackEntry callback = (FrameCallbackEntry) this.listener;
      synchronized (dispatcher.lock) {
         dispatcher.pendingCallbacks.remove(callback);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      switch (kind) {
         case 0: {
            Context context = (Context) this.owner;
            // The callbacks are registered on the application context, not on the context passed
            // in.
            Context applicationContext = context.getApplicationContext();
            ResourceCacheCallbacks callbacks = (ResourceCacheCallbacks) this.listener;
            applicationContext.registerComponentCallbacks(callbacks);
            // Holds the original context, the callbacks and tag 0; case 1 builds the same shape
            // with tag 1.
            return new CallbacksRegistration(context, callbacks, (byte) 0);
         }
         case 1: {
            Context context = (Context) this.owner;
            Context applicationContext = context.getApplicationContext();
            ConfigurationCallbacks callbacks = (ConfigurationCallbacks) this.listener;
            applicationContext.registerComponentCallbacks(callbacks);
            return new CallbacksRegistration(context, callbacks, (byte) 1);
         }
         case 2:
            // Wraps the holder in a HolderCallback tagged 0 and builds a new registry for the
            // target; nothing is registered here.
            return new ObserverRegistry((ObservedTarget) this.owner, new HolderCallback((ObserverHolder) this.listener, (byte) 0));
         case 3: {
            ObserverRegistry registry = (ObserverRegistry) this.owner;
            // The disposed flag, the release loop and the clear all run under one hold of the
            // registry lock, so no observer sees a half-cleared list.
            synchronized (registry.lock) {
               registry.disposed = true;
               ElementVector observers = registry.observers;
               Object[] content = observers.content;
               int size = observers.size;
               for (int index = 0; index < size; ++index) {
                  // Entries are weak references; an observer that has already been collected comes
                  // back null and is skipped.
                  TrackedObserver observer = (TrackedObserver) ((WeakEntry) content[index]).get();
                  if (observer != null) {
                     Subscription subscription = observer.subscription;
                     if (subscription != null) {
                        observer.release(subscription);
                        // Nulling the subscription after release means a second pass never
                        // releases it again.
                        observer.subscription = null;
                     }
                  }
               }

               registry.observers.clear();
            }

            // The holder's state is reset only after the registry lock is released.
            ObserverState observerState = ((ObserverHolder) this.listener).observerState;
            observerState.current.set(null);
            observerState.handle.dispose();
            return Unit.INSTANCE;
         }
         case 4: {
            PopupContainerView popup = (PopupContainerView) this.owner;
            popup.setPositionProvider((PopupPositionCalculator) this.listener);
            // The provider is set first, so the position update already uses the new calculator.
            popup.updatePosition();
            return new DisposeHandle((byte) 0);
         }
         case 5:
            return this.removeCallback(value);
         case 6:
            ((Choreographer) ((FrameClock) this.owner).choreographer).removeFrameCallback((FrameCallbackEntry) this.listener);
            return Unit.INSTANCE;
         case 7: {
            ModifierChain modifier = (ModifierChain) value;
            ((LayoutNode) this.owner).setModifier(modifier.then((ModifierChain) this.listener));
            return Unit.INSTANCE;
         }
         case 8:
            ((PlacementScope) value).placeWithLayer((Placeable) this.owner, 0, 0, ((LayerModifierNode) this.listener).properties.layerBlock());
            return Unit.INSTANCE;
         case 9:
            PlacementScope.placeRelativeWithLayer((PlacementScope) value, (Placeable) this.owner, ((GraphicsLayerElementNode) this.listener).layerBlock);
            return Unit.INSTANCE;
         case 10: {
            MotionEvent event = (MotionEvent) value;
            TouchInteropFilter filter = (TouchInteropFilter) this.listener;
            // Action 0 is ACTION_DOWN
            if (event.getActionMasked() == 0) {
               CaptureSession session = (CaptureSession) this.owner;
               TouchEventHandler handler = filter.onTouchEvent;
               if (handler == null) {
                  ComposeUtils.throwUninitializedPropertyAccessException("onTouchEvent");
                  throw null;
               }

               // Only the down event decides the session state: Dispatching when the handler
               // returns true, otherwise NotDispatching. Later events only reach the handler and
               // leave the state as it is.
               session.data = ((Boolean) handler.invoke(event)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
            } else {
               TouchEventHandler handler = filter.onTouchEvent;
               if (handler == null) {
                  ComposeUtils.throwUninitializedPropertyAccessException("onTouchEvent");
                  throw null;
               }

               handler.invoke(event);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Unit unit = Unit.INSTANCE;
            Throwable cause = (Throwable) value;
            ((CancellationHandler) this.owner).invoke(cause);
            UpdateChannel channel = (UpdateChannel) ((CaptureSession) this.listener).extra;
            channel.close(cause, false);
            Unit drained;
            // Fail every pending update still queued in the channel
            do {
               Object message = NullableValue.getOrNull(channel.tryReceive());
               if (message != null) {
                  CompletableResult ack = ((UpdateMessage) message).ack;
                  // A null cause still fails each pending acknowledgement, using a fresh
                  // CancellationException in its place.
                  Throwable failure = cause == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : cause;
                  ack.complete(new FailedCompletion(failure, false));
                  drained = unit;
               } else {
                  drained = null;
               }
            } while (drained != null);

            return unit;
         }
         case 12:
            PlacementScope.placeRelativeWithLayer((PlacementScope) value, (Placeable) this.owner, ((TransformLayerNode) this.listener).layerBlock);
            return Unit.INSTANCE;
         default:
            ((PlacementScope) value).placeWithLayer((Placeable) this.owner, 0, 0, ((OffsetLayerNode) this.listener).layerBlock);
            return Unit.INSTANCE;
      }
   }
}
