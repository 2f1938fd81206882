/*
 * create ignores modelClass and always builds a CameraViewModel from application; the cast to T is
 * unchecked, so asking for another class fails with ClassCastException where the caller uses the
 * result.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.camera.CameraViewModel

/**
 * Builds the camera screen's view model from the application's objects (the version the camera
 * screen calls; CameraViewModelFactory.java, the other version's factory, stays out of the build).
 */
class CameraViewModelFactory(val context: Context, val application: MainApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraViewModel(application) as T
}
