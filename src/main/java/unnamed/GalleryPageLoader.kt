package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

private suspend fun loadGalleryPage(
    api: CompanionApiClient,
    page: Int,
    viewModel: CapturePreviewViewModel,
    reset: Boolean
) {
    try {
        val filter = viewModel.mediaTypeState.value?.name
        val response = api.getGallery(page = page, size = 30, type = filter)
        // Updated only once getGallery succeeds; loading page 2 stores 3.
        viewModel.retryCount = page + 1
        val mapped = response.items.map { item ->
            GalleryMapper.toCaptureHistory(
                dto = item,
                thumbnailUrl = api.absoluteUrl("/api/media/${CompanionApiClient.urlEncode(item.id)}")
            )
        }
        viewModel.loadingState.value = response.hasMore
        viewModel.thumbnailState.update { existing ->
            when {
                // A reset or page 0 replaces the list; later pages put new items ahead of existing
                // ones.
                reset || page == 0 -> mapped
                else -> {
                    // Skips items already shown as well as duplicates within the new page
                    val existingIds = existing.mapTo(mutableSetOf(), CaptureHistory::captureId)
                    mapped.filter { existingIds.add(it.captureId) } + existing
                }
            }
        }
    } catch (error: CancellationException) {
        // Rethrown so cancellation is not swallowed by the generic handler below.
        throw error
    } catch (error: Exception) {
        // Only a failed reset rewinds retryCount to 0; loadingState becomes true either way.
        if (reset) viewModel.retryCount = 0
        viewModel.loadingState.value = true
    }
}
