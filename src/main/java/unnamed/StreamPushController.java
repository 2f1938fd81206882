/*
 * Runs one named stream push. It starts an output built from the current source state only when
 * the push is enabled, the source factory yields a source and the codec is H.264 or unknown, and
 * it tears the output down on stop, on disable or on a codec change. Start, stop and teardown
 * share one lock and the pushEnabled and pushRunning flags, so a restart is a stop followed by a
 * start under that lock. Each state change is stored in currentState and passed to stateListener,
 * and an output's state reports count only while it is still the current output.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class StreamPushController {
   /**
    * The live output object, null while no push runs; onOutputState compares against it to drop
    * reports from outputs that are no longer current.
    */
   public volatile Object output;
   public final String streamName;
   public final String logTag;
   public final ComposeFunction1 stateListener;
   public final ValueSource releaseCallback;
   public final ComposeFunction1 sourceFactory;
   public final String disabledMessage;
   public final ValueSource codecProvider;
   public final ComposeFunction1 sourceNameProvider;
   public final PushState idleState;
   public final ComposeFunction1 stateFactory;
   public final ComposeFunction1 activeListener;
   public final OutputFactory outputFactory;
   public final ComposeFunction1 onOutputStarted;
   public final ComposeFunction1 onOutputStopped;
   public final ComposeFunction1 onOutputReady;
   public volatile SourceState sourceState;
   public final AtomicBoolean pushEnabled;
   /**
    * Set once startOutput commits to a start and cleared by stopOutput or stop; clearing it with
    * getAndSet lets only one caller run the teardown.
    */
   public final AtomicBoolean pushRunning;
   /**
    * Guards start, stop and teardown; Java monitors are reentrant, so restart and updateState can
    * hold it while calling stopOutput and startOutput, which take it again.
    */
   public final Object lock;
   public volatile PushState currentState;

   public StreamPushController(String streamName, String logTag, ComposeFunction1 stateListener, ValueSource releaseCallback, SourceState sourceState, ComposeFunction1 sourceFactory, String disabledMessage, ValueSource codecProvider, ComposeFunction1 sourceNameProvider, PushState idleState, ComposeFunction1 stateFactory, ComposeFunction1 activeListener, OutputFactory outputFactory, ComposeFunction1 onOutputStarted, ComposeFunction1 onOutputStopped, ComposeFunction1 onOutputReady) {
      this.streamName = streamName;
      this.logTag = logTag;
      this.stateListener = stateListener;
      this.releaseCallback = releaseCallback;
      this.sourceFactory = sourceFactory;
      this.disabledMessage = disabledMessage;
      this.codecProvider = codecProvider;
      this.sourceNameProvider = sourceNameProvider;
      this.idleState = idleState;
      this.stateFactory = stateFactory;
      this.activeListener = activeListener;
      this.outputFactory = outputFactory;
      this.onOutputStarted = onOutputStarted;
      this.onOutputStopped = onOutputStopped;
      this.onOutputReady = onOutputReady;
      this.sourceState = sourceState;
      this.pushEnabled = new AtomicBoolean(false);
      this.pushRunning = new AtomicBoolean(false);
      this.lock = new Object();
      this.currentState = idleState;
   }

   /**
    * Bit 1 of mask replaces mode with FROM_DIFF and bit 2 replaces transform with the identity.
    * The new source state is stored first, and unless mode is WHILE_ACTIVE an equal result returns
    * without touching the push.
    */
   public static void updateState$default(StreamPushController controller, UpdateReason mode, ComposeFunction1 transform, int mask) {
      if ((mask & 1) != 0) {
         mode = UpdateReason.FROM_DIFF;
      }

      ComposeFunction1 stateTransform = (mask & 2) != 0 ? (ComposeFunction1) state -> state : transform;
      SourceState previous = controller.sourceState;
      controller.sourceState = (SourceState) stateTransform.invoke(previous);
      // With mask 3, for example, the identity transform gives an equal state under FROM_DIFF, so
      // nothing restarts; WHILE_ACTIVE restarts a running push even when the state is unchanged.
      if (mode != UpdateReason.WHILE_ACTIVE && Intrinsics.areEqual(controller.sourceState, previous)) {
         return;
      }

      // restart a running push so it picks up the new source state
      synchronized (controller.lock) {
         if (controller.pushEnabled.get() && controller.pushRunning.get()) {
            controller.stopOutput();
            controller.startOutput();
         }
      }
   }

   /** The same call under the name StreamingManager uses. */
   public static void updateStateDefault(StreamPushController controller, UpdateReason mode, ComposeFunction1 transform, int mask) {
      updateState$default(controller, mode, transform, mask);
   }

   /** Stops and starts a running push (codec change); a stopped one stays stopped. */
   public final void restart() {
      synchronized (this.lock) {
         if (this.pushEnabled.get() && this.pushRunning.get()) {
            this.stopOutput();
            this.startOutput();
         }
      }
   }

   /**
    * Does nothing without a provider or when it returns null. The failure state is set after
    * stopOutput, so it replaces the idle state that teardown has just published, and
    * releaseCallback then runs.
    */
   public final void checkCodecChange() {
      ValueSource provider = this.codecProvider;
      if (provider != null) {
         VideoCodec codec = (VideoCodec) provider.invoke();
         if (codec != null && this.pushRunning.get() && codec != VideoCodec.H264) {
            this.stopOutput();
            PushState state = this.currentState = (PushState) this.stateFactory.invoke(this.streamName + " push stopped: the video codec changed to H.265, which " + this.streamName + " cannot carry — switch back to H.264 and restart the push");
            this.stateListener.invoke(state);
            this.releaseCallback.invoke();
         }
      }

   }

   /**
    * Switches on the state name's hash, and equals confirms each match. Here "idle" reads as
    * Connecting while pushRunning is set, and any other name falls through to Reconnecting when
    * running, otherwise Refused.
    */
   public final ConnectionState getCurrentStatus() {
      String name = this.currentState.name;
      switch (name.hashCode()) {
      case -775651656:
         if (name.equals("connecting")) {
            return ConnectionState.Connecting;
         }
         break;
      case -579210487:
         if (name.equals("connected")) {
            return ConnectionState.Connected;
         }
         break;
      case 3227604:
         if (name.equals("idle")) {
            return this.pushRunning.get() ? ConnectionState.Connecting : ConnectionState.Idle;
         }
      }

      return this.pushRunning.get() ? ConnectionState.Reconnecting : ConnectionState.Refused;
   }

   /**
    * Builds the current state from the reason through stateFactory, notifies the listener and logs
    * the refusal; pushRunning is left unchanged.
    */
   public final RefusedResult refuseStart(String reason) {
      PushState state = this.currentState = (PushState) this.stateFactory.invoke(reason);
      this.stateListener.invoke(state);
      Log.w(this.logTag, this.streamName + " start refused: " + reason);
      return new RefusedResult(reason);
   }

   /**
    * getAndSet returns the previous value, so the result is true only on a real change. For
    * example, true to false returns true and stops any running output, while false to false
    * returns false and does nothing.
    */
   public final boolean setPushEnabled(boolean enabled) {
      boolean changed = false;
      if (this.pushEnabled.getAndSet(enabled) != enabled) {
         changed = true;
      }

      if (changed && !enabled) {
         this.stopOutput();
      }

      return changed;
   }

   /**
    * This running check takes no lock, and startOutput repeats it under the lock. releaseCallback
    * runs after every attempt, refused ones included.
    */
   public final StartResult start() {
      if (this.pushRunning.get()) {
         return StartResultOk.INSTANCE;
      } else {
         StartResult result = this.startOutput();
         this.releaseCallback.invoke();
         return result;
      }
   }

   /**
    * The checks run in order: a running push returns Ok; then a disabled push, a missing source
    * and a non-H.264 codec each refuse with their own message and leave pushRunning false.
    */
   public final StartResult startOutput() {
      synchronized (this.lock) {
         if (this.pushRunning.get()) {
            return StartResultOk.INSTANCE;
         }

         if (!this.pushEnabled.get()) {
            return this.refuseStart(this.streamName + " push is disabled");
         }

         // sourceFactory receives the source state's value, and a null result refuses with
         // disabledMessage.
         Object source = this.sourceFactory.invoke(this.sourceState.getValue());
         if (source == null) {
            return this.refuseStart(this.disabledMessage);
         }

         ValueSource provider = this.codecProvider;
         VideoCodec codec;
         if (provider != null) {
            codec = (VideoCodec) provider.invoke();
         } else {
            codec = null;
         }

         if (codec != null && codec != VideoCodec.H264) {
            return this.refuseStart(this.streamName + " push requires the H.264 video codec — the encoded path is currently H.265; switch the RTSP video codec to H.264 in streaming settings");
         }

         // pushRunning is set before the output is created, so getCurrentStatus already sees a
         // running push while the output is built.
         this.pushRunning.set(true);
         this.activeListener.invoke(Boolean.TRUE);
         // the output's frame callback reads the created output through this reference
         MutableRef outputRef = new MutableRef();
         // outputRef and output stay null until create returns, so onOutputState drops any state
         // the output reports during create.
         Object created = this.outputFactory.create(this.sourceState, source, (ComposeFunction1) state -> this.onOutputState(outputRef, (PushState) state));
         outputRef.value = created;
         this.output = created;
         // onOutputReady and then onOutputStarted both receive the new output, in that order.
         this.onOutputReady.invoke(created);
         this.onOutputStarted.invoke(created);
         Log.i(this.logTag, this.streamName + " output started toward " + this.sourceNameProvider.invoke(source));
         return StartResultOk.INSTANCE;
      }
   }

   /**
    * Only the caller that flips pushRunning from true runs the teardown. releaseCallback runs
    * after the lock is released and only when a push was actually stopped.
    */
   public final void stop() {
      synchronized (this.lock) {
         if (!this.pushRunning.getAndSet(false)) {
            return;
         }

         this.activeListener.invoke(Boolean.FALSE);
         this.tearDownOutput();
      }

      this.releaseCallback.invoke();
   }

   /**
    * A state reported by an output is applied only while that output is still the current one;
    * a late report from an output already replaced is dropped.
    */
   public final Object onOutputState(MutableRef outputRef, PushState state) {
      // The comparison is by identity: after teardown output is null, and after a restart it is a
      // different object, so reports from an old output are ignored in both cases.
      Object current = this.output;
      if (current != null && current == outputRef.value) {
         this.currentState = state;
         this.stateListener.invoke(state);
      }
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Does the same as stop but skips releaseCallback; restart and updateState call it under the
    * lock and then start again.
    */
   public final void stopOutput() {
      synchronized (this.lock) {
         if (this.pushRunning.getAndSet(false)) {
            this.activeListener.invoke(Boolean.FALSE);
            this.tearDownOutput();
         }
      }
   }

   /**
    * Hands the old output to onOutputStopped, clears it and resets currentState to idleState with
    * a listener notification; when output is already null, only the onOutputStopped call is
    * skipped.
    */
   public final void tearDownOutput() {
      synchronized (this.lock) {
         Object current = this.output;
         if (current != null) {
            this.onOutputStopped.invoke(current);
         }

         this.output = null;
         PushState state = this.currentState = this.idleState;
         this.stateListener.invoke(state);
         Log.i(this.logTag, this.streamName + " output stopped");
      }
   }
}
