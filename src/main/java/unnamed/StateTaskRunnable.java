/*
 * Runnable that sends one CountersEvent carrying the handler's counters to the player's analytics
 * dispatcher. Mode 0 sends event type 1007 timed at the playing event, and any other mode sends
 * event type 1013 timed for the current period.
 */
package unnamed;

public final class StateTaskRunnable implements Runnable {
   public final byte mode;
   public final HandlerDispatcher owner;
   public final EventCounters handler;

   public StateTaskRunnable(HandlerDispatcher owner, EventCounters handler, byte mode) {
      this.mode = mode;
      this.owner = owner;
      this.handler = handler;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            HandlerDispatcher owner = this.owner;
            EventCounters counters = this.handler;
            AudioListenerHost listener = owner.listener;
            String label = CommonUtil.LABEL;
            PlayerEventDispatcher dispatcher = listener.player.analytics;
            EventTimeInfo eventTime = dispatcher.playingEventTime();
            // The trailing byte picks the CountersEvent variant and differs per mode: 21 here, 25
            // below.
            dispatcher.sendEvent(eventTime, 1007, new CountersEvent(eventTime, counters, (byte)21));
            return;
         }
         default: {
            HandlerDispatcher owner = this.owner;
            EventCounters counters = this.handler;
            // entering the counters' monitor makes their latest values visible here
            synchronized (counters) {}

            AudioListenerHost listener = owner.listener;
            String label = CommonUtil.LABEL;
            PlayerEventDispatcher dispatcher = listener.player.analytics;
            // The current period is taken from the dispatcher's event tracker at the moment run
            // executes, not when the runnable was created.
            EventTimeInfo eventTime = dispatcher.eventTimeForPeriod((PeriodId)dispatcher.eventTracker.currentPeriod);
            dispatcher.sendEvent(eventTime, 1013, new CountersEvent(eventTime, counters, (byte)25));
            return;
         }
      }
   }
}
