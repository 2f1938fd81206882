/*
 * Exposes the width, height, timestamp and format of a source, and accepts an n72 listener.
 */
package unnamed;

public interface FrameSource
{
    qo6 getFormat();

    int getHeight();

    long getTimestamp();

    int getWidth();

    void setListener(n72 listener);
}
