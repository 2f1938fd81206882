/*
 * sharedElement hands both scopes and the state to SharedElementKit and wraps the modifier it
 * returns in a UiModifier; nothing is cached, so each call builds a new wrapper.
 */
package unnamed;

import unnamed.viewer.AnimatedScope;
import unnamed.viewer.SharedElementKit;
import unnamed.viewer.SharedScope;

/** The shared-element modifier a capture card's image takes while a transition holds it. */
public final class SharedModifiers {
    private SharedModifiers() {
    }

    public static UiModifier sharedElement(SharedScope shared, Object state, AnimatedScope animated) {
        return new UiModifier(SharedElementKit.sharedElement(shared, state, animated));
    }
}
