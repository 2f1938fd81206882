/*
 * A ToggleState fixed to false through its superclass.
 */
package unnamed;

public final class DefaultDisabled extends ToggleState {
    protected DefaultDisabled() {
        super(false);
    }
}
