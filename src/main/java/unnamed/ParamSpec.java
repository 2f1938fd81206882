/*
 * Describes one parameter for the automation catalogs and editors; the constructor turns the
 * defaults mask into the final values list and autoAtZero.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One parameter of an automation trigger, condition or action: its name, kind, bounds (null when
 * unbounded), whether a rule may leave it out, the default value, the allowed values (STRING
 * parameters) and whether zero means "automatic". The last argument is the defaults mask of the
 * catalogs' calls: bit 64 set leaves autoAtZero off, bit 128 set leaves the allowed values empty.
 */
public final class ParamSpec {
    public final String name;
    public final ParamType type;
    public final Double min;
    public final Double max;
    public final boolean optional;
    public final String defaultValue;
    public final List<String> values;
    public final boolean autoAtZero;

    public ParamSpec(String name, ParamType type, Double min, Double max, boolean optional, String defaultValue,
            List values, int mask) {
        this.name = name;
        this.type = type;
        this.min = min;
        this.max = max;
        this.optional = optional;
        this.defaultValue = defaultValue;
        // Mask 128 gives an empty list whatever was passed, and so does a null list; otherwise the
        // raw list is used as List<String> without copying.
        this.values = (mask & 128) != 0 || values == null ? Collections.<String>emptyList() : (List<String>) values;
        // Mask 0 gives autoAtZero true; mask 64 or 192 gives false.
        this.autoAtZero = (mask & 64) == 0;
    }

    public String getName() {
        return name;
    }

    public Double getMax() {
        return max;
    }
}
