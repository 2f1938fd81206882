/*
 * Function that takes a config and returns a ConfigCopier copy with value as its frame rate.
 */
package unnamed;

/** A settings transform for RtspOutputController.updateSettings: kind 24 sets the frame rate, keeping the rest. */
public final class IntSettingUpdate implements ComposeFunction1 {
    public final int value;
    public final byte kind;

    public IntSettingUpdate(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * value is the fourth argument after config, at position 3, so its bit is 1 << 3 = 8. 0x7FF &
     * ~8 gives 0x7F7, which keeps the other ten fields. A config that is not a ConfigCopier throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object config) {
        // Mask bits keep every field but the frame rate (bit 8).
        return ConfigCopier.copy((ConfigCopier) config, 0, 0, 0, this.value, null, null, false, 0, 0, 0, null, 0x7FF & ~8);
    }
}
