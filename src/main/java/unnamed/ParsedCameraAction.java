/*
 * Holds one catalog entry: the name it is sent under, its parameter specs, its editor group and
 * its icon name.
 */
package unnamed;

import java.util.List;

/** An automation condition of the catalog: its wire name, parameters, editor group and icon name. */
public final class ParsedCameraAction {
    public final String name;
    public final List<ParamSpec> params;
    public final String group;
    public final String icon;

    public ParsedCameraAction(String name, List params, String group, String icon) {
        this.name = name;
        this.params = params;
        this.group = group;
        this.icon = icon;
    }
}
