/*
 * Declaration order fixes the ordinals: OFF 0, AUTO 1 and ON 2.
 */
package unnamed;

/** The night vision mode of the camera settings (the night_vision action's modes off, auto, on). */
public enum NightVisionMode {
    OFF,
    AUTO,
    ON
}
