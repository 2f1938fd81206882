/*
 * Declares playback queries and seeking, plus a compatibility check against SnapshotValues.
 */
package unnamed;

public interface MediaPlaybackControl {
   public boolean isCompatibleWith(SnapshotValues service);

   long getCurrentPosition();

   void seekTo(long positionMs);

   long getDuration();

   boolean isPlaying();
}
