/*
 * Immutable record whose constructor takes a raw List and stores it as given. Its elements must
 * therefore be ParamSpec, and later changes to that list show through params.
 */
package unnamed;

import java.util.List;

/** An automation trigger of the catalog: its wire key, parameters, editor group and icon name. */
public final class TriggerDefinition {
    public final String key;
    public final List<ParamSpec> params;
    public final String group;
    public final String icon;

    public TriggerDefinition(String key, List params, String group, String icon) {
        this.key = key;
        this.params = params;
        this.group = group;
        this.icon = icon;
    }
}
