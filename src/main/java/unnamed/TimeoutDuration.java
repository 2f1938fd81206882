/*
 * A TouchCause carrying a fixed timeout in milliseconds, set at construction.
 */
package unnamed;

public final class TimeoutDuration extends TouchCause {

   public final long timeoutMillis;

   public TimeoutDuration(long timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
   }

}
