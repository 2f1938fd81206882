/*
 * Six audio effect presets: a spatial kind and an effects kind, each in default, fast and slow
 * variants.
 */
package unnamed;

public enum AudioEffectPreset
{
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects;
    
    private static final EnumEntries $ENTRIES;
    
    static {
        $ENTRIES = new EnumEntriesList(values());
    }
}
