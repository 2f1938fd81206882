/*
 * Payload holding a forward map and a reverse map. The constructor throws a NullPointerException
 * through throw null when either map is null, and it checks forwardMap first.
 */
package unnamed;

import java.util.Map;

public final class MappingHolder implements Payload {
    public final Map reverseMap;
    public final Map forwardMap;

    public MappingHolder(final Map forwardMap, final Map reverseMap) {
        if (forwardMap == null) {
            throw null;
        }
        if (reverseMap == null) {
            throw null;
        }
        this.forwardMap = forwardMap;
        this.reverseMap = reverseMap;
    }
}
