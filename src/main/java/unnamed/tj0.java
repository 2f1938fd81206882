/*
 * Holds the one empty-slot marker that screen code compares remembered slots against.
 */
package unnamed;

import unnamed.ui.EmptySlot;

/** The composer's empty-slot marker, as the camera, gallery and detection screens read it. */
public final class tj0 {
    public static final EmptySlot a = EmptySlot.INSTANCE;

    private tj0() {
    }
}
