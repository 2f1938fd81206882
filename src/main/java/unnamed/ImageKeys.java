/*
 * Wraps coil3's transitionFactory extras key in a RegistryKey, built once when the class loads;
 * KeyConstants shares this same instance.
 */
package unnamed;

import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

/** Extras keys of coil3 image requests. */
public final class ImageKeys {
    private ImageKeys() {
    }

    /** Extras.Key.transitionFactory: the transition shown when an image arrives. */
    public static final RegistryKey DEFAULT_KEY =
            new RegistryKey(ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion));
}
