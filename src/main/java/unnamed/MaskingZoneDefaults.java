/*
 * DEFAULT is built from a MaskZone whose id and label are discarded. The constructor copies only
 * the other eight fields, renamed and widened from float to double.
 */
package unnamed;

/**
 * The values a masking zone takes for what its settings JSON leaves out (MaskingZoneDto's
 * defaults), under the DTO's names: an enabled-off BLACKOUT zone at the origin, sized as the motion
 * zone's default (0.25 x 0.25), with pixelation and blur inside the bounds the settings schema
 * gives them (OpenApiDtoSchemaMapper: width/height 0.01-1, pixelateSize 4-64, blurRadius 1-50).
 */
public final class MaskingZoneDefaults {
    /**
     * Built once when the class loads and shared by every reader.
     */
    public static final MaskingZoneDefaults DEFAULT =
            new MaskingZoneDefaults(new MaskZone("", "", false, MaskEffect.BLACKOUT, 0f, 0f, 0.25f, 0.25f, 16, 10f));

    public final boolean enabled;
    public final MaskEffect type;
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final int pixelateSize;
    public final double blurRadius;

    public MaskingZoneDefaults(MaskZone zone) {
        this.enabled = zone.enabled;
        this.type = zone.effect;
        // Widening is exact, so 0.25f becomes 0.25, but a float such as 0.1f becomes
        // 0.10000000149011612 rather than 0.1.
        this.x = zone.x;
        this.y = zone.y;
        this.width = zone.width;
        this.height = zone.height;
        this.pixelateSize = zone.pixelSize;
        this.blurRadius = zone.blurStrength;
    }
}
