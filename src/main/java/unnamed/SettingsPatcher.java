/*
 * Patches one number in a settings object. invoke casts its argument to StreamingSettings or
 * ConfigCopier according to kind and returns the result of copyMasked, with value placed in one
 * argument slot. Every other argument is zero, false or null. Each branch also passes trailing
 * masks that lack exactly one bit, and that bit is different in every branch. Kinds 20 to 23 go
 * through private helpers, and the other StreamingSettings kinds are written inline. Slots below
 * are counted from 0 after the object argument: StreamingSettings has 72 of them before its four
 * masks, and ConfigCopier has 11 before one mask.
 */
package unnamed;

import com.zenrevan.lenscast.companion.client.dto.StreamingSettings;

/**
 * Each instance is fixed to one kind and one value when it is built, and it can be passed wherever
 * a ComposeFunction1 is expected.
 */
public final class SettingsPatcher implements ComposeFunction1 {
    /**
     * Picks the branch in invoke. 2 to 22 copy a StreamingSettings, and 23 and every other value
     * copy a ConfigCopier (0 and 1, which act on other objects, stand in SettingsPatcher2).
     */
    public final byte kind;
    /**
     * No range check is done on it. The same number goes into whichever slot the kind selects.
     */
    public final int value;

    /**
     * Any byte is accepted here. Whether the argument has the right type is checked only when
     * invoke casts it.
     */
    public SettingsPatcher(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }


    private final Object apply(Object obj) {
        StreamingSettings streamingSettings = (StreamingSettings) obj;
        // If the argument is null the cast still succeeds, but getClass() then throws
        // NullPointerException before copyMasked runs. Every branch uses this pattern.
        streamingSettings.getClass();
        // Kind 20 puts value in slot 5. The first mask is -33, which is every bit except 32, and
        // the other masks stay full.
        return StreamingSettings.copyMasked(streamingSettings, 0, false, 0, false, this.value, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -33, -1, -1, 16777215);
    }

    private final Object applyCase21(Object obj) {
        StreamingSettings streamingSettings = (StreamingSettings) obj;
        streamingSettings.getClass();
        // Kind 21 puts value in slot 62. The fourth mask is 16776191, which is 16777215 − 1024,
        // and the first three masks are -1.
        return StreamingSettings.copyMasked(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, this.value, false, false, 0, false, false, false, false, 0, false, -1, -1, -1, 16776191);
    }

    private final Object applyCase22(Object obj) {
        StreamingSettings streamingSettings = (StreamingSettings) obj;
        streamingSettings.getClass();
        // Kind 22 puts value in slot 40. The second mask is -536870913, which is every bit except
        // 536870912.
        return StreamingSettings.copyMasked(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, this.value, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -536870913, -1, 16777215);
    }

