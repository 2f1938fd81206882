/*
 * Declares seven operations that take sample data from a ParsableByteArray or a ByteReader with a
 * length and end-of-input flag. Others take a media3 Format, a long value, or per-sample metadata
 * with optional TrackOutput.CryptoData, and c and f return an int and may throw IOException.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public interface b27 {
    void e(int length, ParsableByteArray data);

    int c(ByteReader input, int length, boolean allowEndOfInput) throws IOException;

    int f(ByteReader input, int length, boolean allowEndOfInput) throws IOException;

    void g(androidx.media3.common.Format format);

    void d(long value);

    void a(long timeUs, int flags, int size, int remaining, TrackOutput.CryptoData cryptoData);

    void b(ParsableByteArray data, int length, int flags);
}
