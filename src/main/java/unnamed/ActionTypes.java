/*
 * None of these kinds restores a setting, so settingKeys always returns the same immutable empty
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * How an action without captured parameters is undone: NONE (a photo stays taken), DISABLE (the
 * siren is switched off again) or DISABLE_IF_RECORDING_IDLE (a recording is stopped only when none
 * ran before the test). The catalog names them by the action: CAPTURE, SIREN, RECORD.
 */
public enum ActionTypes implements RestoreKind {
    NONE,
    DISABLE,
    DISABLE_IF_RECORDING_IDLE;

    /**
     * The aliases are the same objects, so CAPTURE == NONE holds and values() still lists only
     * three constants.
     */
    public static final ActionTypes CAPTURE = NONE;
    public static final ActionTypes SIREN = DISABLE;
    public static final ActionTypes RECORD = DISABLE_IF_RECORDING_IDLE;

    @Override
    public List<CaptureParameter> settingKeys() {
        return Collections.emptyList();
    }
}
