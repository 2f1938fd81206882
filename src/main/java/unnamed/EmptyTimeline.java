/*
 * A timeline with exactly one window and one period, whose values are all fixed when it is
 * constructed. Period lookups accept only index 0 and recognise a period only by the shared
 * PERIOD_UID object. getWindow fills the caller's WindowHolder from the stored fields. For a
 * dynamic timeline that is not live, it shifts the default position by the requested projection.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class EmptyTimeline extends TimelineBase {
    /**
     * getIndexOfPeriod compares by identity, so only this exact object maps to index 0.
     */
    public static final Object PERIOD_UID = new Object();
    
    public final MediaItemHolder mediaItem;
    public final long windowEndUs;
    public final long defaultPositionUs;
    public final long windowStartUs;
    public final long periodPositionUs;
    public final long positionInWindowUs;
    public final boolean isSeekable;
    public final boolean isLive;
    public final AdPlaybackStateHolder adPlaybackState;
    public final boolean isDynamic;
    public final long windowDurationUs;
    public final ManifestMetadata manifest;
    public final long positionUnsetUs;
    
    // Only triggers class initialization; the created objects are not kept.
    static {
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
        new AdSupportProviderHolder();
        List list = Collections.EMPTY_LIST;
        DefaultMetadata defaultMetadata = DefaultTracks.DEFAULT;
        EmptyBundleHolder emptyBundleHolder = EmptyBundleHolder.EMPTY;
        ManifestBuilder manifestBuilder = new ManifestBuilder();
        ManifestFactory manifestFactory = ManifestFactory.DEFAULT;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new UriConfiguration(uri, null, null, list, emptyBundleHolder, -9223372036854775807L);
        }
        int defaultValue = ManifestMetadata.DEFAULT_VALUE;
        new PlaylistBuilder(mediaItemBuilder);
        new AdPlaybackStateHolder(manifestBuilder);
        MediaItemDefaults mediaItemDefaults = MediaItemDefaults.DEFAULT;
    }
    
    public EmptyTimeline(long j, long j2, long j3, long j4, long j5, long j6, boolean z, boolean z2, boolean z3, MediaItemHolder mediaItemHolder, ManifestMetadata manifestMetadata, AdPlaybackStateHolder adPlaybackStateHolder) {
        this.windowStartUs = j;
        this.windowEndUs = j2;
        // This marker value is stored whatever arguments are passed.
        this.positionUnsetUs = -9223372036854775807L;
        this.periodPositionUs = j3;
        this.windowDurationUs = j4;
        this.defaultPositionUs = j5;
        this.positionInWindowUs = j6;
        this.isSeekable = z;
        this.isDynamic = z2;
        this.isLive = z3;
        this.mediaItem = mediaItemHolder;
        // Only the manifest is null-checked, throwing NullPointerException; mediaItem and
        // adPlaybackState may be null.
        manifestMetadata.getClass();
        this.manifest = manifestMetadata;
        this.adPlaybackState = adPlaybackStateHolder;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        return PERIOD_UID == obj ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        // With a bound of 1, index 0 is the only valid index.
        IndexChecks.checkIndex(i, 1);
        return PERIOD_UID;
    }

    @Override
    public final PeriodHolder getPeriod(int i, PeriodHolder window, boolean z) {
        IndexChecks.checkIndex(i, 1);
        // The uid is attached only when the caller asks for it with z.
        Object obj = z ? PERIOD_UID : null;
        // The period offset is the negated default position, for example defaultPositionUs
        // 5_000_000 gives -5_000_000.
        long positionUnsetUs = -this.defaultPositionUs;
        AdPlaybackStateInfo adPlaybackStateInfo = AdPlaybackStateInfo.NONE;
        window.set(null, obj, 0, this.periodPositionUs, positionUnsetUs, false);
        return window;
    }

    @Override
    public final WindowHolder getWindow(int i, WindowHolder window, long j) {
        IndexChecks.checkIndex(i, 1);
        long j2 = this.positionInWindowUs;
        // Example: positionInWindowUs 1_000_000, projection 2_000_000 and duration 10_000_000 give
        // 3_000_000. A projection of 10_000_000 gives 11_000_000, which exceeds the duration and
        // becomes the marker -9223372036854775807L.
        if (this.isDynamic && !this.isLive && j != 0) {
            long j3 = this.windowDurationUs;
            if (j3 != -9223372036854775807L) {
                j2 += j;
                if (j2 > j3) {
                    j2 = -9223372036854775807L;
                }
            } else {
                // With an unknown duration, any nonzero projection makes the position unknown.
                j2 = -9223372036854775807L;
            }
        }
        Object obj = WindowHolder.DEFAULT_UID;
        long j4 = this.windowDurationUs;
        long j5 = this.defaultPositionUs;
        window.set(manifest, mediaItem, windowStartUs, windowEndUs, positionUnsetUs, isSeekable, isDynamic, adPlaybackState, j2, j4, j5);
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }
}
