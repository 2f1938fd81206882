/*
 * Turns media3's Player.Listener callbacks into calls on single-letter methods, so an implementer
 * writes only those methods and registers itself as an ordinary player listener. Every callback
 * declared here has a default that forwards straight to its letter. Callbacks not declared here
 * keep Player.Listener's own empty defaults. Some forwards change the arguments on the way,
 * leaving out the player or the timeline or changing the parameter order, as noted at each letter.
 * An implementer must supply all twenty-seven letters, since none of them has a body.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * media3's Player.Listener under the minified names its listeners here implement (PlayerEventRelay):
 * each of the served listener's callbacks hands on to its letter. Which letter is which callback
 * follows the player event each letter's analytics copy (PlayerEventDispatcher) sends.
 */
public interface rt4 extends Player.Listener {
    void z(boolean flag);

    void A(int volume, boolean muted);

    void B(PlaybackParameters parameters);

    void C(Player.Commands commands);

    void D(MediaItem item, int reason);

    /**
     * Takes the width and height of the video output surface in pixels, as onSurfaceSizeChanged
     * reports them.
     */
    void E(int width, int height);

    void G(boolean isPlaying);

    void a(VideoSize size);

    /**
     * Takes the error from onPlayerError, which always carries an error. v takes the same type
     * from onPlayerErrorChanged.
     */
    void b(PlaybackException error);

    /**
     * The reason is one of Player's PLAYBACK_SUPPRESSION_REASON_ constants, as media3 delivers it.
     */
    void c(int reason);

    /**
     * Only the event set arrives here. The Player from onEvents is not passed on, so an
     * implementation needs its own reference to query player state.
     */
    void d(Player.Events events);

    void g(TrackSelectionParameters parameters);

    void h(boolean isLoading);

    void i(Metadata metadata);

    /**
     * The reason comes first, the reverse of onPlayWhenReadyChanged's parameter order.
     */
    void j(int reason, boolean playWhenReady);

    void l(int audioSessionId);

    /**
     * The state is one of Player's STATE_ constants, as media3 delivers it.
     */
    void m(int state);

    void o(boolean shuffleModeEnabled);

    void q(DeviceInfo info);

    void r(Tracks tracks);

    /**
     * The reason leads, ahead of the old and new positions, unlike the order in
     * onPositionDiscontinuity.
     */
    void s(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition);

    /**
     * Only the change reason arrives. The new Timeline is not passed on, so an implementation must
     * read it from the player.
     */
    void t(int reason);

    void u(MediaMetadata metadata);

    /**
     * media3 passes null here when the player's error is cleared, so implementations must handle a
     * null error, unlike b.
     */
    void v(PlaybackException error);

    void w(int repeatMode);

    void x();

    void y(CueGroup cues);

    @Override
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        z(skipSilenceEnabled);
    }

    @Override
    default void onDeviceVolumeChanged(int volume, boolean muted) {
        A(volume, muted);
    }

    @Override
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        B(parameters);
    }

    @Override
    default void onAvailableCommandsChanged(Player.Commands commands) {
        C(commands);
    }

    @Override
    default void onMediaItemTransition(MediaItem item, int reason) {
        D(item, reason);
    }

    @Override
    default void onSurfaceSizeChanged(int width, int height) {
        E(width, height);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        G(isPlaying);
    }

    @Override
    default void onVideoSizeChanged(VideoSize size) {
        a(size);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        b(error);
    }

    @Override
    default void onPlaybackSuppressionReasonChanged(int reason) {
        c(reason);
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        d(events);
    }

    @Override
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        g(parameters);
    }

    @Override
    default void onIsLoadingChanged(boolean isLoading) {
        h(isLoading);
    }

    @Override
    default void onMetadata(Metadata metadata) {
        i(metadata);
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        j(reason, playWhenReady);
    }

    @Override
    default void onAudioSessionIdChanged(int audioSessionId) {
        l(audioSessionId);
    }

    @Override
    default void onPlaybackStateChanged(int state) {
        m(state);
    }

    @Override
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        o(shuffleModeEnabled);
    }

    @Override
    default void onDeviceInfoChanged(DeviceInfo info) {
        q(info);
    }

    @Override
    default void onTracksChanged(Tracks tracks) {
        r(tracks);
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        s(reason, oldPosition, newPosition);
    }

    @Override
    default void onTimelineChanged(Timeline timeline, int reason) {
        t(reason);
    }

    @Override
    default void onMediaMetadataChanged(MediaMetadata metadata) {
        u(metadata);
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        v(error);
    }

    @Override
    default void onRepeatModeChanged(int repeatMode) {
        w(repeatMode);
    }

    @Override
    default void onRenderedFirstFrame() {
        x();
    }

    @Override
    default void onCues(CueGroup cues) {
        y(cues);
    }
}
