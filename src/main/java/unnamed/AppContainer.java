/*
 * Gives the gallery repository from the container, which must be the MainApplication instance; any
 * other implementer fails the cast with ClassCastException.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;

/** The app's object graph as the screens and their view-model factories reach it: the application. */
public interface AppContainer {
    /** The gallery's repository: the application's lensRepositoryLazy. */
    default GalleryRepository galleryRepository() {
        return (GalleryRepository) ((MainApplication) (Object) this).lensRepositoryLazy.getValue();
    }
}
