package unnamed;

/** Kotlin's KMutableSet marker: a Java set class seen by Kotlin as a MutableSet. */
public interface CollectionMarker extends kotlin.jvm.internal.markers.KMutableSet {
}
