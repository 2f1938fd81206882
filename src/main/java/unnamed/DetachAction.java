/*
 * A stateless singleton; callers use INSTANCE because the constructor is private.
 */
package unnamed;

/** Keep the camera bound for background users but detach the preview surface. */
public final class DetachAction implements BindingAction {
    public static final DetachAction INSTANCE = new DetachAction();

    private DetachAction() {
    }
}
