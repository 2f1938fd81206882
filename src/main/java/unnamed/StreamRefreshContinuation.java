/*
 * Keeps the suspended state of refreshStream; on resume it stores the result, sets the top bit of
 * bitFlags and calls refreshStream again with null arguments and itself as the continuation.
 */
package unnamed;

public final class StreamRefreshContinuation extends ContinuationFrame {
   public Collector state;
   public Scope parent;
   public BufferRange next;
   public Object result;
   public int bitFlags;

   public StreamRefreshContinuation(ContinuationRef completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.bitFlags |= Integer.MIN_VALUE;
      return CaptureRunner.refreshStream(null, null, null, this);
   }
}
