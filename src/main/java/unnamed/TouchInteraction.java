/*
 * Creates interaction handles for a view and reports whether it is active.
 */
package unnamed;

import android.view.View;

public interface TouchInteraction {
    InteractionHandle createEvent(View view, boolean primaryFlag, long packedSize, float firstValue, float secondValue, boolean secondaryFlag, InteractionParams params, float factor);

    boolean isActive();
}
