/*
 * Lists the constant names of each camera setting's enum, filling each list once in the constant's
 * constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The camera settings the camera settings section offers as a choice, each with its constants' names. */
public enum SettingType {
    WHITE_BALANCE(WhiteBalance.values()),
    NIGHT_VISION(NightVisionMode.values()),
    RESOLUTION(Resolution.values()),
    HDR(HdrMode.values()),
    FOCUS(FocusMode.values());

    /**
     * Follows the enum's declaration order; HDR's list, for example, follows HdrMode.values().
     */
    public final List<String> names = new ArrayList<>();

    SettingType(Enum<?>[] constants) {
        for (Enum<?> constant : constants) {
            names.add(constant.name());
        }
    }
}
