package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelStream implements WritableByteChannel
{
    public final FileOutputStream stream;
    public final FileChannel channel;
    
    public FileChannelStream(final FileOutputStream stream) {
        this.stream = stream;
        // The channel is tied to stream, so closing stream also closes the channel and isOpen then
        // returns false.
        this.channel = stream.getChannel();
    }
    
    @Override
    public final void close() {
        try {
            this.stream.close();
        } catch (final Throwable error) {
            // close() declares no checked exception; the IOException is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(error);
        }
    }
    
    public final void seek(final long n) throws IOException {
        // The next write starts at byte offset n.
        this.channel.position(n);
    }
    
    @Override
    public final boolean isOpen() {
        return this.channel.isOpen();
    }
    
    @Override
    public final int write(final ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate as is; the return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
