/*
 * Value holder pairing a video MIME type and profile number with an optional compatible codec
 * profile. Equality, hash and string form cover all three fields.
 */
package unnamed;

public final class VideoMimeInfo {
    /**
     * May be null. A null profile equals only another null profile and contributes 0 to the hash.
     */
    public final VideoCodecProfile compatibleProfile;
    public final String mimeType;
    public final int profile;

    public VideoMimeInfo(String mimeType, int profile, VideoCodecProfile compatibleProfile) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.compatibleProfile = compatibleProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof VideoMimeInfo) {
                VideoMimeInfo other = (VideoMimeInfo) obj;
                // mimeType is dereferenced here and in hashCode, so it must be non-null.
                if (!this.mimeType.equals(other.mimeType) || this.profile != other.profile) {
                    return false;
                }
                VideoCodecProfile otherProfile = other.compatibleProfile;
                VideoCodecProfile ownProfile = this.compatibleProfile;
                return ownProfile == null ? otherProfile == null : ownProfile.equals(otherProfile);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds mimeType, then profile, then compatibleProfile with multiplier 1000003 and XOR.
        // Overflow wraps silently in int arithmetic.
        int hashCode = ((this.mimeType.hashCode() ^ 1000003) * 1000003 ^ this.profile) * 1000003;
        VideoCodecProfile videoCodecProfile = this.compatibleProfile;
        return (videoCodecProfile == null ? 0 : videoCodecProfile.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        // The compatibleProfile field is printed under the label compatibleVideoProfile.
        return "VideoMimeInfo{mimeType=" + this.mimeType + ", profile=" + this.profile + ", compatibleVideoProfile=" + this.compatibleProfile + "}";
    }
}
