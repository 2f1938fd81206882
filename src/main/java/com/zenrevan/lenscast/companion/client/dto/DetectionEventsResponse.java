/*
 * Holds one page of detection results: a list of RemoteDetectionEvent values plus a separate
 * total. Equality and hashing cover both fields. Nothing ties total to the size of the list.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

/**
 * Response containing a list of detection events and the total count.
 *
 * @see RemoteDetectionEvent
 */
@JsonClass(generateAdapter = true)
public final class DetectionEventsResponse {

  /**
   * Declared as a raw List. The constructor only accepts a List of RemoteDetectionEvent, and the
   * list is stored as given.
   */
  public final List events;

  public final int total;

  public DetectionEventsResponse(List<RemoteDetectionEvent> events, int total) {
    // getClass throws NullPointerException for a null list, so equals, hashCode and toString can
    // use events directly.
    events.getClass();
    this.events = events;
    this.total = total;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DetectionEventsResponse)) {
      return false;
    }
    DetectionEventsResponse detectionEventsResponse = (DetectionEventsResponse) obj;
    // List equality compares the events element by element in order, so the same events in a
    // different order are not equal.
    return this.events.equals(detectionEventsResponse.events)
        && this.total == detectionEventsResponse.total;
  }

  @Override
  public final int hashCode() {
    // Worked example: an empty list hashes to 1, so a total of 4 gives 1 * 31 + 4 = 35.
    return (this.events.hashCode() * 31) + this.total;
  }

  @Override
  public final String toString() {
    return "DetectionEventsResponse(events=" + this.events + ", total=" + this.total + ")";
  }
}
