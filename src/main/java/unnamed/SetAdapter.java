package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Joins Set and Collection with Kotlin's KMutableSet marker and declares no members of its own.
 */
public interface SetAdapter extends Set, Collection, kotlin.jvm.internal.markers.KMutableSet {
}
