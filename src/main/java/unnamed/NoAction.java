/*
 * A stateless marker; the private constructor leaves INSTANCE as the one instance.
 */
package unnamed;

/** Leave the binding as it is. */
public final class NoAction implements BindingAction {
    public static final NoAction INSTANCE = new NoAction();

    private NoAction() {
    }
}
