/*
 * Routes camera capture callbacks to one of four targets chosen by the kind byte. Kind 0 closes a
 * pending closeable held in an AtomicReference, kind 1 fails or completes a PlaybackRunner, and
 * kind 2 feeds low-light boost state to a LowLightBoostMonitor. Any other kind settles queued
 * captures in a CaptureTracker by request number. Only the failure, completion, abort and result
 * callbacks do real work, and the rest do nothing beyond at most a null check. Checked exceptions
 * from close pass through unchanged via rethrow.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

import java.util.concurrent.atomic.AtomicReference;

public final class CaptureCallbackDispatcher implements CaptureListener {
   public final byte kind;
   /**
    * Must be of the type the kind expects, otherwise the casts below throw ClassCastException.
    */
   public final Object target;

   public CaptureCallbackDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void onLostFrames(RequestMetadata request, long frameNumber, int first, int second) {
   }

   private final void onSkippedFrames(RequestMetadata request, long frameNumber, int first, int second) {
   }

   private final void onDroppedFrames(RequestMetadata request, long frameNumber, int first, int second) {
   }

   private final void onDuplicateFrames(RequestMetadata request, long frameNumber, int first, int second) {
   }

   private final void noteResult(RequestMetadata request, long frameNumber, FrameInfo frame) {
   }

   private final void skipResult(RequestMetadata request, long frameNumber, FrameInfo frame) {
   }

   private final void dropResult(RequestMetadata request, long frameNumber, FrameInfo frame) {
   }

   private final void onFailureDetail(RequestMetadata request, long frameNumber, CaptureFailureInfo failure) {
   }

   @Override
   public final void onCaptureFailed(RequestMetadata request, long frameNumber, CaptureFailureInfo failure) {
      try {
         // Kind 2 ignores failures, and only its result callback reads anything.
         switch (this.kind) {
            case 0: {
               // getAndSet(null) hands the closeable to exactly one caller. Whichever of the
               // failure, completion, abort or result callbacks arrives first closes it, and the
               // rest see null.
               AutoCloseable pending = (k13)((AtomicReference)this.target).getAndSet(null);
               if (pending != null) {
                  pending.close();
               }
               return;
            }
            case 1: {
               ((PlaybackRunner)this.target).fail(
                  new CameraRequestException(2, "Capture request failed with reason " + failure.getReason(), null));
               return;
            }
            case 2:
               break;
            default:
               // An empty tracker skips the tag lookup and the locking entirely, and a request
               // without a number tag is ignored too.
               if (((CaptureTracker)this.target).pending.count != 0) {
                  Number number = (Integer)request.get(RequestTags.REQUEST_NUMBER);
                  if (number != null) {
                     CaptureTracker tracker = (CaptureTracker)this.target;
                     int requestNumber = number.intValue();
                     // The queue is drained under the tracker lock, the same lock the result path
                     // takes, so the two paths never remove the same head twice.
                     synchronized (tracker.lock) {
                        EventQueue queue = tracker.queue;
                        String message = "Failed in framework level".concat(" with CaptureFailure.reason = " + failure.getReason());
                        // One Throwable carrying the failure reason is shared by every capture
                        // failed in this pass.
                        Throwable error = new Throwable(message);
                        // fail every queued capture up to this request
                        while (!queue.isEmpty() && ((PendingCapture)queue.first()).number <= requestNumber) {
                           ((PendingCapture)queue.first()).result.fail(error);
                           // Example: with queued numbers 3, 4, 7 and failed request 5, captures 3
                           // and 4 are failed and dequeued and the pending count drops by two,
                           // while 7 stays queued.
                           ListUtils.removeFirst(queue);
                           ((CaptureTracker)this.target).pending.decrement();
                        }
                     }
                  }
               }
               break;
         }
      } catch (Throwable thrown) {
         // rethrow lets a checked exception from close leave these interface methods without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onCaptureCompleted(RequestMetadata request, long frameNumber, FrameInfo frame) {
      try {
         // Only kind 0 reacts to completion, by closing the pending closeable.
         switch (this.kind) {
            case 0: {
               AutoCloseable pending = (k13)((AtomicReference)this.target).getAndSet(null);
               if (pending != null) {
                  pending.close();
               }
               return;
            }
            default:
               return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onSequenceAborted(RequestSequence sequence) {
      try {
         byte kind = this.kind;
         Object target = this.target;
         switch (kind) {
            case 0: {
               // getClass() serves only as a null check on the sequence, throwing
               // NullPointerException for null.
               sequence.getClass();
               AutoCloseable pending = (k13)((AtomicReference)target).getAndSet(null);
               if (pending != null) {
                  pending.close();
               }
               return;
            }
            // Kind 1 fails its runner with code 3 and a camera-closed message when the sequence is
            // aborted.
            case 1: {
               sequence.getClass();
               ((PlaybackRunner)target).fail(new CameraRequestException(3, "Capture request is cancelled because camera is closed", null));
               return;
            }
            default: {
               sequence.getClass();
               return;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onSequenceCreated(RequestMetadata request) {
      // Like the other notification-only callbacks below, this one acts only as a null check on
      // the request for every kind.
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onPartialResultAvailable(RequestMetadata request, long frameNumber, int first, int second) {
      // Unlike its neighbours, this callback does not even null-check the request.
      byte currentKind = this.kind;
   }

   @Override
   public final void onCaptureStarted(RequestMetadata request, long frameNumber, long timestamp) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onSequenceSubmitted(RequestMetadata request) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onBufferLost(RequestMetadata request, long frameNumber) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onRequestAborted(RequestMetadata request) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onReadoutStarted(RequestMetadata request, long frameNumber, long timestamp) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onSequenceFinished(RequestMetadata request, int value) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onCaptureResult(RequestMetadata request, long frameNumber, FrameInfo frame) {
      try {
         switch (this.kind) {
            case 0: {
               AutoCloseable pending = (k13)((AtomicReference)this.target).getAndSet(null);
               if (pending != null) {
                  pending.close();
               }
               return;
            }
            // Kind 1 completes its runner successfully with a null value.
            case 1: {
               ((PlaybackRunner)this.target).complete(null);
               return;
            }
            case 2: {
               LowLightBoostMonitor monitor = (LowLightBoostMonitor)this.target;
               // The low-light boost result key exists only from API level 35. Nothing is reported
               // unless the monitor also has a callback and is enabled.
               if (Build.VERSION.SDK_INT >= 35 && monitor.callback != null && monitor.enabled) {
                  ResultMetadata metadata = frame.metadata;
                  CaptureResult.Key<Integer> key = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
                  key.getClass();
                  metadata.getClass();
                  Number number = (Integer)metadata.values.get(key);
                  if (number != null) {
                     int boostState = number.intValue();
                     // Any state other than 1 is reported as 0, so state 1 gives 1 and states 0 or
                     // 2 give 0.
                     monitor.onBoostStateChanged(monitor.key, boostState != 1 ? 0 : 1);
                  }
               }
               return;
            }
            default:
               // Drains the queue the same way as onCaptureFailed, but each capture up to the
               // reported number is completed with q67.a instead of failed. A result for request 5
               // with queue 3, 6 completes only 3.
               if (((CaptureTracker)this.target).pending.count != 0) {
                  Number number = (Integer)request.get(RequestTags.REQUEST_NUMBER);
                  if (number != null) {
                     CaptureTracker tracker = (CaptureTracker)this.target;
                     int requestNumber = number.intValue();
                     synchronized (tracker.lock) {
                        EventQueue queue = tracker.queue;
                        // complete every queued capture up to this request
                        while (!queue.isEmpty() && ((PendingCapture)queue.first()).number <= requestNumber) {
                           ((PendingCapture)queue.first()).result.complete(q67.a);
                           ListUtils.removeFirst(queue);
                           ((CaptureTracker)this.target).pending.decrement();
                        }
                     }
                  }
               }
               return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onSequenceCompleted(RequestMetadata request) {
      byte currentKind = this.kind;
      request.getClass();
   }

   @Override
   public final void onCaptureMetadata(RequestMetadata request, long frameNumber, ResultMetadata metadata) {
      byte currentKind = this.kind;
      request.getClass();
   }

   // rethrows checked exceptions from close() without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, the cast performs no check and the original throwable is thrown as
      // is. The declared return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