    private final Object applyConfigCase23(Object obj) {
        ConfigCopier configCopier = (ConfigCopier) obj;
        configCopier.getClass();
        // Kind 23 puts value in slot 9 of 11. The mask is 1535, which is 2047 − 512, so the
        // cleared bit 9 has the same index as that slot.
        return ConfigCopier.copyMasked(configCopier, 0, 0, 0, 0, null, null, false, 0, 0, this.value, null, 1535);
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int value = this.value;
        // Kinds 2 to 19 are written inline. If the argument is the wrong type, the cast throws
        // ClassCastException.
        switch (kind) {
            case 2:
                StreamingSettings streamingSettings = (StreamingSettings) obj;
                streamingSettings.getClass();
                // Kind 2 puts value in slot 23. The first mask is -67108865, which is every bit
                // except 67108864.
                return StreamingSettings.copyMasked(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, this.value, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -67108865, -1, -1, 16777215);
            case 3:
                StreamingSettings streamingSettings2 = (StreamingSettings) obj;
                streamingSettings2.getClass();
                // Kind 3 puts value in slot 57. The third mask is -134217729, which is every bit
                // except 134217728.
                return StreamingSettings.copyMasked(streamingSettings2, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, this.value, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -1, -134217729, 16777215);
            case 4:
                StreamingSettings streamingSettings3 = (StreamingSettings) obj;
                streamingSettings3.getClass();
                // Kind 4 puts value in slot 26. The second mask is -16385, which is every bit
                // except 16384.
                return StreamingSettings.copyMasked(streamingSettings3, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, this.value, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -16385, -1, 16777215);
            case 5:
                StreamingSettings streamingSettings4 = (StreamingSettings) obj;
                streamingSettings4.getClass();
                // Kind 5 puts value in slot 70, the last int slot. The fourth mask is 14680063,
                // which is 16777215 − 2097152.
                return StreamingSettings.copyMasked(streamingSettings4, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, this.value, false, -1, -1, -1, 14680063);
            case 6:
                StreamingSettings streamingSettings5 = (StreamingSettings) obj;
                streamingSettings5.getClass();
                // Kind 6 is the only branch that sets slot 0. The first mask is -2, which is every
                // bit except 1.
                return StreamingSettings.copyMasked(streamingSettings5, this.value, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -2, -1, -1, 16777215);
            case 7:
                StreamingSettings streamingSettings6 = (StreamingSettings) obj;
                streamingSettings6.getClass();
                // Kind 7 puts value in slot 43. The third mask is -2, so the same bit that kind 6
                // clears is cleared here, but in a different mask.
                return StreamingSettings.copyMasked(streamingSettings6, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, this.value, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -1, -2, 16777215);
            case 8:
                StreamingSettings streamingSettings7 = (StreamingSettings) obj;
                streamingSettings7.getClass();
                // Kind 8 puts value in slot 65. The fourth mask is 16769023, which is 16777215 −
                // 8192.
                return StreamingSettings.copyMasked(streamingSettings7, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, this.value, false, false, false, false, 0, false, -1, -1, -1, 16769023);
            case 9:
                StreamingSettings streamingSettings8 = (StreamingSettings) obj;
                streamingSettings8.getClass();
                // Kind 9 puts value in slot 33. The second mask is -4194305, which is every bit
                // except 4194304.
                return StreamingSettings.copyMasked(streamingSettings8, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, this.value, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -4194305, -1, 16777215);
            case 10:
                StreamingSettings streamingSettings9 = (StreamingSettings) obj;
                streamingSettings9.getClass();
                // Kind 10 puts value in slot 25. The second mask is -8193, which is every bit
                // except 8192.
                return StreamingSettings.copyMasked(streamingSettings9, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, this.value, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -8193, -1, 16777215);
            case 11:
                StreamingSettings streamingSettings10 = (StreamingSettings) obj;
                streamingSettings10.getClass();
                // Kind 11 puts value in slot 31. The second mask is -1048577, which is every bit
                // except 1048576.
                return StreamingSettings.copyMasked(streamingSettings10, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, this.value, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -1048577, -1, 16777215);
            case 12:
                StreamingSettings streamingSettings11 = (StreamingSettings) obj;
                streamingSettings11.getClass();
                // Kind 12 puts value in slot 35. The second mask is -16777217, which is every bit
                // except 16777216.
                return StreamingSettings.copyMasked(streamingSettings11, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, this.value, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -16777217, -1, 16777215);
            case 13:
                StreamingSettings streamingSettings12 = (StreamingSettings) obj;
                streamingSettings12.getClass();
                // Kind 13 puts value in slot 29. The second mask is -131073, which is every bit
                // except 131072.
                return StreamingSettings.copyMasked(streamingSettings12, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, this.value, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -131073, -1, 16777215);
            case 14:
                StreamingSettings streamingSettings13 = (StreamingSettings) obj;
                streamingSettings13.getClass();
                // Kind 14 puts value in slot 34. The second mask is -8388609, which is every bit
                // except 8388608.
                return StreamingSettings.copyMasked(streamingSettings13, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, this.value, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -8388609, -1, 16777215);
            case 15:
                StreamingSettings streamingSettings14 = (StreamingSettings) obj;
                streamingSettings14.getClass();
                // Kind 15 puts value in slot 2. The first mask is -5, which is every bit except 4.
                return StreamingSettings.copyMasked(streamingSettings14, 0, false, this.value, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -5, -1, -1, 16777215);
            case 16:
                StreamingSettings streamingSettings15 = (StreamingSettings) obj;
                streamingSettings15.getClass();
                // Kind 16 puts value in slot 37. The second mask is -67108865, the same number
                // kind 2 uses, but here it sits in a different mask.
                return StreamingSettings.copyMasked(streamingSettings15, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, this.value, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -67108865, -1, 16777215);
            case 17:
                StreamingSettings streamingSettings16 = (StreamingSettings) obj;
                streamingSettings16.getClass();
                // Kind 17 puts value in slot 41. The second mask is -1073741825, which is every
                // bit except 1073741824.
                return StreamingSettings.copyMasked(streamingSettings16, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, this.value, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -1073741825, -1, 16777215);
            case 18:
                StreamingSettings streamingSettings17 = (StreamingSettings) obj;
                streamingSettings17.getClass();
                // Kind 18 puts value in slot 9. The first mask is -1025, which is every bit except
                // 1024.
                return StreamingSettings.copyMasked(streamingSettings17, 0, false, 0, false, 0, 0, false, false, false, this.value, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1025, -1, -1, 16777215);
            case 19:
                StreamingSettings streamingSettings18 = (StreamingSettings) obj;
                streamingSettings18.getClass();
                // Kind 19 puts value in slot 56. The third mask is -67108865.
                return StreamingSettings.copyMasked(streamingSettings18, 0, false, 0, false, 0, 0, false, false, false, 0, false, null, false, null, false, null, null, null, false, null, false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null, false, null, false, false, this.value, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false, -1, -1, -67108865, 16777215);
            case 20:
                // Kinds 20 to 23 hand off to the private helpers above, which follow the same
                // cast, null check and mask pattern.
                return apply(obj);
            case 21:
                return applyCase21(obj);
            case 22:
                return applyCase22(obj);
            case 23:
                return applyConfigCase23(obj);
            // Any kind not listed above reaches this branch, including 0, 1, negative bytes and 24
            // upward.
            default:
                ConfigCopier configCopier = (ConfigCopier) obj;
                configCopier.getClass();
                // value goes into slot 3. The mask is 2039, which is 2047 − 8, so bit 3 is clear,
                // matching the slot index.
                return ConfigCopier.copyMasked(configCopier, 0, 0, 0, this.value, null, null, false, 0, 0, 0, null, 2039);
        }
    }
}
