/*
 * Builds view models on request for the lifecycle library. Only GalleryViewModel is known, and any
 * other class throws IllegalArgumentException naming it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zenrevan.lenscast.gallery.GalleryViewModel

/**
 * Makes the screens' view models from the app's container (the application); flushOnClose: the
 * gallery deletes its pending captures for good when its view model is cleared.
 */
class ContainerViewModelFactory(
    private val container: AppContainer,
    private val flushOnClose: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        // Each call asks the container for the gallery repository and builds a new view model with
        // the flushOnClose flag.
        GalleryViewModel::class.java -> GalleryViewModel(container.galleryRepository(), flushOnClose)
        else -> throw IllegalArgumentException("Unknown view model " + modelClass.name)
    } as T
}
