@file:JvmName("ViewerUi")

package unnamed.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContainer
import unnamed.MediaKind

/**
 * The media viewer of this device's gallery ("viewer/{mediaId}"): the capture the gallery opened,
 * a photo as its image (read decrypted through the gallery's repository, GalleryRepository.openMedia),
 * a video as its name and a "Video" label; back pops the route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewerRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val mediaId = entry.arguments?.getString("mediaId").orEmpty()
    val repository = (LocalContext.current.applicationContext as AppContainer).galleryRepository()
    val capture = (repository.items().value as List<*>).firstOrNull { (it as CaptureHistory).id == mediaId } as CaptureHistory?
    // The photo's decoded bitmap, read off the main thread; null until then or when it can't be read.
    val bitmap by produceState<Bitmap?>(null, mediaId) {
        if (capture?.type == MediaKind.PHOTO) {
            value = withContext(Dispatchers.IO) {
                repository.openMedia(mediaId)?.stream?.use { BitmapFactory.decodeStream(it) }
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(capture?.fileName.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            val image = bitmap
            if (capture?.type == MediaKind.VIDEO) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                    Text(capture.fileName, style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.viewer_video))
                }
            } else if (image != null) {
                Image(image.asImageBitmap(), capture?.fileName, Modifier.fillMaxSize())
            } else if (capture == null) {
                Text(stringResource(R.string.gallery_image_unavailable))
            }
        }
    }
}
