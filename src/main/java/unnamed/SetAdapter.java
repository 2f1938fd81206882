package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Joins Set and Collection with CollectionMarker and declares no members of its own.
 */
public interface SetAdapter extends Set, Collection, CollectionMarker {
}
