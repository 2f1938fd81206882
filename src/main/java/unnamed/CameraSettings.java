/*
 * Holds one final set of camera capture settings: exposure, ISO, focus, white balance, zoom, frame
 * rate, resolution, scene, stabilization, HDR, night vision, torch and output orientation. The
 * full constructor stores every value as given. The masked constructor puts fixed defaults into
 * chosen arguments and then calls the full constructor. copy$default builds a new instance that
 * takes each field either from an existing instance or from its own argument, chosen by a bit
 * mask. equals, hashCode and toString all walk the eighteen fields in declaration order.
 */
package unnamed;

public final class CameraSettings {
    public final int exposureCompensation;

    /**
     * iso, exposureTime, focusDistance, colorTemperature, sceneMode and torchStrength may hold
     * null. The masked constructor sets each of them to null when its bit is set, and hashCode
     * counts a null one as 0.
     */
    public final Integer iso;

    public final Long exposureTime;
    /**
     * hashCode calls hashCode directly on focusMode, whiteBalance, resolution, hdrMode and
     * nightVisionMode, so these must be non-null for it. The masked constructor defaults each of
     * them to a non-null constant.
     */
    public final FocusMode focusMode;
    public final Float focusDistance;
    public final WhiteBalance whiteBalance;
    public final Integer colorTemperature;
    public final float zoomRatio;
    public final int frameRate;
    public final Resolution resolution;
    public final String sceneMode;
    public final boolean stabilization;
    public final HdrMode hdrMode;
    public final NightVisionMode nightVisionMode;
    public final boolean torchEnabled;
    public final int outputRotation;
    public final boolean orientationLocked;
    /**
     * The masked constructor always leaves torchStrength null, so a value only gets here through
     * the full constructor or copy$default.
     */
    public final Integer torchStrength;

    /**
     * Stores each argument unchanged, with no range or null checks; the masked constructor and
     * copy$default both end up here.
     */
    public CameraSettings(int exposureCompensation, Integer iso, Long exposureTime, FocusMode focusMode, Float focusDistance, WhiteBalance whiteBalance, Integer colorTemperature, float zoomRatio, int frameRate, Resolution resolution, String sceneMode, boolean stabilization, HdrMode hdrMode, NightVisionMode nightVisionMode, boolean torchEnabled, int outputRotation, boolean orientationLocked, Integer torchStrength) {
        this.exposureCompensation = exposureCompensation;
        this.iso = iso;
        this.exposureTime = exposureTime;
        this.focusMode = focusMode;
        this.focusDistance = focusDistance;
        this.whiteBalance = whiteBalance;
        this.colorTemperature = colorTemperature;
        this.zoomRatio = zoomRatio;
        this.frameRate = frameRate;
        this.resolution = resolution;
        this.sceneMode = sceneMode;
        this.stabilization = stabilization;
        this.hdrMode = hdrMode;
        this.nightVisionMode = nightVisionMode;
        this.torchEnabled = torchEnabled;
        this.outputRotation = outputRotation;
        this.orientationLocked = orientationLocked;
        this.torchStrength = torchStrength;
    }

    // Each set bit in mask replaces the matching argument with its default; the torch always starts off.
    public CameraSettings(int exposureCompensation, Integer iso, Long exposureTime, FocusMode focusMode, Float focusDistance, WhiteBalance whiteBalance, Integer colorTemperature, float zoomRatio, int frameRate, Resolution resolution, String sceneMode, boolean stabilization, HdrMode hdrMode, NightVisionMode nightVisionMode, int outputRotation, boolean orientationLocked, int mask) {
        // Bits 1 through 0x2000, 0x8000 and 0x10000 follow the parameter order. Bit 0x4000 would
        // belong to torchEnabled, which has no parameter here, and no bit reaches torchStrength.
        // For example mask 0x180 sets zoomRatio to 1.0f and frameRate to 24 and keeps every other
        // argument.
        this((mask & 1) != 0 ? 0 : exposureCompensation,
                (mask & 2) != 0 ? null : iso,
                (mask & 4) != 0 ? null : exposureTime,
                (mask & 8) != 0 ? FocusMode.AUTO : focusMode,
                (mask & 16) != 0 ? null : focusDistance,
                (mask & 32) != 0 ? WhiteBalance.AUTO : whiteBalance,
                (mask & 0x40) != 0 ? null : colorTemperature,
                (mask & 0x80) != 0 ? 1.0f : zoomRatio,
                (mask & 0x100) != 0 ? 24 : frameRate,
                (mask & 0x200) != 0 ? Resolution.FHD_1080P : resolution,
                (mask & 0x400) != 0 ? null : sceneMode,
                (mask & 0x800) != 0 ? true : stabilization,
                (mask & 0x1000) != 0 ? HdrMode.OFF : hdrMode,
                (mask & 0x2000) != 0 ? NightVisionMode.OFF : nightVisionMode,
                false,
                (mask & 0x8000) != 0 ? 0 : outputRotation,
                (mask & 0x10000) != 0 ? false : orientationLocked,
                null);
    }

