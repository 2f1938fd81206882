/*
 * Forwards the arguments unchanged to HashUtils.hashString, so it folds exactly like
 * CameraUtils.hashObject.
 */
package unnamed.automation;

import unnamed.HashUtils;

/** The data-class hash step RuleDraft calls under the name ConfigDelegates. */
public final class ConfigDelegates {
    private ConfigDelegates() {
    }

    public static int hashString(Object value, int result, int multiplier) {
        return HashUtils.hashString(value, result, multiplier);
    }
}
