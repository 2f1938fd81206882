/*
 * Holds the four dependencies that the preview work uses: the capture history, the shared control
 * state, the key provider and the application scope. All are final, set once by the constructor
 * and not checked for null, and this class adds no behavior of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Preview work over the capture history (ServiceFactory 23): holds the history, the shared
 * ControlState, the media key provider for encrypted captures, and the application scope.
 */
public final class FrameProcessor {
    public final CameraRepository2 history;
    public final ControlState controlState;
    public final MediaKeyProvider keyProvider;
    public final CoroutineScope scope;

    public FrameProcessor(CameraRepository2 history, ControlState controlState, MediaKeyProvider keyProvider, CoroutineScope scope) {
        this.history = history;
        this.controlState = controlState;
        this.keyProvider = keyProvider;
        this.scope = scope;
    }
}
