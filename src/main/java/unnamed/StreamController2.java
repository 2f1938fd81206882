/*
 * Interface only: implementers start the stream, take a config, set mute and recording, and report
 * state, session and target support.
 */
package unnamed;

public interface StreamController2 {
   void start();

   void setConfig(StreamConfig config);

   boolean isActive();

   boolean isPaused();

   void setMuted(boolean muted);

   void setRecording(boolean recording);

   StreamSession getSession();

   boolean canHandle(StreamTarget target, SizeRange range);
}
