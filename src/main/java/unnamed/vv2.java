package unnamed;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState as the camera, gallery and detection screens name it. */
public interface vv2 extends MutableState<Object>, yj4 {
}
