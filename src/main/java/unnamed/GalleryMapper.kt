package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.client.dto.GalleryItem

/** Turns a companion device's gallery entries into capture history items for the remote gallery. */
object GalleryMapper {
    /**
     * The entry as a capture of the remote device; its file path is the media's absolute URL on the
     * device (thumbnailUrl), which the media source's renderers load.
     */
    fun toCaptureHistory(dto: GalleryItem, thumbnailUrl: String): CaptureHistory = CaptureHistory(
        dto.id, MediaKind.valueOf(dto.type), dto.fileName, thumbnailUrl, dto.timestamp,
        dto.fileSizeBytes, dto.durationMs, null, dto.favorite,
    )
}
