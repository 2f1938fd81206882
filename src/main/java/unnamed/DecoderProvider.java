/*
 * Wraps one coil3 decoder factory picked at construction and hands every create call to it
 * unchanged. The constructor fails on an unknown kind, so a provider that exists always has a
 * factory.
 */
package unnamed;

import coil3.ImageLoader;
import coil3.decode.Decoder;
import coil3.decode.StaticImageDecoder;
import coil3.fetch.SourceFetchResult;
import coil3.request.Options;
import kotlinx.coroutines.sync.Semaphore;

/**
 * A coil3 decoder factory chosen by kind. Kind 0 is coil's StaticImageDecoder (Android's
 * ImageDecoder), whose decodes share the permits of the given semaphore.
 */
public final class DecoderProvider implements Decoder.Factory {
    public final Object state;
    public final byte kind;
    private final Decoder.Factory factory;

    public DecoderProvider(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
        // For kind 0, state must be a Semaphore; any other type fails the cast here.
        switch (kind) {
            case 0:
                this.factory = new StaticImageDecoder.Factory((Semaphore) state);
                break;
            default:
                throw new IllegalArgumentException("No decoder for kind " + kind);
        }
    }

    @Override
    public Decoder create(SourceFetchResult result, Options options, ImageLoader imageLoader) {
        // Whatever the wrapped factory returns is passed back, so the decision whether to decode
        // stays with it.
        return factory.create(result, options, imageLoader);
    }
}
