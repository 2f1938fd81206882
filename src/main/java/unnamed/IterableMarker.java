package unnamed;

/** Kotlin's KMappedMarker: a Java collection class seen by Kotlin as a read-only collection. */
public interface IterableMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
