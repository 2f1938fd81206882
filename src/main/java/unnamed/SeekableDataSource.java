/*
 * Opens a data spec and returns a long, exposes source info, and seeks to a position.
 */
package unnamed;

import java.io.IOException;

public interface SeekableDataSource {
    long open(hj1 dataSpec) throws IOException;

    qs5 getSourceInfo();

    void seekTo(long position);
}
