/*
 * Three constants; their declaration order fixes each one's ordinal.
 */
package unnamed;

/** How a privacy-masking zone hides its part of the frame (the settings' zone "type"). */
public enum MaskEffect {
    BLACKOUT,
    PIXELATE,
    BLUR
}
