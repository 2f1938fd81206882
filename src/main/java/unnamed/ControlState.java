/*
 * Immutable bundle of the capture history, the gallery repository and a coroutine scope, all set
 * once at construction; the class holds them and runs nothing itself.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Application-wide state over the capture history and the gallery, kept in the application
 * scope (ServiceFactory 22). owner is the capture history whose updates it follows.
 */
public final class ControlState {
    public final CameraRepository2 owner;
    public final GalleryRepository gallery;
    public final CoroutineScope scope;

    public ControlState(CameraRepository2 owner, GalleryRepository gallery, CoroutineScope scope) {
        this.owner = owner;
        this.gallery = gallery;
        this.scope = scope;
    }
}
