package unnamed;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState as the settings, automation and capture screens name it. */
public interface o84 extends lc6, MutableState<Object> {
}
