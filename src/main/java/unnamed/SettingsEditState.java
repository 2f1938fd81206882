/*
 * Immutable holder: the editable flag is fixed in the constructor and never changes.
 */
package unnamed;

/** Whether the settings screen's RTSP rows take changes (the RTSP section's edit state). */
public final class SettingsEditState {
    public final boolean editable;

    public SettingsEditState(boolean editable) {
        this.editable = editable;
    }
}
