package unnamed;

import androidx.compose.runtime.State;

/** A Compose State (read-only snapshot value) as the settings, automation and capture screens name it. */
public interface lc6 extends State<Object> {
}
