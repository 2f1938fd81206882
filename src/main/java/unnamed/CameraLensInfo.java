/*
 * Immutable description of one camera lens: id, label kind, facing, focal length, selector, an
 * optional physical camera id and an optional zoom ratio. equals and hashCode cover all seven
 * fields. A secondary constructor and copyWith use bit masks to choose, for each field, between
 * the given value and a default or existing one.
 */
package unnamed;

public final class CameraLensInfo {
    public final String id;

    public final LensLabelKind labelKind;

    public final int lensFacing;

    public final float focalLength;

    public final s60 cameraSelector;

    public final String physicalCameraId;

    public final Float zoomRatio;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraLensInfo)) {
            return false;
        }
        CameraLensInfo cameraLensInfo = (CameraLensInfo) obj;
        // focalLength uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
        return ComposeUtils.B(this.id, cameraLensInfo.id) && this.labelKind == cameraLensInfo.labelKind && this.lensFacing == cameraLensInfo.lensFacing && Float.compare(this.focalLength, cameraLensInfo.focalLength) == 0 && ComposeUtils.B(this.cameraSelector, cameraLensInfo.cameraSelector) && ComposeUtils.B(this.physicalCameraId, cameraLensInfo.physicalCameraId) && ComposeUtils.B(this.zoomRatio, cameraLensInfo.zoomRatio);
    }

    public final int hashCode() {
        // The hash starts as id*31 + labelKind, then *31 + lensFacing, then *31, and ye0.F folds
        // focalLength in. id, labelKind and cameraSelector are dereferenced directly.
        int withFocalLength = ye0.F(this.focalLength, (((this.labelKind.hashCode() + (this.id.hashCode() * 31)) * 31) + this.lensFacing) * 31, 31);
        int withSelector = (this.cameraSelector.hashCode() + withFocalLength) * 31;
        String physicalCameraId = this.physicalCameraId;
        // Only physicalCameraId and zoomRatio are allowed to be null here; each counts as 0.
        int withPhysicalId = (withSelector + (physicalCameraId == null ? 0 : physicalCameraId.hashCode())) * 31;
        Float zoomRatio = this.zoomRatio;
        return withPhysicalId + (zoomRatio != null ? zoomRatio.hashCode() : 0);
    }

    public final String toString() {
        return "CameraLensInfo(id=" + this.id + ", labelKind=" + this.labelKind + ", lensFacing=" + this.lensFacing + ", focalLength=" + this.focalLength + ", cameraSelector=" + this.cameraSelector + ", physicalCameraId=" + ((Object) this.physicalCameraId) + ", zoomRatio=" + this.zoomRatio + ")";
    }

    public CameraLensInfo(String id, LensLabelKind labelKind, int lensFacing, float focalLength, s60 cameraSelector, String physicalCameraId, Float zoomRatio) {
        // A null labelKind fails fast with NullPointerException, while the other arguments are
        // stored without checks.
        labelKind.getClass();
        this.id = id;
        this.labelKind = labelKind;
        this.lensFacing = lensFacing;
        this.focalLength = focalLength;
        this.cameraSelector = cameraSelector;
        this.physicalCameraId = physicalCameraId;
        this.zoomRatio = zoomRatio;
    }

    public CameraLensInfo(String id, LensLabelKind labelKind, int lensFacing, float focalLength, s60 cameraSelector, String physicalCameraId, int defaultsMask) {
        // Bit 32 of defaultsMask discards the given physical id for null, and zoomRatio is always
        // null. Example: mask 32 with id "x" stores null, while mask 0 keeps "x".
        this(id, labelKind, lensFacing, focalLength, cameraSelector, (defaultsMask & 32) != 0 ? null : physicalCameraId, (Float) null);
    }

    public static CameraLensInfo copyWith(CameraLensInfo info, LensLabelKind labelKind, Float zoomRatio, int mask) {
        String id = info.id;
        // Bit 2 of mask keeps the existing label kind and ignores the argument. zoomRatio always
        // comes from the argument, even when null, and every other field is copied from info.
        LensLabelKind newLabelKind = (mask & 2) != 0 ? info.labelKind : labelKind;
        int lensFacing = info.lensFacing;
        float focalLength = info.focalLength;
        s60 cameraSelector = info.cameraSelector;
        String physicalCameraId = info.physicalCameraId;
        // id, the chosen label kind and the selector must be non-null, or NullPointerException is
        // thrown before construction.
        id.getClass();
        newLabelKind.getClass();
        cameraSelector.getClass();
        return new CameraLensInfo(id, newLabelKind, lensFacing, focalLength, cameraSelector, physicalCameraId, zoomRatio);
    }
}
