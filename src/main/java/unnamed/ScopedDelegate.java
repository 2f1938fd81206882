/*
 * Final DelegateBase subclass that just hands its parent to the base constructor.
 */
package unnamed;

public final class ScopedDelegate extends DelegateBase {
    public ScopedDelegate(DelegateParent parent) {
        super(parent);
    }
}
