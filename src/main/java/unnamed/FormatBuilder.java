/*
 * Mutable holder of media format fields, filled in before a format is built. The no-argument
 * constructor sets the defaults that mark fields as unset. The int constructor skips every default
 * and leaves each field at the Java default.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;

public final class FormatBuilder {
    public rf0 colorInfo;
    public int encoderDelay;
    public int encoderPadding;
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public sp2 metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public List initializationData;
    public DrmInitData drmInitData;
    public boolean lowLatency;
    public int rotationDegrees;
    public byte[] projectionData;
    public sz1 sampleMetadata;
    public int averageBitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int maxNumReorderFrames;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public float frameRate;
    public float pixelWidthHeightRatio;
    public int stereoMode;
    public int maxSubLayers;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int accessibilityChannel;
    public int cueReplacementBehavior;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoType;
    public int auxiliaryTrackType;

    public FormatBuilder() {
        // The value read from sz1.n is not kept.
        pz1 ignored = sz1.n;
        sampleMetadata = bs3.M;
        // -1 marks a count, size, rate or dimension as unset. subsampleOffsetUs uses
        // Long.MAX_VALUE for the same purpose, and pixelWidthHeightRatio starts at 1.0 rather than
        // -1.
        averageBitrate = -1;
        peakBitrate = -1;
        maxInputSize = -1;
        maxNumReorderFrames = -1;
        subsampleOffsetUs = Long.MAX_VALUE;
        width = -1;
        height = -1;
        frameRate = -1.0f;
        pixelWidthHeightRatio = 1.0f;
        stereoMode = -1;
        maxSubLayers = -1;
        channelCount = -1;
        sampleRate = -1;
        pcmEncoding = -1;
        accessibilityChannel = -1;
        // cueReplacementBehavior starts at 1, while cryptoType and auxiliaryTrackType start at 0.
        cueReplacementBehavior = 1;
        tileCountHorizontal = -1;
        tileCountVertical = -1;
        cryptoType = 0;
        auxiliaryTrackType = 0;
    }

    /**
     * Leaves every field at the Java default: width is 0 rather than -1, pixelWidthHeightRatio is
     * 0.0 and sampleMetadata is null.
     */
    public FormatBuilder(int unused) {}
}
