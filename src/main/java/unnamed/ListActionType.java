/*
 * Restore kind holding KeyRequirement entries; it yields the parameter of each entry as the
 * setting keys to capture.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An action undone by setting its parameters back to their captured values. */
public final class ListActionType implements RestoreKind {
    public final List<KeyRequirement> parameters;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * parameters.
     */
    public ListActionType(List parameters) {
        this.parameters = parameters;
    }

    public List<KeyRequirement> getParameters() {
        return parameters;
    }

    @Override
    public List<CaptureParameter> settingKeys() {
        // The keys keep the order of parameters, one per requirement, with duplicates included. An
        // empty list gives an empty result.
        List<CaptureParameter> keys = new ArrayList<>(parameters.size());
        for (KeyRequirement requirement : parameters) {
            keys.add(requirement.parameter);
        }
        return keys;
    }
}
