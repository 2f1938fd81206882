/*
 * Holds one catalog entry of an automation action as plain references. The only value derived at
 * construction is interruptsStream, taken from the defaults mask. applyTo passes the settings and
 * the rule's string params to the action's ByteCode and returns whatever it gives.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import java.util.List;
import java.util.Map;

/**
 * An automation action of the catalog: its wire name, parameters, how it is caught up, the
 * settings update it makes ([code]), the function that reads its on/off switch from a rule's
 * params (torch only), what it needs of the device, how a rule test undoes it, its editor group
 * and icon name. The last argument is the defaults mask of the catalog's calls: bit 128 set means
 * the action does not interrupt the stream.
 */
public final class ActionDefinition {
    public final String name;
    public final List<ParamSpec> params;
    public final UpdateMode mode;
    public final ByteCode code;
    public final ComposeFunction1 enabledOf;
    public final List<Object> capabilities;
    public final RestoreKind actionType;
    public final boolean interruptsStream;
    public final String group;
    public final String icon;

    /**
     * The params and capabilities lists are stored as passed in, without a copy, so later changes
     * to them show through this definition.
     */
    public ActionDefinition(String name, List params, UpdateMode mode, ByteCode code, ComposeFunction1 enabledOf,
            List capabilities, RestoreKind actionType, String group, String icon, int mask) {
        this.name = name;
        this.params = params;
        this.mode = mode;
        this.code = code;
        this.enabledOf = enabledOf;
        this.capabilities = capabilities;
        this.actionType = actionType;
        // Only bit 128 is read from the mask. Example: masks 128 and 129 give false, while 0 and
        // 127 give true.
        this.interruptsStream = (mask & 128) == 0;
        this.group = group;
        this.icon = icon;
    }

    public List<ParamSpec> getParams() {
        return params;
    }

    public RestoreKind getActionType() {
        return actionType;
    }

    /** The settings with this action's params applied, or null when the action changes no setting. */
    public Preferences applyTo(Preferences settings, Map<String, String> params) {
        return code.apply(settings, params);
    }
}
