@file:JvmName("RemoteViewerUi")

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
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.CompanionApiClient

/**
 * The media viewer of a companion device's gallery ("viewer/{mediaId}?device=ID", opened from the
 * remote gallery's row): the media read from the device (GET /api/media/{id}?download=1 through
 * the device's client, which names the file), a photo as its image, a video as its name and a
 * "Video" label; back pops the route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteViewerRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val deviceId = entry.arguments?.getString("device") ?: return
    val mediaId = entry.arguments?.getString("mediaId").orEmpty()
    val app = LocalContext.current.applicationContext as MainApplication
    // Null while the media is read; a read that failed gives RemoteMedia(null, null, false).
    val media by produceState<RemoteMedia?>(null, deviceId, mediaId) {
        value = withContext(Dispatchers.IO) {
            try {
                readMedia(app, deviceId, mediaId)
            } catch (error: IOException) {
                RemoteMedia(null, null, false)
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RemoteTitle(media?.name.orEmpty(), app.companionDeviceStore().findDevice(deviceId)?.name) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            val shown = media
            val image = shown?.bitmap
            if (shown != null && shown.video) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                    Text(shown.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.viewer_video))
                }
            } else if (image != null) {
                Image(image.asImageBitmap(), shown.name, Modifier.fillMaxSize())
            } else if (shown != null) {
                Text(stringResource(R.string.gallery_image_unavailable))
            }
        }
    }
}

/** A device's media as the viewer shows it: the file's name, a photo's bitmap, whether it is a video. */
private class RemoteMedia(val name: String?, val bitmap: Bitmap?, val video: Boolean)

/** Reads the media from the device through its pooled client (else a new one); a video's body is not read. */
private fun readMedia(app: MainApplication, deviceId: String, mediaId: String): RemoteMedia {
    val (clients, pool) = DevicesViewModelFactory.partsOf(app)
    val device = app.companionDeviceStore().findDevice(deviceId) ?: return RemoteMedia(null, null, false)
    val client = pool.acquire(device.id).obtainSession() ?: clients.create(device)
    val url = client.absoluteUrl("/api/media/" + CompanionApiClient.urlEncode(remoteMediaKey(mediaId)) + "?download=1")
    client.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) return RemoteMedia(null, null, false)
        val name = response.header("Content-Disposition")?.substringAfter("filename=\"", "")?.substringBefore('"')?.ifEmpty { null }
        if (response.body.contentType()?.type == "video") return RemoteMedia(name, null, true)
        return RemoteMedia(name, BitmapFactory.decodeStream(response.body.byteStream()), false)
    }
}

/**
 * The key the device's gallery API finds a media by: its id, or for a content:// id (which holds
 * slashes that the API's one path segment can't carry) the number that ends it, which the device's
 * gallery resolves to that entry.
 */
fun remoteMediaKey(id: String): String =
    if (id.startsWith("content://")) id.substringAfterLast('/') else id
