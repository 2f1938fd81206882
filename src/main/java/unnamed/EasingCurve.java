/*
 * A one-method contract, so an easing curve can be a lambda.
 */
package unnamed;

/** An easing curve: maps an animation's fraction to its eased fraction (IdentityEasing). */
public interface EasingCurve {
    float apply(float fraction);
}
