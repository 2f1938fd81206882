/*
 * Rejects each stream by closing it with ResetReason.REFUSED_STREAM and null.
 */
package unnamed;

public final class RefusedStreamReset extends StreamReset {

   @Override
   public final void rejectStream(StreamHandle stream) {
      stream.close(ResetReason.REFUSED_STREAM, null);
   }
}
