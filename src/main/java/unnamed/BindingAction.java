package unnamed;

/** What the camera binding should do after an event: NoAction, BindAction or DetachAction. */
public interface BindingAction {
}
