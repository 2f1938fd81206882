/*
 * Listens to playback analytics events and writes diagnostic lines under the "HlsRung" log tag for
 * state, position, load, decoder, renderer, frame and timeline changes. Each completed load also
 * updates a shared SegmentStallTracker: a ".ts" segment stamps the clock time and rearms the stall
 * flag, while another load seen during buffering 12000 ms or more after the last segment fires the
 * logger callback once. It then logs the loaded item and a snapshot of the player's buffer, live
 * offset, loading, suppression and track state. Several callbacks are empty and log nothing.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HlsEventLogger implements AnalyticsListener {
   /**
    * Shared stall state; onLoadCompleted reads its clock and reads and writes lastSegmentLoadMs
    * and stallReported.
    */
   public final SegmentStallTracker loadControl;
   public final ExoPlayer player;
   /**
    * Receives the stall message string; it fires at most once per stall, until the next ".ts" load
    * clears stallReported.
    */
   public final Function1 logger;

   public HlsEventLogger(SegmentStallTracker loadControl, ExoPlayer player, Function1 logger) {
      this.loadControl = loadControl;
      this.player = player;
      this.logger = logger;
   }

   /**
    * Player errors are not logged here; several other callbacks below are empty as well.
    */
   @Override
   public final void onPlayerError(EventTime eventTime, PlaybackException error) {
   }

   @Override
   public final void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferMs, long sinceFeedMs) {
      Log.d("HlsRung", "HLS audio underrun: bufMs=" + bufferMs + " sinceFeed=" + sinceFeedMs);
   }

   @Override
   public final void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedAtMs, long initDurationMs) {
      decoderName.getClass();
      Log.d("HlsRung", "HLS audio decoder ready: ".concat(decoderName));
   }

   @Override
   public final void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
   }

   @Override
   public final void onVideoDisabled(EventTime eventTime, DecoderCounters stats) {
   }

   @Override
   public final void onPlaybackStateChanged(EventTime eventTime, int state) {
      // The state is logged as its raw Player constant, for example 2 for buffering.
      Log.d("HlsRung", "HLS state → " + state + " at pos=" + eventTime.eventPlaybackPositionMs);
   }

   @Override
   public final void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
      output.getClass();
      Log.d("HlsRung", "HLS first frame rendered at pos=" + eventTime.eventPlaybackPositionMs);
   }

   @Override
   public final void onLoadStarted(EventTime eventTime, LoadEventInfo loadEvent, MediaLoadData mediaLoadData, int retryCount) {
      // When the URI path has no last segment, the whole URI is logged instead.
      Uri uri = loadEvent.uri;
      String lastSegment = uri.getLastPathSegment();
      Object from = lastSegment;
      if (lastSegment == null) {
         from = uri;
      }
      Log.d("HlsRung", "HLS load: " + String.valueOf(from));
   }

   @Override
   public final void onVideoFrameProcessingOffset(EventTime eventTime, long offsetUs, int count) {
      Log.d("HlsRung", "HLS rendered " + count + " video frames (offsetUs=" + offsetUs + ")");
   }

   @Override
   public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
      videoSize.getClass();
      Log.d("HlsRung", "HLS video size: " + videoSize.width + "x" + videoSize.height);
   }

   @Override
   public final void onTimelineChanged(EventTime eventTime, int reason) {
      // Only window 0 is read, so an empty timeline is skipped and nothing is logged.
      if (eventTime.timeline.isEmpty()) {
         return;
      }
      Timeline.Window window = eventTime.timeline.getWindow(0, new Timeline.Window(), 0L);
      window.getClass();
      long start = window.windowStartTimeMs;
      Log.d("HlsRung", "HLS timeline: winStart=" + start + " dur=" + SystemInfo2.usToMs(window.durationUs) + " live=" + window.isLive() + " defaultPos=" + SystemInfo2.usToMs(window.defaultPositionUs) + " pos=" + eventTime.eventPlaybackPositionMs);
   }

   @Override
   public final void onRendererReadyChanged(EventTime eventTime, int index, int type, boolean ready) {
      Log.d("HlsRung", "HLS renderer[" + index + "] type=" + type + " ready=" + ready);
   }

   @Override
   public final void onAudioEnabled(EventTime eventTime, DecoderCounters counters) {
   }

   @Override
   public final void onDroppedVideoFrames(EventTime eventTime, int count, long durMs) {
      Log.d("HlsRung", "HLS dropped " + count + " video frames over " + durMs + "ms");
   }

   // Tracks the time of the last ".ts" segment load and reports a stall once while buffering without one.
   @Override
   public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEvent, MediaLoadData mediaLoadData) {
      SegmentStallTracker stats = this.loadControl;
      Function0 clock = stats.clock;
      Uri uri = loadEvent.uri;
      String lastSeg = uri.getLastPathSegment();
      ExoPlayer player = this.player;
      // Only names ending in ".ts" count as segment loads; playlist and other loads fall through
      // to the stall check.
      if (lastSeg != null && StringPredicates.endsWith(lastSeg, ".ts", false)) {
         stats.lastSegmentLoadMs = ((Number)clock.invoke()).longValue();
         stats.stallReported = false;
      } else if (player.getPlaybackState() == 2 && !stats.stallReported && ((Number)clock.invoke()).longValue() - stats.lastSegmentLoadMs >= 12000L) {
         stats.stallReported = true;
         this.logger.invoke("BUFFERING with no segment load for 12000ms");
      }

      String path = uri.getLastPathSegment();

      long bytesLoaded = loadEvent.bytesLoaded;
      int trackType = mediaLoadData.trackType;
      androidx.media3.common.Format format = mediaLoadData.trackFormat;
      String mime = format != null ? format.sampleMimeType : null;

      long eventPosition = eventTime.eventPlaybackPositionMs;
      Log.d("HlsRung", "HLS loaded " + path + " bytes=" + bytesLoaded + " trackType=" + trackType + " mime=" + mime + " pos=" + eventPosition);
      int playbackState = player.getPlaybackState();
      long position = player.getCurrentPosition();
      long buffered = player.getBufferedPosition();
      Timeline.Window window = new Timeline.Window();
      Timeline timeline = player.getCurrentTimeline();
      boolean isEmpty = timeline.isEmpty();
      // Starts as C.TIME_UNSET and stays so for an empty timeline or a window whose start time is
      // unset.
      long liveOffset = -9223372036854775807L;
      if (!isEmpty && timeline.getWindow(player.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs != -9223372036854775807L) {
         // Wall-clock now, from the window's epoch offset, minus the window start, minus the
         // content position: how far playback sits behind real time. Example: now 100000, start
         // 40000, content position 55000 gives 5000 ms.
         long sinceWindowStart = Util.getNowUnixTimeMs(window.elapsedRealtimeEpochOffsetMs) - window.windowStartTimeMs;
         liveOffset = sinceWindowStart - player.getContentPosition();
      }

      boolean isLoading = player.isLoading();
      int suppressed = player.getPlaybackSuppressionReason();
      List groups = player.getCurrentTracks().getGroups();
      groups.getClass();
      // Each track group is written as its type, selected flag and track count, then joined into
      // one string.
      String tracks = ByteListUtils.joinToString(groups, null, null, null, (Function1<androidx.media3.common.Tracks.Group, String>) group -> "type=" + group.getType() + " sel=" + group.isSelected() + " n=" + group.length, 31);
      Log.d("HlsRung", "HLS buf: state=" + playbackState + " pos=" + position + " buf=" + buffered + " liveOffset=" + liveOffset + " loading=" + isLoading + " suppr=" + suppressed + " tracks=" + tracks);
   }

   @Override
   public final void onEvents(Player player, Events events) {
   }

   @Override
   public final void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      long from = oldPosition.positionMs;
      long to = newPosition.positionMs;
      Log.d("HlsRung", "HLS pos " + from + " → " + to + " reason=" + reason);
   }

   @Override
   public final void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
   }

   @Override
   public final void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedAtMs, long initDurationMs) {
      decoderName.getClass();
      Log.d("HlsRung", "HLS video decoder ready: ".concat(decoderName));
   }

   @Override
   public final void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
      Log.d("HlsRung", "HLS playWhenReady → " + playWhenReady + " reason=" + reason);
   }
}
