package com.google.mediapipe.tasks.audio.audiotranscriber;

import unnamed.CoreUtils;
import unnamed.MultiAdapter;

final class AutoValue_AudioTranscriberResult_Segment extends AudioTranscriberResult.Segment {
  private final String transcript;
  private final boolean isFinal;
  private final long fromTimestampMs;
  private final long toTimestampMs;

  public AutoValue_AudioTranscriberResult_Segment(
      String transcript,
      boolean isFinal,
      long fromTimestampMs,
      long toTimestampMs) {
    // Only the transcript is null-checked. The timestamps are stored as given, with no check that
    // fromTimestampMs is at most toTimestampMs.
    if (transcript == null) {
      MultiAdapter.throwNullMessage("Null transcript");
      throw null;
    }
    this.transcript = transcript;
    this.isFinal = isFinal;
    this.fromTimestampMs = fromTimestampMs;
    this.toTimestampMs = toTimestampMs;
  }

  @Override
  public String transcript() {
    return transcript;
  }

  @Override
  public boolean isFinal() {
    return isFinal;
  }

  /**
   * Segment start time in milliseconds.
   */
  @Override
  public long fromTimestampMs() {
    return fromTimestampMs;
  }

  /**
   * Segment end time in milliseconds.
   */
  @Override
  public long toTimestampMs() {
    return toTimestampMs;
  }

  @Override
  public String toString() {
    return CoreUtils.appendField(new StringBuilder("Segment{transcript=").append(this.transcript).append(", isFinal=").append(this.isFinal).append(", fromTimestampMs=").append(this.fromTimestampMs).append(", toTimestampMs="), this.toTimestampMs, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by accessor values against any Segment implementation, and all four fields must
    // match.
    if (o instanceof AudioTranscriberResult.Segment) {
      AudioTranscriberResult.Segment that = (AudioTranscriberResult.Segment) o;
      return this.transcript.equals(that.transcript())
          && this.isFinal == that.isFinal()
          && this.fromTimestampMs == that.fromTimestampMs()
          && this.toTimestampMs == that.toTimestampMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.transcript.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= this.isFinal ? 1231 : 1237;
    h$ *= 1000003;
    // Each long timestamp is folded high ^ low into an int, as Long.hashCode does.
    h$ ^= (int) ((this.fromTimestampMs >>> 32) ^ this.fromTimestampMs);
    h$ *= 1000003;
    h$ ^= (int) ((this.toTimestampMs >>> 32) ^ this.toTimestampMs);
    return h$;
  }
}
