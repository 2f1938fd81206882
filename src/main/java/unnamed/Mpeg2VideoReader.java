/*
 * Splits an MPEG-2 video elementary stream into samples. consume first writes every byte straight
 * to the track output, then scans those same bytes for start codes and marks sample boundaries
 * afterwards, sizing each sample from byte counts. Until the format is known, csdBuffer gathers
 * the sequence header (0xB3) and its first extension (0xB5), which are then parsed into width,
 * height, pixel aspect ratio and frame duration. When a payload reader is supplied, user data
 * units (0xB2) are collected separately and passed to it with the current sample time.
 * createTracks must run before consume or emitFinalSample, and reset clears scan state but keeps
 * the parsed format.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/**
 * Extracts individual frames from an MPEG-2 video packetized elementary stream.
 */
public final class Mpeg2VideoReader implements ElementaryStreamParser {

  /**
   * Indexed by the sequence header's 4-bit frame_rate_code minus one, so code 1 gives 24000/1001
   * and code 8 gives 60; codes 0 and 9 to 15 fall outside and leave the frame duration at 0.
   */
  public static final double[] FRAME_RATES = {
    24000d / 1001, 24, 25, 30000d / 1001, 30, 50, 60000d / 1001, 60
  };

  /**
   * Sentinel for no timestamp, equal to Long.MIN_VALUE + 1; it is always compared with == and
   * never used in arithmetic.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Collects codec-specific data only while formatParsed is false; its trimmed bytes become the
   * format's initialization data.
   */
  public final ByteBufferScratch csdBuffer;
  /**
   * Null exactly when no payload reader was given; it is built to collect units whose start code
   * value is 178 (0xB2).
   */
  public final StartCodeBuffer userDataReader;
  /**
   * Reused for every completed user data unit, reset to that unit's unescaped length before it is
   * handed on.
   */
  public final VorbisBitReader userDataScratch;
  public final PayloadReaderCallback payloadReader;
  public final String language;

  public String trackId;
  public SampleOutput trackOutput;
  /**
   * Added to timeUs for each picture that has no pending time; stays 0 when the frame rate code is
   * out of range.
   */
  public long frameDurationUs;

  /**
   * Carries partial start code prefix matches from one consume call to the next, so a code split
   * across packets is still found.
   */
  public final boolean[] prefixFlags;
  public boolean firstFrameSeen;
  /**
   * Set by a GOP header (0xB8) and written as sample flag 1 on the next sample that is output.
   */
  public boolean gopStart;
  /**
   * True when the last picture or sequence header boundary was a picture (0x00), so the next
   * boundary closes a complete picture sample.
   */
  public boolean lastWasPicture;
  public boolean formatParsed;

  // Per output sample state.
  public long pendingTimeUs;
  /**
   * Timestamp of the sample being assembled; user data found inside that sample is stamped with it
   * too.
   */
  public long timeUs;
  /**
   * Total bytes passed to the track output since the last reset; sample sizes and offsets are
   * derived from it.
   */
  public long bytesRead;
  /**
   * Value of bytesRead at which the current sample started.
   */
  public long startCodeOffset;

  public Mpeg2VideoReader(PayloadReaderCallback payloadReader, String language) {
    this.payloadReader = payloadReader;
    this.language = language;
    prefixFlags = new boolean[4];
    csdBuffer = new ByteBufferScratch();
    csdBuffer.data = new byte[128];
    if (payloadReader != null) {
      userDataReader = new StartCodeBuffer(178);
      userDataScratch = new VorbisBitReader();
    } else {
      userDataReader = null;
      userDataScratch = null;
    }
    // With both times unset, a first picture that has no pending time keeps an unset time and is
    // never output.
    pendingTimeUs = TIME_UNSET;
    timeUs = TIME_UNSET;
  }

  @Override
  public void reset() {
    // Drops any partial start code seen before the reset so it cannot join with new data.
    NalUtils.fillFalse(prefixFlags);
    csdBuffer.isFilling = false;
    csdBuffer.length = 0;
    csdBuffer.sequenceExtensionPosition = 0;
    if (userDataReader != null) {
      userDataReader.reset();
    }
    bytesRead = 0;
    firstFrameSeen = false;
    pendingTimeUs = TIME_UNSET;
    timeUs = TIME_UNSET;
    // Do not reset formatParsed, trackId, trackOutput or frameDurationUs.
  }

  @Override
  public void createTracks(StreamOutput extractorOutput, TrackIdentifier trackIdentifier) {
    trackIdentifier.startTracks();
    trackIdentifier.endTracks();
    trackId = trackIdentifier.formatId;
    trackIdentifier.endTracks();
    trackOutput = extractorOutput.track(trackIdentifier.trackNumber, 2);
    // The payload reader receives the same output and identifier so it can create its own track.
    if (payloadReader != null) {
      payloadReader.createTracks(extractorOutput, trackIdentifier);
    }
  }

