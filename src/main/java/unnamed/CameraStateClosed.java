/*
 * Immutable value for a camera that has closed. It holds the camera id and close reason, which are
 * required, plus optional retry, timing, exception and error-code data. Equality, hashing and the
 * string form cover all nine fields. Null optional fields compare equal only to null and add 0 to
 * the hash.
 */
package unnamed;

public final class CameraStateClosed extends CameraState {

    public final String cameraId;
    public final CameraClosedReason cameraClosedReason;
    public final Integer cameraRetryCount;
    public final NanoDuration cameraRetryDurationNs;
    public final Throwable cameraException;
    public final NanoDuration cameraOpenDurationNs;
    public final NanoDuration cameraActiveDurationNs;
    public final NanoDuration cameraClosingDurationNs;
    public final CameraErrorCode cameraErrorCode;

    public CameraStateClosed(String cameraId, CameraClosedReason cameraClosedReason, Integer cameraRetryCount, NanoDuration cameraRetryDuration, Throwable cameraException, NanoDuration cameraOpenDuration, NanoDuration cameraActiveDuration, NanoDuration cameraClosingDuration, CameraErrorCode cameraErrorCode) {
        // getClass() is used only as a null check. A null id or reason throws NullPointerException
        // here, while the other seven arguments may be null.
        cameraId.getClass();
        cameraClosedReason.getClass();
        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.cameraRetryCount = cameraRetryCount;
        this.cameraRetryDurationNs = cameraRetryDuration;
        this.cameraException = cameraException;
        this.cameraOpenDurationNs = cameraOpenDuration;
        this.cameraActiveDurationNs = cameraActiveDuration;
        this.cameraClosingDurationNs = cameraClosingDuration;
        this.cameraErrorCode = cameraErrorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStateClosed)) {
            return false;
        }
        CameraStateClosed that = (CameraStateClosed) other;
        if (!Intrinsics.areEqual(this.cameraId, that.cameraId)) {
            return false;
        }
        // The reason is compared by reference, not through Intrinsics.areEqual, so only the same
        // instance matches.
        if (this.cameraClosedReason != that.cameraClosedReason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraRetryCount, that.cameraRetryCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraRetryDurationNs, that.cameraRetryDurationNs)) {
            return false;
        }
        // Throwable does not override equals, so this match normally holds only for the very same
        // exception object.
        if (!Intrinsics.areEqual(this.cameraException, that.cameraException)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraOpenDurationNs, that.cameraOpenDurationNs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraActiveDurationNs, that.cameraActiveDurationNs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraClosingDurationNs, that.cameraClosingDurationNs)) {
            return false;
        }
        return Intrinsics.areEqual(this.cameraErrorCode, that.cameraErrorCode);
    }

    @Override
    public int hashCode() {
        // These are dereferenced without null guards, relying on the constructor's non-null check.
        // Each later field folds in as result * 31 + fieldHash. With every optional field null,
        // the hash is (h(id) * 31 + h(reason)) * 31^7, wrapping on int overflow.
        int result = this.cameraId.hashCode();
        int result2 = (result * 31) + this.cameraClosedReason.hashCode();
        int result3 = (result2 * 31) + (this.cameraRetryCount == null ? 0 : this.cameraRetryCount.hashCode());
        // Durations hash through HashHelper.hashOf on their value field rather than their own
        // hashCode.
        int result4 = (result3 * 31) + (this.cameraRetryDurationNs == null ? 0 : HashHelper.hashOf(this.cameraRetryDurationNs.value));
        int result5 = (result4 * 31) + (this.cameraException == null ? 0 : this.cameraException.hashCode());
        int result6 = (result5 * 31) + (this.cameraOpenDurationNs == null ? 0 : HashHelper.hashOf(this.cameraOpenDurationNs.value));
        int result7 = (result6 * 31) + (this.cameraActiveDurationNs == null ? 0 : HashHelper.hashOf(this.cameraActiveDurationNs.value));
        int result8 = (result7 * 31) + (this.cameraClosingDurationNs == null ? 0 : HashHelper.hashOf(this.cameraClosingDurationNs.value));
        return (result8 * 31) + (this.cameraErrorCode != null ? this.cameraErrorCode.value : 0);
    }

    public String toString() {
        // The id goes through CameraIdFormatter instead of being printed raw. Null optional fields
        // print as "null".
        return "CameraStateClosed(cameraId=" + CameraIdFormatter.format(this.cameraId) + ", cameraClosedReason=" + this.cameraClosedReason + ", cameraRetryCount=" + this.cameraRetryCount + ", cameraRetryDurationNs=" + this.cameraRetryDurationNs + ", cameraException=" + this.cameraException + ", cameraOpenDurationNs=" + this.cameraOpenDurationNs + ", cameraActiveDurationNs=" + this.cameraActiveDurationNs + ", cameraClosingDurationNs=" + this.cameraClosingDurationNs + ", cameraErrorCode=" + this.cameraErrorCode + ")";
    }
}
