package unnamed;

/** A layout-node setter as the camera screen types its locals (r41 is the one the screens build). */
public interface nd {
}
