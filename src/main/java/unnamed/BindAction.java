/*
 * Carries one immutable flag; callers read withPreview directly from the field.
 */
package unnamed;

/** (Re)bind the camera; withPreview when the activity shows it. */
public final class BindAction implements BindingAction {
    public final boolean withPreview;

    public BindAction(boolean withPreview) {
        this.withPreview = withPreview;
    }
}
