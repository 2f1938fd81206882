package unnamed;

import java.util.Objects;

public final class TrackOutputState {
   public final TrackInfo track;
   public final SampleTable sampleTable;
   public final TrackOutput reader;
   public final boolean isVideo;
   public final boolean isItutT35;
   public final TrueHdSampleBuffer trueHdBuffer;
   public androidx.media3.common.Format currentFormat;
   public int sampleIndex;

   public TrackOutputState(TrackInfo track, SampleTable sampleTable, TrackOutput reader) {
      this.track = track;
      this.sampleTable = sampleTable;
      this.reader = reader;
      int trackType = track.type;
      androidx.media3.common.Format format = track.format;
      // Track type 2 is the media3 video track type.
      this.isVideo = trackType == 2;
      this.isItutT35 = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
      TrueHdSampleBuffer buffer;
      // Only TrueHD audio gets a buffer. For every other format trueHdBuffer is null, so readers
      // must check it.
      if ("audio/true-hd".equals(format.sampleMimeType)) {
         buffer = new TrueHdSampleBuffer();
      } else {
         buffer = null;
      }

      this.trueHdBuffer = buffer;
   }
}
