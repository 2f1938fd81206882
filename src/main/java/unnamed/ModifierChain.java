package unnamed;

import androidx.compose.ui.Modifier;

/** A Compose Modifier as some screens' parts type it (the gallery's selection bar and content). */
public interface ModifierChain extends Modifier {
}
