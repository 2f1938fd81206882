/*
 * Maps between playback time and byte offsets for data cut into equal frames of format.c bytes
 * starting at dataStart. The constructor fixes the frame count and duration once. getFrameAt turns
 * a time into a frame index and returns that frame's time and byte position, adding the next
 * frame's when the time falls after the frame's start.
 */
package unnamed;

import java.math.RoundingMode;

public final class BitrateSeekMap implements TimeSource {
    public final hh7 format;
    public final int bitrate;
    public final long dataStart;
    public final long frameCount;
    public final long durationUs;

    public BitrateSeekMap(hh7 format, int bitrate, long dataStart, long dataEnd) {
        this.format = format;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Only whole frames count: 1000 data bytes with format.c of 4 give 250 frames, and a
        // trailing partial frame is dropped by the integer division.
        this.frameCount = (dataEnd - dataStart) / format.c;
        this.durationUs = this.indexToTimeUs(this.frameCount);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final ObjectPair getFrameAt(long timeUs) {
        // This inverts indexToTimeUs with truncation, and the result is passed to SystemInfo2.j
        // with the bounds 0 and lastIndex.
        long frameIndex = (this.format.b * timeUs) / ((long)this.bitrate * 1000000L);
        long lastIndex = this.frameCount - 1L;
        frameIndex = SystemInfo2.j(frameIndex, 0L, lastIndex);
        int frameBytes = this.format.c;
        long dataStart = this.dataStart;
        long frameTimeUs = this.indexToTimeUs(frameIndex);
        ss5 firstPoint = new ss5(frameTimeUs, dataStart + frameIndex * frameBytes);

        // One point is enough when the frame starts at or after the requested time or there is no
        // later frame; otherwise the next frame's point lies after the time.
        if (frameTimeUs >= timeUs || frameIndex == lastIndex) {
            return new ObjectPair(firstPoint, firstPoint);
        }

        long nextIndex = frameIndex + 1L;
        long nextTimeUs = this.indexToTimeUs(nextIndex);
        ss5 secondPoint = new ss5(nextTimeUs, dataStart + nextIndex * frameBytes);
        return new ObjectPair(firstPoint, secondPoint);
    }

    @Override
    public final long getPosition() {
        return this.durationUs;
    }

    public final long indexToTimeUs(long frameIndex) {
        long multiplied = frameIndex * (long)this.bitrate;
        long sampleRate = this.format.b;
        String str = SystemInfo2.a;
        // The product is passed with 1000000 and format.b to SystemInfo2.T using DOWN rounding;
        // the constructor calls this with frameCount to get durationUs.
        return SystemInfo2.T(multiplied, 1000000L, sampleRate, RoundingMode.DOWN);
    }
}
