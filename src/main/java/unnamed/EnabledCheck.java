/*
 * A one-method contract, so any lambda that returns a boolean can serve.
 */
package unnamed;

/** A yes/no switch asked through isEnabled(). */
public interface EnabledCheck {
    boolean isEnabled();
}
