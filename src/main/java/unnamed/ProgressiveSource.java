/*
 * Media source for a single progressive item. Preparing hands the current looper to
 * drmSessionManager and publishes the initial source info. Each created period reads its URI from
 * the current media item. Duration, live, seekable and placeholder state live in fields:
 * updateSourceState changes them, and refreshSourceInfo turns them into the published info. The
 * media item is read and replaced under the instance lock.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveSource extends BaseSource {

    public MediaItem mediaItem;
    public final DrmSessionManagerProvider drmSessionManagerProvider;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public final MediaSourceProvider drmSessionManager;
    public final ParserFlags eventDispatcher;
    public final androidx.media3.common.b format;
    public TransferListener transferListener;
    /**
     * True until the first update; while it is set, the published info is wrapped as a
     * placeholder.
     */
    public boolean isPlaceholder;
    public boolean isLive;
    public boolean isSeekable;
    /**
     * Starts at -9223372036854775807, the value that updateSourceState treats as carrying no new
     * duration.
     */
    public long durationUs;

    public ProgressiveSource(MediaItem mediaItem, DrmSessionManagerProvider drmSessionManagerProvider, LoadErrorPolicy loadErrorHandlingPolicy, MediaSourceProvider drmSessionManager, ParserFlags eventDispatcher, androidx.media3.common.b format) {
        this.mediaItem = mediaItem;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.drmSessionManager = drmSessionManager;
        this.eventDispatcher = eventDispatcher;
        this.format = format;
        this.isPlaceholder = true;
        this.durationUs = -9223372036854775807L;
    }

    @Override
    public final MediaEvent createPeriod(SlotKey id, BufferAllocator allocator, long startPositionMs) {
        // Each period gets its own handle from the provider. The transfer listener is attached
        // only if prepareSourceInternal has already stored one.
        DrmSessionHandle drmHandle = drmSessionManagerProvider.createHandle();
        TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            drmHandle.attach(transferListener);
        }
        LocalConfiguration config = getMediaItem().localConfiguration;
        // Throws a NullPointerException if the media item has no local configuration.
        config.getClass();
        Object defaultTag = ProgressiveMediaPeriod.DEFAULT_TAG;
        Uri sourceUri = config.uri;
        Checks2.checkNotNull(this.playbackInfo);
        ExtractorFactory extractorFactory = (ExtractorFactory) this.loadErrorHandlingPolicy.extractorFactory;

        AudioOwner creatorDelegate = new AudioOwner(extractorFactory, (byte) 6);
        // Both listener sets are built over the dispatchers' listener lists with this period's id.
        CopyOnWriteArrayList eventListeners = this.drmEventDispatcher.listeners;
        ListenerSet drmListener = new ListenerSet(eventListeners, 0, id);

        CopyOnWriteArrayList copyList = this.mediaEventDispatcher.listeners;
        ListenerSet mediaListener = new ListenerSet(copyList, 0, id);

        long timeUs = SearchUtils.toUs(config.timeMs);

        return new ProgressiveMediaPeriod(
                sourceUri,
                drmHandle,
                creatorDelegate,
                drmSessionManager,
                drmListener,
                eventDispatcher,
                mediaListener,
                this,
                allocator,
                format,
                timeUs,
                null
        );
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        Looper myLooper = Looper.myLooper();
        // Requires a looper on the calling thread; getClass throws if Looper.myLooper returns
        // null.
        myLooper.getClass();
        PlaybackInfo playbackInfo = this.playbackInfo;

        Checks2.checkNotNull(playbackInfo);
        this.drmSessionManager.setPlaybackLooper(myLooper, playbackInfo);
        this.drmSessionManager.prepare();
        // Publishes the initial info, which is a placeholder because isPlaceholder starts true.
        refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final void refreshSourceInfo() {
        TransformResult transformResult = new SourceInfo(this.durationUs, this.isLive, this.isSeekable, getMediaItem());
        if (this.isPlaceholder) {
            transformResult = new PlaceholderTimeline(transformResult);
        }
        setSourceInfo(transformResult);
    }

    public final void updateSourceState(long durationUs, SeekMap seekMap, boolean isSeekable) {
        // An unknown duration keeps the previous one rather than overwriting it.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.durationUs;
        }
        boolean isLive = seekMap.isLive();
        boolean isPlaceholder = this.isPlaceholder;
        // Skips republishing when nothing changed. The first call always publishes, because a true
        // isPlaceholder makes this condition false.
        boolean unchanged = (!isPlaceholder && this.durationUs == durationUs && this.isLive == isLive && this.isSeekable == isSeekable);
        if (unchanged) {
            return;
        }
        this.durationUs = durationUs;
        this.isLive = isLive;
        this.isSeekable = isSeekable;
        this.isPlaceholder = false;
        refreshSourceInfo();
    }
}
