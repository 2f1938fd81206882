/*
 * Wraps one deferred call in a Runnable: a target, an argument and two long values are captured at
 * construction, and the byte kind chooses which call run makes with them. Every field is final, so
 * each run uses exactly the values given to the constructor.
 */
package unnamed;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedderLiteRtLmExecutorImpl;

public final class DispatchTask implements Runnable {
   /**
    * Kinds 0, 1 and 2 select their own branches; any other value, such as 3 or -1, takes the
    * default branch.
    */
   public final byte kind;
   public final Object target;
   public final Object argument;
   public final long timestamp;
   public final long duration;

   public DispatchTask(Object target, Object argument, long timestamp, long duration, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.timestamp = timestamp;
      this.duration = duration;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 0: {
            rs dispatcher = (rs) target;
            String name = (String) argument;
            u82 listener = dispatcher.c;
            String constant = aa7.a;
            ji1 collector = listener.i.s;
            o8 eventTime = collector.L();
            // The ai1 constructor receives duration before timestamp; this branch posts event code
            // 1008 with flag byte 0.
            collector.M(eventTime, 1008, new ai1(eventTime, name, duration, timestamp, (byte) 0));
            return;
         }
         case 1:
            ((EventTarget) target).dispatch((TimedEvent) argument, timestamp, duration);
            return;
         case 2:
            ImageEmbedderLiteRtLmExecutorImpl.a((ImageEmbedderLiteRtLmExecutorImpl) target, (MPImage) argument, timestamp, duration);
            return;
         default: {
            rs dispatcher = (rs) target;
            String name = (String) argument;
            u82 listener = dispatcher.c;
            String constant = aa7.a;
            ji1 collector = listener.i.s;
            o8 eventTime = collector.L();
            // Identical to kind 0 except for event code 1016 and flag byte 1.
            collector.M(eventTime, 1016, new ai1(eventTime, name, duration, timestamp, (byte) 1));
            return;
         }
      }
   }
}
