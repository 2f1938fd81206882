/*
 * Turns a ConfigCopier into a copy in which only the chosen setting differs. The zeros, nulls and
 * false passed to copy are filler for fields that the mask tells copy to keep from current.
 */
package unnamed;

/**
 * A settings transform for RtspOutputController.updateSettings, keeping all but one setting:
 * kind 23 takes the width and height of a VideoProfile, kind 24 a VideoCodec.
 */
public final class ProfileSettingUpdate implements ComposeFunction1 {
    public final Object value;
    public final byte kind;

    public ProfileSettingUpdate(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        ConfigCopier current = (ConfigCopier) config;
        // Any kind other than 23 takes the codec path. There, value must be a VideoCodec, or the
        // cast throws.
        if (this.kind == 23) {
            // 0x7FF & ~3 is 0x7FC, which clears the bits worth 1 and 2 of the eleven-bit mask. For
            // the codec path, 0x7FF & ~32 is 0x7DF.
            VideoProfile profile = (VideoProfile) this.value;
            // Mask bits keep every field but width (bit 1) and height (bit 2).
            return ConfigCopier.copy(current, profile.width(), profile.height(), 0, 0, null, null, false, 0, 0, 0, null, 0x7FF & ~3);
        }
        // Mask bits keep every field but the codec (bit 32).
        return ConfigCopier.copy(current, 0, 0, 0, 0, null, (VideoCodec) this.value, false, 0, 0, 0, null, 0x7FF & ~32);
    }
}
