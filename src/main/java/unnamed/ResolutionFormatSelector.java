/*
 * Builds one VideoTrackCandidate for each format of a group for one renderer, after a first pass
 * derives a pixel cap from the viewport. The viewport comes from maxViewport when it is given,
 * otherwise from streamParams. The cap is the smallest pixel count among formats whose sides reach
 * about 98% of the viewport-fitted size. Each candidate then gets a flag telling whether its
 * format stays within that cap.
 */
package unnamed;

import android.graphics.Point;

import androidx.media3.common.Format;

public final class ResolutionFormatSelector implements TrackCandidateFactory {
    public final Point maxViewport;
    public final String groupId;
    public final int[] supportFlags;
    public final VideoSelectionParameters streamParams;

    public ResolutionFormatSelector(VideoSelectionParameters streamParams, String groupId, int[] supportFlags, Point maxViewport) {
        this.streamParams = streamParams;
        this.groupId = groupId;
        this.supportFlags = supportFlags;
        this.maxViewport = maxViewport;
    }

    @Override
    public final EmptyBundleHolder selectTracks(int rendererIndex, FormatGroup groups, int[] formatSupports) {
        int supportFlags = this.supportFlags[rendererIndex];
        Point viewport = this.maxViewport;
        int maxAllowedWidth;
        int maxAllowedHeight;
        if (viewport != null) {
            maxAllowedWidth = viewport.x;
            maxAllowedHeight = viewport.y;
        } else {
            maxAllowedWidth = this.streamParams.viewportWidth;
            maxAllowedHeight = this.streamParams.viewportHeight;
        }
        boolean rotatedVideoIsSameAsViewport = this.streamParams.viewportOrientationMayChange;
        // Integer.MAX_VALUE in either viewport dimension means no limit. The cap pass is then
        // skipped and every candidate's flag ends up true.
        boolean shouldAdapt = maxAllowedWidth != Integer.MAX_VALUE && maxAllowedHeight != Integer.MAX_VALUE;

        int maxPixelsToRetain = Integer.MAX_VALUE;
        if (shouldAdapt) {
            int groupIndex = 0;
            while (true) {
                if (groupIndex >= groups.length) {
                    break;
                }
                Format format = groups.formats[groupIndex];

                int videoW = format.width;
                int videoH = format.height;
                if (videoW > 0 && videoH > 0) {
                    // When orientation may change and the video is landscape while the viewport is
                    // portrait (or the reverse), the viewport sides are swapped before fitting.
                    boolean needsRotation = rotatedVideoIsSameAsViewport &&
                            !((videoW > videoH ? 1 : 0) == (maxAllowedWidth > maxAllowedHeight ? 1 : 0));
                    int transW = maxAllowedWidth;
                    int transH = maxAllowedHeight;
                    if (needsRotation) {
                        transW = maxAllowedHeight;
                        transH = maxAllowedWidth;
                    }
                    int scalePriority1 = videoW * transH;
                    int scalePriority2 = transW * videoH;

                    Point maxSize;
                    // Fits the video's aspect ratio inside the viewport. Example: viewport
                    // 1920x1080 and video 3840x2160 give products of 4147200 each, so maxSize is
                    // 1920x1080. Both sides pass the 98% test (1881, 1058), and 8294400 pixels
                    // becomes a cap candidate.
                    if (scalePriority1 >= scalePriority2) {
                        maxSize = new Point(transW, SystemInfo2.divideRoundingUp(scalePriority2, videoW));
                    } else {
                        maxSize = new Point(SystemInfo2.divideRoundingUp(scalePriority1, videoH), transH);
                    }
                    int maxPixels = videoW * videoH;
                    // A 1280x720 format in the same viewport fails here because 1280 < 1881, so
                    // formats smaller than the viewport do not set the cap.
                    if (videoW >= ((int) ((float) maxSize.x * 0.98f))) {
                        if (videoH >= ((int) ((float) maxSize.y * 0.98f))) {
                            if (maxPixels < maxPixelsToRetain) maxPixelsToRetain = maxPixels;
                        }
                    }
                }
                groupIndex++;
            }
        }

        TrackListBuilder bundleBuilder = DefaultTracks.builder();
        for (int formatIndex = 0; formatIndex < groups.length; ++formatIndex) {
            Format format = groups.formats[formatIndex];

            boolean prohibitSpatialAdaptation;
            int h = -1;
            int i = -1;
            // A format with unknown width or height (-1) gets the flag only when no cap was found.
            if (((h = format.width) == -1) || ((i = format.height) == -1)) {
                prohibitSpatialAdaptation = maxPixelsToRetain == Integer.MAX_VALUE;
            } else {
                int maxPixels = h * i;
                prohibitSpatialAdaptation = maxPixelsToRetain == Integer.MAX_VALUE || (maxPixels != -1 && maxPixels <= maxPixelsToRetain);
            }
            // supportFlags is indexed by renderer and formatSupports by format, so formatSupports
            // needs at least groups.length entries.
            VideoTrackCandidate trackScore = new VideoTrackCandidate(rendererIndex, groups, formatIndex, this.streamParams,
                    formatSupports[formatIndex], this.groupId, supportFlags, prohibitSpatialAdaptation);
            bundleBuilder.add(trackScore);
        }
        return bundleBuilder.build();
    }
}
