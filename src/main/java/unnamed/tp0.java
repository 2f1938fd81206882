package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A CoroutineScope as the camera, gallery and detection screens type it. */
public interface tp0 extends CoroutineScope {
}
