/*
 * Stands in for a media period that may not exist yet: calls made before createPeriod are
 * remembered, then replayed on the real period once the media source creates it.
 * requestPreparation sets prepareRequested and prepare stores the callback; createPeriod builds
 * the period at the pending seek or start position and repeats both calls. Most other methods
 * forward straight to mediaPeriod, and callbacks coming back are re-sent with this wrapper as the
 * source.
 */
package unnamed;

public final class ForwardingMediaPeriod implements MediaPeriodHandle, PeriodCallback {
    /**
     * Set by prepare; createPeriod prepares the real period only once this is non-null.
     */
    public PeriodCallback callback;
    public final TokenRepository allocator;
    public MediaPeriodHandle mediaPeriod;
    public final long startPositionUs;
    public MediaSourceRef mediaSourceHolder;
    /**
     * Seek position held until the period is created or tracks are selected; the sentinel value
     * means none.
     */
    public long pendingSeekUs;
    public final PeriodId mediaPeriodId;
    public boolean prepareRequested;

    public ForwardingMediaPeriod(PeriodId periodId, TokenRepository allocator, long startPositionUs) {
        this.mediaPeriodId = periodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final void onPrepared(MediaPeriodHandle period) {
        PeriodCallback periodCallback = this.callback;
        String info = SystemInfo2.DEVICE_INFO;
        periodCallback.onPrepared(this);
    }

    @Override
    public final long selectTracks(TrackSelectionRef[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long j) {
        long j2 = this.pendingSeekUs;
        // A pending seek replaces the requested position only when the caller asks for the
        // original start; e.g. with start 0 and pending 5_000_000, a request of 0 gives 5_000_000,
        // while a request of 2_000_000 is kept. The pending value is cleared either way.
        if (j2 != -9223372036854775807L && j == this.startPositionUs) {
            j = j2;
        }
        this.pendingSeekUs = -9223372036854775807L;
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, j);
    }

    @Override
    public final void requestPreparation() {
        this.prepareRequested = true;
        MediaPeriodHandle period = this.mediaPeriod;
        if (period != null) {
            period.requestPreparation();
        }
    }

    /**
     * Needs mediaSourceHolder set beforehand; getClass throws NullPointerException when it is
     * null.
     */
    public final void createPeriod(PeriodId periodId) {
        long j = this.pendingSeekUs;
        if (j == -9223372036854775807L) {
            j = this.startPositionUs;
        }
        MediaSourceRef source = this.mediaSourceHolder;
        source.getClass();
        this.mediaPeriod = source.createPeriod(periodId, this.allocator, j);
        // Replays calls that arrived before the period existed, the preparation request first and
        // prepare second.
        if (this.prepareRequested) {
            this.mediaPeriod.requestPreparation();
        }
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, j);
        }
    }

    @Override
    public final long getAdjustedSeekPosition(long j, SeekSettings seekSettings) {
        // This and the other unchecked forwarders need createPeriod to have run, since mediaPeriod
        // is read without a null check.
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return period.getAdjustedSeekPosition(j, seekSettings);
    }

    @Override
    public final void maybeThrowError() {
        MediaPeriodHandle period = this.mediaPeriod;
        if (period != null) {
            period.maybeThrowError();
            return;
        }
        // Without a period, errors come from the source, so failures before creation still
        // surface.
        MediaSourceRef source = this.mediaSourceHolder;
        if (source != null) {
            source.maybeThrowSourceError();
        }
    }

    @Override
    public final long getCurrentPosition() {
        MediaPlaybackControl control = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return control.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        MediaPlaybackControl control = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return control.getDuration();
    }

    @Override
    public final void onContinueLoadingRequested(MediaPlaybackControl loader) {
        MediaPeriodHandle period = (MediaPeriodHandle) loader;
        LoaderCallback loaderCallback = this.callback;
        String info = SystemInfo2.DEVICE_INFO;
        loaderCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long seekToPosition(long j) {
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return period.seekToPosition(j);
    }

    @Override
    public final boolean isCompatibleWith(LoadInfo loadInfo) {
        // isCompatibleWith and isPlaying return false before the period exists instead of failing.
        MediaPlaybackControl control = this.mediaPeriod;
        return control != null && control.isCompatibleWith(loadInfo);
    }

    @Override
    public final boolean isPlaying() {
        MediaPlaybackControl control = this.mediaPeriod;
        return control != null && control.isPlaying();
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return period.readDiscontinuity();
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long j) {
        this.callback = periodCallback;
        MediaPeriodHandle period = this.mediaPeriod;
        // A period created earlier is prepared at once; otherwise createPeriod does it later with
        // the stored callback.
        if (period != null) {
            long j2 = this.pendingSeekUs;
            // The position passed in is ignored; the pending seek or the start position is used
            // instead.
            period.prepare(this, j2 == -9223372036854775807L ? this.startPositionUs : j2);
        }
    }

    @Override
    public final TrackGroups getTrackGroups() {
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        return period.getTrackGroups();
    }

    @Override
    public final void seekTo(long j) {
        MediaPlaybackControl control = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        control.seekTo(j);
    }

    @Override
    public final void discardBuffer(long j, boolean z) {
        MediaPeriodHandle period = this.mediaPeriod;
        String info = SystemInfo2.DEVICE_INFO;
        period.discardBuffer(j, z);
    }
}
