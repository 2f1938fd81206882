package unnamed;

import java.util.List;

/** How an automation action is undone after a rule test (ListActionType or one of ActionTypes). */
public interface RestoreKind {
    /** The captured settings this action changes. */
    List<CaptureParameter> settingKeys();
}