    /**
     * Here a set bit keeps the field of cameraSettings and a clear bit takes the argument, which
     * is the reverse of the masked constructor, where a set bit means the default. Bits 1, 2, 4 up
     * to 0x20000 cover the eighteen fields in declaration order. cameraSettings is read only for
     * set bits, so with mask 0 every field comes from the arguments. For example mask 0x3FF7F
     * keeps every field except zoomRatio, which takes the zoomRatio argument.
     */
    public static CameraSettings copy$default(CameraSettings cameraSettings, int exposureCompensation, Integer iso, Long exposureTime, FocusMode focusMode, Float focusDistance, WhiteBalance whiteBalance, Integer colorTemperature, float zoomRatio, int frameRate, Resolution resolution, String sceneMode, boolean stabilization, HdrMode hdrMode, NightVisionMode nightVisionMode, boolean torchEnabled, int outputRotation, boolean orientationLocked, Integer torchStrength, int mask) {
        Resolution resolution2;
        String sceneMode2;
        boolean stabilization2;
        HdrMode hdrMode2;
        NightVisionMode nightVisionMode2;
        boolean torchEnabled2;
        int outputRotation2;
        boolean orientationLocked2;
        Integer torchStrength2;
        int exposureCompensation2 = (mask & 1) != 0 ? cameraSettings.exposureCompensation : exposureCompensation;
        Integer iso2 = (mask & 2) != 0 ? cameraSettings.iso : iso;
        Long exposureTime2 = (mask & 4) != 0 ? cameraSettings.exposureTime : exposureTime;
        FocusMode focusMode2 = (mask & 8) != 0 ? cameraSettings.focusMode : focusMode;
        Float focusDistance2 = (mask & 16) != 0 ? cameraSettings.focusDistance : focusDistance;
        WhiteBalance whiteBalance2 = (mask & 32) != 0 ? cameraSettings.whiteBalance : whiteBalance;
        Integer colorTemperature2 = (mask & 0x40) != 0 ? cameraSettings.colorTemperature : colorTemperature;
        float zoomRatio2 = (mask & 0x80) != 0 ? cameraSettings.zoomRatio : zoomRatio;
        int frameRate2 = (mask & 0x100) != 0 ? cameraSettings.frameRate : frameRate;

        if ((mask & 0x200) != 0) {
            resolution2 = cameraSettings.resolution;
        } else {
            resolution2 = resolution;
        }

        if ((mask & 0x400) != 0) {
            sceneMode2 = cameraSettings.sceneMode;
        } else {
            sceneMode2 = sceneMode;
        }

        if ((mask & 0x800) != 0) {
            stabilization2 = cameraSettings.stabilization;
        } else {
            stabilization2 = stabilization;
        }

        if ((mask & 0x1000) != 0) {
            hdrMode2 = cameraSettings.hdrMode;
        } else {
            hdrMode2 = hdrMode;
        }

        if ((mask & 0x2000) != 0) {
            nightVisionMode2 = cameraSettings.nightVisionMode;
        } else {
            nightVisionMode2 = nightVisionMode;
        }

        if ((mask & 0x4000) != 0) {
            torchEnabled2 = cameraSettings.torchEnabled;
        } else {
            torchEnabled2 = torchEnabled;
        }

        if ((mask & 0x8000) != 0) {
            outputRotation2 = cameraSettings.outputRotation;
        } else {
            outputRotation2 = outputRotation;
        }

        if ((mask & 0x10000) != 0) {
            orientationLocked2 = cameraSettings.orientationLocked;
        } else {
            orientationLocked2 = orientationLocked;
        }

        if ((mask & 0x20000) != 0) {
            torchStrength2 = cameraSettings.torchStrength;
        } else {
            torchStrength2 = torchStrength;
        }

        // The result goes through the full constructor, so torchEnabled and torchStrength are
        // copied or taken as given rather than reset as they are in the masked constructor.
        return new CameraSettings(exposureCompensation2, iso2, exposureTime2, focusMode2, focusDistance2, whiteBalance2, colorTemperature2, zoomRatio2, frameRate2, resolution2, sceneMode2, stabilization2, hdrMode2, nightVisionMode2, torchEnabled2, outputRotation2, orientationLocked2, torchStrength2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraSettings)) {
            return false;
        }
        CameraSettings cameraSettings = (CameraSettings) other;
        // Fields are checked in declaration order and the first difference returns false. Enum
        // fields compare by identity, primitives with !=, and the boxed and String fields through
        // l83.m.
        if (this.exposureCompensation != cameraSettings.exposureCompensation) {
            return false;
        }
        if (!l83.m(iso, cameraSettings.iso)) {
            return false;
        }
        if (!l83.m(exposureTime, cameraSettings.exposureTime)) {
            return false;
        }
        if (this.focusMode != cameraSettings.focusMode) {
            return false;
        }
        if (!l83.m(focusDistance, cameraSettings.focusDistance)) {
            return false;
        }
        if (this.whiteBalance != cameraSettings.whiteBalance) {
            return false;
        }
        if (!l83.m(colorTemperature, cameraSettings.colorTemperature)) {
            return false;
        }
        // Float.compare is used instead of ==, so a NaN zoomRatio equals itself and 0.0f differs
        // from -0.0f. This fits the floatToIntBits value that hashCode uses.
        if (Float.compare(zoomRatio, cameraSettings.zoomRatio) != 0) {
            return false;
        }
        if (this.frameRate != cameraSettings.frameRate) {
            return false;
        }
        if (this.resolution != cameraSettings.resolution) {
            return false;
        }
        if (!l83.m(sceneMode, cameraSettings.sceneMode)) {
            return false;
        }
        if (this.stabilization != cameraSettings.stabilization) {
            return false;
        }
        if (this.hdrMode != cameraSettings.hdrMode) {
            return false;
        }
        if (this.nightVisionMode != cameraSettings.nightVisionMode) {
            return false;
        }
        if (this.torchEnabled != cameraSettings.torchEnabled) {
            return false;
        }
        if (this.outputRotation != cameraSettings.outputRotation) {
            return false;
        }
        if (this.orientationLocked != cameraSettings.orientationLocked) {
            return false;
        }
        return l83.m(torchStrength, cameraSettings.torchStrength);
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        // Builds a polynomial with multiplier 31 over the fields in the same order equals checks
        // them, and int overflow simply wraps. For example exposureCompensation 2 with a null iso
        // gives (2 * 31 + 0) * 31 = 1922 before exposureTime is added.
        int hashCode = this.exposureCompensation * 31;
        if (this.iso == null) {
            i = 0;
        } else {
            i = iso.hashCode();
        }

