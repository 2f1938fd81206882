/*
 * A stream configuration that adds a context key named extras to what the base class keeps; every
 * other argument passes to the superclass constructor in the same order.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class ExtendedStreamConfig extends StreamConfig
{
    public final ContextKey extras;
    
    public ExtendedStreamConfig(final Size size, final int value, final String label, final ContextKey extras, final MirrorMode mirrorMode, final ApertureOption apertureOption, final StabilizationOption stabilizationOption, final FlashOption flashOption, final List list) {
        super(size, value, label, mirrorMode, apertureOption, stabilizationOption, flashOption, list);
        this.extras = extras;
    }
}
