/*
 * Source exposing a timestamp, a long-to-long conversion and an int state.
 */
package unnamed;

public interface TimestampProvider extends BaseSource {
    long getTimestamp();

    long convert(long j);

    int getState();
}