        int hashCode2 = (hashCode + i) * 31;
        if (this.exposureTime == null) {
            i2 = 0;
        } else {
            i2 = exposureTime.hashCode();
        }

        int hashCode3 = (((hashCode2 + i2) * 31) + this.focusMode.hashCode()) * 31;
        int hashCode33 = focusDistance == null ? 0 : this.focusDistance.hashCode();
        int hashCode4 = (((hashCode3 + hashCode33) * 31) + this.whiteBalance.hashCode()) * 31;
        int hashCode22 = this.colorTemperature == null ? 0 : this.colorTemperature.hashCode();
        int floatToIntBits = ((((((((hashCode4 + hashCode22) * 31) + Float.floatToIntBits(zoomRatio)) * 31) + this.frameRate) * 31) + this.resolution.hashCode()) * 31) + (this.sceneMode == null ? 0 : sceneMode.hashCode());
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        int hashCode5 = (((floatToIntBits * 31) + (this.stabilization ? 1231 : 1237)) * 31) + this.hdrMode.hashCode();
        int hashCode6 = (((((((((hashCode5 * 31) + this.nightVisionMode.hashCode()) * 31) + (this.torchEnabled ? 1231 : 1237)) * 31) + this.outputRotation) * 31) + (this.orientationLocked ? 1231 : 1237)) * 31) + (this.torchStrength == null ? 0 : torchStrength.hashCode());
        return hashCode6;
    }

    @Override
    public final String toString() {
        // Each field appears as name=value in declaration order, and null fields print as the text
        // null.
        return "CameraSettings(exposureCompensation=" + this.exposureCompensation + ", iso=" + this.iso + ", exposureTime=" + this.exposureTime + ", focusMode=" + this.focusMode + ", focusDistance=" + this.focusDistance + ", whiteBalance=" + this.whiteBalance + ", colorTemperature=" + this.colorTemperature + ", zoomRatio=" + this.zoomRatio + ", frameRate=" + this.frameRate + ", resolution=" + this.resolution + ", sceneMode=" + this.sceneMode + ", stabilization=" + this.stabilization + ", hdrMode=" + this.hdrMode + ", nightVisionMode=" + this.nightVisionMode + ", torchEnabled=" + this.torchEnabled + ", outputRotation=" + this.outputRotation + ", orientationLocked=" + this.orientationLocked + ", torchStrength=" + this.torchStrength + ")";
    }
}
