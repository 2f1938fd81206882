/*
 * Three names for the one EmptySlot.INSTANCE, so a reference comparison against any of them gives
 * the same result.
 */
package unnamed;

import unnamed.ui.EmptySlot;

/** The composer's empty-slot marker, as the screens with readable names read it. */
public final class ComposerDefaults {
    public static final EmptySlot EMPTY = EmptySlot.INSTANCE;
    public static final EmptySlot Empty = EMPTY;
    public static final EmptySlot empty = EMPTY;

    private ComposerDefaults() {
    }
}
