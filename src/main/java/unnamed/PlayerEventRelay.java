/*
 * Receives player callbacks through rt4 and forwards only a few of them to the owner held in
 * target, chosen by kind. For kind 0 the G and m callbacks call refreshPlaybackState() on the
 * console view model. For kind 1 the b callback logs the PlaybackException's error-code name and
 * cause, then demotes the controller's rungs. d throws for any kind other than 0 or 1, and every
 * other override acts on no kind. The only state is the two final fields set in the constructor,
 * and target is cast only inside G, m and b.
 */
package unnamed;

import android.util.Log;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

/**
 * Player listener shared by several owners. {@code kind} selects the target:
 * 0 is a {@link DeviceConsoleViewModel}, 1 an {@link HlsRungController}, anything else a
 * PlayerController, whose event handling stands in PlayerEventRelay2 until that class is built.
 */
public final class PlayerEventRelay implements rt4 {
    /**
     * Its runtime type must match kind, because G, m and b cast it without a check; a mismatched
     * target throws ClassCastException only when one of those callbacks fires.
     */
    public final Object target;
    /**
     * Fixed for the relay's life, so every callback on one instance takes the same branch.
     */
    public final byte kind;

    public PlayerEventRelay(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreSignalForConsole() {
    }


    private final void ignoreSignalForRung() {
    }


    private final void ignoreCountForConsole(int value) {
    }


    private final void ignoreCountForRung(int value) {
    }


    private final void ignoreCountForPlayer(int value) {
    }

    private final void ignoreInfoForConsole(Player.Commands data) {
    }


    private final void ignoreFlagForConsole(boolean flag) {
    }

    private final void ignoreFlagForRung(boolean flag) {
    }


    private final void ignoreDetailsForConsole(DeviceInfo data) {
    }

    private final void ignoreFlagForPlayer(boolean flag) {
    }


    private final void ignoreSnapshotForConsole(CueGroup data) {
    }

    private final void ignoreToggleForConsole(boolean flag) {
    }


    private final void ignoreDetailsForRung(DeviceInfo data) {
    }

    private final void ignoreToggleForRung(boolean flag) {
    }

    private final void ignoreSnapshotForRung(CueGroup data) {
    }


    private final void ignoreToggleForPlayer(boolean flag) {
    }

    private final void ignoreDetailsForPlayer(DeviceInfo data) {
    }


    private final void ignoreSizeForConsole(int value, int other) {
    }

    private final void ignoreSnapshotForPlayer(CueGroup data) {
    }

    private final void ignoreSizeForRung(int value, int other) {
    }


    private final void ignoreEventsForConsole(Player.Events events) {
    }


    private final void ignoreSizeForPlayer(int value, int other) {
    }

    private final void ignoreEventsForRung(Player.Events events) {
    }


    private final void ignoreLevelForConsole(int value) {
    }

    private final void ignoreOptionForConsole(boolean flag) {
    }


    private final void ignoreLevelForRung(int value) {
    }

    private final void ignoreOptionForRung(boolean flag) {
    }


    private final void ignoreLevelForPlayer(int value) {
    }

    private final void ignoreOptionForPlayer(boolean flag) {
    }


    private final void ignoreGroupForConsole(TrackSelectionParameters data) {
    }

    private final void ignoreSwitchForRung(boolean flag) {
    }


    private final void ignoreGroupForRung(TrackSelectionParameters data) {
    }

    private final void ignoreSwitchForPlayer(boolean flag) {
    }


    private final void ignoreGroupForPlayer(TrackSelectionParameters data) {
    }

    private final void ignoreItemForConsole(MediaItem data, int value) {
    }


    private final void ignoreEntryForConsole(Tracks data) {
    }

    private final void ignoreItemForRung(MediaItem data, int value) {
    }

    private final void ignoreEntryForRung(Tracks data) {
    }


    private final void ignoreItemForPlayer(MediaItem data, int value) {
    }


    private final void ignoreEntryForPlayer(Tracks data) {
    }

    private final void ignoreParamsForConsole(MediaMetadata data) {
    }


    private final void ignoreSettingsForConsole(VideoSize data) {
    }

    private final void ignoreParamsForRung(MediaMetadata data) {
    }

    private final void ignoreSettingsForRung(VideoSize data) {
    }


    private final void ignoreParamsForPlayer(MediaMetadata data) {
    }

    private final void ignoreSettingsForPlayer(VideoSize data) {
    }



    private final void ignoreRecordForConsole(Metadata data) {
    }

    private final void ignoreRecordForRung(Metadata data) {
    }



    private final void ignoreRecordForPlayer(Metadata data) {
    }


    private final void ignoreChoiceForConsole(int value, boolean flag) {
    }


    private final void ignoreModeForConsole(int value) {

    }


    private final void ignoreChoiceForRung(int value, boolean flag) {
    }

    private final void ignoreModeForRung(int value) {
    }

    private final void ignoreChoiceForPlayer(int value, boolean flag) {
    }

    private final void ignoreSetForConsole(PlaybackParameters data) {
    }


    private final void ignoreSetForRung(PlaybackParameters data) {
    }

    private final void ignoreSetForPlayer(PlaybackParameters data) {
    }

    private final void ignoreReasonForConsole(int value) {
    }

    private final void ignoreModeForPlayer(int value) {
    }

    private final void ignoreReasonForRung(int value) {
    }

    private final void ignoreReasonForPlayer(int value) {
    }

    private final void ignoreStatusForRung(int value) {
    }

    private final void ignoreInfoForRung(Player.Commands data) {
    }

    private final void ignoreStatusForPlayer(int value) {
    }

    private final void ignoreErrorForConsole(PlaybackException error) {
    }

    private final void ignoreInfoForPlayer(Player.Commands data) {
    }


    private final void ignoreErrorForPlayer(PlaybackException error) {
    }


    private final void ignoreErrorChangeForConsole(PlaybackException error) {
    }


    private final void ignoreErrorChangeForRung(PlaybackException error) {
    }


    private final void ignoreErrorChangeForPlayer(PlaybackException error) {
    }


    private final void ignoreMarkForConsole(int value, boolean flag) {
    }

    private final void ignoreMarkForRung(int value, boolean flag) {
    }

    private final void ignoreMarkForPlayer(int value, boolean flag) {
    }

    private final void ignorePositionForConsole(int value, Player.PositionInfo previous, Player.PositionInfo current) {
    }

    private final void ignorePositionForRung(int value, Player.PositionInfo previous, Player.PositionInfo current) {
    }

    private final void ignorePositionForPlayer(int value, Player.PositionInfo previous, Player.PositionInfo current) {
    }

    /**
     * Ignores its boolean argument for every kind.
     */
    @Override
    public final void z(boolean flag) {
        // The local copy of kind is never read, so no kind acts on this call.
        byte kind = this.kind;
    }

    private final void ignoreSignalForPlayer() {

    }

    /**
     * Ignores its int and boolean arguments for every kind.
     */
    @Override
    public final void A(int value, boolean flag) {
        byte kind = this.kind;
    }

    /**
     * PlaybackParameters arriving here are dropped for every kind.
     */
    @Override
    public final void B(PlaybackParameters data) {
        byte kind = this.kind;
    }

    /**
     * Player.Commands arriving here are dropped for every kind.
     */
    @Override
    public final void C(Player.Commands data) {
        byte kind = this.kind;
    }

    /**
     * Ignores the MediaItem and its int argument for every kind.
     */
    @Override
    public final void D(MediaItem data, int value) {
        byte kind = this.kind;
    }

    /**
     * Ignores both int arguments for every kind.
     */
    @Override
    public final void E(int value, int other) {
        byte kind = this.kind;
    }

    /**
     * Only the console kind reacts here; m makes the same refresh call, so the console re-reads
     * its playback state on either callback.
     */
    @Override
    public final void G(boolean flag) {
        // Kind 1 and any other kind fall to the default branch and return without touching target.
        switch (this.kind) {
            case 0:
                ((DeviceConsoleViewModel) this.target).refreshPlaybackState();
                return;
            default:
                return;
        }
    }

    /**
     * VideoSize arriving here is dropped for every kind.
     */
    @Override
    public final void a(VideoSize data) {
        byte kind = this.kind;
    }

    /**
     * Only kind 1 reacts to an error here. Kind 0 breaks out without refreshing, and any other
     * kind returns at once.
     */
    @Override
    public final void b(PlaybackException error) {
        switch (this.kind) {
            case 0:
                // The console kind deliberately does nothing on this error callback, not even a
                // refresh.
                break;
            case 1: {
                // Cause text for the log. An HTTP status cause gives its simple class name, " code=" and
                // its response code. Any other cause gives just the simple name, and a null cause gives
                // "no cause".
                Throwable cause = error.getCause();
                String str = cause instanceof HttpDataSource.InvalidResponseCodeException ? cause.getClass().getSimpleName() + " code=" + ((HttpDataSource.InvalidResponseCodeException) cause).responseCode : cause != null ? cause.getClass().getSimpleName() : "no cause";
                // Mapped below to the Media3 PlaybackException constant name so the log line shows
                // a readable code instead of the bare number.
                int errorCode = error.errorCode;
                String code;
                // Each case gives the name of the matching Media3 ERROR_CODE constant; a value
                // with no case falls through to default.
                switch (errorCode) {
                    case -110:
                        code = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        code = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        code = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        code = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        code = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        code = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        code = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        code = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        code = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case -100:
                        code = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        code = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        code = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        code = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        code = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 1000:
                        code = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        code = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        code = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        code = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        code = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        code = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        code = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        code = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        code = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        code = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        code = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        code = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        code = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        code = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        code = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        code = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        code = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        code = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        code = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        code = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        code = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        code = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        code = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        code = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        code = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        code = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        code = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        code = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        code = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        code = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        code = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        code = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        code = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        code = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        code = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    case 7000:
                        code = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        code = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    default:
                        // Codes at or above 1000000 are in Media3's custom range. For example
                        // 1000001 gives "custom error code", while 42 has no case and gives
                        // "invalid error code".
                        code = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                // For example, code 1003 with an HTTP status cause whose code is 5 logs "HLS rung demoted:
                // ERROR_CODE_TIMEOUT (<simple name> code=5)". The log is written before demote, so
                // it appears even if demote throws.
                Log.w("HlsRung", "HLS rung demoted: " + code + " (" + str + ")");
                ((HlsRungController) this.target).rungs.demote(error);
                break;
            }
            // Kinds other than 0 and 1 return here without logging or casting target.
            default:
                return;
        }
    }

    /**
     * Ignores its int argument for every kind.
     */
    @Override
    public final void c(int value) {
        byte kind = this.kind;
    }

    /**
     * TrackSelectionParameters arriving here are dropped for every kind.
     */
    @Override
    public final void g(TrackSelectionParameters data) {
        byte kind = this.kind;
    }

    /**
     * Ignores its boolean argument for every kind.
     */
    @Override
    public final void h(boolean flag) {
        byte kind = this.kind;
    }

    /**
     * Metadata arriving here is dropped for every kind.
     */
    @Override
    public final void i(Metadata data) {
        byte kind = this.kind;
    }

    /**
     * Ignores its int and boolean arguments for every kind.
     */
    @Override
    public final void j(int value, boolean flag) {
        byte kind = this.kind;
    }

    /**
     * Ignores its int argument for every kind.
     */
    @Override
    public final void l(int value) {
        byte kind = this.kind;
    }

    /**
     * Like G, refreshes the console's playback state for kind 0 and does nothing for any other
     * kind; the int argument itself is not used.
     */
    @Override
    public final void m(int value) {
        switch (this.kind) {
            case 0:
                ((DeviceConsoleViewModel) this.target).refreshPlaybackState();
                return;
            default:
                return;
        }
    }

    /**
     * Ignores its boolean argument for every kind.
     */
    @Override
    public final void o(boolean flag) {
        byte kind = this.kind;
    }

    /**
     * Unlike the other callbacks, this one throws rather than ignoring unknown kinds.
     */
    @Override
    public final void d(Player.Events events) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            // Any kind other than 0 or 1 reaches this branch, including negative byte values. For
            // example kind 2 throws with the message "PlayerEventRelay kind 2 is in
            // PlayerEventRelay2", and the exception goes to whoever delivered the events.
            default:
                // The PlayerController kinds wait in PlayerEventRelay2.
                throw new IllegalStateException("PlayerEventRelay kind " + this.kind + " is in PlayerEventRelay2");
        }
    }

