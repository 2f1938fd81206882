package com.google.mediapipe.tasks.audio.audiotranscriber;

import java.util.List;

import unnamed.CoreUtils;
import unnamed.MultiAdapter;

final class AutoValue_AudioTranscriberResult extends AudioTranscriberResult {
  private final List<AudioTranscriberResult.Segment> segments;
  private final long timestampMs;

  public AutoValue_AudioTranscriberResult(
      List<AudioTranscriberResult.Segment> segments,
      long timestampMs) {
    if (segments == null) {
      MultiAdapter.throwNullMessage("Null segments");
      throw null;
    }
    this.segments = segments;
    this.timestampMs = timestampMs;
  }

  @Override
  public List<AudioTranscriberResult.Segment> segments() {
    return segments;
  }

  @Override
  public long timestampMs() {
    return timestampMs;
  }

  @Override
  public String toString() {
    return CoreUtils.appendField(new StringBuilder("AudioTranscriberResult{segments=").append(this.segments).append(", timestampMs="), this.timestampMs, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AudioTranscriberResult and compares through accessors, so equality holds across
    // implementations with the same segments and timestamp.
    if (o instanceof AudioTranscriberResult) {
      AudioTranscriberResult that = (AudioTranscriberResult) o;
      return this.segments.equals(that.segments())
          && this.timestampMs == that.timestampMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The odd multiplier 1000003 spreads each field's hash before the next field is XORed in.
    h$ *= 1000003;
    h$ ^= this.segments.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit timestamp into 32 bits as Long.hashCode does; 0x1_0000_0002 gives 1 ^ 2 =
    // 3.
    h$ ^= (int) ((this.timestampMs >>> 32) ^ this.timestampMs);
    return h$;
  }
}
