/*
 * Holds fixed metadata for one captured image: tag bundle, timestamp, rotation, sensor-to-buffer
 * matrix and flash state. equals and hashCode both use all five fields, so equal instances give
 * equal hashes.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageProperties {
    public final CaptureTagSet tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;
    public final int flashState;

    public ImmutableImageInfo(CaptureTagSet tagBundle, long timestamp, int rotationDegrees,
                              Matrix sensorToBufferTransformMatrix, int flashState) {
        // A null tagBundle is refused. The throw null after NullChecks.fail makes sure
        // construction cannot go on, since throwing null raises a NullPointerException.
        if (tagBundle == null) {
            NullChecks.fail("Null tagBundle");
            throw null;
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
        this.flashState = flashState;
    }

    @Override
    public final void writeRotationTo(ExifWriter exifWriter) {
        // Only the rotation is passed to the EXIF writer.
        exifWriter.setRotation(rotationDegrees);
    }

    @Override
    public final CaptureTagSet getTagBundle() {
        return tagBundle;
    }

    @Override
    public final int getFlashState() {
        return flashState;
    }

    @Override
    public final int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ImmutableImageInfo) {
                ImmutableImageInfo other = (ImmutableImageInfo) o;
                // The timestamp, rotation and flash state must match exactly, and the tag bundle
                // and the matrix are compared with their own equals.
                if (tagBundle.equals(other.tagBundle) && timestamp == other.timestamp
                        && rotationDegrees == other.rotationDegrees
                        && sensorToBufferTransformMatrix.equals(other.sensorToBufferTransformMatrix)
                        && flashState == other.flashState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, the same multiplier used between fields: each field is XORed in and
        // the result is multiplied. The long timestamp is folded by XORing its high 32 bits into
        // its low 32 bits.
        int h = (tagBundle.hashCode() ^ 0xf4243) * 1000003;
        long timestamp = this.timestamp;
        int h1 = (((h ^ (int) (timestamp ^ timestamp >>> 32)) * 1000003 ^ rotationDegrees) * 1000003
                ^ sensorToBufferTransformMatrix.hashCode()) * 1000003;
        return flashState ^ h1;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("ImmutableImageInfo{tagBundle=").append(tagBundle)
                .append(", timestamp=").append(timestamp)
                .append(", rotationDegrees=").append(rotationDegrees)
                .append(", sensorToBufferTransformMatrix=").append(sensorToBufferTransformMatrix)
                .append(", flashState="), flashState, "}");
    }
}
