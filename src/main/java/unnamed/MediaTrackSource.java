/*
 * One media track's MediaFormat, time base and MIME type.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaTrackSource {
    MediaFormat getFormat();

    TrackTimeBase getTimeBase();

    String getMimeType();
}
