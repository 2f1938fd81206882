/*
 * Holds per-track state for MP4 extraction: the track, its sample table and the output it writes
 * to. It also holds a video flag, an ITU-T T.35 flag and a TrueHD rechunker, all fixed at
 * construction from the track's type and sample MIME type. currentFormat and sampleIndex stay
 * mutable and start at null and 0.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrueHdSampleRechunker;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

import java.util.Objects;

public final class TrackOutputState {
   public final Track track;
   public final TrackSampleTable sampleTable;
   public final TrackOutput reader;
   public final boolean isVideo;
   public final boolean isItutT35;
   public final TrueHdSampleRechunker trueHdBuffer;
   public androidx.media3.common.Format currentFormat;
   public int sampleIndex;

   public TrackOutputState(Track track, TrackSampleTable sampleTable, TrackOutput reader) {
      this.track = track;
      this.sampleTable = sampleTable;
      this.reader = reader;
      int trackType = track.type;
      androidx.media3.common.Format format = track.format;
      // Type 2 is media3's video track type.
      this.isVideo = trackType == 2;
      // Objects.equals here and the constant-first equals below both tolerate a null MIME type.
      this.isItutT35 = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
      TrueHdSampleRechunker buffer;
      if ("audio/true-hd".equals(format.sampleMimeType)) {
         buffer = new TrueHdSampleRechunker();
      } else {
         buffer = null;
      }

      // Only TrueHD audio gets a rechunker; for every other track the field stays null, so users
      // must check it.
      this.trueHdBuffer = buffer;
   }
}
