/*
 * A singleton camera status whose string form is its fixed name.
 */
package unnamed;

public final class CameraPrioritiesChanged extends CameraStatus {
    public static final CameraPrioritiesChanged INSTANCE = new CameraPrioritiesChanged();

    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
