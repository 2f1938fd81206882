/*
 * Each instance creates its own SnackbarHostState once and keeps it in the final field state.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;

/** Material3's SnackbarHostState as the gallery screen names it. */
public final class c66 {
    public final SnackbarHostState state = new SnackbarHostState();
}
