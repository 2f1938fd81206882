package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Adds no members to Interaction.
 */
public interface SessionCallback extends Interaction {
}
