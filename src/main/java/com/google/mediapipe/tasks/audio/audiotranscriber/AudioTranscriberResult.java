package com.google.mediapipe.tasks.audio.audiotranscriber;

import com.google.mediapipe.tasks.core.TaskResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Result payload for a transcription call.
 */
public abstract class AudioTranscriberResult implements TaskResult {

  /**
   * A single transcript segment.
   *
   * <p>{@code isFinal} distinguishes a tentative partial result from a final one.
   */
  public abstract static class Segment {
    public abstract String transcript();

    public abstract boolean isFinal();

    /** Segment start time in milliseconds. */
    public abstract long fromTimestampMs();

    /** Segment end time in milliseconds. */
    public abstract long toTimestampMs();

    public static Segment create(
        String transcript, boolean isFinal, long fromTimestampMs, long toTimestampMs) {
      return new AutoValue_AudioTranscriberResult_Segment(
          transcript, isFinal, fromTimestampMs, toTimestampMs);
    }
  }

  /** Segments returned by this call. */
  public abstract List<Segment> segments();

  /** Result timestamp in milliseconds. */
  @Override
  public abstract long timestampMs();

  /**
   * Convenience accessor: concatenates all non-empty segments into a single string, inserting
   * a space between segments where neither side already has whitespace.
   */
  public String getText() {
    // Example: segments "Hello", "", " world", "again" give "Hello world again". The empty one is
    // skipped, and " world" gets no extra space because it starts with whitespace.
    StringBuilder sb = new StringBuilder();
    for (Segment s : segments()) {
      String t = s.transcript();
      // Skipping empty text also keeps t.charAt(0) below in range.
      if (t.isEmpty()) continue;
      if (sb.length() > 0
          && !Character.isWhitespace(sb.charAt(sb.length() - 1))
          && !Character.isWhitespace(t.charAt(0))) {
        sb.append(' ');
      }
      sb.append(t);
    }
    return sb.toString();
  }

  public static AudioTranscriberResult create(List<Segment> segments, long timestampMs) {
    // The list is copied before being wrapped, so later changes to the caller's list do not show
    // through. A null list fails in the ArrayList copy before the constructor check.
    return new AutoValue_AudioTranscriberResult(Collections.unmodifiableList(new ArrayList<>(segments)), timestampMs);
  }
}