    /**
     * DeviceInfo arriving here is dropped for every kind.
     */
    @Override
    public final void q(DeviceInfo data) {
        byte kind = this.kind;
    }

    /**
     * Tracks arriving here are dropped for every kind.
     */
    @Override
    public final void r(Tracks data) {
        byte kind = this.kind;
    }

    /**
     * Ignores the int argument and both PositionInfo snapshots for every kind.
     */
    @Override
    public final void s(int value, Player.PositionInfo previous, Player.PositionInfo current) {
        byte kind = this.kind;
    }

    /**
     * Ignores its int argument for every kind.
     */
    @Override
    public final void t(int value) {
        byte kind = this.kind;
    }

    /**
     * MediaMetadata arriving here is dropped for every kind.
     */
    @Override
    public final void u(MediaMetadata data) {
        byte kind = this.kind;
    }

    /**
     * This second PlaybackException callback is ignored for every kind; only b logs and demotes.
     */
    @Override
    public final void v(PlaybackException error) {
        byte kind = this.kind;
    }

    /**
     * Ignores its int argument for every kind.
     */
    @Override
    public final void w(int value) {
        byte kind = this.kind;
    }

    /**
     * Takes no arguments and acts on no kind.
     */
    @Override
    public final void x() {
        byte kind = this.kind;
    }

    /**
     * CueGroup arriving here is dropped for every kind.
     */
    @Override
    public final void y(CueGroup data) {
        byte kind = this.kind;
    }
}
