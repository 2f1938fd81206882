/*
 * Exposes the same empty-slot marker for the settings, automation and capture screens'
 * remembered-slot checks.
 */
package unnamed;

import unnamed.ui.EmptySlot;

/** The composer's empty-slot marker, as the settings, automation and capture screens read it. */
public final class u51 {
    public static final EmptySlot a = EmptySlot.INSTANCE;

    private u51() {
    }
}
