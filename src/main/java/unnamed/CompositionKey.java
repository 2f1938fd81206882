/*
 * Holds one CompositionLocal and returns it from held, so Composer.consume can unwrap it through
 * Held before consuming.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import unnamed.ui.Held;

/** A CompositionLocal, as a capture card's content types it. */
public final class CompositionKey implements Held {
    public final CompositionLocal<?> value;

    CompositionKey(CompositionLocal<?> value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
