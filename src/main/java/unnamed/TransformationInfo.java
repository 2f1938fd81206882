/*
 * Immutable description of how a camera buffer maps to its output: crop rectangle, rotation
 * degrees, target rotation, camera-transform flag, sensor-to-buffer matrix and mirroring. The crop
 * rect is required at construction. Equality compares all six fields, and hashing combines them in
 * the same order.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean hasCameraTransform;
    public final Matrix sensorToBufferTransform;
    public final boolean mirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix sensorToBufferTransform, boolean mirroring) {
        // A null crop rect is rejected through Checks.failNull; if that returns, throw null still
        // raises NullPointerException.
        if (cropRect == null) {
            Checks.failNull("Null getCropRect");
            throw null;
        }
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        // The matrix is stored without a check, and equals and hashCode call methods on it, so
        // both need it non-null.
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.mirroring = mirroring;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TransformationInfo) {
            TransformationInfo info = (TransformationInfo) other;
            // Both crop rects and both matrices are compared by value with equals, not by
            // reference.
            if (this.cropRect.equals(info.cropRect) && this.rotationDegrees == info.rotationDegrees && this.targetRotation == info.targetRotation && this.hasCameraTransform == info.hasCameraTransform && this.sensorToBufferTransform.equals(info.sensorToBufferTransform) && this.mirroring == info.mirroring) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each field is XORed in, then the total is multiplied by 1000003; booleans count as 1231
        // or 1237.
        return ((((((((((this.cropRect.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.targetRotation) * 1000003) ^ (this.hasCameraTransform ? 1231 : 1237)) * 1000003) ^ this.sensorToBufferTransform.hashCode()) * 1000003) ^ (this.mirroring ? 1231 : 1237);
    }

    public String toString() {
        // Prints each field under its getter-style label, in field order.
        return ColorPrinter.finish(new StringBuilder("TransformationInfo{getCropRect=").append(this.cropRect).append(", getRotationDegrees=").append(this.rotationDegrees).append(", getTargetRotation=").append(this.targetRotation).append(", hasCameraTransform=").append(this.hasCameraTransform).append(", getSensorToBufferTransform=").append(this.sensorToBufferTransform).append(", isMirroring="), this.mirroring, "}");
    }
}
