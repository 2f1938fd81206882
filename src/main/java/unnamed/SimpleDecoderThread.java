/*
 * A named thread that calls decodeNext repeatedly until it returns false, turning an
 * InterruptedException into an IllegalStateException that ends the thread.
 */
package unnamed;

public final class SimpleDecoderThread extends Thread {
    public final BufferDecoder decoder;

    public SimpleDecoderThread(BufferDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            while (this.decoder.decodeNext()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
