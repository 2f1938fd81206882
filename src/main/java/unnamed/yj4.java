package unnamed;

import androidx.compose.runtime.State;

/** A Compose State (read-only snapshot value) as the camera, gallery and detection screens name it. */
public interface yj4 extends State<Object> {
}
