/*
 * Immutable snapshot of a parsed HLS media playlist. The constructor stores the header values and
 * the segment, part and rendition-report lists, then derives the playlist end time and a clamped
 * duration from the last part or segment and the given offset.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;
import java.util.Map;

public final class HlsMediaPlaylist extends PlaylistBase {
    public final byte version;
    public final long startSequence;
    public final int targetDuration;
    public final int discontinuitySequence;
    public final long startTimeUs;
    public final DrmInitData drmInitData;
    public final StartInfo startInfo;
    public final boolean isLive;
    public final DefaultTracks segments;
    public final boolean hasPositiveStart;
    public final long durationUs;
    public final long partTargetDurationUs;
    public final VariableMap variableDefinitions;
    public final MediaSegment serverControl;
    public final long serverControlHoldBack;
    public final DefaultTracks renditionReports;
    public final boolean hasPartialSegments;
    public final long startOffsetUs;
    public final boolean hasEndList;
    public final DefaultTracks trailingParts;
    public final boolean hasIndependentSegments;

    public HlsMediaPlaylist(int version, String baseUri, List tags, long offsetUs, boolean hasEndList, long startSequence, boolean hasIndependentSegments, int discontinuitySequence, long partTargetDurationUs, int targetDuration, long startOffsetUs, long serverControlHoldBack, boolean independent, boolean hasPartialSegments, boolean isLive, DrmInitData drmInitData, List segmentList, List partList, StartInfo startInfo, Map definitions, List reportList, MediaSegment serverControl) {
        // The independent flag goes to the base class; hasIndependentSegments is stored here as a
        // separate value.
        super(independent, tags, baseUri);
        // The version number is narrowed to a byte, so only values up to 127 keep their value.
        this.version = (byte) version;
        this.startSequence = startSequence;
        this.hasEndList = hasEndList;
        this.hasIndependentSegments = hasIndependentSegments;
        this.discontinuitySequence = discontinuitySequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.targetDuration = targetDuration;
        this.startOffsetUs = startOffsetUs;
        this.serverControlHoldBack = serverControlHoldBack;
        this.hasPartialSegments = hasPartialSegments;
        this.isLive = isLive;
        this.drmInitData = drmInitData;
        this.segments = DefaultTracks.copyOf(segmentList);
        this.trailingParts = DefaultTracks.copyOf(partList);
        this.variableDefinitions = VariableMap.copyOf(definitions);
        this.renditionReports = DefaultTracks.copyOf(reportList);
        this.serverControl = serverControl;
        // End time of the last part, else of the last segment, else zero.
        long endUs;
        if (!partList.isEmpty()) {
            PlaylistSegment lastPart = (PartSegment) ListHelpers.last(partList);
            endUs = lastPart.startUs + lastPart.durationUs;
            // startTimeUs receives the same end time, and it is 0 for a playlist with no parts or
            // segments.
            this.startTimeUs = endUs;
        } else if (!segmentList.isEmpty()) {
            PlaylistSegment lastSegment = (MediaSegment) ListHelpers.last(segmentList);
            endUs = lastSegment.startUs + lastSegment.durationUs;
            this.startTimeUs = endUs;
        } else {
            this.startTimeUs = 0L;
            endUs = 0L;
        }
        // The unset sentinel passes through; a non-negative offset caps the end time, and a
        // negative one counts back from it, floored at 0. With an end of 30_000_000: offset
        // 40_000_000 gives 30_000_000, offset -10_000_000 gives 20_000_000, and offset -50_000_000
        // gives 0.
        this.durationUs = offsetUs != -9223372036854775807L ? offsetUs >= 0L ? Math.min(endUs, offsetUs) : Math.max(0L, endUs + offsetUs) : -9223372036854775807L;
        // The unset sentinel is negative, so an unset offset also leaves this false.
        this.hasPositiveStart = offsetUs >= 0L;
        this.startInfo = startInfo;
    }
}