  @Override
  public void setPendingTimeUs(int flags, long pendingTimeUs) {
    // The flags are ignored; the time is applied at the next picture or sequence header boundary.
    this.pendingTimeUs = pendingTimeUs;
  }

  @Override
  public void consume(VorbisBitReader data) {
    Objects.requireNonNull(trackOutput); // Asserts that createTracks has been called.

    // Scan the packet for start codes.
    int offset = data.position;
    int limit = data.limit;
    byte[] dataArray = data.data;

    // Pass the whole packet to the track output.
    bytesRead += data.bytesLeft();
    trackOutput.appendBytes(data.bytesLeft(), data);
    // Bytes are written before scanning, so each sample boundary is found later and placed by
    // counting back from bytesRead.
    while (true) {
      // Returns limit when no start code is found; it can return an offset before offset when the
      // prefix began in an earlier packet.
      int startCodeOffset = NalUtils.findStartCode(dataArray, offset, limit, prefixFlags);

      if (startCodeOffset == limit) {
        // We've scanned to the end of the data without finding a start code.
        if (!formatParsed) {
          csdBuffer.appendBytes(dataArray, offset, limit);
        }
        if (userDataReader != null) {
          userDataReader.append(dataArray, offset, limit);
        }
        return;
      }

      // The start code value is the byte after the three-byte 00 00 01 prefix.
      int startCodeValue = dataArray[startCodeOffset + 3] & 0xFF;

      int lengthToStartCode = startCodeOffset - offset;
      if (!formatParsed) {
        if (lengthToStartCode > 0) {
          csdBuffer.appendBytes(dataArray, offset, startCodeOffset);
        }
        // A negative length means the prefix began in an earlier call and those bytes are already
        // in csdBuffer; for example -2 removes two bytes so the buffer ends before the prefix.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (csdBuffer.isFilling) {
          // A sequence header was seen. Keep collecting until it and its extension are complete.
          csdBuffer.length -= bytesAlreadyPassed;
          // The header data is complete at any start code once an extension has been recorded, or
          // at any code other than an extension directly after the header, so only the first 0xB5
          // is kept.
          if (csdBuffer.sequenceExtensionPosition != 0 || startCodeValue != 0xB5) {
            // The sequence header data is complete.
            csdBuffer.isFilling = false;
            String trackId2 = trackId;
            Objects.requireNonNull(trackId2); // trackId is non-null after createTracks()
            byte[] data3 = Arrays.copyOf((byte[]) csdBuffer.data, csdBuffer.length);

            // Width and height parsing from sequence_header_data
            int width = (data3[4] & 0xFF) << 4 | (data3[5] & 0xF0) >> 4;
            int height = (data3[5] & 0x0F) << 8 | (data3[6] & 0xFF);
            float pixelWidthHeightRatio = 1.0f;
            // pixel_width_height_ratio parsing
            switch ((data3[7] & 0xF0) >> 4) {
              case 0x02:
                pixelWidthHeightRatio = (height * 4.0f) / (width * 3.0f);
                break;
              case 0x03:
                pixelWidthHeightRatio = (height * 16.0f) / (width * 9.0f);
                break;
              case 0x04:
                pixelWidthHeightRatio = (height * 121.0f) / (width * 100.0f);
                break;
              default:
                break;
            }

            FormatBuilder builder = new FormatBuilder();
            builder.id = trackId2;
            builder.language = MimeTypeUtils.normalize(language);
            builder.sampleMimeType = MimeTypeUtils.normalize("video/mpeg2");
            builder.width = width;
            builder.height = height;
            builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
            builder.initializationData = Collections.singletonList(data3);
            androidx.media3.common.b format = new androidx.media3.common.b(builder);

            // frame_rate_code is the low nibble of byte 7, and subtracting one turns it into an
            // index into FRAME_RATES.
            int frameRateCodeIndex = (data3[7] & 0x0F) - 1;
            long frameDurationUs = 0;
            if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
              double frameRate = FRAME_RATES[frameRateCodeIndex];

              // Byte 9 after the extension's start holds frame_rate_extension_n in bits 6-5 and
              // frame_rate_extension_d in bits 4-0.
              int extensionFrameRateCodeOffset = csdBuffer.sequenceExtensionPosition + 9;
              byte extensionFrameRateCode = data3[extensionFrameRateCodeOffset];
              int n = (extensionFrameRateCode & 0x60) >> 5;
              int d = (extensionFrameRateCode & 0x1F);
              // The rate is scaled by (n+1)/(d+1): n=0, d=1 halves it, and equal values give a
              // factor of 1, so they are skipped.
              if (n != d) {
                frameRate *= (n + 1d) / (d + 1d);
              }

              // Truncated microseconds per frame: 25 fps gives 40000 and 30000/1001 gives 33366.
              frameDurationUs = (long) (1E06 / frameRate);
            }
            Pair<androidx.media3.common.b, Long> result = Pair.create(format, frameDurationUs);
            trackOutput.setFormat(result.first);
            this.frameDurationUs = result.second;
            formatParsed = true;
          } else { // First sequence extension: remember where it starts.
            // Records where the extension begins so its frame-rate bits can be found later.
            // Scanning resumes at startCodeOffset + 3, so the prefix is not copied from the
            // packet, and three bytes from START_CODE are appended in its place.
            csdBuffer.sequenceExtensionPosition = csdBuffer.length;
            csdBuffer.appendBytes(ByteBufferScratch.START_CODE, 0, 3);
          }
        } else {
          // A sequence header starts the codec-specific data.
          if (startCodeValue == 0xB3) {
            csdBuffer.isFilling = true;
          }
          csdBuffer.appendBytes(ByteBufferScratch.START_CODE, 0, 3);
        }
      }
      // Bytes before the start code go to the user data reader; a negative length tells endNalUnit
      // how many bytes it already holds that belong to the new start code.
      if (userDataReader != null) {
        if (lengthToStartCode > 0) {
          userDataReader.append(dataArray, offset, startCodeOffset);
          lengthToStartCode = 0;
        }

        // Once a unit completes, it is unescaped into the scratch reader and given the current
        // sample's time.
        if (userDataReader.endNalUnit(-lengthToStartCode)) {
          int unescapedLength =
              NalUtils.unescapedLength(userDataReader.nalLength, userDataReader.nalData);
          String unused = SystemInfo2.DEVICE;
          userDataScratch.reset(unescapedLength, userDataReader.nalData);
          payloadReader.consumeSample(timeUs, userDataScratch);
        }
        // A new unit is started only for user data (0xB2) when the byte before the value is 1.
        if (startCodeValue == 0xB2 && dataArray[startCodeOffset + 2] == 1) {
          userDataReader.startNalUnit(startCodeValue);
        }
      }

