/*
 * A single marker object that stands for the composer's empty slot under each interface the
 * screens check it by, so one identity comparison works whatever type a screen holds it as.
 */
package unnamed.ui;

import unnamed.CompositionSentinel;
import unnamed.EmptyMarker;
import unnamed.je0;
import unnamed.sj0;

/**
 * The composer's empty-slot marker (the runtime's Composer.Empty) as the screens compare with it:
 * their composers return this object where the runtime returns Composer.Empty, so that one marker
 * serves each file's name for it.
 */
public final class EmptySlot implements je0, sj0, EmptyMarker, CompositionSentinel {
    public static final EmptySlot INSTANCE = new EmptySlot();

    private EmptySlot() {
    }

    /** The remembered value, with Composer.Empty given as this marker. */
    public static Object remembered(androidx.compose.runtime.Composer composer) {
        Object value = composer.rememberedValue();
        // The check is by identity; any other remembered value, null included, passes through
        // unchanged.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? INSTANCE : value;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
