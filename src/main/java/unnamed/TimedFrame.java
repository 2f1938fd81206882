/*
 * Decoder input buffer that also carries a mutable long timestamp.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedFrame extends DecoderInputBuffer
{
    public long timestamp;
    
    public TimedFrame(final int mode) {
        super(mode);
    }
}
