package unnamed;

/** A Compose state as the camera settings section names it: the camera settings it shows. */
public interface MutableState3 extends StateRef {
}
