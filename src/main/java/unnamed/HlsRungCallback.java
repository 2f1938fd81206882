package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The companion console's HLS rung, cases 5 and 15 of MultiCaseCallback (the
 * player's types are the served media3 player and its HLS module): case 5 builds
 * and starts the player on a device's /hls/playlist.m3u8 and returns its controller; case 15 is
 * the stall callback that HlsEventLogger runs.
 */
public final class HlsRungCallback implements Function1 {
    public final byte type;
    public final Object receiver;

    public HlsRungCallback(Object obj, byte type) {
        this.type = type;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 5:
                CompanionApiClient apiClient = (CompanionApiClient) obj;
                Context context = (Context) this.receiver;
                DefaultHttpDataSource.Factory httpClientFacade = new DefaultHttpDataSource.Factory();
                LinkedHashMap authHeaders = apiClient.authHeaders();
                // The old headers are fully replaced under the factory's lock, so no reader sees a
                // mix of old and new headers.
                httpClientFacade.setDefaultRequestProperties(authHeaders);
                // Playback 2000 ≥ 0, min 4000 ≥ 2000, max 6000 ≥ 4000, back buffer 10000 ≥ 0: the
                // builder checks these bounds.
                DefaultAllocator allocator = new DefaultAllocator(true, 65536);
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator)
                        .setBufferDurationsMs(4000, 6000, 2000, 2000).setPrioritizeTimeOverSizeThresholds(false)
                        .setBackBuffer(10000, true).build();
                DefaultMediaSourceFactory dataSourceProvider = new DefaultMediaSourceFactory(httpClientFacade);
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context), dataSourceProvider);
                // The builder accepts configuration only before build(), so the load control must
                // be set first.
                playerBuilder.setLoadControl(loadControl);
                ExoPlayer player = playerBuilder.build();
                Uri uri = Uri.parse(apiClient.absoluteUrl("/hls/playlist.m3u8"));
                MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                // The live target of 4 s sits between the 2 s minimum and the 8 s maximum.
                liveBuilder.setTargetOffsetMs(4000L);
                liveBuilder.setMinOffsetMs(2000L);
                liveBuilder.setMaxOffsetMs(8000L);
                MediaItem manifestMetadata = new MediaItem.Builder().setMediaId("").setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_M3U8).setLiveConfiguration(liveBuilder.build()).build();
                HlsRungController hlsRungController = new HlsRungController(player);
                player.setMediaItem(manifestMetadata);
                Function0 timeSource = SegmentStallTracker.MONOTONIC;
                SegmentStallTracker statsTracker = new SegmentStallTracker();
                statsTracker.clock = timeSource;
                statsTracker.lastSegmentLoadMs = ((Number) timeSource.invoke()).longValue();
                // A silent stall seen by the logger runs case 15 on the returned controller and
                // queues a failure there.
                HlsRungCallback stallCallback = new HlsRungCallback(hlsRungController, (byte) 15);
                HlsEventLogger hlsEventLogger = new HlsEventLogger(statsTracker, player, stallCallback);
                // The listener is registered before prepare(), so no early player events are
                // missed.
                player.addAnalyticsListener(hlsEventLogger);
                player.prepare();
                // Playback starts as soon as the player is ready. The caller owns the returned
                // controller.
                player.setPlayWhenReady(true);
                return hlsRungController;
            default:
                String str4 = (String) obj;
                HlsRungController hlsRungController2 = (HlsRungController) this.receiver;
                Log.w("HlsRung", "HLS rung demoted: silent stall (" + str4 + ")");
                // The controller picks this failure up from its failures queue.
                hlsRungController2.failures.offer(new IllegalStateException("HLS silent strand: ".concat(str4)));
                return Unit.INSTANCE;
        }
    }
}
