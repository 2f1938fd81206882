/*
 * An immutable value: every field is final and assigned once in the constructor, which takes its
 * arguments in field order.
 */
package unnamed;

/**
 * One privacy-masking zone of the stream (ZoneList.maskingZones; the settings' MaskingZoneDto):
 * position and size are fractions of the frame, pixelSize and blurStrength tune the effect.
 */
public final class MaskZone {
    public final String id;
    public final String label;
    public final boolean enabled;
    public final MaskEffect effect;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final int pixelSize;
    public final float blurStrength;

    /**
     * Nothing is validated here, so fractions outside 0 to 1, a null effect or a negative
     * pixelSize are stored as given.
     */
    public MaskZone(String id, String label, boolean enabled, MaskEffect effect, float x, float y, float width, float height, int pixelSize, float blurStrength) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.effect = effect;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pixelSize = pixelSize;
        this.blurStrength = blurStrength;
    }
}
