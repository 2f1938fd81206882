package unnamed;

import android.net.Uri;
import android.util.Log;

/**
 * Logs playback events under the tag "HlsRung" for debugging. Events with empty handlers are
 * ignored. onLoadCompleted also detects stalls through StatsTracker.
 */
public final class HlsEventLogger implements PlaybackEventListener {
   public final StatsTracker loadControl;
   public final y82 player;
   public final MultiCaseCallback logger;

   public HlsEventLogger(StatsTracker loadControl, y82 player, MultiCaseCallback logger) {
      this.loadControl = loadControl;
      this.player = player;
      this.logger = logger;
   }

   @Override
   public final void onPlayerError(k82 error) {
   }

   @Override
   public final void onAudioUnderrun(EventContext eventTime, long bufferMs, long sinceFeedMs) {
      Log.d("HlsRung", "HLS audio underrun: bufMs=" + bufferMs + " sinceFeed=" + sinceFeedMs);
   }

   @Override
   public final void onAudioDecoderReady(EventContext eventTime, String decoderName) {
      decoderName.getClass();
      Log.d("HlsRung", "HLS audio decoder ready: ".concat(decoderName));
   }

   @Override
   public final void onLoadDataChanged(LoadData mediaLoadData) {
   }

   @Override
   public final void onDecoderStats(DecoderStats stats) {
   }

   @Override
   public final void onStateChanged(EventContext eventTime, int state) {
      Log.d("HlsRung", "HLS state → " + state + " at pos=" + eventTime.positionMs);
   }

   @Override
   public final void onFirstFrameRendered(EventContext eventTime, Object output) {
      output.getClass();
      Log.d("HlsRung", "HLS first frame rendered at pos=" + eventTime.positionMs);
   }

   @Override
   public final void onLoadStarted(EventContext eventTime, SegmentLoad loadEvent, LoadData mediaLoadData) {
      Uri uri = loadEvent.uri;
      String lastSegment = uri.getLastPathSegment();
      Object from = lastSegment;
      // Falls back to the whole URI when it has no last path segment.
      if (lastSegment == null) {
         from = uri;
      }
      Log.d("HlsRung", "HLS load: " + String.valueOf(from));
   }

   @Override
   public final void onFramesRendered(int count, long offsetUs, EventContext eventTime) {
      Log.d("HlsRung", "HLS rendered " + count + " video frames (offsetUs=" + offsetUs + ")");
   }

   @Override
   public final void onVideoSizeChanged(EventContext eventTime, VideoDimensions videoSize) {
      videoSize.getClass();
      Log.d("HlsRung", "HLS video size: " + videoSize.width + "x" + videoSize.height);
   }

   @Override
   public final void onTimelineChanged(EventContext eventTime) {
      // Only window 0 of the timeline is logged, with durations converted from microseconds to
      // milliseconds.
      WindowHolder window = eventTime.timeline.getWindow(0, new WindowHolder(), 0L);
      window.getClass();
      long start = window.windowStartMs;
      Log.d("HlsRung", "HLS timeline: winStart=" + start + " dur=" + SystemInfo2.usToMs(window.durationUs) + " live=" + window.isLive() + " defaultPos=" + SystemInfo2.usToMs(window.defaultPositionUs) + " pos=" + eventTime.positionMs);
   }

   @Override
   public final void onRendererReadyChanged(EventContext eventTime, int index, int type, boolean ready) {
      Log.d("HlsRung", "HLS renderer[" + index + "] type=" + type + " ready=" + ready);
   }

   @Override
   public final void onFramesProcessed(int count, long durationMs, EventContext eventTime) {
   }

   @Override
   public final void onDroppedFrames(int count, long durMs, EventContext eventTime) {
      Log.d("HlsRung", "HLS dropped " + count + " video frames over " + durMs + "ms");
   }

   // Tracks the time of the last ".ts" segment load and reports a stall once while buffering without one.
   @Override
   public final void onLoadCompleted(EventContext eventTime, SegmentLoad loadEvent, LoadData mediaLoadData) {
      StatsTracker stats = this.loadControl;
      ValueProvider clock = (ValueProvider)stats.clock;
      Uri uri = loadEvent.uri;
      String lastSeg = uri.getLastPathSegment();
      y82 player = this.player;
      // Only a last segment ending in ".ts" counts as a media segment load. It restarts the stall
      // timer and re-arms reporting.
      if (lastSeg != null && StringPredicates.endsWith(lastSeg, ".ts", false)) {
         stats.lastSegmentLoadMs = ((Number)clock.invoke()).longValue();
         stats.stallReported = false;
      } else if (player.s() == 2 && !stats.stallReported && ((Number)clock.invoke()).longValue() - stats.lastSegmentLoadMs >= 12000L) {
         stats.stallReported = true;
         this.logger.invoke("BUFFERING with no segment load for 12000ms");
      }

      String path = uri.getLastPathSegment();

      long bytesLoaded = loadEvent.bytesLoaded;
      int trackType = mediaLoadData.trackType;
      androidx.media3.common.b format = mediaLoadData.format;
      // mime is null when the load has no format.
      String mime = format != null ? format.p : null;

      long eventPosition = eventTime.positionMs;
      Log.d("HlsRung", "HLS loaded " + path + " bytes=" + bytesLoaded + " trackType=" + trackType + " mime=" + mime + " pos=" + eventPosition);
      int playbackState = player.s();
      long position = player.l();
      long buffered = player.e();
      WindowHolder window = player.a;
      PlaybackTimeline timeline = player.n();
      boolean isEmpty = timeline.isEmpty();
      // Stays at the no-position sentinel for an empty timeline or an unknown window start.
      long liveOffset = -9223372036854775807L;
      if (!isEmpty && timeline.getWindow(player.j(), window, 0L).windowStartMs != -9223372036854775807L) {
         // Wall-clock time since window start minus the player's g(m0) value. For example, start
         // 1000, now 31000 and g 25000 give an offset of 5000.
         long sinceWindowStart = SystemInfo2.nowUnixTimeMs(window.epochOffsetMs) - window.windowStartMs;
         player.Y();
         liveOffset = sinceWindowStart - player.g(player.m0);
      }

      player.Y();
      boolean isLoading = player.m0.g;
      int suppressed = player.t();
      ReadOnlyList groups = player.o().a;
      groups.getClass();
      String tracks = ByteListUtils.joinToString(groups, null, null, null, new TaggedLambda((byte)7), 31);
      Log.d("HlsRung", "HLS buf: state=" + playbackState + " pos=" + position + " buf=" + buffered + " liveOffset=" + liveOffset + " loading=" + isLoading + " suppr=" + suppressed + " tracks=" + tracks);
   }

   @Override
   public final void onEvents(y82 player, PreferenceStore events) {
   }

   @Override
   public final void onPositionDiscontinuity(int reason, EventContext eventTime, PlayerPosition oldPosition, PlayerPosition newPosition) {
      long from = oldPosition.positionMs;
      long to = newPosition.positionMs;
      Log.d("HlsRung", "HLS pos " + from + " → " + to + " reason=" + reason);
   }

   @Override
   public final void onLoadDataReported(EventContext eventTime, LoadData mediaLoadData) {
   }

   @Override
   public final void onVideoDecoderReady(EventContext eventTime, String decoderName) {
      decoderName.getClass();
      Log.d("HlsRung", "HLS video decoder ready: ".concat(decoderName));
   }

   @Override
   public final void onPlayWhenReadyChanged(EventContext eventTime, boolean playWhenReady, int reason) {
      Log.d("HlsRung", "HLS playWhenReady → " + playWhenReady + " reason=" + reason);
   }
}