      // A picture or sequence header ends the previous sample, which is output first.
      if (startCodeValue == 0x00 || startCodeValue == 0xB3) {
        // These bytes from the start code to the packet's end are already counted in bytesRead but
        // belong to the next sample.
        int bytesWrittenPastStartCode = limit - startCodeOffset;
        if (lastWasPicture && formatParsed && timeUs != TIME_UNSET) {
          int flags = gopStart ? 1 : 0;
          // For example, with a sample start at 1000, bytesRead 5000 and 300 bytes past the code,
          // the size is 3700, and the offset 300 tells the output that the sample ends 300 bytes
          // before the last written byte.
          int size = (int) (bytesRead - this.startCodeOffset) - bytesWrittenPastStartCode;
          trackOutput.outputSampleMetadata(timeUs, flags, size, bytesWrittenPastStartCode, null);
        }

        // Re-initialize per picture state.
        if (!firstFrameSeen || lastWasPicture) {
          // For example, with pendingTimeUs unset, timeUs 100000 and frameDurationUs 40000, the
          // new sample time is 140000; a pending time always takes precedence.
          this.startCodeOffset = bytesRead - bytesWrittenPastStartCode;
          // Use the pending time if set, else advance by one frame duration.
          timeUs =
              (pendingTimeUs == TIME_UNSET)
                  ? (timeUs == TIME_UNSET ? TIME_UNSET : timeUs + frameDurationUs)
                  : pendingTimeUs;
          gopStart = false;
          pendingTimeUs = TIME_UNSET;
          firstFrameSeen = true;
        }
        lastWasPicture = startCodeValue == 0x00;
      } else if (startCodeValue == 0xB8) {
        gopStart = true;
      }

      // Continue scanning after this start code.
      offset = startCodeOffset + 3;
    }
  }

  @Override
  public void packetFinished() {}

  @Override
  public void emitFinalSample() {
    Objects.requireNonNull(trackOutput); // Asserts that createTracks has been called.
    // The sample in progress is emitted with all remaining bytes and no trailing offset; it is
    // skipped if no time was ever known.
    if (timeUs != TIME_UNSET) {
      int flags = gopStart ? 1 : 0;
      int size = (int) (bytesRead - startCodeOffset);
      trackOutput.outputSampleMetadata(timeUs, flags, size, 0, null);
    }
  }
}
