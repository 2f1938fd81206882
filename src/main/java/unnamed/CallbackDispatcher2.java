/*
 * Packs many small callbacks into one ComposeFunction1: invoke switches on switching_field and
 * reads context and the argument as the types that case expects. Most cases act for their side
 * effect and return Unit; others return a value the caller uses, such as a match result, a view, a
 * copied config, a consumed amount or an offset. The instance keeps no state between calls; any
 * state changed lives in context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.webrtc.SurfaceViewRenderer;

/**
 * The cases of CallbackDispatcher other than 1 (the devices list opening a device), moved here
 * unchanged (same kinds, same captured values); CallbackDispatcher keeps case 1.
 *
 * switching_field selects one of many small callbacks and fixes what context and the argument must
 * be. A mismatched pair fails with ClassCastException.
 */
public final class CallbackDispatcher2 implements ComposeFunction1 {
   public final byte switching_field;
   public final Object context;

   public CallbackDispatcher2(Object context, byte switching_field) {
      this.switching_field = switching_field;
      this.context = context;
   }

   public CallbackDispatcher2(Object context, Object extra, byte switching_field) {
      this.switching_field = switching_field;
      this.context = context;
   }

   @Override
   public final Object invoke(Object object) {
      // Every value without its own case, 1 included, falls to the default branch, which needs a
      // ZoneLayout context.
      switch (this.switching_field) {
         case 0:
            ((Mutex2)this.context).unlock(null);
            return Unit.INSTANCE;
         case 2: {
            ApplierHost applierHost = (ApplierHost)this.context;
            ApplierScope scope = (ApplierScope)object;
            // getClass() on an argument serves as a null check: a null argument throws
            // NullPointerException here rather than later.
            scope.getClass();
            Applier applier = scope.applier;
            FlowSource source = scope.source;
            if (source == null) {
               source = null;
            }

            // Null is returned when there is no source or resolve gives null. The scope itself is
            // returned when the resolved source equals the original.
            Object result = null;
            if (source != null) {
               // prepare() runs before resolve and again, for the new arguments, when the resolved
               // source differs.
               applier.prepare();
               FlowSource resolved = applierHost.resolve(source);
               if (resolved != null) {
                  if (resolved.equals(source)) {
                     result = scope;
                  } else {
                     result = applierHost.adapter().create(resolved, resolved.withArguments(applier.prepare()));
                  }
               }
            }

            return result;
         }
         case 3:
            ((ModifierHandler)this.context).update((ModifierElement)object);
            return Boolean.TRUE;
         case 4: {
            SmoothValueSetter setter = (SmoothValueSetter)this.context;
            float floatValue = (Float)object;
            SliderState sliderState = setter.sliderState;
            // A zero page size yields zero steps instead of dividing. For a page size of 100 and a
            // value of 240, steps is 2; the target index is then coerced into range.
            int steps = FloatRounding.roundFloatToInt(sliderState.pageSize() != 0 ? floatValue / sliderState.pageSize() : 0.0f);
            int index = sliderState.coerceIndex(sliderState.currentIndex() + steps);
            // Only the coerced index is stored, so a large step stops within the range coerceIndex
            // allows.
            sliderState.indexState.setIndex(index);
            return Unit.INSTANCE;
         }
         case 5: {
            ModifierHolder holder = (ModifierHolder)this.context;
            MotionEvent event = (MotionEvent)object;
            ModifierNode parent = holder.parent;
            // With a parent node the event goes to it and Unit returns; without one, the call ends
            // in an exception.
            if (parent != null) {
               parent.invoke(event);
               return Unit.INSTANCE;
            }

            Equality.requireNotNull("onTouchEvent");
            throw null;
         }
         case 6:
            ((EventQueue)((StreamController)this.context).buffer).addLast(object);
            return Unit.INSTANCE;
         case 7:
            ((JobHolder)this.context).deferred.complete(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 8: {
            ChannelHolder holder = (ChannelHolder)this.context;
            CoroutineOwner owner = (CoroutineOwner)object;
            owner.getClass();
            ChannelSource source = holder.source;
            // Wraps the owner in an OwnerCallback and offers it to the source's sink.
            OwnerCallback callback = new OwnerCallback(owner);
            ((EventSink)source.sink).offer(callback);
            return Unit.INSTANCE;
         }
         case 9:
            ((EventQueue)((ChannelSource)this.context).pending).addLast(object);
            return Unit.INSTANCE;
         case 10:
            // Cancels the client's whole scope, with no cause given.
            ScopeUtils.cancel(((ReconnectingClient)this.context).scope, null);
            return Unit.INSTANCE;
         case 11:
            ((Emitter)this.context).emit(object);
            return Unit.INSTANCE;
         case 12: {
            RecomposerHolder recomposerHolder = (RecomposerHolder)this.context;
            Throwable cause = (Throwable)object;
            // The cancellation carries the original cause, so both the cancelled job and the
            // recorded failure keep it.
            CancellationException cancellation = new CancellationException("Recomposer effect job completed");
            cancellation.initCause(cause);
            // Runs under the lock. With a job, the state goes to ShuttingDown, the job is
            // cancelled and a completion handler is registered. Without one, the failure is
            // recorded and the state goes straight to ShutDown.
            synchronized (recomposerHolder.lock) {
               CancellableJob job = recomposerHolder.job;
               if (job != null) {
                  recomposerHolder.state.setState(RecomposerState.ShuttingDown);
                  job.cancel(cancellation);
                  recomposerHolder.pending = null;
                  // The handler receives the original cause, not the wrapping cancellation.
                  job.invokeOnCompletion(new RecomposerCompletionHandler(recomposerHolder, cause, (byte) 0));
               } else {
                  recomposerHolder.failure = cancellation;
                  recomposerHolder.state.setState(RecomposerState.ShutDown);
               }
            }
            return Unit.INSTANCE;
         }
         case 13:
            ((Collector)this.context).accept((Event)object);
            return Unit.INSTANCE;
         case 14: {
            RequestQueue queue = (RequestQueue)this.context;
            MutableStateHolder holder = (MutableStateHolder)object;
            Object result = null;
            // Anything other than a SnapshotState reports a failure and returns null. A null value
            // skips the transform, so null is passed through the policy.
            if (holder instanceof SnapshotState) {
               SnapshotState snapshotState = (SnapshotState)holder;
               if (snapshotState.getValue() != null) {
                  Object value = snapshotState.getValue();
                  value.getClass();
                  // transform sees only non-null values.
                  result = ((ComposeFunction1)queue.transform).invoke(value);
               }

               StateRecord policy = snapshotState.policy();
               policy.getClass();
               // The result, or null when the value was null, goes with the policy to
               // androidx.compose.runtime.e.d, whose return is the callback's result.
               result = androidx.compose.runtime.e.d(result, policy);
            } else {
               // The failure is only reported; null is still returned.
               CoroutineErrors.reportFailure("Failed requirement.");
            }

            return result;
         }
         case 15:
            ((Context)object).getClass();
            // The context argument is only null-checked. The same view from context is returned
            // each time.
            return (SurfaceViewRenderer)this.context;
         case 16: {
            PlayerView playerView = (PlayerView)object;
            playerView.getClass();
            // Attaches the context player to the view given.
            playerView.setPlayer((Player)this.context);
            return Unit.INSTANCE;
         }
         case 17:
            ((Context)object).getClass();
            // As in case 15, the context argument is only checked for null and the stored view
            // returned each time.
            return (ImageView)this.context;
         case 18: {
            ImageHolder imageHolder = (ImageHolder)this.context;
            object.getClass();
            ImageView imageView = (ImageView)object;
            Bitmap bitmap;
            if (imageHolder != null) {
               bitmap = imageHolder.bitmap;
            } else {
               bitmap = null;
            }

            // A null holder gives a null bitmap, which clears the view's image.
            imageView.setImageBitmap(bitmap);
            return Unit.INSTANCE;
         }
         case 19: {
            Map expectedValues = (Map)this.context;
            CaptureResultHolder resultHolder = (CaptureResultHolder)object;
            resultHolder.getClass();
            Iterator entries = expectedValues.entrySet().iterator();

            // Every key must have its current value in its allowed list. An empty map matches, and
            // the first miss returns false.
            while (entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               CaptureResult.Key key = (CaptureResult.Key)entry.getKey();
               List allowed = (List)entry.getValue();
               key.getClass();
               // A key missing from values reads as null, which matches only when its allowed list
               // holds null.
               if (!ByteListUtils.contains(allowed, resultHolder.values.get(key))) {
                  return false;
               }
            }
            return true;
         }
         case 20:
            ((TargetHolder)this.context).current = (TargetState)object;
            return Unit.INSTANCE;
         case 21:
            ((OpenHelperConfig)object).getClass();
            // Creates the open helper from the given config on the context channel.
            return ((ClosableChannel)this.context).createOpenHelper((OpenHelperConfig)object);
         case 22: {
            RtmpConnection connection = (RtmpConnection)this.context;
            Exception error = (Exception)object;
            error.getClass();
            StringBuilder message = new StringBuilder("RTMP attempt to ");
            message.append(connection.target.label());
            message.append(" failed: ");
            // A null message is appended as "null".
            message.append(error.getMessage());
            // For a target labelled cam and the error timeout, this logs "RTMP attempt to cam
            // failed: timeout" as a warning under RtmpPublisher.
            Log.w("RtmpPublisher", message.toString());
            return Unit.INSTANCE;
         }
         case 23: {
            VideoProfile profile = (VideoProfile)this.context;
            ConfigCopier config = (ConfigCopier)object;
            config.getClass();
            // In copy$default a set mask bit keeps that parameter's current value; 2044 clears
            // bits 0 and 1 only, so width and height come from profile and the other nine fields
            // stay.
            return ConfigCopier.copy$default(config, profile.getWidth(), profile.getHeight(), 0, 0, null, null, false, 0, 0, 0, null, 2044);
         }
         case 24: {
            ConfigCopier config = (ConfigCopier)object;
            config.getClass();
            // 2015 clears only bit 5, the sixth parameter, so just the codec changes.
            return ConfigCopier.copy$default(config, 0, 0, 0, 0, null, (VideoCodec)this.context, false, 0, 0, 0, null, 2015);
         }
         case 25: {
            ConfigCopier config = (ConfigCopier)object;
            config.getClass();
            // 1023 clears only bit 10, replacing the last parameter with the RTSP settings read at
            // call time.
            return ConfigCopier.copy$default(config, 0, 0, 0, 0, null, null, false, 0, 0, 0, (RtspSettings)((RtspOutputController)this.context).settings.getValue(), 1023);
         }
         case 26: {
            ConfigCopier config = (ConfigCopier)object;
            config.getClass();
            // 2031 clears only bit 4, so the fifth parameter takes the resolution mode from
            // context.
            return ConfigCopier.copy$default(config, 0, 0, 0, 0, (ResolutionModeEnum)this.context, null, false, 0, 0, 0, null, 2031);
         }
         case 27: {
            ParamStore paramStore = ((ComposeState)this.context).params;
            // With no params store, every object is accepted.
            return paramStore != null ? paramStore.contains(object) : true;
         }
         case 28: {
            TransitionQueue queue = (TransitionQueue)this.context;
            float delta = (Float)object;
            Offsettable position = queue.position;
            // The position is an integer, and the fractional remainder is carried in accumulator.
            // For position 10, delta 0.7 and accumulator 0.4: target is 11.1, consumed is 1.1,
            // position becomes 11, accumulator is about 0.1, and 0.7 is returned.
            float target = position.getIntValue() + delta + queue.accumulator;
            float clamped = MathUtils.clamp(target, 0.0f, queue.maxPosition.getFloatValue());
            // At position 10 with maxPosition 10, delta 2 targets 12, clamps to 10 and consumes 0,
            // so 0 is returned and the position stays.
            boolean withinBounds = target == clamped;
            float consumed = clamped - position.getIntValue();
            // Math.round sends .5 upward, so a consumed 0.5 moves the position by 1 and leaves
            // -0.5 in accumulator.
            int rounded = Math.round(consumed);
            position.setIntValue(position.getIntValue() + rounded);
            queue.accumulator = consumed - (float)rounded;
            // When clamping occurred, the consumed amount is returned instead of the full delta.
            return !withinBounds ? consumed : delta;
         }
         default: {
            ZoneLayout zoneLayout = (ZoneLayout)this.context;
            OffsetResult offset = (OffsetResult)object;
            // The packed offset goes to dispatchScroll with the layout's scroll scope and source;
            // its packed result is returned as a new OffsetResult.
            long scrolled = zoneLayout.dispatchScroll(zoneLayout.scrollScope, offset.packedValue, zoneLayout.scrollSource);
            return new OffsetResult(scrolled);
         }
      }
   }
}
