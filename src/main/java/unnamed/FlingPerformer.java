/*
 * Declares a single fling operation that takes a ScrollScope, a starting velocity and a
 * continuation.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.coroutines.Continuation;

public interface FlingPerformer {
    Object performFling(ScrollScope scope, float initialVelocity, Continuation continuation);
}
