/*
 * Performs one of two actions, chosen by which constructor ran. Type 0 rewrites a Message's
 * format, while type 1 passes the config to a Sink.
 */
package unnamed;

public final class MetadataUpdater implements Consumer2 {

    public final byte type;
    public final Config config;
    
    public MetadataUpdater(Provider lazyProvider, Config config) {
        this.type = 0;
        this.config = config;
    }

    public MetadataUpdater(Config config) {
        this.type = 1;
        this.config = config;
    }
    
    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                Message mediaItem = (Message) value;
                TaggedHolder holder = mediaItem.formatHolder;
                if (holder != null) {
                    androidx.media3.common.b format = (androidx.media3.common.b) holder.primary;
                    // Only a format whose v field is -1 is copied, with the config's pcmEncoding
                    // and cryptoType. The copy goes into a new holder tagged 19 that keeps the old
                    // secondary string; other formats are left unchanged.
                    if (format.v == -1) {
                        FormatBuilder withPcmFormatInfo = format.a();
                        withPcmFormatInfo.pcmEncoding = config.pcmEncoding;
                        withPcmFormatInfo.cryptoType = config.cryptoType;
                        mediaItem.formatHolder = new TaggedHolder((byte) 19, new androidx.media3.common.b(withPcmFormatInfo), (String) holder.secondary, false);
                    }
                }
                int pcmEncoding = config.pcmEncoding;
                return;
            default:
                Sink sink = (Sink) value;
                sink.consume(config);
                return;
        }
    }
}
