/*
 * Static composable entry points for the detection settings screen. Each passes its title or
 * status text and its callback to DetectionSettingsUi, unwrapping the real composer from the qo2
 * wrapper. The class holds no state.
 */
package unnamed;

import com.zenrevan.lenscast.R;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ui.DetectionSettingsUi;

/** The detection settings' pickers and status rows. */
public final class DetectionSettingsSections {
    /**
     * Private, because the class only holds static functions.
     */
    private DetectionSettingsSections() {
    }

    /** The sound classes kept: a tap on one, or a typed name, hands that name to onToggle. */
    public static void soundClassesSelector(Set classes, Function1 onToggle, qo2 composer, int changed) {
        // The title is a string resource looked up through the composer. The caller's changed
        // flags are not passed on, and 0 is sent instead.
        DetectionSettingsUi.classesPicker(nw3.q(R.string.detection_sound_classification, composer), classes, onToggle,
                composer.composer, 0);
    }

    /** The classes that trigger an event, picked the same way. */
    public static void triggerClassesSelector(Set classes, Function1 onToggle, qo2 composer, int changed) {
        DetectionSettingsUi.classesPicker(nw3.q(R.string.detection_sound_trigger, composer), classes, onToggle,
                composer.composer, 0);
    }

    /** The sound classifier's status line, with a retry (ComposeScreenLambda's kind 18). */
    public static void soundClassifierStatus(SoundClassifierStatus status, Function0 onAction, qo2 composer, int changed) {
        // The row shows the classifier's message, and 18 is the kind of the retry action that
        // onAction performs.
        DetectionSettingsUi.statusRow(status.message, 18, onAction, composer.composer, 0);
    }

    /**
     * The object detection model's row: nothing more once it is installed; else Download model, or
     * the failed download's reason with Retry download (ComposeScreenLambda's kinds 15 and 16).
     */
    public static void detectionModelStatus(DetectionModelStatus status, Function0 onAction, qo2 composer, int changed) {
        // installed wins over any error. Installed gives no button (null), not installed with a
        // null error gives 15 (Download model), and not installed with an error gives 16 (Retry
        // download).
        Integer button = status.installed ? null : status.error == null ? 15 : 16;
        // The error goes to the row as its text even when it is null.
        DetectionSettingsUi.statusRow(status.error, button, onAction, composer.composer, 0);
    }
}
