/*
 * Adapts the add-device screen's composable calls to AddDeviceUi. Each method unwraps the qo2
 * composer to its composer field, casts the untyped callbacks and slot lambdas to Kotlin function
 * types, and passes 0 for the changed and default flags. AddDeviceForm reduces its two in-flight
 * states to one busy flag. TofuDialog passes on only the dismiss callback and the confirm,
 * dismiss, icon and text slots.
 */
package unnamed;

import com.zenrevan.lenscast.companion.ui.AddStateReady;
import com.zenrevan.lenscast.companion.ui.AddStateSubmitting;
import com.zenrevan.lenscast.companion.ui.AddStateSubmittingAlt;
import com.zenrevan.lenscast.companion.ui.InputError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ui.AddDeviceUi;

/** The add-device form's parts as its body (AddDeviceContent) calls them, handed to AddDeviceUi. */
public final class AddDeviceScreenKt {
    private AddDeviceScreenKt() {
    }

    /** A progress spinner (modifier, colour and stroke cap keep their defaults). */
    public static void showSpinner(Object modifier, long color, Object strokeCap, qo2 composer, int changed, int defaults) {
        AddDeviceUi.addDeviceSpinner(composer.composer, 0);
    }

    /**
     * The form of ready; a submit (save) or test in flight disables its buttons; inputError is the
     * last failure.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AddDeviceForm(AddStateReady ready, AddStateSubmitting submitting, AddStateSubmittingAlt testing,
            InputError inputError, boolean cameraAvailable, gl2 onBack, Function1 onModeChanged, Function1 onQrDecoded,
            Function1 onDiscoveredTap, Function1 onNameChange, Function1 onHostChange, Function1 onPortChange, Function1 onUseTlsChange,
            Function1 onFingerprintChange, Function1 onAuthKindChange, Function1 onTokenChange, Function1 onUsernameChange,
            Function1 onPasswordChange, gl2 onTestClicked, gl2 onSaveClicked, Object modifier, qo2 composer, int changed) {
        // The second argument is true when either a save or a test is pending; for example,
        // testing set with submitting null still counts as busy. AddDeviceUi receives only this
        // flag, not which of the two requests is running.
        AddDeviceUi.addDeviceForm(ready, submitting != null || testing != null, inputError, (Function1) onModeChanged,
                (Function1) onQrDecoded, (Function1) onDiscoveredTap, (Function1) onNameChange, (Function1) onHostChange,
                (Function1) onPortChange, (Function1) onUseTlsChange, (Function1) onFingerprintChange,
                (Function1) onAuthKindChange, (Function1) onTokenChange, (Function1) onUsernameChange,
                (Function1) onPasswordChange, (Function0) onTestClicked, (Function0) onSaveClicked, composer.composer, 0, 0);
    }

    /** The trust-on-first-use dialog (an AlertDialog): decline on dismiss, Trust and Cancel, the lock icon, the fingerprint. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void TofuDialog(gl2 onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object icon,
            Object text, Object textAlt, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, qo2 composer, int changed, int changed1) {
        // The slot arguments arrive as Object and are cast to Function2, so a caller must pass
        // composable lambdas here or the cast throws ClassCastException.
        AddDeviceUi.trustDialog((Function0) onDismiss, (Function2) confirmButton, (Function2) dismissButton,
                (Function2) icon, (Function2) text, composer.composer, 0);
    }
}
