package unnamed;

import java.io.IOException;

/**
 * read may fill fewer than length bytes, so callers must handle short reads.
 */
public interface ByteReader {
    /**
     * Attempts to read up to {@code length} bytes into {@code buffer}.
     *
     * @param buffer A target array into which data should be written.
     * @param offset The offset within the array of the first byte to be written.
     * @param length The maximum number of bytes to read from the input.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;

}
