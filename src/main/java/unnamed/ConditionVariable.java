/*
 * A reusable gate: threads wait in a block method until another thread calls open, which sets
 * opened and wakes every waiter, and close shuts the gate again. Every read, change and wait uses
 * this object's monitor.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable {
   public final HandlerFactory clock;
   public boolean opened;

   public ConditionVariable() {
      this(HandlerFactory.INSTANCE);
   }

   public ConditionVariable(HandlerFactory clock) {
      this.clock = clock;
   }

   /**
    * Loops because wait can return without open having been called; an interrupt leaves as
    * InterruptedException.
    */
   public final synchronized void block() throws InterruptedException {
      while(!this.opened) {
         this.clock.getClass();
         ((Object)this).wait();
      }

   }

   /**
    * Keeps waiting through interrupts and sets the thread's interrupt flag again once the gate
    * opens.
    */
   public final synchronized void blockUninterruptible() {
      boolean interrupted = false;

      while(!this.opened) {
         try {
            this.clock.getClass();
            ((Object)this).wait();
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }

   }

   /**
    * Returns whether the gate is open when waiting stops, so false means the time ran out. A zero
    * or negative timeout only checks. Example: timeout 500 at time 1000 sets end 1500; a wake at
    * 1200 waits 300 more.
    */
   public final synchronized boolean block(long timeoutMs) {
      if (timeoutMs <= 0L) {
         return this.opened;
      } else {
         this.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         long end = timeoutMs + now;
         // Overflowed deadline: wait without a timeout
         if (end < now) {
            this.blockUninterruptible();
         } else {
            boolean interrupted = false;

            while(!this.opened && now < end) {
               try {
                  this.clock.getClass();
                  ((Object)this).wait(end - now);
               } catch (InterruptedException e) {
                  interrupted = true;
               }

               this.clock.getClass();
               now = SystemClock.elapsedRealtime();
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }

         return this.opened;
      }
   }

   public final synchronized void close() {
      this.opened = false;
   }

   /**
    * Returns true only for the call that changed the gate from closed to open.
    */
   public final boolean open() {
      synchronized(this) {
         if (!this.opened) {
            this.opened = true;
            ((Object)this).notifyAll();
            return true;
         }
      }

      return false;
   }
}
