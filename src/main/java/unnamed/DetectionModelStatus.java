/*
 * Holds the model's installed flag and the last download error, and DetectionSettingsSections
 * picks its button from these two fields.
 */
package unnamed;

/** The object detection model's state as the detection settings show it: installed or not, and a failed download's reason. */
public final class DetectionModelStatus {
    public final boolean installed;
    /**
     * Null selects Download (kind 15) in detectionModelStatus, and non-null selects Retry (16).
     */
    public final String error;

    public DetectionModelStatus(boolean installed, String error) {
        this.installed = installed;
        this.error = error;
    }
}
