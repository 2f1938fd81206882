/*
 * Declares readiness, playing state, current position and a frame lookup for a given time.
 */
package unnamed;

public interface TimeSource {
    boolean isReady();

    boolean isPlaying();

    ObjectPair getFrameAt(long time);

    long getPosition();
}
